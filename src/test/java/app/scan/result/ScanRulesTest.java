/*
 * Checks, with no camera, how scan options are validated, how a ScanConfig's crop padding survives
 * a parcel round trip, and how barcode, PDF417 and MRZ data become named fields. Each test builds
 * its inputs by hand and compares error codes or field maps.
 */
package app.scan.result;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Parcel;

import com.microblink.entities.recognizers.blinkbarcode.pdf417.Pdf417Recognizer;
import com.microblink.entities.recognizers.blinkid.mrtd.MrzResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Map;

import scan.model.DocumentResult;
import scan.model.DocumentType;
import scan.model.ScanConfig;
import scan.model.ScanResult;

/** The rules the scan view and the recognizers' processors rest on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // until MainApplication compiles (the start)
public class ScanRulesTest {

  private final Context context = RuntimeEnvironment.getApplication();

  /**
   * Reduces validation to its error code, null when the options pass.
   */
  private DmdsError.ErrorCode check(ScanConfig config) {
    DmdsError error = RecognizerUtils.validateOptions(config, context);
    return error == null ? null : error.code;
  }

  @Test
  public void optionsAreValidated() {
    assertEquals(DmdsError.ErrorCode.DMDSErrorCodeEmptyOptions, check(null));
    ScanConfig config = new ScanConfig();
    // A default ScanConfig passes, so each later failure comes from the fields changed just before
    // it.
    assertNull(check(config));
    config.setDocumentTypes(Arrays.<DocumentType>asList());
    assertEquals(DmdsError.ErrorCode.DMDSErrorCodeMissingDocumentType, check(config));
    config.setDocumentTypes(Arrays.asList(DocumentType.EdgeDetection_Custom));
    // 3601 fails while 3600 below passes, so 3600 is the highest accepted frameRate.
    config.frameRate = 3601;
    assertEquals(DmdsError.ErrorCode.DMDSErrorCodeInvalidOptions, check(config));
    config.frameRate = 3600;
    // zoom 3.465 x width 400, with the ID3 ratio: about 2.7 million pixels, under the 4 million limit
    assertNull(check(config));
    // 600 is 1.5 times 400, so at the same ratio the pixel count grows 2.25 times, from about 2.7
    // to about 6.1 million, over the limit.
    config.targetWidth = 600;
    assertEquals(DmdsError.ErrorCode.DMDSErrorCodeInvalidOptions, check(config));
  }

  @Test
  public void cropPaddingCrossesAParcel() {
    ScanConfig config = new ScanConfig();
    config.cropPadding.top = 0.1f;
    config.cropPadding.right = 0.05f;
    Parcel parcel = Parcel.obtain();
    config.writeToParcel(parcel, 0);
    // Rewinds to the start so the CREATOR reads what writeToParcel just wrote.
    parcel.setDataPosition(0);
    assertEquals(config.cropPadding, ScanConfig.CREATOR.createFromParcel(parcel).cropPadding);
    parcel.recycle();
  }

  private static ScanResult barcodeResult(String documentType, String data) {
    ScanResult result = new ScanResult();
    result.document = new DocumentResult();
    result.document.documentType = documentType;
    result.document.textExtracted.put("barcodeData", data);
    return result;
  }

  @Test
  public void idNumberFromTheBarcodePassGivesTheDateOfBirth() {
    // The first six digits, 850312, come back as the date 1985-03-12 when the document type is
    // Barcode.
    Map<String, String> fields = ScanResults.parseBarcodeData(barcodeResult("Barcode", "8503125800086"));
    assertEquals("8503125800086", fields.get("Document Number"));
    assertEquals("1985-03-12", fields.get("Date Of Birth"));

    // With type None the number is stored under a separate OCR key instead.
    fields = ScanResults.parseBarcodeData(barcodeResult("None", "8503125800086"));
    assertEquals("8503125800086", fields.get("Document Number OCR"));

    // Twelve digits, or a letter among thirteen, yields null rather than a partial map.
    assertNull(ScanResults.parseBarcodeData(barcodeResult("Barcode", "850312580008")));
    assertNull(ScanResults.parseBarcodeData(barcodeResult("Barcode", "85031258000A6")));
  }

  @Test
  public void pdf417AndMrzDataAreMappedToFields() {
    Pdf417Recognizer.Result pdf417 = new Pdf417Recognizer.Result();
    // Nine pipe-separated fields; dates in the 12 MAR 1985 form become 1985-03-12.
    pdf417.stringData = "DOE|JOHN|M|RSA|A123|12 MAR 1985|ZAF|SINGLE|01 JAN 2015";
    Map<String, String> fields = ScanResults.mapPdf417Result(pdf417);
    assertEquals("DOE", fields.get("Surname"));
    assertEquals("1985-03-12", fields.get("Date Of Birth"));
    assertEquals("2015-01-01", fields.get("Date Of Issue"));
    // With only three fields the mapping gives an empty map, not null.
    pdf417.stringData = "DOE|JOHN|M";
    assertTrue(ScanResults.mapPdf417Result(pdf417).isEmpty());

    MrzResult mrz = new MrzResult();
    // MRZ filler '<' is dropped, even between names: ANNA<MARIA becomes ANNAMARIA.
    mrz.documentNumber = "L898902C<";
    mrz.primaryId = "ERIKSSON<<";
    mrz.secondaryId = "ANNA<MARIA";
    fields = ScanResults.mapMrzResult(mrz);
    assertEquals("L898902C", fields.get("Document Number"));
    assertEquals("ERIKSSON", fields.get("Surname"));
    assertEquals("ANNAMARIA", fields.get("Given Names"));
    // An absent date of birth maps to an empty string rather than a missing key.
    assertEquals("", fields.get("Date Of Birth"));
  }
}
