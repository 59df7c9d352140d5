package app.util;

import android.content.Context;
import android.content.res.Configuration;
import android.preference.PreferenceManager;

import java.util.Locale;

/**
 * The app's static helper: locale, stream text, file digest, contacts, device name and scan
 * configuration queries.
 */
public final class ConfigUtils {
  private ConfigUtils() {
  }

  /** The device's user-visible name (Settings "device name"), else its model. */
  public static String getDeviceName(android.content.Context context) {
    String name = android.provider.Settings.Global.getString(context.getContentResolver(), "device_name");
    return name != null ? name : android.os.Build.MODEL;
  }

  /**
   * Display name of the contact with the phone number ("number") or e-mail address ("email") in
   * args[0]; empty when no contact has it.
   */
  public static String getContactName(org.json.JSONArray args, String kind,
      android.content.ContentResolver resolver) throws org.json.JSONException {
    String value = args.getString(0);
    android.database.Cursor cursor;
    if ("email".equals(kind)) {
      cursor = resolver.query(android.provider.ContactsContract.CommonDataKinds.Email.CONTENT_URI,
          new String[] {android.provider.ContactsContract.Contacts.DISPLAY_NAME},
          android.provider.ContactsContract.CommonDataKinds.Email.ADDRESS + " = ?",
          new String[] {value}, null);
    } else {
      cursor = resolver.query(android.net.Uri.withAppendedPath(
          android.provider.ContactsContract.PhoneLookup.CONTENT_FILTER_URI, android.net.Uri.encode(value)),
          new String[] {android.provider.ContactsContract.PhoneLookup.DISPLAY_NAME}, null, null, null);
    }
    if (cursor == null) {
      return "";
    }
    try {
      return cursor.moveToFirst() ? cursor.getString(0) : "";
    } finally {
      cursor.close();
    }
  }

  /** The phone numbers of the contact with this lookup key, each with its type label. */
  public static java.util.List<app.security.callbacks.contact.ContactPhone> getContactPhones(
      String lookupKey, androidx.appcompat.app.AppCompatActivity activity) {
    java.util.List<app.security.callbacks.contact.ContactPhone> phones = new java.util.ArrayList<>();
    android.database.Cursor cursor = activity.getContentResolver().query(
        android.provider.ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
        new String[] {android.provider.ContactsContract.CommonDataKinds.Phone._ID,
            android.provider.ContactsContract.CommonDataKinds.Phone.NUMBER,
            android.provider.ContactsContract.CommonDataKinds.Phone.TYPE,
            android.provider.ContactsContract.CommonDataKinds.Phone.LABEL},
        android.provider.ContactsContract.CommonDataKinds.Phone.LOOKUP_KEY + " = ?",
        new String[] {lookupKey}, null);
    if (cursor != null) {
      while (cursor.moveToNext()) {
        CharSequence type = android.provider.ContactsContract.CommonDataKinds.Phone.getTypeLabel(
            activity.getResources(), cursor.getInt(2), cursor.getString(3));
        phones.add(new app.security.callbacks.contact.ContactPhone(
            cursor.getString(0), cursor.getString(1), type.toString()));
      }
      cursor.close();
    }
    return phones;
  }

  /** The e-mail addresses of the contact with this lookup key, each with its type label. */
  public static java.util.List<app.security.callbacks.contact.ContactEmail> getContactEmails(
      String lookupKey, androidx.appcompat.app.AppCompatActivity activity) {
    java.util.List<app.security.callbacks.contact.ContactEmail> emails = new java.util.ArrayList<>();
    android.database.Cursor cursor = activity.getContentResolver().query(
        android.provider.ContactsContract.CommonDataKinds.Email.CONTENT_URI,
        new String[] {android.provider.ContactsContract.CommonDataKinds.Email._ID,
            android.provider.ContactsContract.CommonDataKinds.Email.ADDRESS,
            android.provider.ContactsContract.CommonDataKinds.Email.TYPE,
            android.provider.ContactsContract.CommonDataKinds.Email.LABEL},
        android.provider.ContactsContract.CommonDataKinds.Email.LOOKUP_KEY + " = ?",
        new String[] {lookupKey}, null);
    if (cursor != null) {
      while (cursor.moveToNext()) {
        CharSequence type = android.provider.ContactsContract.CommonDataKinds.Email.getTypeLabel(
            activity.getResources(), cursor.getInt(2), cursor.getString(3));
        emails.add(new app.security.callbacks.contact.ContactEmail(
            cursor.getString(0), cursor.getString(1), type.toString()));
      }
      cursor.close();
    }
    return emails;
  }

  /** The photo uri when it can be opened, else null. */
  public static android.net.Uri getContactPhotoUri(androidx.appcompat.app.AppCompatActivity activity,
      android.net.Uri photoUri) {
    try {
      android.content.res.AssetFileDescriptor fd =
          activity.getContentResolver().openAssetFileDescriptor(photoUri, "r");
      if (fd == null) {
        return null;
      }
      fd.close();
      return photoUri;
    } catch (java.io.IOException | RuntimeException e) {
      return null;
    }
  }

  /**
   * Persists the language and country (keys "Locale.Helper.Selected.Language"/"...Country"), makes
   * their Locale the default and the context's, and returns the context localized to it.
   */
  public static Context setLocale(Context context, String language, String country) {
    PreferenceManager.getDefaultSharedPreferences(context).edit()
        .putString("Locale.Helper.Selected.Language", language)
        .putString("Locale.Helper.Selected.Country", country).apply();
    Locale locale = country == null ? new Locale(language) : new Locale(language, country);
    Locale.setDefault(locale);
    Configuration configuration = new Configuration(context.getResources().getConfiguration());
    configuration.setLocale(locale);
    context.getResources().updateConfiguration(configuration, context.getResources().getDisplayMetrics());
    return context.createConfigurationContext(configuration);
  }

  /**
   * The address a server URL of the code is reached at: when the system property "app.server" is
   * set (scheme, host and port, e.g. https://127.0.0.1:8443), it takes the place of the URL's own;
   * otherwise the URL as written.
   */
  public static String serverUrl(String url) {
    String server = System.getProperty("app.server");
    if (server == null || url == null) {
      return url;
    }
    java.net.URI uri = java.net.URI.create(url);
    return server + uri.getRawPath() + (uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery());
  }

  // --- scan configuration (document scan engine) ---

  /** The document type a scan starts with: the first configured one, or None. */
  public static scan.model.DocumentType getDocumentType(scan.model.ScanConfig config) {
    return config.documentTypes.isEmpty() ? scan.model.DocumentType.None : config.documentTypes.get(0);
  }

  /** The name of {@link #getDocumentType}, as results carry it. */
  public static String resolveDocumentType(scan.model.ScanConfig config) {
    return getDocumentType(config).name();
  }

  /** The type a scan continues with once the first one is found: the second configured, or None. */
  public static scan.model.DocumentType getPrimaryDocumentType(scan.model.ScanConfig config) {
    return config.documentTypes.size() > 1 ? config.documentTypes.get(1) : scan.model.DocumentType.None;
  }

  public static boolean isEdgeDetection(scan.model.DocumentType type) {
    return type.name().startsWith("EdgeDetection");
  }

  /** True when the list holds an edge detection type (which no other type may join). */
  public static boolean isValidDocumentTypes(java.util.List<scan.model.DocumentType> types) {
    for (scan.model.DocumentType type : types) {
      if (isEdgeDetection(type)) return true;
    }
    return false;
  }

  public static boolean isEdgeDetectionOnly(java.util.List<scan.model.DocumentType> types) {
    for (scan.model.DocumentType type : types) {
      if (!isEdgeDetection(type)) return false;
    }
    return !types.isEmpty();
  }

  /** Recognized documents are taken whatever their size on screen; edge detection needs a large enough one. */
  public static boolean isAutoCapture(String documentType) {
    return !documentType.startsWith("EdgeDetection");
  }

  /** Documents that carry a photo of their holder. */
  public static boolean isFaceDocument(String documentType) {
    return isAutoCapture(documentType) && !documentType.equals("Barcode") && !documentType.equals("None");
  }

  /** The green ID book: its ID number is read again from its CODE39 barcode. */
  public static boolean needsRecognition(scan.model.ScanConfig config) {
    return getDocumentType(config) == scan.model.DocumentType.SouthAfricanGreenBookID;
  }

  public static boolean isNonEmptyString(String text) {
    return !android.text.TextUtils.isEmpty(text);
  }

  public static void putIfNotEmpty(java.util.Map<String, String> fields, String name, String value) {
    app.scan.result.ScanUtils.putIfNotEmpty(fields, name, value);
  }

  /** The processor that recognizes a document type. */
  public static app.scan.pipeline.ScanProcessor createProcessor(scan.model.DocumentType type) {
    switch (type) {
      case Passport: return new app.scan.recognizers.PassportStep();
      case AustrianPassport: return new app.scan.recognizers.AustriaPassportProcessor();
      case GermanPassport: return new app.scan.recognizers.GermanyPassportFactory();
      case SwitzerlandPassport: return new app.scan.recognizers.PassportScanner();
      case MRZ: return new app.scan.recognizers.MrtdFactory();
      case IdDocument: return new app.scan.recognizers.BlinkIdScanner();
      case IdDocumentCombined: return new app.scan.recognizers.CombinedScanner();
      case USDriversLicenseBack: return new app.scan.recognizers.UsdlScanner();
      case SouthAfricanSmartBackID: return new app.scan.recognizers.Pdf417Processor();
      case Barcode: return new app.scan.recognizers.BarcodeProcessor();
      case SingaporeBackID: return new app.scan.recognizers.SingaporeIdBackProcessor();
      case MalaysianMyKasFront: return new app.scan.recognizers.MalaysiaMyKasFrontFactory();
      case MoroccoFrontID: return new app.scan.recognizers.MoroccoIdFrontStep();
      case MoroccoBackID: return new app.scan.recognizers.MoroccoIdBackFactory();
      case CyprusFrontOldID: return new app.scan.recognizers.CyprusOldIdFrontPipeline();
      case CyprusBackOldID: return new app.scan.recognizers.CyprusOldIdBackPipeline();
      case BruneiFrontMilitaryID: return new app.scan.recognizers.BruneiFrontScanner();
      case BruneiBackMilitaryID: return new app.scan.recognizers.BruneiBackScanner();
      case BruneiResidencePermitFront: return new app.scan.recognizers.BruneiResidencePermitFrontPipeline();
      case BruneiResidencePermitBack: return new app.scan.recognizers.BruneiResidencePermitBackPipeline();
      case EdgeDetection: return new app.scan.recognizers.FourPresetDocumentFactory();
      case EdgeDetection_ID1: return new app.scan.recognizers.Id1CardDocumentFactory();
      case EdgeDetection_ID2: return new app.scan.recognizers.Id2CardDocumentFactory();
      case EdgeDetection_ID3:
      case EdgeDetection_Custom: return new app.scan.recognizers.DocumentCustomSizePipeline();
      case EdgeDetection_A4: return new app.scan.recognizers.DocumentBothOrientationsPipeline();
      case EdgeDetection_A4_Landscape: return new app.scan.recognizers.DocumentLandscapePipeline();
      case EdgeDetection_A4_Portrait: return new app.scan.recognizers.DocumentPortraitPipeline();
      case SouthAfricanGreenBookID: return new app.scan.recognizers.CustomSizeDocumentFactory();
      default: return new app.scan.recognizers.EmptyRecognizerFactory();
    }
  }
  /** The fields read from a document's visual zone, or null when none were read. */
  public static java.util.Map<String, String> vizFields(com.microblink.entities.recognizers.blinkid.generic.viz.VizResult viz) {
    if (viz == null || viz.isEmpty()) return null;
    java.util.Map<String, String> fields = new java.util.HashMap<>();
    putIfNotEmpty(fields, "Given Names", viz.getFirstName());
    putIfNotEmpty(fields, "Surname", viz.getLastName());
    putIfNotEmpty(fields, "Surname And Given Names", viz.getFullName());
    putIfNotEmpty(fields, "Document Number", viz.getDocumentNumber());
    putIfNotEmpty(fields, "Sex", viz.getSex());
    putIfNotEmpty(fields, "Nationality", viz.getNationality());
    putIfNotEmpty(fields, "Address", viz.getAddress());
    if (viz.getDateOfBirth() != null) putIfNotEmpty(fields, "Date Of Birth", app.scan.result.ScanUtils.formatDate(viz.getDateOfBirth().getDate()));
    if (viz.getDateOfExpiry() != null) putIfNotEmpty(fields, "Date Of Expiry", app.scan.result.ScanUtils.formatDate(viz.getDateOfExpiry().getDate()));
    return fields;
  }

  /** The fields of a machine readable zone, or null when there is none. */
  public static java.util.Map<String, String> mrzFields(com.microblink.entities.recognizers.blinkid.mrtd.MrzResult mrz) {
    if (mrz == null || !isNonEmptyString(mrz.getMrzText())) return null;
    return app.scan.result.ScanResults.mapMrzResult(mrz);
  }

  /** The data of a document's barcode, or null when none was read. */
  public static java.util.Map<String, String> barcodeFields(com.microblink.entities.recognizers.blinkid.generic.barcode.BarcodeResult barcode) {
    if (barcode == null || barcode.isEmpty()) return null;
    java.util.Map<String, String> fields = new java.util.HashMap<>();
    fields.put("barcodeData", barcode.getStringData());
    return fields;
  }

  /**
   * Adds the fields of the machine readable zone and of the barcode to the document's
   * textExtracted; the recognizer's own fields there win over the MRZ's, as in
   * AustriaPassportProcessor.
   */
  public static void putMrzAndBarcodeFields(scan.model.DocumentResult document,
      com.microblink.entities.recognizers.blinkid.mrtd.MrzResult mrz,
      com.microblink.entities.recognizers.blinkid.generic.barcode.BarcodeResult barcode) {
    java.util.Map<String, String> mrzExtracted = mrzFields(mrz);
    if (mrzExtracted != null) {
      mrzExtracted.putAll(document.textExtracted);
      document.textExtracted = mrzExtracted;
    }
    java.util.Map<String, String> barcodeExtracted = barcodeFields(barcode);
    if (barcodeExtracted != null) document.textExtracted.putAll(barcodeExtracted);
  }

  // --- capture screens (identity scan) ---

  /** The whole stream as UTF-8 text, read to its end and closed; null when it can't be read. */
  public static String readText(java.io.InputStream stream) {
    try (java.io.InputStream in = stream) {
      java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
      byte[] buffer = new byte[8192];
      for (int n; (n = in.read(buffer)) > 0; ) {
        out.write(buffer, 0, n);
      }
      return out.toString("UTF-8");
    } catch (java.io.IOException e) {
      return null;
    }
  }

  /** The MD5 digest of the file's bytes, as lower-case hex. */
  public static String md5(java.io.File file) throws java.io.IOException {
    try (java.io.InputStream in = new java.io.FileInputStream(file)) {
      java.security.MessageDigest digest = java.security.MessageDigest.getInstance("MD5");
      byte[] buffer = new byte[8192];
      for (int n; (n = in.read(buffer)) > 0; ) {
        digest.update(buffer, 0, n);
      }
      StringBuilder hex = new StringBuilder();
      for (byte b : digest.digest()) {
        hex.append(String.format("%02x", b));
      }
      return hex.toString();
    } catch (java.security.NoSuchAlgorithmException e) {
      throw new IllegalStateException(e);
    }
  }

  // The persisted locale (getPersistedData, getLanguage, onAttach; setLocale is above).
  /** A value saved in the default preferences (the selected language or country). */
  public static String getPersistedData(Context context, String key, String defaultValue) {
    return PreferenceManager.getDefaultSharedPreferences(context).getString(key, defaultValue);
  }

  public static String getLanguage(Context context) {
    return getPersistedData(context, "Locale.Helper.Selected.Language", Locale.getDefault().getLanguage());
  }

  /** The context with the saved locale applied (attachBaseContext / onAttach). */
  public static Context onAttach(Context context) {
    return setLocale(context, getLanguage(context),
        getPersistedData(context, "Locale.Helper.Selected.Country", Locale.getDefault().getCountry()));
  }

  // Captures of the identity scan are turned to landscape.
  /** The bitmap turned by the given degrees (a new bitmap). */
  public static android.graphics.Bitmap rotate(android.graphics.Bitmap bitmap, float degrees) {
    android.graphics.Matrix matrix = new android.graphics.Matrix();
    matrix.postRotate(degrees);
    return android.graphics.Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
  }

  // --- authoring service ---

  /** True for null or "". */
  public static boolean isEmpty(String text) {
    return text == null || text.isEmpty();
  }

  /** The application's label (the authoring service's notification channel name). */
  public static String getApplicationName(Context context) {
    return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
  }
}
