/*
 * Stand-in for Google Maps (com.google.android.gms:play-services-maps, not served here): a marker
 * placed on a map.
 */
package com.google.android.gms.maps.model;

public final class Marker {
    private final LatLng position;
    private final String title;

    public Marker(MarkerOptions options) {
        position = options.getPosition();
        title = options.getTitle();
    }
}
