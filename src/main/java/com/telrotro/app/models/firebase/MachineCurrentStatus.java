/*
 * Holds one snapshot of a machine's current status and exposes it mostly through getters; the only
 * setters replace the selected cycle and modifier. The receive time is kept as text and parsed
 * into a UTC Date on each call. Top-off getters fall back to the remaining time and vend when
 * top-off is not allowed, and the vend total for extra cycles builds on them.
 */
package com.telrotro.app.models.firebase;

import com.telrotro.app.models.SelectedCycle;
import com.telrotro.app.models.SelectedModifier;

import io.sentry.Sentry;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import timber.log.Timber;

public class MachineCurrentStatus {
    private String id;
    private String lastStatusId;
    private String statusId;
    private String receivedAt;
    private String roomId;
    private SelectedCycle selectedCycle;
    private SelectedModifier selectedModifier;
    private int remainingSeconds;
    private int remainingVend;
    private int topOffVend;
    private int topOffTime;
    private boolean canTopOff;
    private boolean topoffFullyDisabled;

    public String getId() {
        return id;
    }

    public String getLastStatusId() {
        return lastStatusId;
    }

    public Date getReceivedAt() {
        if (receivedAt == null) {
            Timber.e("MachineCurrentStatus updatedAt == null");
            return null;
        }

        SimpleDateFormat sdf;
        // The 'Z' is matched only as literal text, so setting GMT below is what makes the string
        // read as UTC rather than in the device's zone.
        sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());
        sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
        Date date;
        try {
            date = sdf.parse(receivedAt);
        } catch (ParseException e) {
            Sentry.captureException(e);
            return null;
        }
        return date;
    }

    public int getRemainingSeconds() {
        return remainingSeconds;
    }

    public int getRemainingVend() {
        return remainingVend;
    }

    public String getRoomId() {
        return roomId;
    }

    public SelectedCycle getSelectedCycle() {
        return selectedCycle;
    }

    public SelectedModifier getSelectedModifier() {
        return selectedModifier;
    }

    public String getStatusId() {
        return statusId;
    }

    public int getTopOffTime() {
        // Without top-off, one more cycle is priced as the current remaining amounts.
        return canTopOff ? topOffTime : remainingSeconds;
    }

    public int getTopOffVend() {
        return canTopOff ? topOffVend : remainingVend;
    }

    public boolean isCanTopOff() {
        return canTopOff;
    }

    public boolean isTopoffFullyDisabled() {
        return topoffFullyDisabled;
    }

    public void setSelectedCycle(SelectedCycle selectedCycle) {
        this.selectedCycle = selectedCycle;
    }

    public void setSelectedModifier(SelectedModifier selectedModifier) {
        this.selectedModifier = selectedModifier;
    }

    /**
     * Example: remainingVend 250, topOffVend 100, canTopOff true, numCycles 2 gives 450; with
     * canTopOff false it gives 250 + 2 * 250 = 750.
     */
    public int getRemainingVend(int numCycles) {
        return remainingVend + (numCycles * getTopOffVend());
    }
}
