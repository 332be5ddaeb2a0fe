/*
 * Adds nothing to BaseViewModel; it only passes the Application to the base constructor.
 */
package app.viewmodel;

import android.app.Application;

public class SplashViewModel extends BaseViewModel {

    public SplashViewModel(Application application) {
        super(application);
    }
}
