/*
 * Stand-in for Google Maps (com.google.android.gms:play-services-maps, not served here): told of
 * the map once a MapView has it ready.
 */
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
