/*
 * Adds no state or methods of its own; it only hands the Application to BaseViewModel.
 */
package app.viewmodel;

import android.app.Application;

public class WelcomeViewModel extends BaseViewModel {

    public WelcomeViewModel(Application application) {
        super(application);
    }
}
