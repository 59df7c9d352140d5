/*
 * Checks PdfViewerPlugin's showPDF and the PdfPreviewDialogFragment it opens. The plugin decodes
 * base64 into a cache file, opens it with a renderer and shows the preview under the "PdfPreview"
 * tag; the preview lists one page image per page and closes on Done. A three-page PDF fixture from
 * the test resources drives each path, and an activity restore checks what becomes of a preview
 * whose renderer is gone.
 */
package com.sc.retail.scmobile.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.ParcelFileDescriptor;
import android.util.Base64;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.sc.retail.scmobile.AppDriver;
import com.sc.retail.scmobile.cordova_plugins.pdf_viewer.PdfPreviewDialogFragment;
import com.scb.breezebanking.zm.R;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** PdfViewerPlugin and the PDF preview dialog with its page list. */
@RunWith(RobolectricTestRunner.class)
public class PdfTest {
  /**
   * Path relative to the directory the tests run in; the fixture has three pages.
   */
  private static final File PDF = new File("src/test/resources/three-pages.pdf");
  private AppDriver app;

  @Before
  public void setUp() {
    AppDriver.returningUser();
    app = AppDriver.start();
  }

  @Test
  public void showPdfOpensThePreviewOnTheWrittenFileAndFailsOnANonPdf() throws Exception {
    byte[] pdf = Files.readAllBytes(PDF.toPath());
    assertEquals("OK \"OK\"", app.exec("PdfViewerPlugin", "showPDF", new JSONArray().put(Base64.encodeToString(pdf, Base64.NO_WRAP))).get(0).toString());
    // The decoded bytes go to downloaded_pdf.pdf in the cache dir, and an equal length shows the
    // whole payload was written.
    assertEquals(pdf.length, new File(app.activity.getCacheDir(), "downloaded_pdf.pdf").length());
    PdfPreviewDialogFragment preview = (PdfPreviewDialogFragment) app.main().getSupportFragmentManager().findFragmentByTag("PdfPreview");
    assertEquals(3, preview.renderer.getPageCount());
    // A PDF header and end marker with nothing between cannot be opened, so the plugin answers the
    // format error.
    String broken = Base64.encodeToString("%PDF-1.4\n%%EOF".getBytes(), Base64.NO_WRAP);
    List<AppDriver.Result> failed = app.exec("PdfViewerPlugin", "showPDF", new JSONArray().put(broken));
    assertEquals("ERROR \"file not in PDF format or corrupted\"", failed.get(0).toString());
  }

  @Test
  public void previewListsEveryPageAtItsSizeAndDoneCloses() throws Exception {
    PdfPreviewDialogFragment preview = PdfPreviewDialogFragment.Companion.newInstance(
        ParcelFileDescriptor.open(PDF, ParcelFileDescriptor.MODE_READ_ONLY));
    preview.show(app.main().getSupportFragmentManager(), "PdfPreview");
    app.idle();
    RecyclerView pages = preview.getView().findViewById(R.id.pdf_preview_list);
    // Measured and laid out by hand so the adapter binds its view holders; before layout,
    // findViewHolderForAdapterPosition has no holder to return.
    pages.measure(0, 0);
    pages.layout(0, 0, 1000, 2000);
    assertEquals(3, pages.getAdapter().getItemCount());
    ImageView first = pages.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.pdf_preview_item);
    Bitmap page = ((BitmapDrawable) first.getDrawable()).getBitmap();
    // The first page's bitmap is 200x300, the page's own size, not stretched to the 1000 px list
    // width.
    assertEquals("200x300", page.getWidth() + "x" + page.getHeight());
    preview.getView().findViewById(R.id.pdf_preview_done).performClick();
    app.idle();
    assertFalse(preview.isAdded());
  }

  /** A preview open when the process ends is recreated without its renderer, so it closes. */
  @Test
  public void previewRestoredAfterTheProcessEndedCloses() throws Exception {
    app.exec("PdfViewerPlugin", "showPDF", new JSONArray().put(Base64.encodeToString(Files.readAllBytes(PDF.toPath()), Base64.NO_WRAP)));
    // After restore the preview tag no longer finds a fragment.
    app.restore();
    assertNull(app.main().getSupportFragmentManager().findFragmentByTag("PdfPreview"));
  }
}
