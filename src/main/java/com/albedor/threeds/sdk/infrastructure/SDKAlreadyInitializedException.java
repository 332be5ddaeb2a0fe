/*
 * Wires up a set of type-to-provider bindings for an Android component graph and supplies the
 * static factory methods that build each component from a shared Android Context. The constructor
 * registers each key class against a provider through the inherited get method, and many providers
 * are created with the same holder object that carries the Context. Each static factory reads that
 * Context from the holder and pulls any further dependencies by type through
 * AuthenticationRequestParameters.valueOf at call time. Several factories resolve their target
 * class at runtime and call it reflectively, rethrowing the underlying failure unchecked.
 */
package com.albedor.threeds.sdk.infrastructure;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

/**
 * Binding module whose parent class keeps the registrations made in the constructor and asks get()
 * for a class.
 */
public class SDKAlreadyInitializedException extends encryptionPublicKeyFromAssetCertificate {


    /**
     * Registers every binding up front, so later lookups depend on this constructor having run
     * with a holder whose Context is set.
     */
    public SDKAlreadyInitializedException(ThreeDS2Service threeDS2Service) {
        get(setTextFilterEnabled.class,new InvalidInputException(threeDS2Service));
        get((Class) get3DSServerTransactionID.ThreeDS2Service(1262 - TextUtils.indexOf("", "", 0, 0), 56 - TextUtils.indexOf("", '0', 0), (char) TextUtils.getOffsetAfter("", 0)), rootPublicKeyFromAssetCertificate.valueOf);
        get(setScrollingCacheEnabled.class, getSDKReferenceNumber.values(new SchemeInfo(threeDS2Service)));
        get(setFastScrollEnabled.class, getSDKReferenceNumber.values(getIds.get));
        get(setTopEdgeEffectColor.class, new getEncryptionCertificateKid(threeDS2Service));
        get(setSelectionFromTop.class, getSDKReferenceNumber.values(getEncryptionCertificate.get));
        get(setTextColor.class, getSDKReferenceNumber.values(new getMessage(threeDS2Service)));
        get(setAutoHandwritingEnabled.class, getSDKReferenceNumber.values(getSeverity.values));
        get(getValue.class, getSDKReferenceNumber.values(new getId(threeDS2Service)));
        get(ju.class, getSDKReferenceNumber.values(getDeviceData.valueOf));
        get(lz.class, getSDKReferenceNumber.values(new CertificateInfo(threeDS2Service)));
        get(jx.class, getSDKReferenceNumber.values(toString.get));
        get(setTextFontName.class, getSDKReferenceNumber.values(SDKNotInitializedException.ThreeDS2ServiceInstance));
        get(setClipChildren.class, getSDKReferenceNumber.values(SDKRuntimeException.valueOf));
        get(setBaselineAlignedChildIndex.class, getSDKReferenceNumber.values(new getErrorCode(threeDS2Service)));
        get(setSelectionAfterHeaderView.class, getSDKReferenceNumber.values(new CertificateInfo$CertificateType(threeDS2Service)));
        get(setBottomEdgeEffectColor.class, getSDKReferenceNumber.values(new getType(threeDS2Service)));
        get(setSelection.class, getSDKReferenceNumber.values(getName.ThreeDS2Service));
        get(ja.class, getSDKReferenceNumber.values(getCertPrefix.ThreeDS2ServiceInstance));
        get(setFriction.class, getSDKReferenceNumber.values(getExpiryDate.ThreeDS2Service));
        get(setDividerHeight.class, getSDKReferenceNumber.values(new getLicenseExpiryDate(threeDS2Service)));
        get(setProgress.class, getSDKReferenceNumber.values(new getRootCertificates(threeDS2Service)));
        get(setMin.class, getSDKReferenceNumber.values(new SDKInfo(threeDS2Service)));
        get(setProgressTintList.class, getSDKReferenceNumber.values(new getSchemeConfigurations(threeDS2Service)));
        get(setProgressTintBlendMode.class, getSDKReferenceNumber.values(new Warning(threeDS2Service)));
        get((Class) get3DSServerTransactionID.ThreeDS2Service(386 - Color.argb(0, 0, 0, 0), 61 - (ExpandableListView.getPackedPositionForChild(0, 0) > 0L ? 1 : (ExpandableListView.getPackedPositionForChild(0, 0) == 0L ? 0 : -1)), (char) View.combineMeasuredStates(0, 0)), getSDKReferenceNumber.values(Severity.values));
    }

    /**
     * Overrides the parent's class hook and always returns the same fixed class, regardless of
     * which bindings were registered.
     */
    @Override
    public Class<? extends getMessageVersion> get() {
        return getSDKTransactionID.class;
    }

    /**
     * Immutable carrier for the Context that every factory below reads; its constructor is
     * private, so instances come only from valueOf.
     */
    public static final class ThreeDS2Service {
        private final Context ThreeDS2Service;

        /**
         * Stores the reference as given; no null check is made, so a null Context would surface
         * only when a factory uses it.
         */
        private ThreeDS2Service(Context context) {
            this.ThreeDS2Service = context;
        }

        public static ThreeDS2Service valueOf(Context context) {
            return new ThreeDS2Service(context);
        }
    }

    /**
     * Builds its result from the holder's Context alone, with no type lookups.
     */
    static setProgressTintList ConfigurationBuilder(ThreeDS2Service threeDS2Service) {
        return setIndeterminateTintBlendMode.values(threeDS2Service.ThreeDS2Service);
    }


    /**
     * Delegates to the private removeParam, which does the actual construction.
     */
    static setDividerHeight ThreeDS2Service$InitializationCallback(ThreeDS2Service threeDS2Service) {
        return removeParam(threeDS2Service);
    }

    /**
     * Combines the holder's Context with the setBaselineAlignedChildIndex instance fetched by type
     * at call time.
     */
    private static setDividerHeight removeParam(ThreeDS2Service threeDS2Service) {
        return setHeaderDividersEnabled.valueOf(threeDS2Service.ThreeDS2Service, AuthenticationRequestParameters.valueOf(setBaselineAlignedChildIndex.class));
    }

    /**
     * Resolves a class at runtime and calls its static method named ThreeDS2Service, which takes
     * one Context; the null target in invoke means the method must be static.
     */
    static setProgress getParamValue(ThreeDS2Service threeDS2Service) {
        try {
            Context context = threeDS2Service.ThreeDS2Service;
            try {
                // The Class cast is unchecked, and the cast to setProgress happens only after
                // invoke returns, so a mismatched return type fails here with ClassCastException.
                return (setProgress) ((Class) get3DSServerTransactionID.ThreeDS2Service(2058 - TextUtils.lastIndexOf("", '0'), 73 - (byte) KeyEvent.getModifierMetaStateMask(), (char) TextUtils.getOffsetAfter("", 0))).getMethod("ThreeDS2Service", Context.class).invoke(null, new Object[]{context});
            } catch (Throwable e) {
                // Unwrap the exception thrown by the reflectively invoked method
                Throwable cause = e.getCause();
                // Method.invoke wraps anything the target throws in InvocationTargetException, so
                // its cause is rethrown to expose the real error; any other Throwable that has a
                // cause is unwrapped the same way.
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable thrown) {
            // rethrow$ never returns normally; the throw keyword only satisfies the compiler's
            // need for a value or exit on this path.
            throw rethrow$(thrown);
        }
    }

    /**
     * Needs two dependencies, setProgress and setSelectionAfterHeaderView, each fetched by type at
     * call time.
     */
    static setMin addParam(ThreeDS2Service threeDS2Service) {
        return setFillViewport.ThreeDS2ServiceInstance(threeDS2Service.ThreeDS2Service, AuthenticationRequestParameters.valueOf(setProgress.class), AuthenticationRequestParameters.valueOf(setSelectionAfterHeaderView.class));
    }

    /**
     * Pairs the Context with the setScrollingCacheEnabled and setFastScrollEnabled instances
     * fetched by type.
     */
    static setTextColor restrictedParameters(ThreeDS2Service threeDS2Service) {
        return setTextColor.values(threeDS2Service.ThreeDS2Service, AuthenticationRequestParameters.valueOf(setScrollingCacheEnabled.class), AuthenticationRequestParameters.valueOf(setFastScrollEnabled.class));
    }


    /**
     * Takes no holder and builds its result only from the setScrollingCacheEnabled instance
     * fetched by type.
     */
    static ja ThreeDS2Service() {
        return ja.ThreeDS2ServiceInstance(AuthenticationRequestParameters.valueOf(setScrollingCacheEnabled.class));
    }

    /**
     * Fetches setTopEdgeEffectColor before the reflective call, so a failure in that lookup also
     * passes through the outer rethrow.
     */
    static setSelectionFromTop ThreeDS2ServiceInstance() {
        try {
            setTopEdgeEffectColor color = AuthenticationRequestParameters.valueOf(setTopEdgeEffectColor.class);
            try {
                // The class here comes from setEmptyView.ThreeDS2ServiceInstance rather than
                // get3DSServerTransactionID, with its arguments again computed at runtime.
                return (setSelectionFromTop) ((Class) setEmptyView.ThreeDS2ServiceInstance((char) TextUtils.indexOf("", ""), 1068 - (ViewConfiguration.getWindowTouchSlop() >> 8), 58 - TextUtils.indexOf("", '0', 0))).getMethod("ThreeDS2Service", setTopEdgeEffectColor.class).invoke(null, new Object[]{color});
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Direct construction with the Context; no type lookups are involved.
     */
    static lz configureScheme(ThreeDS2Service threeDS2Service) {
        return new lz(threeDS2Service.ThreeDS2Service);
    }

    static setBaselineAlignedChildIndex mastercardSchemeConfiguration(ThreeDS2Service threeDS2Service) {
        return setGravity.get(threeDS2Service.ThreeDS2Service);
    }

    /**
     * All three dependencies are fetched before the reflective call, and the parameter types
     * passed to getMethod must match the static valueOf signature exactly or NoSuchMethodException
     * is thrown.
     */
    static setBottomEdgeEffectColor apiKey(ThreeDS2Service threeDS2Service) {
        try {
            Context context = threeDS2Service.ThreeDS2Service;
            setBaselineAlignedChildIndex index = AuthenticationRequestParameters.valueOf(setBaselineAlignedChildIndex.class);
            setSelectionAfterHeaderView view = AuthenticationRequestParameters.valueOf(setSelectionAfterHeaderView.class);
            setAutoHandwritingEnabled enabled = AuthenticationRequestParameters.valueOf(setAutoHandwritingEnabled.class);
            try {
                return (setBottomEdgeEffectColor) ((Class) get3DSServerTransactionID.ThreeDS2Service(View.MeasureSpec.getSize(0) + 1450, (ViewConfiguration.getLongPressTimeout() >> 16) + 58, (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask()))).getMethod("valueOf", Context.class, setBaselineAlignedChildIndex.class, setSelectionAfterHeaderView.class, setAutoHandwritingEnabled.class).invoke(null, new Object[]{context, index, view, enabled});
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Uses the setProgressTintList and setSelectionAfterHeaderView instances fetched by type.
     */
    static setProgressTintBlendMode ConfigParameters(ThreeDS2Service threeDS2Service) {
        return setProgressBackgroundTintBlendMode.values(threeDS2Service.ThreeDS2Service, AuthenticationRequestParameters.valueOf(setProgressTintList.class), AuthenticationRequestParameters.valueOf(setSelectionAfterHeaderView.class));
    }

    /**
     * Combines the Context with the setAutoHandwritingEnabled instance fetched by type.
     */
    static getValue build(ThreeDS2Service threeDS2Service) {
        return getAcsSignedContent.ThreeDS2Service(threeDS2Service.ThreeDS2Service, AuthenticationRequestParameters.valueOf(setAutoHandwritingEnabled.class));
    }

    /**
     * Reflective call to a static valueOf that takes only a Context; failures are unwrapped and
     * rethrown as in the factories above.
     */
    static setTextFilterEnabled visaSchemeConfiguration(ThreeDS2Service threeDS2Service) {
        try {
            Context context = threeDS2Service.ThreeDS2Service;
            try {
                return (setTextFilterEnabled) ((Class) get3DSServerTransactionID.ThreeDS2Service(1138 - (ViewConfiguration.getKeyRepeatDelay() >> 16), 114 - AndroidCharacter.getMirror('0'), (char) Color.red(0))).getMethod("valueOf", Context.class).invoke(null, new Object[]{context});
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Thin public-facing entry that delegates to the private builder below.
     */
    static setScrollingCacheEnabled get$7c822f2c(ThreeDS2Service threeDS2Service) {
        return createDinersSchemeConfiguration(threeDS2Service);
    }

    /**
     * Builds through a constructor rather than a static method, and the constructor's third
     * parameter type is itself resolved at runtime.
     */
    private static setScrollingCacheEnabled createDinersSchemeConfiguration(ThreeDS2Service threeDS2Service) {
        try {
            Context context = threeDS2Service.ThreeDS2Service;
            setTextFilterEnabled animationListener = AuthenticationRequestParameters.valueOf(setTextFilterEnabled.class);
            // The dependency's key class is resolved at runtime and then looked up by type, giving
            // an Object whose real type matches builderClass only if both resolutions name the
            // same class.
            Object baseDialogBuilder = AuthenticationRequestParameters.valueOf((Class) get3DSServerTransactionID.ThreeDS2Service(ImageFormat.getBitsPerPixel(0) + 1263, (ViewConfiguration.getScrollDefaultDelay() >> 16) + 57, (char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0))));
            try {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                // The resolved class is the implementation to instantiate; its arguments mix
                // clock, thread and view configuration values computed at runtime.
                Class implClass = (Class) get3DSServerTransactionID.ThreeDS2Service(1204 - (ViewConfiguration.getScrollDefaultDelay() >> 16), 59 - (elapsedRealtime < 0L ? -1 : (elapsedRealtime == 0L ? 0 : 1)), (char) ((android.os.Process.myTid() >> 22) + 7753));
                float complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
                Class builderClass = (Class) get3DSServerTransactionID.ThreeDS2Service(1262 - (complexToFraction > 0.0f ? 1 : (complexToFraction == 0.0f ? 0 : -1)), 57 - (android.os.Process.getThreadPriority(0) + 20 >> 6), (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16));
                // getDeclaredConstructor can find a non-public constructor, but newInstance still
                // applies access checks; any exception the constructor throws arrives wrapped and
                // is unwrapped below.
                return (setScrollingCacheEnabled) implClass.getDeclaredConstructor(Context.class, setTextFilterEnabled.class, builderClass).newInstance(new Object[]{context, animationListener, baseDialogBuilder});
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Builds from the Context alone.
     */
    static setSelectionAfterHeaderView SchemeConfiguration(ThreeDS2Service threeDS2Service) {
        return setVerticalGravity.ThreeDS2Service(threeDS2Service.ThreeDS2Service);
    }

    /**
     * Direct construction with the Context, matching the setTopEdgeEffectColor binding registered
     * without a wrapper.
     */
    static setTopEdgeEffectColor jcbConfiguration(ThreeDS2Service threeDS2Service) {
        return new setTopEdgeEffectColor(threeDS2Service.ThreeDS2Service);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to the type variable T is erased, so no cast happens at runtime and the
        // original Throwable, checked or not, propagates unchanged.
        throw (T) thrown;
    }
}
