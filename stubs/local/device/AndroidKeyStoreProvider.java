// Stand-in for the device's "AndroidKeyStore" security provider, which Robolectric lacks: AES keys are
// made from their KeyGenParameterSpec (its key size, 256 bits when it names none) and kept in memory
// under its alias. The start command (local.device.Device) installs it.
package local.device;

import android.security.keystore.KeyGenParameterSpec;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public final class AndroidKeyStoreProvider extends Provider {
  static final Map<String, Key> KEYS = new ConcurrentHashMap<>();

  /** Installs it in this JVM, in place of one that another Robolectric sandbox (class loader) installed. */
  public static void install() {
    if (!(Security.getProvider("AndroidKeyStore") instanceof AndroidKeyStoreProvider)) {
      Security.removeProvider("AndroidKeyStore");
      Security.addProvider(new AndroidKeyStoreProvider());
    }
  }

  private AndroidKeyStoreProvider() {
    super("AndroidKeyStore", 1.0, "in-memory key store");
    put("KeyStore.AndroidKeyStore", Store.class.getName());
    put("KeyGenerator.AES", AesGenerator.class.getName());
  }

  public static final class Store extends java.security.KeyStoreSpi {
    @Override public Key engineGetKey(String alias, char[] password) { return KEYS.get(alias); }
    @Override public Certificate[] engineGetCertificateChain(String alias) { return null; }
    @Override public Certificate engineGetCertificate(String alias) { return null; }
    @Override public Date engineGetCreationDate(String alias) { return null; }
    @Override public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) { KEYS.put(alias, key); }
    @Override public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) { throw new UnsupportedOperationException(); }
    @Override public void engineSetCertificateEntry(String alias, Certificate cert) { throw new UnsupportedOperationException(); }
    @Override public void engineDeleteEntry(String alias) { KEYS.remove(alias); }
    @Override public Enumeration<String> engineAliases() { return Collections.enumeration(KEYS.keySet()); }
    @Override public boolean engineContainsAlias(String alias) { return KEYS.containsKey(alias); }
    @Override public int engineSize() { return KEYS.size(); }
    @Override public boolean engineIsKeyEntry(String alias) { return KEYS.containsKey(alias); }
    @Override public boolean engineIsCertificateEntry(String alias) { return false; }
    @Override public String engineGetCertificateAlias(Certificate cert) { return null; }
    /**
     * Storing and loading do nothing, so keys live only in the static map and are never persisted
     * as the device keystore's are.
     */
    @Override public void engineStore(OutputStream stream, char[] password) { }
    @Override public void engineLoad(InputStream stream, char[] password) { }
  }

  public static final class AesGenerator extends KeyGeneratorSpi {
    private KeyGenParameterSpec spec;

    /**
     * Init without a KeyGenParameterSpec is ignored, leaving spec null so engineGenerateKey throws
     * NullPointerException; Android's keystore generator refuses such an init.
     */
    @Override protected void engineInit(SecureRandom random) { }
    @Override protected void engineInit(AlgorithmParameterSpec params, SecureRandom random) {
      spec = (KeyGenParameterSpec) params;
    }
    @Override protected void engineInit(int keysize, SecureRandom random) { }
    @Override protected SecretKey engineGenerateKey() {
      byte[] bytes = new byte[(spec.getKeySize() > 0 ? spec.getKeySize() : 256) / 8];
      new SecureRandom().nextBytes(bytes);
      // The key bytes stay readable through getEncoded, unlike an Android keystore key, whose
      // material cannot be exported.
      SecretKey key = new SecretKeySpec(bytes, "AES");
      KEYS.put(spec.getKeystoreAlias(), key);
      return key;
    }
  }
}
