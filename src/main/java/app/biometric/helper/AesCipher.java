/*
 * Encrypts strings with AES under the byte array held in the public key field and carries the
 * ciphertext as uppercase hex, two characters per byte; decrypt parses that hex back to bytes and
 * runs the cipher in reverse. Both methods read key at call time, so it must hold a valid AES key
 * before either is called, or SecretKeySpec or init throws.
 */
package app.biometric.helper;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher {

    public static AesCipher instance;

    public byte[] key = null;
    public String secret = "<secret>";

    /**
     * Encrypts a plain text and returns it as an uppercase hex string.
     */
    public String encrypt(String data) throws Exception {
        byte[] key = this.key;
        byte[] clear = data.getBytes();
        SecretKeySpec skeySpec = new SecretKeySpec(key, "AES");
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
        byte[] encrypted = cipher.doFinal(clear);
        String hex;
        if (encrypted == null) {
            hex = "";
        } else {
            StringBuffer buffer = new StringBuffer(encrypted.length * 2);
            for (int i = 0; i < encrypted.length; i++) {
                byte b = encrypted[i];
                // The shift keeps the sign, so the mask is needed: byte 0xA3 is -93, -93 >> 4 is
                // -6, and -6 & 0xf is 10, giving 'A', then -93 & 0xf gives '3'.
                buffer.append("0123456789ABCDEF".charAt(b >> 4 & 0xf));
                buffer.append("0123456789ABCDEF".charAt(b & 0xf));
            }
            hex = buffer.toString();
        }
        return hex;
    }

    /**
     * Decrypts a hex string produced by {@link #encrypt(String)}.
     */
    public String decrypt(String data) throws Exception {
        byte[] key = this.key;
        // Each byte takes two hex characters, so an odd trailing character is dropped by this
        // integer division.
        int length = data.length() / 2;
        byte[] encrypted = new byte[length];
        for (int i = 0; i < length; i++) {
            int offset = i * 2;
            encrypted[i] = Integer.valueOf(data.substring(offset, offset + 2), 16).byteValue();
        }
        SecretKeySpec skeySpec = new SecretKeySpec(key, "AES");
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.DECRYPT_MODE, skeySpec);
        byte[] decrypted = cipher.doFinal(encrypted);
        return new String(decrypted);
    }
}
