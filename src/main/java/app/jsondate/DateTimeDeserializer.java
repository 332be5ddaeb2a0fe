/*
 * Parses a map key into a Joda DateTime, and takes the zone from the deserialization context when
 * zone adjustment is enabled.
 */
package app.jsondate;

import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.DeserializationFeature;

import java.io.IOException;
import java.util.TimeZone;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class DateTimeDeserializer extends AbstractDateTimeDeserializer
{
    private static final long serialVersionUID = 1L;

    @Override
    protected DateTime deserialize(String jp, DeserializationContext ctxt)
        throws IOException
    {
        if (ctxt.isEnabled(DeserializationFeature.ADJUST_DATES_TO_CONTEXT_TIME_ZONE))
        {
            final TimeZone tz = ctxt.getTimeZone();
            // A context without a time zone falls back to UTC, so the constructor below never
            // receives a null zone.
            DateTimeZone dtz = (tz == null) ? DateTimeZone.UTC : DateTimeZone.forTimeZone(tz);
            return new DateTime(jp, dtz);
        }

        // With adjustment off, DateTime.parse keeps the offset written in the key itself.
        return DateTime.parse(jp);
    }
}
