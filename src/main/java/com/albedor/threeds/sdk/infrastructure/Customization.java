/*
 * Adapts one setCornerRadius to the setCornerRadius.ThreeDS2Service interface, producing its
 * ProtocolErrorEvent by passing the stored object through the static
 * setCornerRadius.ThreeDS2ServiceInstance dispatcher and casting the result.
 */
package com.albedor.threeds.sdk.infrastructure;

class Customization implements setCornerRadius.ThreeDS2Service {

    private final setCornerRadius radius;

    public Customization(setCornerRadius radius) {
        this.radius = radius;
    }

    @Override
    public ProtocolErrorEvent ThreeDS2ServiceInstance() {
        // The first two ints are fixed per caller, and the current time, truncated to int, is
        // passed as the fourth argument.
        return (ProtocolErrorEvent) setCornerRadius.ThreeDS2ServiceInstance(new Object[]{this.radius}, 1376193466, -1376193403, (int) System.currentTimeMillis());
    }
}
