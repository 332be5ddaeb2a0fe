/*
 * Holds a deposit reward rule: a flat amount, a multiplier, a threshold and a start date, with
 * absent numbers read as zero.
 */
package com.telrotro.app.models;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import moe.banana.jsonapi2.JsonApi;
import moe.banana.jsonapi2.Resource;

import app.util.AppUtils;

@SuppressWarnings("UnusedDeclaration")
@JsonApi(type = "deposit-rewards")
public class DepositReward extends Resource {
    /**
     * Boxed so a missing attribute can be told apart from zero; the getters below turn null into
     * 0.
     */
    private Integer depositFlatAmount;
    private Integer depositMultiplier;
    private Integer depositThreshold;
    private String runFromDate;

    public int getDepositFlatAmount() {
        return (depositFlatAmount != null) ? depositFlatAmount : 0;
    }

    /**
     * The stored value is in hundredths, so 150 yields 1.5 and 25 yields 0.25.
     */
    public double getDepositMultiplier() {
        return (depositMultiplier != null) ? depositMultiplier/100.0d : 0.0d;
    }

    public int getDepositThreshold() {
        return (depositThreshold != null) ? depositThreshold : 0;
    }

    /**
     * returns a date interpreted from a string in the form YYYY-MM-DDTHH:mm:ss; null if no value or error
     * @return - Date
     */
    public Date getRunFromDate() {
        if (runFromDate == null) return null;
        Date date = null;
        // The pattern has no zone field, so the zone is set to GMT and the text is read as GMT
        // time, not device time.
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        try {
            date = dateFormat.parse(runFromDate);
        } catch (ParseException e) {
            // On a parse failure the error is reported and date stays null, so callers get null.
            AppUtils.reportError("getRunFromDate:" + runFromDate);
        }
        return date;
    }
}
