package app.jsondate;

import com.fasterxml.jackson.databind.DeserializationContext;

import java.io.IOException;

/**
 * Parses the key with the shared period parser and returns the period as a standard duration.
 */
public class ChronoDeserializer extends AbstractDateTimeDeserializer
{
    private static final long serialVersionUID = 1L;

    @Override
    protected Object deserialize(String jp, DeserializationContext ctxt)
        throws IOException
    {
        return formatter.parsePeriod(ctxt, jp).toStandardDuration();
    }

}
