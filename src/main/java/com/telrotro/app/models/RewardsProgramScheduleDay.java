/*
 * JSON:API rewards-program-schedule-days resource for one weekday window with a points multiplier.
 * It turns the day name into a Calendar weekday constant. It parses the start and end strings as
 * 24-hour times of day and reports parse failures to Sentry instead of throwing them.
 */
package com.telrotro.app.models;

import io.sentry.Sentry;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import moe.banana.jsonapi2.JsonApi;
import moe.banana.jsonapi2.Resource;

@JsonApi(type = "rewards-program-schedule-days")
public class RewardsProgramScheduleDay extends Resource {
    private String dayEndTime;

    private String dayLookupKey;

    private String dayStartTime;

    private Float pointsMultiplier;

    public int getDayLookupKey() {
        // Switching on a null dayLookupKey throws NullPointerException. An unknown name returns 0,
        // which matches no Calendar day, since those run from SUNDAY as 1 to SATURDAY as 7.
        switch (dayLookupKey) {
            case "SUNDAY":
                return Calendar.SUNDAY;
            case "MONDAY":
                return Calendar.MONDAY;
            case "TUESDAY":
                return Calendar.TUESDAY;
            case "WEDNESDAY":
                return Calendar.WEDNESDAY;
            case "THURSDAY":
                return Calendar.THURSDAY;
            case "FRIDAY":
                return Calendar.FRIDAY;
            case "SATURDAY":
                return Calendar.SATURDAY;
            default:
                return 0;
        }
    }

    public Date getEndTime() {
        //HH converts hour in 24 hours format (0-23)
        DateFormat dateFormat = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        Date date = null;
        try {
            // A time-only pattern yields a Date on the epoch day in the default time zone, so only
            // the time of day is meaningful. A null string is not caught here, because only
            // ParseException is handled.
            date = dateFormat.parse(dayEndTime);
        } catch (ParseException e) {
            Sentry.captureException(e);
        }

        // Null when parsing failed, after the error was sent to Sentry.
        return date;
    }

    public float getPointsMultiplier() {
        // A missing multiplier reads as 0, not 1.
        return pointsMultiplier != null ? pointsMultiplier : 0;
    }

    public Date getStartTime() {
        //HH converts hour in 24 hours format (0-23)
        DateFormat dateFormat = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        Date date = null;
        try {
            // Parses the same way as getEndTime and returns null the same way on failure.
            date = dateFormat.parse(dayStartTime);
        } catch (ParseException e) {
            Sentry.captureException(e);
        }

        return date;
    }
}
