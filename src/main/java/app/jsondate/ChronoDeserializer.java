package app.jsondate;

import com.fasterxml.jackson.databind.DeserializationContext;

import java.io.IOException;

/**
 * Parses the key with the shared parser and returns the result of P on the parsed value.
 */
public class ChronoDeserializer extends AbstractDateTimeDeserializer
{
    private static final long serialVersionUID = 1L;

    @Override
    protected Object deserialize(String jp, DeserializationContext ctxt)
        throws IOException
    {
        return formatter.parse(ctxt, jp).P();
    }

}
