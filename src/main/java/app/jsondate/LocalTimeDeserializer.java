/*
 * Parses a non-empty map key into a Joda LocalTime with the ISO local-time parser; malformed text
 * makes the parser throw.
 */
package app.jsondate;

import com.fasterxml.jackson.databind.DeserializationContext;

import java.io.IOException;

import org.joda.time.LocalTime;

import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.ISODateTimeFormat;

public class LocalTimeDeserializer extends AbstractDateTimeDeserializer
{
    private static final long serialVersionUID = 1L;

    /**
     * Joda formatters are immutable, so one static instance serves every call without locking.
     */
    private static final DateTimeFormatter localTimeParser = ISODateTimeFormat.localTimeParser();

    @Override
    protected LocalTime deserialize(String jp, DeserializationContext ctxt)
        throws IOException
    {
        return localTimeParser.parseLocalTime(jp);
    }

}
