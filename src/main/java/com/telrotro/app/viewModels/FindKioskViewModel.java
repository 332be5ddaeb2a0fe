/*
 * Supplies the find-kiosk screen with its instruction text and passes the continue tap to a
 * listener set through setListener.
 */
package com.telrotro.app.viewModels;

import android.app.Application;
import android.view.View;

import com.telrotro.app.R_2;
import com.telrotro.app.interfaces.FindKioskListener;

public class FindKioskViewModel extends BaseViewModel {

    private FindKioskListener listener;

    public FindKioskViewModel(Application application) {
        super(application);
    }

    /**
     * The instructions string is a format pattern whose placeholder is filled with the app name;
     * if the pattern has no placeholder, the extra argument is ignored.
     */
    public String getValueStationInstructions() {
        return String.format(getApplication().getString(R_2.string.sq_value_station_instructions),
                getApplication().getString(R_2.string.app_name));
    }

    /**
     * The tap is ignored while no listener is set.
     */
    public void onClickContinue(View view) {
        if (listener != null)
            listener.onContinue();
    }

    public void setListener(FindKioskListener listener) {
        this.listener = listener;
    }
}
