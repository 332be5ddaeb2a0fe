/*
 * Parses a non-empty map key as an ISO-8601 period, such as P1DT2H, using Joda's standard
 * formatter rather than the shared context-aware one.
 */
package app.jsondate;

import com.fasterxml.jackson.databind.DeserializationContext;

import java.io.IOException;

import org.joda.time.Period;

import org.joda.time.format.ISOPeriodFormat;
import org.joda.time.format.PeriodFormatter;

public class PeriodDeserializer extends AbstractDateTimeDeserializer
{
    private static final long serialVersionUID = 1L;
    private static final PeriodFormatter periodFormatter = ISOPeriodFormat.standard();

    @Override
    protected Period deserialize(String jp, DeserializationContext ctxt)
        throws IOException
    {
        return periodFormatter.parsePeriod(jp);
    }

}
