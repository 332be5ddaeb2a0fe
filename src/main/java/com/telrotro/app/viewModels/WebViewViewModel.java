/*
 * Gives the web view screen a ViewModel that adds nothing to BaseViewModel.
 */
package com.telrotro.app.viewModels;

import android.app.Application;

public class WebViewViewModel extends BaseViewModel{

    public WebViewViewModel(Application application) {
        super(application);
    }
}
