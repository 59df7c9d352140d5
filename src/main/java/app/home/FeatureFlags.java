package app.home;

import java.util.HashMap;
import java.util.Map;

/**
 * Static switches read across the home screen. Lookups into featureFlags should expect null,
 * because unlisted names are absent and no default is applied.
 */
public final class FeatureFlags {

    public static final String[] supportedCountries = {"HK"};
    /**
     * A boxed Boolean shared by every entry that is switched off. Flipping it changes all of those
     * entries together.
     */
    public static final Boolean defaultDisabled = false;
    /**
     * legacyDisabled and disableSslPinning both chain to defaultDisabled, so they hold the same
     * value. As written, that value is false.
     */
    public static final Boolean legacyDisabled = defaultDisabled;

    // Disables SSL pinning checks.
    public static final Boolean disableSslPinning = legacyDisabled;

    /**
     * The map is an anonymous HashMap subclass, and this annotation silences the serialVersionUID
     * warning. The map itself is still mutable at runtime despite the final field.
     */
    @SuppressWarnings("serial")
    public static final Map<String, Boolean> featureFlags = new HashMap<String, Boolean>(){{
        // Feature name + Status
        put("preloginBudget", defaultDisabled);
        put("preloginBalances", true);
        put("preloginTransactions", true);
        put("preloginNotifications", true);
        put("pullBasedNotifications", true);

        // Disable Soft Token
        put("softToken", defaultDisabled);

        // Disable Credit Card Rewards
        put("creditCardRewards", defaultDisabled);

        // Disable SCPay
        put("scPay", defaultDisabled);

        // Enable Real-time Transactions
        put("realTimeTransactions", true);

        // Enable RAL
        put("ral", true);

        // Disable ChatPay
        put("chatPay", defaultDisabled);

        // Show customer name
        put("shouldShowCustomerName", true);

        // Allow special characters for user ID
        put("allowSplCharacterUserID", true);

        // Enable Help and Services
        put("helpAndServices", true);

        // Enable staff assist
        put("staffAssist", true);

        // Enable QR Pay
        put("qrPay", true);

        // Enable eKYC
        put("eKYC", true);

        // Enable bsoiAppInfo persistence
        put("bsoiAppInfoPersistence", true);

        // Enable analytics
        put("adobeAnalytics", true);

        // Enable cookie policy warning
        put("cookiePolicyWarning", true);

        // Enable Virtual Cards
        put("virtualCard", true);

        // MGM
        put("mgm", true);

        // Two FA
        put("twoFA", true);

        // Market Alert
        put("marketAlert", true);

        // UDP
        put("udp", true);
        put("udpPreLoginVideo", true);

        // Prelogin Banner
        put("preloginBanner", true);
        put("preloginBannerClosable", true);

        // Deep Link Enhancement
        put("deepLinkEnhancement", true);

        // Prospect Registration
        put("prospectRegistration", true);

        // Enable DalsaLio
        put("dalsaLio", true);

        // Enable Cordova HTTP Plugin for Legacy Version
        put("useCordovaHttpInLegacy", true);

        // Enable WKWebView migration
        put("wkwebviewMigration", true);

        // Disable mobile money widget
        put("mobileMoneyWidget", defaultDisabled);

        // Enable CIP
        put("CIP", true);

        // Enable AppsFlyer
        put("appsFlyer", true);

        // Enable Root Detection Enhancement
        put("rootDetectionEnhancement", true);

        // These four entries have no comment of their own and are always enabled.
        put("staffSRRequest", true);
        put("staffDocumentCollection", true);
        put("cardlessCash", true);
        put("isPasswordEncode", true);

    }};

    /**
     * Boxed constants. Several are aliases of another constant, so the alias and its source always
     * hold the same value.
     */
    public static final Boolean switchOn = true;
    public static final Boolean switchOff = false;
    public static final Boolean toggleOn = true;
    public static final Boolean toggleOff = false;
    public static final Boolean optionOn = true;
    public static final Boolean optionOnMirror = optionOn;
    /**
     * SplashRunnable reads this flag. While it stays false, the night image is used outside the
     * time window.
     */
    public static final Boolean disableNightBackground = false;
    public static final Boolean disableNightBackgroundMirror = disableNightBackground;
    public static final Boolean settingOn = true;
    public static final Boolean settingOff = false;
    public static final Boolean settingOffMirror = settingOff;
    public static final Boolean settingOffRelay = settingOffMirror;
    public static final Boolean settingOffEcho = settingOffRelay;
    public static final Boolean markerOn = true;
    public static final Boolean markerOff = false;
    public static final Boolean stateOn = true;
    public static final Boolean stateOnMirror = stateOn;
    public static final Boolean stateOff = false;
    public static final Boolean modeOn = true;
    public static final Boolean modeOnMirror = modeOn;
    public static final Boolean modeOff = false;
    public static final Boolean trailingOn = true;


    // Flags read through the unqualified com.sc.retail.scmobile.FeatureFlags, valued as the
    // featureFlags map implies ("adobeAnalytics", "appsFlyer", "udpPreLoginVideo" are on).
    public static final boolean adobeAnalyticsEnabled = featureFlags.get("adobeAnalytics");
    public static final Boolean adobeAnalytics = adobeAnalyticsEnabled;
    public static final boolean appsFlyerEnabled = featureFlags.get("appsFlyer");
    public static final boolean dynamicVideoContentEnabled = featureFlags.get("udpPreLoginVideo");
    // The intro's first-run language choice (the market has a local language).
    public static final Boolean languageSelectionEnabled = true;
    // Prospect push registration with the analytics id (AdobeConfig).
    public static final boolean pushRegistrationEnabled = true;
    // The native OTP keypad (OtpPlugin.isAvailable).
    public static final Boolean otpNative = true;
    /**
     * Turns on the Magisk detector and the danger-files check of the device security checks.
     */
    public static final Boolean magiskDetectionEnabled = true;

}
