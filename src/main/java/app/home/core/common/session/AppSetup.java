package app.home.core.common.session;

/**
 * In-memory session values shared with the web app (BSOISessionPlugin); they live only as long as
 * the process.
 */
public final class AppSetup {
    public static final AppSetup session = new AppSetup();

    public String username;
    public String accessToken;
    public String nonce;
    public String sessionId;
    public String token;
    public String otpToken;
    public String securityCode;
    public boolean tmxOtpForTwoFA;
    public boolean isValidateOTP;
    public boolean isOpenPdfPreview;
}
