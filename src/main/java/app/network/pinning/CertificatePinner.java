/*
 * Pins server certificates per host by SHA-256 fingerprint and exposes two hostname verifiers that
 * accept a connection only when the pin check and the platform's default hostname check both pass.
 * Pins come from the provider class's built-in entries, added when PinningProvider.getInstance
 * first creates it, and from a JSON list fetched under a lock on that provider; a flag on the
 * provider records that the fetch finished. The strict verifier calls the loader on every check,
 * which does nothing once the flag is set, while the lenient one checks only pins already present,
 * and the fetch itself runs through the lenient one.
 */
package app.network.pinning;

import app.ids.FeatureFlags;
import app.util.ConfigUtils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import com.sc.retail.scmobile.cordova_plugins.cordovahttp.http.HttpRequest;
import com.sc.retail.scmobile.security.SSLCertificateChecker;

import com.google.gson.Gson;
import e.a.a.a.d0.c;

import java.io.ByteArrayInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSession;

public class CertificatePinner {

    /**
     * Host name to set of uppercase hex fingerprints; a host with no entry is not pin-checked at
     * all.
     */
    public static final Map<String, Set<String>> pinnedHosts;
    public static char[] HEX_DIGITS = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

    public static HostnameVerifier strictVerifier, lenientVerifier;

    // Captured before the verifiers below exist, so it never points back to them.
    private static final HostnameVerifier defaultVerifier = HttpsURLConnection.getDefaultHostnameVerifier();

    /**
     * Optional; when set, it is told of each pin mismatch and the mismatch is reported to
     * Crashlytics.
     */
    public static SSLCertificateChecker.SSLCertificateCheckerCallback connectionListener;

    static {
        pinnedHosts = new HashMap<>();
        // With pinning enabled the list is prefetched on a background thread so it may already be
        // loaded before the first strict verification; failures are dropped and the strict
        // verifier tries again.
        if (FeatureFlags.isFeatureEnabled("ajaxSSLPinning")) {
            Thread initThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        loadTrustedCertificates();
                    }
                    catch (Exception e) {

                    }
                }
            }, "NetworkSecurityCheckerInit");
            initThread.start();
        }

        strictVerifier = new HostnameVerifier() {
            @Override
            public boolean verify(String hostname, SSLSession session) {
                try {
                    CertificatePinner.loadTrustedCertificates();
                    return CertificatePinner.verifySession(hostname, session)
                            && defaultVerifier.verify(hostname, session);

                } catch(Exception e) { /* ignore */ }


                // Any exception, including a failed pin fetch, rejects the host.
                return false;
            }
        };


        lenientVerifier = new HostnameVerifier() {
            @Override
            public boolean verify(String hostname, SSLSession session) {
                try {
                    return CertificatePinner.verifySession(hostname, session)
                            && defaultVerifier.verify(hostname, session);

                } catch(Exception e) { /* ignore */ }

                return false;
            }
        };
    }


    public static void loadTrustedCertificates() throws Exception {
        PinningProvider provider = PinningProvider.getInstance();
        synchronized (provider) {
            if(!c.certsLoaded) {
                // The lenient verifier checks this request against the pins already present and,
                // unlike the strict one, does not call this method again.
                HttpRequest httpRequest = new HttpRequest(ConfigUtils.serverUrl(PinningProvider.pinningUrl), "GET");

                ((HttpsURLConnection)httpRequest.getConnection()).setHostnameVerifier(lenientVerifier);

                httpRequest.execute();

                String charset = httpRequest.parseParam(
                        httpRequest.getConnection().getHeaderField("Content-Type"), "charset");
                String source = httpRequest.readBody(charset);
                Gson gson = new Gson();
                Map<String, Object> result = gson.fromJson(source, Map.class);
                List<Map<String, Object>> certsList = (List<Map<String, Object>>) result.get("trust-certifications");
                // A response without the list key counts as loaded with no extra pins.
                if(certsList == null)  {
                    c.certsLoaded = true;
                    return;
                }

                Exception parseError = null;
                for(Map<String, Object> certElem : certsList) {
                    List<String> domains = (List<String>) certElem.get("domains");
                    List<String> certs = (List<String>) certElem.get("certifications");

                    // Every certificate is pinned for every domain in the same entry; a missing
                    // domains or certifications list throws, leaving the flag unset.
                    for(String domain : domains) {
                        for(String cert : certs) {

                            try (ByteArrayInputStream caInput = new ByteArrayInputStream(cert.getBytes())) {
                                CertificateFactory factory = CertificateFactory.getInstance("X.509");
                                X509Certificate caCert = (X509Certificate) factory.generateCertificate(caInput);

                                CertificatePinner.addPin(
                                        domain,
                                        CertificatePinner.fingerprint(caCert)
                                );

                            } catch (Exception e) {
                                // Only the last failure is kept, and certificates that did parse
                                // stay pinned.
                                parseError = e;
                            }
                        }
                    }
                }

                // A certificate that fails to parse leaves the list unloaded, so it is fetched again.
                if (parseError != null) {
                    throw parseError;
                }
                c.certsLoaded = true;
            }
        }

    }

    public static boolean verifySession(String hostname, SSLSession session) throws SSLPeerUnverifiedException, CertificateEncodingException, NoSuchAlgorithmException {
        boolean trusted = true;
        // Pinning can be switched off globally; then, as for unpinned hosts, only the default
        // hostname check in the verifiers still applies.
        if(!app.home.FeatureFlags.disableSslPinning && CertificatePinner.pinnedHosts.containsKey(hostname)) {
            trusted = false;

            // Only the leaf certificate, first in the peer chain, is fingerprinted.
            X509Certificate calleeCert = (X509Certificate) session.getPeerCertificates()[0];
            String fingerprint = CertificatePinner.fingerprint(calleeCert);
            fingerprint = fingerprint.toUpperCase();

            if(CertificatePinner.pinnedHosts.get(hostname).contains(fingerprint)) {
                trusted = true;

            } else {
                // A mismatch always returns false; reporting happens only when a listener is set.
                if(CertificatePinner.connectionListener!=null) {
                    FirebaseCrashlytics.getInstance().recordException(
                            new Exception("Insecure Connection: " + hostname)
                    );
                    CertificatePinner.connectionListener.onConnectionNotSecure();
                }
            }
        }
        return trusted;
    }

    public static void addPin(String domain, String keySpecItem) {
        Set<String> fingerPrint = CertificatePinner.pinnedHosts.get(domain);
        if (null == fingerPrint) {
            fingerPrint = new HashSet<>();
            CertificatePinner.pinnedHosts.put(domain, fingerPrint);
        }
        // Uppercasing makes pins match the uppercase fingerprints regardless of the case they were
        // given in.
        fingerPrint.add(keySpecItem.toUpperCase());
    }

    public static String fingerprint(X509Certificate cert) throws NoSuchAlgorithmException, CertificateEncodingException {
        // Hex SHA-256 of the DER encoding: 32 bytes give 64 characters, two per byte.
        MessageDigest md = MessageDigest.getInstance("SHA-256");
        md.update(cert.getEncoded());

        byte[] bytes = md.digest();
        int len = bytes.length;
        StringBuilder strbud = new StringBuilder( len * 3 - 1);
        for (byte mByte : bytes) {
            // Masking undoes sign extension: byte 0xAB is -85, so mByte >> 4 is 0xFFFFFFFA, masked
            // to 10, giving 'A'; the low nibble 11 gives 'B'.
            int hi = (mByte >> 4) & 0x0F;
            int lo = mByte & 0x0F;
            strbud.append(HEX_DIGITS[hi]).append(HEX_DIGITS[lo]);
        }

        return strbud.toString();
    }

}
