package app.jsondate;

import com.fasterxml.jackson.databind.DeserializationContext;

import java.io.IOException;

import org.joda.time.p_2;

import timeformat.IsoFormats;
import timeformat.TimeFormatter;

/**
 * Key deserializer for local times using the ISO local-time parser.
 */
public class LocalTimeDeserializer extends AbstractDateTimeDeserializer
{
    private static final long serialVersionUID = 1L;

    private static final TimeFormatter formatter3 = IsoFormats.localTimeParser();

    @Override
    protected p_2 deserialize(String jp, DeserializationContext ctxt)
        throws IOException
    {
        return formatter3.parseLocalTime(jp);
    }

}
