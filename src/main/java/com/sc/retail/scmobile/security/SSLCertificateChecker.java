/*
 * Computes a SHA-256 fingerprint of the first certificate an HTTPS server presents, and checks it
 * against a list of accepted fingerprints on a background thread. getCertificateFingerprint does
 * the network and hashing work. CertificateCheckTask calls it with the domain and accepted list
 * from its first DomainCertificates argument, then maps the outcome to one of three callback
 * methods on the main thread. A match gives onConnectionSecure and no match gives
 * onConnectionNotSecure. Any exception cancels the task, so the callback gets onConnectionFailed
 * instead.
 */
package com.sc.retail.scmobile.security;

import android.os.AsyncTask;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import app.network.pinning.DomainCertificates;
import app.util.ConfigUtils;

import java.io.IOException;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateEncodingException;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;

public class SSLCertificateChecker {
    /**
     * Indexed by a 4-bit value from 0 to 15 to get its upper-case hex character.
     */
    public static char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7',
            '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

    /**
     * Returns an upper-case hex encoding of the SHA-256 hash representing the
     * fingerprint of the public certificate provided by a HTTPS server
     *
     * @param httpsUrl
     *            - HTTPS URL
     * @return An upper-case hex SHA-256 hash of the public certificate belonging to the URL
     * @throws IOException
     *             If an input exception occurred
     * @throws NoSuchAlgorithmException
     *             If the hascode algorithm is not supported (Java will throw
     *             this)
     * @throws CertificateEncodingException
     *             If the server returned a corrupt public certificate
     */
    public static String getCertificateFingerprint(String httpsUrl)
            throws IOException, NoSuchAlgorithmException,
            CertificateEncodingException {
        // Connect to the URL
        URL url = new URL(ConfigUtils.serverUrl(httpsUrl));
        // The cast requires an https URL; a plain http URL makes it throw ClassCastException,
        // which the task reports as a failed connection.
        HttpsURLConnection con = (HttpsURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
        con.setConnectTimeout(5000);
        // connect performs the TLS handshake, which must happen before getServerCertificates can
        // be called.
        con.connect();

        // Get the server's certificate, we can trust that the first one will be
        // the real server, as the certificate has already been verified.
        Certificate[] certs = con.getServerCertificates();
        Certificate cert = certs[0];

        // Generate the hash
        MessageDigest crypt = MessageDigest.getInstance("SHA-256");
        // Hashes the whole DER-encoded certificate, not just its public key, so a reissued
        // certificate with the same key produces a different fingerprint.
        crypt.update(cert.getEncoded());

        con.disconnect();

        // Return the hash as upper-case hex
        byte[] sigBytes = crypt.digest();
        int len = sigBytes.length;
        StringBuilder sb = new StringBuilder(len * 3 - 1);

        // Each byte becomes two characters with no separators, so a 32-byte SHA-256 digest gives a
        // 64-character string.
        for(byte b : sigBytes) {
            // The mask removes sign extension: byte 0xA3 (-93) shifted right by 4 gives -6,
            // masking gives 0xA and 'A', and the low nibble 3 gives '3', so the output is "A3".
            sb.append(HEX_DIGITS[(b >> 4) & 0x0F]);
            sb.append(HEX_DIGITS[b & 0x0F]);
        }
        return sb.toString();
    }

    /**
     * An AsyncTask class to asyncronously determine if an HTTPS URL has a
     * public certificate matching one of the supplied fingerprints
     */
    public static class CertificateCheckTask extends
            AsyncTask<DomainCertificates, String, Boolean> {

        /**
         * Gets exactly one of its methods per run, on the main thread, from onPostExecute or
         * onCancelled.
         */
        public SSLCertificateCheckerCallback callback;

        public CertificateCheckTask(SSLCertificateCheckerCallback callback) {
            this.callback = callback;
        }

        @Override
        public Boolean doInBackground(DomainCertificates... params)  {

            try {
                // Only the first argument is read; calling execute with no arguments throws here,
                // and the catch below turns that into a failure.
                String httpsURL = params[0].domain;
                List<String> acceptedFingerprints = params[0].certifications;

                String generatedFingerprint = getCertificateFingerprint(httpsURL);
                for(String fingerprint : acceptedFingerprints) {
                    // The comparison ignores case, so lower-case hex entries also match, but
                    // entries must have no separators because the generated value has none.
                    if(fingerprint.equalsIgnoreCase(generatedFingerprint)) {
                        return true;
                    }
                }

                // An empty accepted list always ends here and reports not secure.
                return false;
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                // After cancel, AsyncTask calls onCancelled rather than onPostExecute, so this
                // false is never delivered and the callback sees a failure instead of "not
                // secure".
                cancel(true);
                return false;
            }
        }

        @Override
        public void onCancelled() {
            callback.onConnectionFailed();
        }

        @Override
        public void onPostExecute(Boolean result) {
            if(result) {
                callback.onConnectionSecure();
            } else {
                callback.onConnectionNotSecure();
            }
        }
    }

    public interface SSLCertificateCheckerCallback {
        void onConnectionSecure();
        void onConnectionNotSecure();
        void onConnectionFailed();
    }
}
