/*
 * Stand-in for Mercado Libre's device SDK (com.mercadolibre.android.device:sdk, not served here):
 * the device fingerprint sent with Mercado Pago payments, here the build's own description of the
 * device as JSON.
 */
package com.mercadolibre.android.device.sdk;

import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

public final class DeviceSDK {
    private static DeviceSDK instance;

    private DeviceSDK() {
    }

    public static synchronized DeviceSDK getInstance() {
        if (instance == null) {
            instance = new DeviceSDK();
        }
        return instance;
    }

    public String getInfoAsJsonString() {
        try {
            return new JSONObject()
                    .put("os", "android")
                    .put("system_version", Build.VERSION.RELEASE)
                    .put("model", Build.MODEL)
                    .put("vendor_id", Build.MANUFACTURER)
                    .toString();
        } catch (JSONException e) {
            return "{}";
        }
    }
}
