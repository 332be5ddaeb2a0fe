/*
 * Sends the user somewhere to install an update when SplashActivity's forced-upgrade dialog is
 * dismissed, then finishes that activity so the app cannot continue. A URL from the Application2
 * data is preferred; otherwise the store app is tried, then the store web page.
 */
package com.telrotro.app.activities;

import app.util.AppUtils;

import com.telrotro.app.views.MessageDialog;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.telrotro.app.models.Application2;

class ForceUpgradeDismissListener implements MessageDialog.DismissListener {
    SplashActivity activity;
    Application2 appInfo;
    ForceUpgradeDismissListener(SplashActivity context, Application2 appInfo){
        this.activity=context;
        this.appInfo = appInfo;
    }
    @Override
    public void onDismiss() {
        if (!TextUtils.isEmpty(appInfo.getAppUrl())) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(appInfo.getAppUrl()));
            activity.startActivity(intent);
        }else{
            // Fall back to the browser when no store app can handle the market link
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.telrotro.app.huebsch")));
            }catch (ActivityNotFoundException e){
                AppUtils.reportError("startActivity:market://details?id=com.telrotro.app.huebsch");
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.telrotro.app.huebsch")));
            }
        }
        // finish runs on every path, so the splash screen closes after whichever of the three
        // targets is opened.
        activity.finish();
    }
}
