/*
 * Parses a non-empty map key into a Joda LocalDate with the ISO local-date parser; malformed text
 * makes the parser throw.
 */
package app.jsondate;

import com.fasterxml.jackson.databind.DeserializationContext;

import java.io.IOException;

import org.joda.time.LocalDate;

import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.ISODateTimeFormat;

public class LocalDateDeserializer extends AbstractDateTimeDeserializer
{
    private static final long serialVersionUID = 1L;

    /**
     * Joda formatters are immutable, so one static instance serves every call without locking.
     */
    private static final DateTimeFormatter localDateParser = ISODateTimeFormat.localDateParser();

    @Override
    protected LocalDate deserialize(String jp, DeserializationContext ctxt)
        throws IOException
    {
        return localDateParser.parseLocalDate(jp);
    }

}
