/*
 * Adapts a setCornerRadius and a setCornerRadius.initialize value to
 * setCornerRadius.ThreeDS2Service, producing its ProtocolErrorEvent from
 * setCornerRadius.access$10100 called with both stored values.
 */
package com.albedor.threeds.sdk.infrastructure;

class UiCustomizationButtonType implements setCornerRadius.ThreeDS2Service {

    private final setCornerRadius radius;
    private final setCornerRadius.initialize type;

    public UiCustomizationButtonType(setCornerRadius radius, setCornerRadius.initialize type) {
        this.radius = radius;
        this.type = type;
    }

    @Override
    public ProtocolErrorEvent ThreeDS2ServiceInstance() {
        return setCornerRadius.access$10100(radius, type);
    }
}
