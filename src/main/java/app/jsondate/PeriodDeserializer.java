package app.jsondate;

import com.fasterxml.jackson.databind.DeserializationContext;

import java.io.IOException;

import org.joda.time.q_2;

import timeformat.IsoFormats;
import timeformat.TimeFormatter;

/**
 * Key deserializer for periods using the ISO period parser.
 */
public class PeriodDeserializer extends AbstractDateTimeDeserializer
{
    private static final long serialVersionUID = 1L;
    private static final TimeFormatter formatter4 = IsoFormats.periodParser();

    @Override
    protected q_2 deserialize(String jp, DeserializationContext ctxt)
        throws IOException
    {
        return formatter4.parsePeriod(jp);
    }

}
