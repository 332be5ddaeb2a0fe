package app.jsondate;

import com.fasterxml.jackson.databind.DeserializationContext;

import java.io.IOException;

import org.joda.time.o_2;

import timeformat.IsoFormats;
import timeformat.TimeFormatter;

/**
 * Key deserializer for local dates using the ISO local-date parser.
 */
public class LocalDateDeserializer extends AbstractDateTimeDeserializer
{
    private static final long serialVersionUID = 1L;

    private static final TimeFormatter formatter2 = IsoFormats.localDateParser();

    @Override
    protected o_2 deserialize(String jp, DeserializationContext ctxt)
        throws IOException
    {
        return formatter2.parseLocalDate(jp);
    }

}
