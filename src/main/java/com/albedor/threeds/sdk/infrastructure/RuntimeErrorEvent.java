/*
 * Builds maps from hideProgress constants to setCornerRadius.ThreeDS2Service values, each value
 * read from the one setCornerRadius that a RuntimeErrorEvent wraps. The static
 * ThreeDS2ServiceInstance factory creates that setCornerRadius from an Android Context and a
 * setEdgeEffectColor and wraps it. The instance methods initialize and ThreeDS2Service choose a
 * pair of integer keys from a setFriction.ThreeDS2Service constant and pass their arguments as an
 * Object array to the static ThreeDS2Service dispatcher. The dispatcher runs exactly one branch:
 * it either builds an instance or builds one of four differently keyed maps. Every map is a new
 * HashMap filled by calling methods on the wrapped object at the moment of the request.
 */
package com.albedor.threeds.sdk.infrastructure;

import android.content.Context;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Instances hold one final reference and no other state, so every map built through one instance
 * reads from the same setCornerRadius.
 */
public class RuntimeErrorEvent {
    /**
     * Source of every map value; it is assigned once in the constructor and dereferenced by each
     * map-building branch of the dispatcher.
     */
    private final setCornerRadius radius;

    /**
     * Package-private, and called from the dispatcher's construction branch right after it creates
     * the setCornerRadius. Nothing checks for null here, so a null radius would surface later as a
     * NullPointerException in whichever map-building branch first calls a method on it.
     */
    RuntimeErrorEvent(setCornerRadius radius) {
        this.radius = radius;
    }

    /**
     * Picks one of two key pairs from action and returns the map the dispatcher builds for it. The
     * second parameter is a setFriction.getWarnings despite its name, and the branches reached
     * from here cast args[1] to exactly that type. Only the get path also forwards the string,
     * because only the branch it reaches reads args[2].
     */
    public java.util.Map<hideProgress, setCornerRadius.ThreeDS2Service> initialize(
        setFriction.ThreeDS2Service action, setFriction.getWarnings locale, String deviceImplementationBasedUiCustomizationEnabled) {
        // Switching on a null enum throws NullPointerException, so action must be non-null; every
        // constant other than get takes the default path.
        switch (action) {
            case get:
                // Keys sum to 0, which matches no case label, so this reaches the dispatcher's
                // default branch. That branch reads all three array elements and returns a
                // three-entry map.
                return (Map<hideProgress, setCornerRadius.ThreeDS2Service>) ThreeDS2Service(new Object[]{this, locale, deviceImplementationBasedUiCustomizationEnabled}, -1013014233, 1013014233, System.identityHashCode(this));
            default:
                // Keys sum to 2, so this reaches case 2, which reads only args[0] and args[1] and
                // returns a one-entry map keyed by hideProgress.addParam.
                return (Map<hideProgress, setCornerRadius.ThreeDS2Service>) ThreeDS2Service(new Object[]{this, locale}, 634542194, -634542192, System.identityHashCode(this));
        }
    }

    /**
     * Public way to get an instance. The two arguments are packed in the order case 1 expects:
     * Context first, setEdgeEffectColor second. The seed comes from the clock truncated to int,
     * but it has no effect on the branch chosen, as explained at the selector.
     */
    public static RuntimeErrorEvent ThreeDS2ServiceInstance(Context context, setEdgeEffectColor edgeEffectColor) {
        // Keys sum to 1, so the dispatcher runs case 1 and returns a RuntimeErrorEvent, which
        // makes this cast succeed.
        return (RuntimeErrorEvent) ThreeDS2Service(new Object[]{context, edgeEffectColor}, -1822058192, 1822058193, (int) System.currentTimeMillis());
    }

    // The operation to run is selected by a value computed from the three key arguments.
    public static Object ThreeDS2Service(Object[] args, int key1, int key2, int seed) {
        // Holds the branch result despite its name: a RuntimeErrorEvent in case 1 and a HashMap in
        // every other branch. Each branch assigns it before its break, so it is definitely
        // assigned at the return.
        Object constructor;
        // Rewriting each negated OR with De Morgan's laws and splitting key1 and key2 into their
        // shared and exclusive bits reduces the expression to key1 + key2. The seed terms cancel
        // and the identity holds under Java's wrapping int arithmetic. For example, keys
        // -1822058192 and 1822058193 give 1 and so reach case 1, whatever seed is passed. A sum
        // other than 1 to 4 falls to default, which needs three arguments.
        switch (key1 * -129 + key2 * 131 + ~(~seed | ~key2 | key1) * 130 + ~(~key2 | key1) * -260 + (~(~key1 | key2) | ~(~key2 | key1 | seed)) * 130) {
            // Construction branch: args[0] must be a Context and args[1] a setEdgeEffectColor,
            // otherwise the casts throw ClassCastException.
            case 1:
                {
                    // The wrapped object is created by setCornerRadius's own static factory, so
                    // the new event never shares a caller-supplied instance.
                    setCornerRadius radius = setCornerRadius.ThreeDS2ServiceInstance((Context) args[0], (setEdgeEffectColor) args[1]);
                    // The constructor is only reachable here from outside the package, which keeps
                    // the radius field always set through the factory.
                    constructor = new RuntimeErrorEvent(radius);
                }
                break;
            // Reached from initialize with any action other than get. args[0] is the instance and
            // args[1] a setFriction.getWarnings.
            case 2:
                {
                    RuntimeErrorEvent r0 = (RuntimeErrorEvent) args[0];
                    setFriction.getWarnings uiCustomization = (setFriction.getWarnings) args[1];
                    // Each call gets a fresh map, so callers may modify it without affecting other
                    // results.
                    Map<hideProgress, setCornerRadius.ThreeDS2Service> map0 = new HashMap<hideProgress, setCornerRadius.ThreeDS2Service>();
                    // Only this one entry is produced. It uses the getWarnings overload that takes
                    // a setFriction.getWarnings, not the no-argument getWarnings used in cases 3
                    // and 4.
                    map0.put(hideProgress.addParam, r0.radius.getWarnings(uiCustomization));
                    // Returned as Object; the caller's cast back to Map is unchecked, so the
                    // generic types rest on this branch putting only hideProgress keys and
                    // ThreeDS2Service values.
                    constructor = map0;
                }
                break;
            // Reached from the instance ThreeDS2Service method with the get constant, where the
            // keys sum to 3; args[1] must be a java.util.Locale.
            case 3:
                {
                    RuntimeErrorEvent r = (RuntimeErrorEvent) args[0];
                    Locale locale = (Locale) args[1];
                    // Values are computed eagerly, one call on radius per put, in the order
                    // written. Any side effects of those calls happen on every request for this
                    // map.
                    Map<hideProgress, setCornerRadius.ThreeDS2Service> local = new HashMap<hideProgress, setCornerRadius.ThreeDS2Service>();
                    // Key names and the methods called for their values often differ, as here,
                    // where hideProgress.ThreeDS2Service receives radius.get(); callers see the
                    // pairing written in each put, not one implied by the names.
                    local.put(hideProgress.ThreeDS2Service, r.radius.get());
                    local.put(hideProgress.get, r.radius.ThreeDS2ServiceInstance());
                    local.put(hideProgress.getWarnings, r.radius.initialize());
                    local.put(hideProgress.ThreeDS2ServiceInstance, r.radius.getWarnings());
                    // The only entry in this branch that depends on the caller's input: the Locale
                    // is passed to the getWarnings overload that takes it. All other values come
                    // from no-argument calls.
                    local.put(hideProgress.initialize, r.radius.getWarnings(locale));
                    local.put(hideProgress.getSDKInfo, r.radius.getSDKVersion());
                    local.put(hideProgress.getSDKVersion, r.radius.createTransaction());
                    local.put(hideProgress.createTransaction, r.radius.cleanup());
                    local.put(hideProgress.cleanup, r.radius.getSDKInfo());
                    local.put(hideProgress.ThreeDS2ServiceInitializationCallback, r.radius.ThreeDS2ServiceInitializationCallback());
                    local.put(hideProgress.onError, r.radius.getParamValue());
                    local.put(hideProgress.onCompleted, r.radius.addParam());
                    local.put(hideProgress.ConfigParameters, r.radius.ConfigParameters());
                    local.put(hideProgress.getParamValue, r.radius.onError());
                    local.put(hideProgress.removeParam_2, r.radius.ConfigurationBuilder());
                    local.put(hideProgress.apiKey, r.radius.removeParam());
                    local.put(hideProgress.configureScheme, r.radius.apiKey());
                    local.put(hideProgress.visaSchemeConfiguration, r.radius.configureScheme());
                    local.put(hideProgress.mastercardSchemeConfiguration, r.radius.restrictedParameters());
                    local.put(hideProgress.amexConfiguration, r.radius.visaSchemeConfiguration());
                    local.put(hideProgress.SchemeConfiguration, r.radius.mastercardSchemeConfiguration());
                    local.put(hideProgress.build, r.radius.SchemeConfiguration());
                    local.put(hideProgress.eftposConfiguration, r.radius.amexConfiguration());
                    local.put(hideProgress.jcbConfiguration, r.radius.build());
                    local.put(hideProgress.cbConfiguration, r.radius.jcbConfiguration());
                    local.put(hideProgress.unionSchemeConfiguration, r.radius.cbConfiguration());
                    local.put(hideProgress.dinersSchemeConfiguration, r.radius.eftposConfiguration());
                    local.put(hideProgress.getSchemeLogoDark, r.radius.dinersSchemeConfiguration());
                    local.put(hideProgress.getSchemeId, r.radius.getSchemeLogo());
                    local.put(hideProgress.getSchemeLogo, r.radius.getSchemeName());
                    local.put(hideProgress.getSchemeName, r.radius.newSchemeConfiguration());
                    local.put(hideProgress.newSchemeConfiguration, r.radius.getSchemeId());
                    local.put(hideProgress.getSchemeEncryptionPublicKey, r.radius.getSchemeLogoDark());
                    local.put(hideProgress.SchemeConfigurationBuilder, r.radius.SchemeConfigurationBuilder());
                    local.put(hideProgress.ids, r.radius.getSchemePublicRootKeys());
                    local.put(hideProgress.getSchemePublicRootKeys, r.radius.getSchemeEncryptionPublicKey());
                    local.put(hideProgress.getSchemeEncryptionPublicKeyId, r.radius.ids());
                    local.put(hideProgress.logoDark, r.radius.getSchemeEncryptionPublicKeyId());
                    local.put(hideProgress.logo, r.radius.encryptionPublicKey());
                    local.put(hideProgress.encryptionPublicKey, r.radius.rootPublicKey());
                    local.put(hideProgress.encryptionPublicKeyFromAssetCertificate, r.radius.logoDark());
                    local.put(hideProgress.rootPublicKey, r.radius.logo());
                    local.put(hideProgress.SDKNotInitializedException, r.radius.encryptionPublicKeyFromAssetCertificate());
                    local.put(hideProgress.rootPublicKeyFromAssetCertificate, r.radius.SDKNotInitializedException());
                    local.put(hideProgress.InvalidInputException, r.radius.SDKRuntimeException());
                    local.put(hideProgress.SDKRuntimeException, r.radius.SDKAlreadyInitializedException());
                    local.put(hideProgress.SDKAlreadyInitializedException, r.radius.InvalidInputException());
                    local.put(hideProgress.CertificateInfo, r.radius.getName());
                    local.put(hideProgress.getName, r.radius.CertificateInfo());
                    local.put(hideProgress.getErrorCode, r.radius.getType());
                    local.put(hideProgress.getType, r.radius.getErrorCode());
                    // The key hideProgress.toString is an enum constant used like any other key;
                    // it does not call Object.toString.
                    local.put(hideProgress.toString, r.radius.CertificateInfoCertificateType());
                    local.put(hideProgress.valueOf, r.radius.getExpiryDate());
                    local.put(hideProgress.CertificateInfoCertificateType, r.radius.values());
                    local.put(hideProgress.values, r.radius.getCertPrefix());
                    local.put(hideProgress.getExpiryDate, r.radius.valueOf());
                    local.put(hideProgress.getCertPrefix, r.radius.SDKInfo());
                    local.put(hideProgress.SchemeInfo, r.radius.SchemeInfo());
                    local.put(hideProgress.SDKInfo, r.radius.getSupportedProtocolVersions());
                    local.put(hideProgress.getLicenseExpiryDate, r.radius.getLicenseExpiryDate());
                    local.put(hideProgress.getSupportedProtocolVersions, r.radius.getSchemeConfigurations());
                    local.put(hideProgress.getSchemeConfigurations, r.radius.getIds());
                    local.put(hideProgress.getEncryptionCertificate, r.radius.getEncryptionCertificate());
                    local.put(hideProgress.getRootCertificates, r.radius.Severity());
                    local.put(hideProgress.Severity, r.radius.getEncryptionCertificateKid());
                    local.put(hideProgress.getIds, r.radius.getRootCertificates());
                    local.put(hideProgress.getEncryptionCertificateKid, r.radius.getSeverity());
                    local.put(hideProgress.AuthenticationRequestParameters, r.radius.getId());
                    local.put(hideProgress.Warning, r.radius.AuthenticationRequestParameters());
                    local.put(hideProgress.getMessage, r.radius.Warning());
                    local.put(hideProgress.getId, r.radius.getMessage());
                    local.put(hideProgress.getSeverity, r.radius.getDeviceData());
                    local.put(hideProgress.getSDKAppID, r.radius.getSDKEphemeralPublicKey());
                    local.put(hideProgress.getSDKTransactionID, r.radius.getSDKReferenceNumber());
                    local.put(hideProgress.getDeviceData, r.radius.getSDKTransactionID());
                    local.put(hideProgress.getSDKReferenceNumber, r.radius.getSDKAppID());
                    local.put(hideProgress.getSDKEphemeralPublicKey, r.radius.Transaction());
                    local.put(hideProgress.doChallenge, r.radius.getMessageVersion());
                    local.put(hideProgress.getAuthenticationRequestParameters, r.radius.useBridgingExtension());
                    local.put(hideProgress.getMessageVersion, r.radius.close());
                    local.put(hideProgress.useBridgingExtension, r.radius.ChallengeParameters());
                    local.put(hideProgress.Transaction, r.radius.getProgressView());
                    local.put(hideProgress.close, r.radius.TransactionBridgingMessageExtensionVersion());
                    local.put(hideProgress.ChallengeParameters, r.radius.set3DSServerTransactionID());
                    local.put(hideProgress.getProgressView, r.radius.setAcsTransactionID());
                    local.put(hideProgress.getValue, r.radius.getThreeDSRequestorAppURL());
                    local.put(hideProgress.TransactionBridgingMessageExtensionVersion, r.radius.get3DSServerTransactionID());
                    local.put(hideProgress.setThreeDSRequestorAppURL, r.radius.getAcsSignedContent());
                    local.put(hideProgress.set3DSServerTransactionID, r.radius.getAcsTransactionID());
                    local.put(hideProgress.setAcsTransactionID, r.radius.getAcsRefNumber());
                    local.put(hideProgress.setAcsRefNumber, r.radius.cancelled());
                    local.put(hideProgress.setAcsSignedContent, r.radius.completed());
                    local.put(hideProgress.getThreeDSRequestorAppURL, r.radius.ChallengeStatusReceiver());
                    local.put(hideProgress.getAcsRefNumber, r.radius.protocolError());
                    local.put(hideProgress.getAcsTransactionID, r.radius.getTransactionID());
                    local.put(hideProgress.get3DSServerTransactionID, r.radius.runtimeError());
                    local.put(hideProgress.getAcsSignedContent, r.radius.ErrorMessage());
                    local.put(hideProgress.ChallengeStatusReceiver, r.radius.getErrorDetails());
                    local.put(hideProgress.cancelled, r.radius.getMessageVersionNumber());
                    local.put(hideProgress.protocolError, r.radius.CompletionEvent());
                    local.put(hideProgress.completed, r.radius.getErrorComponent());
                    local.put(hideProgress.timedout, r.radius.getErrorMessage());
                    local.put(hideProgress.runtimeError, r.radius.showProgress());
                    local.put(hideProgress.getTransactionID, r.radius.ProtocolErrorEvent());
                    local.put(hideProgress.getErrorDetails, r.radius.hideProgress());
                    local.put(hideProgress.ErrorMessage, r.radius.getCornerRadius());
                    local.put(hideProgress.getErrorDescription, r.radius.setCornerRadius());
                    local.put(hideProgress.getMessageVersionNumber, r.radius.ButtonCustomization());
                    local.put(hideProgress.getTransactionStatus, r.radius.setDarkBackgroundColor());
                    local.put(hideProgress.getErrorMessageType, r.radius.Customization());
                    local.put(hideProgress.CompletionEvent, r.radius.getBackgroundColor());
                    local.put(hideProgress.getErrorComponent, r.radius.setTextFontSize());
                    local.put(hideProgress.getErrorMessage, r.radius.getTextColor());
                    local.put(hideProgress.ProtocolErrorEvent, r.radius.getTextFontSize());
                    local.put(hideProgress.RuntimeErrorEvent, r.radius.getTextFontName());
                    local.put(hideProgress.showProgress, r.radius.getDarkTextColor());
                    local.put(hideProgress.ProgressView, r.radius.setTextFontName());
                    local.put(hideProgress.getCornerRadius, r.radius.getHeadingTextColor());
                    local.put(hideProgress.isProgressShown, r.radius.getHeadingTextFontSize());
                    local.put(hideProgress.setCornerRadius, r.radius.setHeadingTextFontSize());
                    local.put(hideProgress.ButtonCustomization, r.radius.getHeadingTextFontName());
                    local.put(hideProgress.hideProgress, r.radius.setHeadingTextColor());
                    local.put(hideProgress.Customization, r.radius.getHeadingDarkTextColor());
                    local.put(hideProgress.getDarkBackgroundColor, r.radius.setHeadingDarkTextColor());
                    local.put(hideProgress.setBackgroundColor, r.radius.getBorderWidth());
                    local.put(hideProgress.setDarkBackgroundColor, r.radius.TextBoxCustomization());
                    local.put(hideProgress.getBackgroundColor, r.radius.ToolbarCustomization());
                    local.put(hideProgress.setTextFontSize, r.radius.setDarkBorderColor());
                    local.put(hideProgress.setTextColor, r.radius.getDarkBorderColor());
                    local.put(hideProgress.getTextFontName, r.radius.UiCustomization());
                    local.put(hideProgress.getTextFontSize, r.radius.getButtonText());
                    local.put(hideProgress.getTextColor, r.radius.setButtonText());
                    local.put(hideProgress.setDarkTextColor, r.radius.setButtonCustomization());
                    local.put(hideProgress.LabelCustomization, r.radius.setToolbarCustomization());
                    local.put(hideProgress.getDarkTextColor, r.radius.getToolbarCustomization());
                    local.put(hideProgress.getHeadingTextColor, r.radius.getLabelCustomization());
                    local.put(hideProgress.setTextFontName, r.radius.setViewCustomization());
                    local.put(hideProgress.getHeadingTextFontName, r.radius.setLabelCustomization());
                    local.put(hideProgress.setHeadingTextColor, r.radius.getButtonCustomization());
                    local.put(hideProgress.getHeadingTextFontSize, r.radius.UiCustomizationButtonType());
                    local.put(hideProgress.setHeadingTextFontSize, r.radius.getDarkModeSupported());
                    local.put(hideProgress.setHeadingTextFontName, r.radius.ViewCustomization());
                    local.put(hideProgress.setBorderWidth, r.radius.UiCustomizationUiCustomizationType());
                    local.put(hideProgress.getBorderWidth, r.radius.supportDarkMode());
                    local.put(hideProgress.setHeadingDarkTextColor, r.radius.setProgressViewBackgroundColor());
                    local.put(hideProgress.getHeadingDarkTextColor, r.radius.setChallengeViewBackgroundColor());
                    local.put(hideProgress.TextBoxCustomization, r.radius.DsRidValues());
                    local.put(hideProgress.getBorderColor, r.radius.getProgressViewBackgroundColor());
                    local.put(hideProgress.getDarkBorderColor, r.radius.getChallengeViewBackgroundColor());
                    local.put(hideProgress.ToolbarCustomization, r.radius.getService());
                    local.put(hideProgress.setDarkBorderColor, r.radius.NcaBouncyCastleProvider());
                    local.put(hideProgress.setBorderColor, r.radius.addAlgorithm());
                    local.put(hideProgress.getButtonText, r.radius.setParameter());
                    local.put(hideProgress.setHeaderText, r.radius.hasAlgorithm());
                    local.put(hideProgress.UiCustomization, r.radius.getKeyInfoConverter());
                    local.put(hideProgress.setButtonText, r.radius.getPrivateKey());
                    local.put(hideProgress.getHeaderText, r.radius.addKeyInfoConverter());
                    local.put(hideProgress.getTextBoxCustomization, r.radius.addAttributes());
                    local.put(hideProgress.setToolbarCustomization, r.radius.unregisterForContextMenu());
                    local.put(hideProgress.setTextBoxCustomization, r.radius.openContextMenu());
                    local.put(hideProgress.setButtonCustomization, r.radius.setContentView());
                    local.put(hideProgress.getButtonCustomization, r.radius.onOptionsItemSelected());
                    local.put(hideProgress.setViewCustomization, r.radius.setVerticalScrollbarThumbDrawable());
                    local.put(hideProgress.setLabelCustomization, r.radius.setFadingEdgeLength());
                    local.put(hideProgress.getViewCustomization, r.radius.setScrollIndicators());
                    local.put(hideProgress.getLabelCustomization, r.radius.setHorizontalScrollbarThumbDrawable());
                    local.put(hideProgress.UiCustomizationUiCustomizationType, r.radius.setOnScrollChangeListener());
                    local.put(hideProgress.getDarkModeSupported, r.radius.setHorizontalScrollbarTrackDrawable());
                    // The finished map replaces nothing shared. If any radius call above throws,
                    // the exception escapes the dispatcher and no partial map is returned.
                    constructor = local;
                }
                break;
            // Reached from the instance ThreeDS2Service method with any constant other than get,
            // where the keys sum to 4. It is built like case 3 but is not the same map: several
            // keys receive different calls, it adds hideProgress.getToolbarCustomization, and it
            // ends before keys such as getDarkModeSupported that case 3 fills.
            case 4:
                {
                    RuntimeErrorEvent r1 = (RuntimeErrorEvent) args[0];
                    Locale locale = (Locale) args[1];
                    // Like the other branches, it allocates a new HashMap per call, so results
                    // from separate calls are independent objects.
                    Map<hideProgress, setCornerRadius.ThreeDS2Service> map1 = new HashMap<hideProgress, setCornerRadius.ThreeDS2Service>();
                    map1.put(hideProgress.ThreeDS2Service, r1.radius.get());
                    // Differs from case 3, which stores radius.ThreeDS2ServiceInstance() under
                    // this key. Code that reads hideProgress.get must know which of the two
                    // branches produced the map.
                    map1.put(hideProgress.get, r1.radius.ThreeDS2Service());
                    map1.put(hideProgress.getWarnings, r1.radius.initialize());
                    map1.put(hideProgress.ThreeDS2ServiceInstance, r1.radius.getWarnings());
                    // As in case 3, this is the sole Locale-dependent value; everything else in
                    // this map comes from no-argument calls.
                    map1.put(hideProgress.initialize, r1.radius.getWarnings(locale));
                    map1.put(hideProgress.getSDKInfo, r1.radius.getSDKVersion());
                    map1.put(hideProgress.getSDKVersion, r1.radius.createTransaction());
                    map1.put(hideProgress.createTransaction, r1.radius.cleanup());
                    map1.put(hideProgress.cleanup, r1.radius.getSDKInfo());
                    map1.put(hideProgress.ThreeDS2ServiceInitializationCallback, r1.radius.ThreeDS2ServiceInitializationCallback());
                    map1.put(hideProgress.onError, r1.radius.getParamValue());
                    map1.put(hideProgress.onCompleted, r1.radius.addParam());
                    map1.put(hideProgress.ConfigParameters, r1.radius.ConfigParameters());
                    map1.put(hideProgress.getParamValue, r1.radius.onError());
                    map1.put(hideProgress.removeParam_2, r1.radius.ConfigurationBuilder());
                    map1.put(hideProgress.apiKey, r1.radius.removeParam());
                    map1.put(hideProgress.configureScheme, r1.radius.apiKey());
                    map1.put(hideProgress.visaSchemeConfiguration, r1.radius.configureScheme());
                    map1.put(hideProgress.mastercardSchemeConfiguration, r1.radius.restrictedParameters());
                    map1.put(hideProgress.amexConfiguration, r1.radius.visaSchemeConfiguration());
                    map1.put(hideProgress.SchemeConfiguration, r1.radius.mastercardSchemeConfiguration());
                    map1.put(hideProgress.build, r1.radius.SchemeConfiguration());
                    map1.put(hideProgress.eftposConfiguration, r1.radius.amexConfiguration());
                    map1.put(hideProgress.jcbConfiguration, r1.radius.build());
                    // Another divergence from case 3: here cbConfiguration receives
                    // unionSchemeConfiguration(), whereas case 3 stores jcbConfiguration() under
                    // it.
                    map1.put(hideProgress.cbConfiguration, r1.radius.unionSchemeConfiguration());
                    map1.put(hideProgress.unionSchemeConfiguration, r1.radius.cbConfiguration());
                    map1.put(hideProgress.dinersSchemeConfiguration, r1.radius.eftposConfiguration());
                    map1.put(hideProgress.getSchemeLogoDark, r1.radius.dinersSchemeConfiguration());
                    map1.put(hideProgress.getSchemeId, r1.radius.getSchemeLogo());
                    map1.put(hideProgress.getSchemeLogo, r1.radius.getSchemeName());
                    map1.put(hideProgress.getSchemeName, r1.radius.newSchemeConfiguration());
                    map1.put(hideProgress.newSchemeConfiguration, r1.radius.getSchemeId());
                    map1.put(hideProgress.getSchemeEncryptionPublicKey, r1.radius.getSchemeLogoDark());
                    map1.put(hideProgress.SchemeConfigurationBuilder, r1.radius.SchemeConfigurationBuilder());
                    map1.put(hideProgress.ids, r1.radius.getSchemePublicRootKeys());
                    map1.put(hideProgress.getSchemePublicRootKeys, r1.radius.getSchemeEncryptionPublicKey());
                    map1.put(hideProgress.getSchemeEncryptionPublicKeyId, r1.radius.ids());
                    map1.put(hideProgress.logoDark, r1.radius.getSchemeEncryptionPublicKeyId());
                    map1.put(hideProgress.logo, r1.radius.encryptionPublicKey());
                    map1.put(hideProgress.encryptionPublicKey, r1.radius.rootPublicKey());
                    map1.put(hideProgress.encryptionPublicKeyFromAssetCertificate, r1.radius.logoDark());
                    map1.put(hideProgress.rootPublicKey, r1.radius.logo());
                    map1.put(hideProgress.SDKNotInitializedException, r1.radius.encryptionPublicKeyFromAssetCertificate());
                    map1.put(hideProgress.rootPublicKeyFromAssetCertificate, r1.radius.SDKNotInitializedException());
                    map1.put(hideProgress.InvalidInputException, r1.radius.SDKRuntimeException());
                    map1.put(hideProgress.SDKRuntimeException, r1.radius.rootPublicKeyFromAssetCertificate());
                    map1.put(hideProgress.SDKAlreadyInitializedException, r1.radius.InvalidInputException());
                    map1.put(hideProgress.CertificateInfo, r1.radius.getName());
                    map1.put(hideProgress.getName, r1.radius.CertificateInfo());
                    map1.put(hideProgress.getErrorCode, r1.radius.getType());
                    map1.put(hideProgress.getType, r1.radius.getErrorCode());
                    map1.put(hideProgress.toString, r1.radius.CertificateInfoCertificateType());
                    map1.put(hideProgress.valueOf, r1.radius.getExpiryDate());
                    map1.put(hideProgress.CertificateInfoCertificateType, r1.radius.values());
                    map1.put(hideProgress.values, r1.radius.getCertPrefix());
                    map1.put(hideProgress.getExpiryDate, r1.radius.valueOf());
                    map1.put(hideProgress.getCertPrefix, r1.radius.SDKInfo());
                    map1.put(hideProgress.SchemeInfo, r1.radius.SchemeInfo());
                    map1.put(hideProgress.SDKInfo, r1.radius.getSupportedProtocolVersions());
                    map1.put(hideProgress.getLicenseExpiryDate, r1.radius.getLicenseExpiryDate());
                    map1.put(hideProgress.getSupportedProtocolVersions, r1.radius.getSchemeConfigurations());
                    map1.put(hideProgress.getSchemeConfigurations, r1.radius.getIds());
                    map1.put(hideProgress.getEncryptionCertificate, r1.radius.getEncryptionCertificate());
                    map1.put(hideProgress.getRootCertificates, r1.radius.Severity());
                    map1.put(hideProgress.Severity, r1.radius.getEncryptionCertificateKid());
                    map1.put(hideProgress.getIds, r1.radius.getRootCertificates());
                    map1.put(hideProgress.getEncryptionCertificateKid, r1.radius.getSeverity());
                    map1.put(hideProgress.AuthenticationRequestParameters, r1.radius.getId());
                    map1.put(hideProgress.Warning, r1.radius.AuthenticationRequestParameters());
                    map1.put(hideProgress.getMessage, r1.radius.Warning());
                    map1.put(hideProgress.getId, r1.radius.getMessage());
                    map1.put(hideProgress.getSeverity, r1.radius.getDeviceData());
                    map1.put(hideProgress.getSDKAppID, r1.radius.getSDKEphemeralPublicKey());
                    map1.put(hideProgress.getSDKTransactionID, r1.radius.getSDKReferenceNumber());
                    map1.put(hideProgress.getDeviceData, r1.radius.getSDKTransactionID());
                    map1.put(hideProgress.getSDKReferenceNumber, r1.radius.getSDKAppID());
                    map1.put(hideProgress.getSDKEphemeralPublicKey, r1.radius.Transaction());
                    map1.put(hideProgress.doChallenge, r1.radius.getMessageVersion());
                    // Here getAuthenticationRequestParameters is paired with the method of the
                    // same name, unlike case 3, which stores useBridgingExtension() under this
                    // key.
                    map1.put(hideProgress.getAuthenticationRequestParameters, r1.radius.getAuthenticationRequestParameters());
                    map1.put(hideProgress.getMessageVersion, r1.radius.doChallenge());
                    map1.put(hideProgress.useBridgingExtension, r1.radius.getValue());
                    map1.put(hideProgress.Transaction, r1.radius.getProgressView());
                    map1.put(hideProgress.close, r1.radius.TransactionBridgingMessageExtensionVersion());
                    map1.put(hideProgress.ChallengeParameters, r1.radius.setAcsRefNumber());
                    map1.put(hideProgress.getProgressView, r1.radius.setThreeDSRequestorAppURL());
                    map1.put(hideProgress.getValue, r1.radius.setAcsSignedContent());
                    map1.put(hideProgress.TransactionBridgingMessageExtensionVersion, r1.radius.get3DSServerTransactionID());
                    map1.put(hideProgress.setThreeDSRequestorAppURL, r1.radius.getAcsSignedContent());
                    map1.put(hideProgress.set3DSServerTransactionID, r1.radius.getAcsTransactionID());
                    map1.put(hideProgress.setAcsTransactionID, r1.radius.getAcsRefNumber());
                    map1.put(hideProgress.setAcsRefNumber, r1.radius.cancelled());
                    map1.put(hideProgress.setAcsSignedContent, r1.radius.timedout());
                    map1.put(hideProgress.getThreeDSRequestorAppURL, r1.radius.ChallengeStatusReceiver());
                    map1.put(hideProgress.getAcsRefNumber, r1.radius.protocolError());
                    map1.put(hideProgress.getAcsTransactionID, r1.radius.getTransactionID());
                    map1.put(hideProgress.get3DSServerTransactionID, r1.radius.runtimeError());
                    map1.put(hideProgress.getAcsSignedContent, r1.radius.ErrorMessage());
                    map1.put(hideProgress.ChallengeStatusReceiver, r1.radius.getErrorDescription());
                    map1.put(hideProgress.cancelled, r1.radius.getMessageVersionNumber());
                    map1.put(hideProgress.protocolError, r1.radius.getTransactionStatus());
                    map1.put(hideProgress.completed, r1.radius.getErrorComponent());
                    map1.put(hideProgress.timedout, r1.radius.getErrorMessageType());
                    map1.put(hideProgress.runtimeError, r1.radius.showProgress());
                    map1.put(hideProgress.getTransactionID, r1.radius.ProgressView());
                    map1.put(hideProgress.getErrorDetails, r1.radius.hideProgress());
                    map1.put(hideProgress.ErrorMessage, r1.radius.getCornerRadius());
                    map1.put(hideProgress.getErrorDescription, r1.radius.setCornerRadius());
                    map1.put(hideProgress.getMessageVersionNumber, r1.radius.ButtonCustomization());
                    map1.put(hideProgress.getTransactionStatus, r1.radius.isProgressShown());
                    map1.put(hideProgress.getErrorMessageType, r1.radius.Customization());
                    map1.put(hideProgress.CompletionEvent, r1.radius.getDarkBackgroundColor());
                    map1.put(hideProgress.getErrorComponent, r1.radius.setBackgroundColor());
                    map1.put(hideProgress.getErrorMessage, r1.radius.setTextColor());
                    map1.put(hideProgress.ProtocolErrorEvent, r1.radius.getTextFontSize());
                    map1.put(hideProgress.RuntimeErrorEvent, r1.radius.getTextFontName());
                    map1.put(hideProgress.showProgress, r1.radius.getDarkTextColor());
                    map1.put(hideProgress.ProgressView, r1.radius.LabelCustomization());
                    map1.put(hideProgress.getCornerRadius, r1.radius.setDarkTextColor());
                    map1.put(hideProgress.isProgressShown, r1.radius.getHeadingTextFontSize());
                    map1.put(hideProgress.setCornerRadius, r1.radius.setHeadingTextFontSize());
                    map1.put(hideProgress.ButtonCustomization, r1.radius.setHeadingTextFontName());
                    map1.put(hideProgress.hideProgress, r1.radius.setHeadingTextColor());
                    map1.put(hideProgress.Customization, r1.radius.getHeadingDarkTextColor());
                    map1.put(hideProgress.getDarkBackgroundColor, r1.radius.setHeadingDarkTextColor());
                    map1.put(hideProgress.setBackgroundColor, r1.radius.getBorderWidth());
                    map1.put(hideProgress.setDarkBackgroundColor, r1.radius.TextBoxCustomization());
                    map1.put(hideProgress.getBackgroundColor, r1.radius.setBorderWidth());
                    map1.put(hideProgress.setTextFontSize, r1.radius.setDarkBorderColor());
                    map1.put(hideProgress.setTextColor, r1.radius.setBorderColor());
                    map1.put(hideProgress.getTextFontName, r1.radius.getBorderColor());
                    map1.put(hideProgress.getTextFontSize, r1.radius.setHeaderText());
                    map1.put(hideProgress.getTextColor, r1.radius.getHeaderText());
                    map1.put(hideProgress.setDarkTextColor, r1.radius.setTextBoxCustomization());
                    map1.put(hideProgress.LabelCustomization, r1.radius.setToolbarCustomization());
                    map1.put(hideProgress.getDarkTextColor, r1.radius.getToolbarCustomization());
                    map1.put(hideProgress.getHeadingTextColor, r1.radius.getTextBoxCustomization());
                    map1.put(hideProgress.setTextFontName, r1.radius.getViewCustomization());
                    map1.put(hideProgress.getHeadingTextFontName, r1.radius.setLabelCustomization());
                    map1.put(hideProgress.setHeadingTextColor, r1.radius.getButtonCustomization());
                    map1.put(hideProgress.getHeadingTextFontSize, r1.radius.UiCustomizationButtonType());
                    map1.put(hideProgress.setHeadingTextFontSize, r1.radius.getDarkModeSupported());
                    map1.put(hideProgress.setHeadingTextFontName, r1.radius.ViewCustomization());
                    map1.put(hideProgress.setBorderWidth, r1.radius.UiCustomizationUiCustomizationType());
                    map1.put(hideProgress.getBorderWidth, r1.radius.supportDarkMode());
                    map1.put(hideProgress.setHeadingDarkTextColor, r1.radius.setProgressViewBackgroundColor());
                    map1.put(hideProgress.getHeadingDarkTextColor, r1.radius.setChallengeViewBackgroundColor());
                    map1.put(hideProgress.TextBoxCustomization, r1.radius.DsRidValues());
                    map1.put(hideProgress.getBorderColor, r1.radius.getProgressViewBackgroundColor());
                    map1.put(hideProgress.getDarkBorderColor, r1.radius.getChallengeViewBackgroundColor());
                    map1.put(hideProgress.ToolbarCustomization, r1.radius.getService());
                    map1.put(hideProgress.setDarkBorderColor, r1.radius.NcaBouncyCastleProvider());
                    map1.put(hideProgress.setBorderColor, r1.radius.addAlgorithm());
                    map1.put(hideProgress.getButtonText, r1.radius.setParameter());
                    map1.put(hideProgress.setHeaderText, r1.radius.hasAlgorithm());
                    map1.put(hideProgress.UiCustomization, r1.radius.getKeyInfoConverter());
                    map1.put(hideProgress.setButtonText, r1.radius.getPrivateKey());
                    map1.put(hideProgress.getHeaderText, r1.radius.addKeyInfoConverter());
                    // Present only in this branch; case 3 never writes
                    // hideProgress.getToolbarCustomization, so a get on that key returns null for
                    // a case 3 map.
                    map1.put(hideProgress.getToolbarCustomization, r1.radius.getPublicKey());
                    map1.put(hideProgress.getTextBoxCustomization, r1.radius.addAttributes());
                    map1.put(hideProgress.setToolbarCustomization, r1.radius.registerForContextMenu());
                    map1.put(hideProgress.setTextBoxCustomization, r1.radius.openContextMenu());
                    map1.put(hideProgress.setButtonCustomization, r1.radius.setContentView());
                    map1.put(hideProgress.getButtonCustomization, r1.radius.onOptionsItemSelected());
                    map1.put(hideProgress.setViewCustomization, r1.radius.setVerticalScrollbarTrackDrawable());
                    map1.put(hideProgress.setLabelCustomization, r1.radius.setPendingCredentialRequest());
                    // Last entry of this branch. Keys that case 3 fills after this point, such as
                    // UiCustomizationUiCustomizationType and getDarkModeSupported, are absent
                    // here, so lookups on them return null.
                    map1.put(hideProgress.getViewCustomization, r1.radius.onContextItemSelected());
                    // Result for the non-get path of the instance ThreeDS2Service method; its key
                    // set differs from case 3's, so consumers should not assume the two maps cover
                    // the same keys.
                    constructor = map1;
                }
                break;
            // Runs for a key sum of 0, which is the get path of initialize, and for any sum
            // outside 1 to 4. Both reads below require a three-element args array.
            default:
                {
                    RuntimeErrorEvent r2 = (RuntimeErrorEvent) args[0];
                    setFriction.getWarnings uiCustomization = (setFriction.getWarnings) args[1];
                    // A plain cast, so null passes through unchanged to the radius call below; a
                    // non-String value would throw ClassCastException.
                    String deviceImplementationBasedUiCustomizationEnabled = (String) args[2];
                    Map<hideProgress, setCornerRadius.ThreeDS2Service> map2 = new HashMap<hideProgress, setCornerRadius.ThreeDS2Service>();
                    // Same first entry as case 2, so both initialize paths share the addParam
                    // value computed from the customization argument.
                    map2.put(hideProgress.addParam, r2.radius.getWarnings(uiCustomization));
                    map2.put(hideProgress.ConfigurationBuilder, r2.radius.onCompleted());
                    // The string argument is consumed only here, through the one-argument
                    // ThreeDS2ServiceInstance overload on radius, as the value for
                    // restrictedParameters.
                    map2.put(hideProgress.restrictedParameters, r2.radius.ThreeDS2ServiceInstance(deviceImplementationBasedUiCustomizationEnabled));
                    constructor = map2;
                }
                break;
        }
        // Callers cast this result to the type they expect. The key pair each caller sends makes
        // the branch and the cast agree: sum 1 yields a RuntimeErrorEvent, and sums 0, 2, 3 and 4
        // yield maps.
        return constructor;
    }

    /**
     * Returns the large map for a Locale. get selects case 3 and every other constant selects case
     * 4, and the two maps differ in some keys and values. The enum must be non-null for the
     * switch.
     */
    public java.util.Map<hideProgress, setCornerRadius.ThreeDS2Service> ThreeDS2Service(setFriction.ThreeDS2Service initTransaction, Locale locale) {
        // Only the constant decides between the two large maps; the Locale is forwarded unchanged
        // to both.
        switch (initTransaction) {
            case get:
                // Keys sum to 3, which reaches case 3. The seed here is the identity hash code,
                // but it does not affect which branch runs.
                return (Map<hideProgress, setCornerRadius.ThreeDS2Service>) ThreeDS2Service(new Object[]{this, locale}, -1627061829, 1627061832, System.identityHashCode(this));
            default:
                // Keys sum to 4, which reaches case 4. Both arrays carry the instance first and
                // the Locale second, as that branch's casts require.
                return (Map<hideProgress, setCornerRadius.ThreeDS2Service>) ThreeDS2Service(new Object[]{this, locale}, -1901883204, 1901883208, System.identityHashCode(this));
        }
    }
}
