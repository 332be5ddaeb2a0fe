/*
 * Collects ProtocolErrorEvents for a view: it holds a set of excluded keys, a locale, a swappable
 * current setFriction.ThreeDS2Service and a getErrorMessage.ThreeDS2Service that receives events.
 * The static getWarnings dispatcher picks createInstance, resolveEvent or processEntries from
 * three int arguments. initialize builds the view. get(ConfigParameters, Locale) and
 * getWarnings(warnings, newService, s) refresh the state, then send a keyed map through the
 * dispatcher. For each key, processEntries resolves an event and routes it. The static counter and
 * version are rewritten throughout, and their parity picks branches.
 */
package com.albedor.threeds.sdk.infrastructure;

import android.content.Context;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

public class ProgressView {
    /**
     * Shared by all instances and static methods; each update is a sum taken % 128, so the parity
     * of one value decides the next branch.
     */
    private static int counter = 0;
    private static int version = 1;
    private final getErrorMessage.ThreeDS2Service service;

    /**
     * Filled from animator.getWarnings(configParameters); resolveEvent returns the
     * ProtocolErrorEvent.ThreeDS2ServiceInstance() default for every key while this set holds the
     * ThreeDS2Service() value.
     */
    private Set<String> keys;
    private Locale locale;
    /**
     * Held in an AtomicReference so getWarnings can swap it with set(); the swap and rebuild
     * happen only when the new service is not equal to the current one.
     */
    private final AtomicReference<setFriction.ThreeDS2Service> currentService;
    private final setStateListAnimator animator;
    private final RuntimeErrorEvent event;

    ProgressView(final RuntimeErrorEvent event, final setStateListAnimator animator, final AtomicReference<setFriction.ThreeDS2Service> currentService, final getErrorMessage.ThreeDS2Service service) {
        this.keys = new HashSet<>();
        this.locale = Locale.getDefault();
        this.event = event;
        this.animator = animator;
        this.service = service;
        this.currentService = currentService;
    }

    /**
     * Reads a three-element array [Context, setEdgeEffectColor, setFriction]: the event comes from
     * the RuntimeErrorEvent dispatcher given context and style, the current service starts as
     * factory.ThreeDS2ServiceInstance(), and the collector comes from getErrorMessage.initialize
     * with no arguments.
     */
    private static Object createInstance(final Object[] array) {
        final Context context = (Context) array[0];
        final setEdgeEffectColor style = (setEdgeEffectColor) array[1];
        final setFriction factory = (setFriction) array[2];
        final RuntimeErrorEvent event = (RuntimeErrorEvent) RuntimeErrorEvent.ThreeDS2Service(new Object[]{context, style}, -1822058192, 1822058193, (int) System.currentTimeMillis());
        final setStateListAnimator animator = new setStateListAnimator();
        final AtomicReference<setFriction.ThreeDS2Service> currentService = new AtomicReference<setFriction.ThreeDS2Service>(factory.ThreeDS2ServiceInstance());
        final getErrorMessage.ThreeDS2Service service = (getErrorMessage.ThreeDS2Service) getErrorMessage.initialize(new Object[0], -427338455, 427338455, (int) System.currentTimeMillis());
        final ProgressView progressView = new ProgressView(event, animator, currentService, service);
        // Example: with counter 0, n is 63, version becomes 63, the check sees an odd n, and the
        // new view is returned.
        final int n = counter + 63;
        version = n % 128;
        if (n % 2 == 0) {
            throw null;
        }
        return progressView;
    }

    /**
     * Dispatches to one of the private implementations, selected by the three key arguments.
     */
    public static Object getWarnings(final Object[] array, final int n, final int n2, final int n3) {
        // The selector mixes n, n2 and n3 with multiplication and bitwise operators; only a result
        // of 1 or 2 picks resolveEvent or createInstance, and any other value goes to
        // processEntries. Callers pass a fixed n and n2 with a varying n3 (time or identity hash).
        switch (n * 69 + n2 * -67 + (~(n | n2) | ~(~n | ~n2 | ~n3) | ~(n3 | n2)) * -68 + ~(~n | ~n3 | n2) * -68 + (~(~n2 | ~n3) | ~n) * 68) {
            case 1: {
                return resolveEvent(array);
            }
            case 2: {
                return createInstance(array);
            }
            default: {
                return processEntries(array);
            }
        }
    }

    /**
     * Reads [ProgressView, Map]; for every key it builds [view, key, map], the layout resolveEvent
     * reads, and sends that through the dispatcher to get one ProtocolErrorEvent per key.
     */
    private static Object processEntries(final Object[] array) {
        final ProgressView progressView = (ProgressView) array[0];
        final Map<hideProgress, setCornerRadius.ThreeDS2Service> map = (Map<hideProgress, setCornerRadius.ThreeDS2Service>) array[1];
        final int start = version;
        // Since -2 - ~x equals x - 1 and the inner term equals start + 0x2E, this reduces to
        // version + 45; for example, version 1 gives 46.
        final int n = -2 - ~(((start | 0x2E) << 1) - (start ^ 0x2E));
        counter = n % 128;
        if (n % 2 != 0) {
            map.keySet().iterator();
            throw null;
        }
        final Iterator<hideProgress> iterator = map.keySet().iterator();
        final int current = version;
        // These three lines compute version + 0x53 without a plain add: rest is the XOR, doubled
        // is twice the AND, and their combination is the sum.
        final int common = current & 0x53;
        final int rest = (current | 0x53) & ~common;
        final int doubled = -(-(common << 1));
        counter = ((rest & doubled) + (rest | doubled)) % 128;
        while (iterator.hasNext()) {
            final int step = counter;
            final int either = step | 0x73;
            final int shifted = either << 1;
            final int negated = -(~(step & 0x73) & either);
            // Reduces to counter + 0x73, because shifted is twice the OR, negated is minus the
            // XOR, and the final expression adds them.
            version = (((shifted | negated) << 1) - (negated ^ shifted)) % 128;
            final hideProgress key = iterator.next();
            final ProtocolErrorEvent protocolErrorEvent = (ProtocolErrorEvent) getWarnings(new Object[]{progressView, key, map}, -687868460, 687868461, System.identityHashCode(progressView));
            // Events whose cleanup() is false go to the collector with the ThreeDS2Service()
            // value; all others go to the static ThreeDS2Service two-argument call.
            if (!protocolErrorEvent.cleanup()) {
                progressView.service.get(com.albedor.threeds.sdk.infrastructure.ThreeDS2Service(), protocolErrorEvent);
                counter = (version + 9) % 128;
            } else {
                final int branch = counter;
                final int both = branch & 0x51;
                version = (both + (branch ^ 0x51 | both)) % 128;
                com.albedor.threeds.sdk.infrastructure.ThreeDS2Service(com.albedor.threeds.sdk.infrastructure.ThreeDS2Service(), protocolErrorEvent);
                version = (counter + 25) % 128;
            }
            final int after = counter;
            // Works out to counter + 0x11: twice the OR, minus the XOR.
            version = (((after ^ 0x11 | after & 0x11) << 1) - ~-(~after & 0x11 | after & ~0x11) - 1) % 128;
        }
        final int end = version;
        final int toggled = end & ~0x5F | ~end & 0x5F;
        final int carry = -(-((end & 0x5F) << 1));
        // Reduces to version + 0x5F; toggled and carry are the XOR and twice the AND of the two
        // operands.
        final int result = ((toggled | carry) << 1) - (carry ^ toggled);
        counter = result % 128;
        if (result % 2 != 0) {
            int unused = 80 / 0;
        }
        return null;
    }

    /**
     * Recomputes the excluded keys from configParameters and stores the locale before rebuilding
     * the map, because the map is built from the current service and this.locale.
     */
    public void get(final com.albedor.threeds.sdk.api.configparameters.ConfigParameters configParameters,
                    final Locale locale) {
        final int start = version;
        final int both = start & 0x5D;
        final int either = -(-(start ^ 0x5D | both));
        // Reduces to version + 0x5D: both is the AND, either is the OR, and AND plus OR equals the
        // sum.
        final int n = (both & either) + (either | both);
        counter = n % 128;
        if (n % 2 != 0) {
            keys = animator.getWarnings(configParameters);
            this.locale = locale;
            getWarnings(new Object[]{this, com.albedor.threeds.sdk.infrastructure.ThreeDS2Service(currentService.get(), this.locale)}, 704022799, -704022799, System.identityHashCode(this));
            throw null;
        }
        keys = animator.getWarnings(configParameters);
        this.locale = locale;
        getWarnings(new Object[]{this, com.albedor.threeds.sdk.infrastructure.ThreeDS2Service(currentService.get(), this.locale)}, 704022799, -704022799, System.identityHashCode(this));
        final int end = version;
        final int common = end & 0x29;
        // Reduces to version + 0x29 by the same AND-plus-OR identity.
        final int result = common + (end ^ 0x29 | common);
        counter = result % 128;
        if (result % 2 != 0) {
            int unused = 51 / 0;
        }
    }

    /**
     * Sends the map built by event.initialize from the current service, warnings and s. When
     * newService differs by equals, it first stores newService and reprocesses the map for it and
     * the locale, so the later call already uses the new service.
     */
    public void getWarnings(final setFriction.getWarnings warnings, final setFriction.ThreeDS2Service newService, final String s) {
        final int start = counter + 44;
        // ~start + 2*start equals start - 1, so version becomes counter + 43.
        version = (~start + (start << 1)) % 128;
        if (!currentService.get().equals(newService)) {
            final int n = counter + 79;
            version = n % 128;
            if (n % 2 == 0) {
                currentService.set(newService);
                getWarnings(new Object[]{this, com.albedor.threeds.sdk.infrastructure.ThreeDS2Service(currentService.get(), locale)}, 704022799, -704022799, System.identityHashCode(this));
                throw null;
            }
            currentService.set(newService);
            getWarnings(new Object[]{this, com.albedor.threeds.sdk.infrastructure.ThreeDS2Service(currentService.get(), locale)}, 704022799, -704022799, System.identityHashCode(this));
        }
        getWarnings(new Object[]{this, event.initialize(currentService.get(), warnings, s)}, 704022799, -704022799, System.identityHashCode(this));
        final int end = version + 93;
        counter = end % 128;
        if (end % 2 != 0) {
            throw null;
        }
    }

    /**
     * Asks the collector for its getErrorMessage, the result of the events that processEntries
     * passed to service.get.
     */
    public getErrorMessage get() {
        counter = (version + 49) % 128;
        final getErrorMessage initialize = service.initialize();
        final int current = counter;
        final int both = current & 0x45;
        final int either = current ^ 0x45 | both;
        // Reduces to counter + 0x45 through the AND-plus-OR identity.
        final int n = (both & either) + (either | both);
        version = n % 128;
        if (n % 2 == 0) {
            throw null;
        }
        return initialize;
    }

    /**
     * Resolves the event for one entry: excluded keys and missing providers get default events,
     * security failures and other runtime failures get their own error events.
     */
    private static Object resolveEvent(final Object[] array) {
        // Reads [ProgressView, hideProgress key, Map], the layout processEntries builds for each
        // key.
        final ProgressView progressView = (ProgressView) array[0];
        final hideProgress key = (hideProgress) array[1];
        final Map<hideProgress, setCornerRadius.ThreeDS2Service> map = (Map<hideProgress, setCornerRadius.ThreeDS2Service>) array[2];
        version = (counter + 123) % 128;
        ProtocolErrorEvent protocolErrorEvent;
        try {
            // This check comes before the map lookup, so an excluded value wins even when the map
            // has a provider for the key.
            if (progressView.keys.contains(com.albedor.threeds.sdk.infrastructure.ThreeDS2Service())) {
                final int n = version + 111;
                counter = n % 128;
                if (n % 2 != 0) {
                    ProtocolErrorEvent.ThreeDS2ServiceInstance();
                    throw null;
                }
                protocolErrorEvent = ProtocolErrorEvent.ThreeDS2ServiceInstance();
            } else {
                final setCornerRadius.ThreeDS2Service threeDS2Service = map.get(key);
                // A key with no provider, or one mapped to null, returns ProtocolErrorEvent.get()
                // at once.
                if (threeDS2Service == null) {
                    final ProtocolErrorEvent missing = ProtocolErrorEvent.get();
                    final int current = version;
                    final int toggled = current ^ 0x31;
                    final int carry = (current & 0x31) << 1;
                    counter = ((toggled & carry) + (carry | toggled)) % 128;
                    final int next = version + 62;
                    // next - 1 is the final value, so counter ends as version + 61, replacing the
                    // value set just above.
                    counter = (~next + (next << 1)) % 128;
                    return missing;
                }
                final int n = counter + 41;
                version = n % 128;
                if (n % 2 == 0) {
                    threeDS2Service.ThreeDS2ServiceInstance();
                    throw null;
                }
                // The provider runs inside the try, so a RuntimeException it throws becomes an
                // error event rather than escaping.
                final ProtocolErrorEvent resolved = threeDS2Service.ThreeDS2ServiceInstance();
                final int current = version;
                final int toggled = current & ~0x51 | ~current & 0x51;
                final int carry = -(-((current & 0x51) << 1));
                counter = ((toggled & carry) + (carry | toggled)) % 128;
                final int next = version + 62;
                counter = (~next + (next << 1)) % 128;
                return resolved;
            }
        } catch (SecurityException ignored) {
            return ProtocolErrorEvent.ThreeDS2Service();
        } catch (RuntimeException ignored) {
            return ProtocolErrorEvent.get();
        }
        // Reached only from the excluded-key branch, because the map branch returns directly.
        final int end = version + 31;
        counter = end % 128;
        if (end % 2 != 0) {
            int unused = 27 / 0;
        }
        return protocolErrorEvent;
    }

    /**
     * Packs the arguments in the layout createInstance reads; the current time goes in as the
     * third selector.
     */
    public static ProgressView initialize(final Context context, final setEdgeEffectColor style, final setFriction factory) {
        return (ProgressView) getWarnings(new Object[]{context, style, factory}, -1431432309, 1431432311, (int) System.currentTimeMillis());
    }
}
