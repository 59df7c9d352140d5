package com.sc.retail.scmobile.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.ParcelFileDescriptor;
import android.util.Base64;

import androidx.recyclerview.widget.RecyclerView;

import com.sc.retail.scmobile.AppDriver;
import com.sc.retail.scmobile.cordova_plugins.pdf_viewer.PdfPreviewDialogFragment;
import com.scb.breezebanking.zm.R;

import java.io.File;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** PdfViewerPlugin (J80) and the PDF preview dialog with its page list (J148's screen). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {PdfRendererFixture.class, PdfRendererFixture.PageFixture.class})
public class PdfTest {
  private AppDriver app;

  @Before
  public void setUp() {
    PdfRendererFixture.pagesOpened = 0;
    AppDriver.returningUser();
    app = AppDriver.start();
  }

  @Test
  public void showPdfWritesTheCacheFileAndWalksItsPagesWithoutAnswer() {
    String pdf = Base64.encodeToString("%PDF-1.4\n%%EOF".getBytes(), Base64.NO_WRAP);
    assertEquals(0, app.exec("PdfViewerPlugin", "showPDF", new JSONArray().put(pdf), 50).size());
    assertEquals(14, new File(app.activity.getCacheDir(), "downloaded_pdf.pdf").length());
    assertEquals(2, PdfRendererFixture.pagesOpened);
  }

  @Test
  public void previewListsEveryPageAndDoneCloses() throws Exception {
    File file = new File(app.activity.getCacheDir(), "p.pdf");
    file.createNewFile();
    PdfPreviewDialogFragment preview = PdfPreviewDialogFragment.Companion.newInstance(
        ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY));
    preview.show(app.main().getSupportFragmentManager(), "PdfPreview");
    app.idle();
    RecyclerView pages = preview.getView().findViewById(R.id.pdf_preview_list);
    pages.measure(0, 0);
    pages.layout(0, 0, 1000, 2000);
    assertEquals(2, pages.getAdapter().getItemCount());
    assertTrue(PdfRendererFixture.pagesOpened >= 1);
    preview.getView().findViewById(R.id.pdf_preview_done).performClick();
    app.idle();
    assertFalse(preview.isAdded());
  }
}
