/*
 * Parses a non-empty map key with the shared, context-aware period format and returns the Period
 * as is, with no conversion.
 */
package app.jsondate;

import com.fasterxml.jackson.databind.DeserializationContext;

import java.io.IOException;

public class ObjectDeserializer extends AbstractDateTimeDeserializer
{
    private static final long serialVersionUID = 1L;

    @Override
    protected Object deserialize(String jp, DeserializationContext ctxt)
        throws IOException
    {
        return formatter.parsePeriod(ctxt, jp);
    }
}
