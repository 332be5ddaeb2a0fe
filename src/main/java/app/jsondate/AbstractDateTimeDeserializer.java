/*
 * Jackson key deserializers that turn a map key string into a Joda date or time value. The final
 * deserializeKey returns null for an empty key, so subclasses only ever parse non-empty text.
 */
package app.jsondate;

import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.KeyDeserializer;

import com.fasterxml.jackson.datatype.joda.cfg.FormatConfig;
import com.fasterxml.jackson.datatype.joda.cfg.JacksonJodaPeriodFormat;

import java.io.IOException;
import java.io.Serializable;

abstract class AbstractDateTimeDeserializer extends KeyDeserializer implements Serializable
{
    private static final long serialVersionUID = 1L;
    /**
     * Jackson's default period format, shared by subclasses that parse periods through the
     * deserialization context.
     */
    protected static final JacksonJodaPeriodFormat formatter = FormatConfig.DEFAULT_PERIOD_FORMAT;


    @Override
    public final Object deserializeKey(String jp,
                                       DeserializationContext ctxt)
        throws IOException
    {
        if (jp.length() == 0)
        {
            return null;
        }
        return deserialize(jp, ctxt);
    }

    protected abstract Object deserialize(String jp, DeserializationContext ctxt)
        throws IOException;

}
