/*
 * Adapts a setCornerRadius and a setCornerRadius.initialize value to
 * setCornerRadius.ThreeDS2Service, producing its ProtocolErrorEvent by passing both through the
 * static setCornerRadius.ThreeDS2ServiceInstance dispatcher.
 */
package com.albedor.threeds.sdk.infrastructure;

class ViewCustomization implements setCornerRadius.ThreeDS2Service {

    private final setCornerRadius radius;
    private final setCornerRadius.initialize type;

    public ViewCustomization(setCornerRadius radius, setCornerRadius.initialize type) {
        this.radius = radius;
        this.type = type;
    }

    @Override
    public ProtocolErrorEvent ThreeDS2ServiceInstance() {
        // The current time, truncated to int, is the fourth argument; the two fixed ints differ
        // from those in the single-value adapter.
        return (ProtocolErrorEvent) setCornerRadius.ThreeDS2ServiceInstance(new Object[]{this.radius, this.type}, 1956439166, -1956439095, (int) System.currentTimeMillis());
    }
}
