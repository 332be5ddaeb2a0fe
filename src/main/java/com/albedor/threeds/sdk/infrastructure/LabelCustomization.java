/*
 * Adapts one setCornerRadius to the setCornerRadius.ThreeDS2Service interface, so each
 * ThreeDS2ServiceInstance call returns what setCornerRadius.access$10600 gives for the stored
 * object.
 */
package com.albedor.threeds.sdk.infrastructure;

class LabelCustomization implements setCornerRadius.ThreeDS2Service {

    private final setCornerRadius radius;

    public LabelCustomization(setCornerRadius radius) {
        this.radius = radius;
    }

    @Override
    public ProtocolErrorEvent ThreeDS2ServiceInstance() {
        return setCornerRadius.access$10600(radius);
    }
}
