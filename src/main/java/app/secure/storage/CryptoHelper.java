/*
 * Encrypts and decrypts strings with keys held in the Android Keystore. On API 23 and above,
 * encryptAes and decryptAes use an AES-CBC key and carry the cipher's IV in front of the
 * ciphertext. Below that they fall back to RSA with PKCS#1 padding, so the stored format depends
 * on the API level that wrote it. Keys are created lazily the first time an operation finds its
 * alias missing. The key aliases are static and are set by the constructor from the package name,
 * so every instance in one process shares them.
 */
package app.secure.storage;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.security.KeyPairGeneratorSpec;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import java.io.IOException;
import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableEntryException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.Arrays;
import java.util.Calendar;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.security.auth.x500.X500Principal;

public class CryptoHelper {

    /**
     * Set by every constructor call, so package a.b gives a.b_symmetric_key, and static code that
     * reads it before any instance exists sees null.
     */
    public static String symmetricKeyAlias;
    public static String asymmetricKeyAlias;
    public Context context;

    public CryptoHelper(Context context) {
        this.context = context;
        symmetricKeyAlias = context.getApplicationContext().getPackageName() + "_symmetric_key";
        asymmetricKeyAlias = context.getApplicationContext().getPackageName() + "_asymmetric_key";
    }

    public String decryptRsa(String encoded) throws IOException, CertificateException, NoSuchAlgorithmException, KeyStoreException, UnrecoverableEntryException, InvalidAlgorithmParameterException, NoSuchPaddingException, InvalidKeyException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
        // NO_WRAP matches the encoding used by encryptRsa and encryptAes, which emit one unbroken
        // line.
        byte[] encrypted = Base64.decode(encoded, Base64.NO_WRAP);

        Cipher output;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // From API 23 the private key is used through the keystore's workaround provider, and
            // earlier releases use the OpenSSL provider.
            output = Cipher.getInstance("RSA/ECB/PKCS1Padding", "AndroidKeyStoreBCWorkaround");
        } else {
            output = Cipher.getInstance("RSA/ECB/PKCS1Padding", "AndroidOpenSSL");
        }

        // A missing key pair is generated here, so decrypting before anything was encrypted fails
        // in doFinal on the fresh key rather than on the lookup.
        if (!hasKey(asymmetricKeyAlias)) {
            generateRsaKey();
        }
        // The entry is read with no password, and the cast relies on the alias holding the
        // private-key entry that generateRsaKey creates.
        KeyStore.PrivateKeyEntry pke = (KeyStore.PrivateKeyEntry) getKeyStore().getEntry(asymmetricKeyAlias, null);
        output.init(Cipher.DECRYPT_MODE, pke.getPrivateKey());
        byte[] decrypted = output.doFinal(encrypted);
        String decoded = new String(decrypted, "UTF-8");
        return decoded;
    }

    public String encryptRsa(String input) throws IOException, CertificateException, NoSuchAlgorithmException, KeyStoreException, UnrecoverableEntryException, InvalidAlgorithmParameterException, NoSuchPaddingException, InvalidKeyException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
        // Encrypt data using RSA
        Cipher output = Cipher.getInstance("RSA/ECB/PKCS1Padding", "AndroidOpenSSL");

        if (!hasKey(asymmetricKeyAlias)) {
            generateRsaKey();
        }

        KeyStore.PrivateKeyEntry pke = (KeyStore.PrivateKeyEntry) getKeyStore().getEntry(asymmetricKeyAlias, null);
        // Encryption needs only the public key, which is taken from the entry's certificate.
        output.init(Cipher.ENCRYPT_MODE, pke.getCertificate().getPublicKey());
        // With PKCS#1 v1.5 padding, one block carries at most the modulus length minus 11 bytes of
        // UTF-8 text, and longer input makes doFinal throw.
        byte[] encrypted = output.doFinal(input.getBytes("UTF-8"));
        String encoded = Base64.encodeToString(encrypted, Base64.NO_WRAP);

        return encoded;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    public final void generateRsaKey() throws NoSuchProviderException, NoSuchAlgorithmException, InvalidAlgorithmParameterException {
        // Create a new key pair
        Calendar start = Calendar.getInstance();
        Calendar end = Calendar.getInstance();
        // The self-signed certificate is valid from now for 99 years, and its subject and serial
        // number are fixed values.
        end.add(Calendar.YEAR, 99);
        KeyPairGeneratorSpec spec = new KeyPairGeneratorSpec.Builder(context).setAlias(asymmetricKeyAlias).setSubject(new X500Principal("CN=App2.0, OU=Mobile Banking, O=Example Bank PLC, C=UK")).setSerialNumber(BigInteger.TEN).setStartDate(start.getTime()).setEndDate(end.getTime()).build();
        // The pair is created inside the AndroidKeyStore provider under asymmetricKeyAlias.
        // generateKeyPair's return value is not needed, because later calls read the entry back by
        // alias.
        KeyPairGenerator kpg = KeyPairGenerator.getInstance("RSA", "AndroidKeyStore");
        kpg.initialize(spec);
        kpg.generateKeyPair();
    }

    public synchronized String decryptAes(String cipherText) throws IOException, CertificateException, NoSuchAlgorithmException, UnrecoverableEntryException, InvalidKeyException, InvalidAlgorithmParameterException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, KeyStoreException, IllegalBlockSizeException {
        String plainText;

        // On API 23 and above, the first 16 decoded bytes are taken as the IV and the rest as
        // ciphertext, mirroring encryptAes. Decoded input shorter than 16 bytes makes the second
        // copyOfRange throw, because its start passes its end.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            byte[] decrypted = Base64.decode(cipherText, Base64.NO_WRAP);
            byte[] iv = Arrays.copyOfRange(decrypted, 0, 16);
            byte[] cipherData = Arrays.copyOfRange(decrypted, 16, decrypted.length);

            Cipher output = Cipher.getInstance("AES/CBC/PKCS7Padding");

            IvParameterSpec IvParameterSpec = new IvParameterSpec(iv);
            output.init(Cipher.DECRYPT_MODE, getOrCreateAesKey(), IvParameterSpec);
            byte[] decoded = output.doFinal(cipherData);
            plainText = new String(decoded, "UTF-8");
        } else
            plainText = decryptRsa(cipherText);

        return plainText;
    }

    public final boolean hasKey(String alias) throws KeyStoreException, IOException, NoSuchAlgorithmException, CertificateException, UnrecoverableKeyException {
        KeyStore ks = getKeyStore();
        // getKey returns null when the alias is absent, so a missing key becomes false rather than
        // an exception.
        Key key = ks.getKey(alias, null);
        return key != null;
    }

    /**
     * Synchronized on the instance like decryptAes, so calls on one helper run one at a time.
     */
    public synchronized String encryptAes(String text) throws IOException, CertificateException, NoSuchAlgorithmException, UnrecoverableEntryException, InvalidKeyException, InvalidAlgorithmParameterException, NoSuchPaddingException, BadPaddingException, KeyStoreException, NoSuchProviderException, IllegalBlockSizeException {
        String cipherText;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Cipher input = Cipher.getInstance("AES/CBC/PKCS7Padding");
            // No IV is passed, so the cipher chooses one, which is read back with getIV after
            // doFinal and stored in front of the ciphertext.
            input.init(Cipher.ENCRYPT_MODE, getOrCreateAesKey());
            byte[] encrypted = input.doFinal(text.getBytes("UTF-8"));
            byte[] iv = input.getIV();

            // The output is the IV followed by the ciphertext. For example, "hello" is 5 bytes,
            // PKCS7 pads it to 16, and adding the 16-byte IV gives 32 bytes, which Base64 turns
            // into 44 characters.
            byte[] data = new byte[iv.length + encrypted.length];
            System.arraycopy(iv, 0, data, 0, iv.length);
            System.arraycopy(encrypted, 0, data, iv.length, encrypted.length);

            cipherText = Base64.encodeToString(data, Base64.NO_WRAP);
        } else
            cipherText = encryptRsa(text);

        return cipherText;
    }

    public final KeyStore getKeyStore() throws KeyStoreException, IOException, NoSuchAlgorithmException, CertificateException {
        // A new KeyStore object is obtained and loaded on each call, and load(null) must run
        // before any entries can be read.
        KeyStore ks = KeyStore.getInstance("AndroidKeyStore");
        ks.load(null);
        return ks;
    }

    @TargetApi(Build.VERSION_CODES.M)
    public final Key getOrCreateAesKey() throws CertificateException, NoSuchAlgorithmException, KeyStoreException, IOException, UnrecoverableKeyException, InvalidAlgorithmParameterException, NoSuchProviderException {
        KeyStore ks = getKeyStore();

        // The key is created on first use with CBC and PKCS7 padding. These must match the
        // AES/CBC/PKCS7Padding transformation used by encryptAes and decryptAes, or cipher init
        // rejects the key.
        if (!hasKey(symmetricKeyAlias)) {
            // Create new key if needed
            KeyGenerator keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
            keyGenerator.init(new KeyGenParameterSpec.Builder(symmetricKeyAlias, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT).setBlockModes(KeyProperties.BLOCK_MODE_CBC).setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7).setUserAuthenticationRequired(false).setRandomizedEncryptionRequired(false).build());
            keyGenerator.generateKey();
        }

        return ks.getKey(symmetricKeyAlias, null);
    }
}
