/*
 * Clears the stored session and recreates SplashActivity when its dialog is dismissed, so the
 * splash flow starts over.
 */
package com.telrotro.app.activities;

import app.resources2.AppSession;

import com.telrotro.app.views.MessageDialog;

class LogoutDismissListener implements MessageDialog.DismissListener {
    final SplashActivity activity;
    LogoutDismissListener(SplashActivity activity){
        this.activity=activity;
    }
    @Override
    public void onDismiss(){
        AppSession.clearSession(activity);
        activity.recreate();
    }
}
