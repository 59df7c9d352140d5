// Stand-in for the device's PDF renderer (android.graphics.pdf.PdfRenderer), whose native side
// Robolectric lacks: a Robolectric shadow (test-scoped: stubs/robolectric is compiled with the tests,
// registered for every run in src/test/resources/robolectric.properties). It reads the page count and
// each page's size (its MediaBox in points, turned by its /Rotate) from the PDF file it is given
// (PDFBox), and renders blank white pages. As the device's, it refuses a file that is no PDF, and
// opens one page at a time, and closing it closes the descriptor it was given.
package local.device;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.List;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

@Implements(PdfRenderer.class)
public class ShadowPdfRenderer {
  private final List<int[]> sizes = new ArrayList<>();
  private ParcelFileDescriptor input;
  private ShadowPage current;
  private boolean closed;

  @Implementation
  protected void __constructor__(ParcelFileDescriptor input) throws IOException {
    this.input = input;
    // read from the start, leaving the descriptor (which the caller owns) open
    FileChannel channel = new FileInputStream(input.getFileDescriptor()).getChannel();
    ByteBuffer bytes = ByteBuffer.allocate((int) channel.size());
    while (bytes.hasRemaining() && channel.read(bytes, bytes.position()) > 0) {
    }
    try (PDDocument document = Loader.loadPDF(bytes.array())) {
      for (PDPage page : document.getPages()) {
        PDRectangle box = page.getMediaBox();
        int width = Math.round(box.getWidth());
        int height = Math.round(box.getHeight());
        sizes.add(page.getRotation() % 180 == 0 ? new int[] {width, height} : new int[] {height, width});
      }
    } catch (IOException e) {
      throw new IOException("file not in PDF format or corrupted", e);
    }
  }

  @Implementation
  protected int getPageCount() {
    check();
    return sizes.size();
  }

  @Implementation
  protected PdfRenderer.Page openPage(int index) {
    check();
    if (current != null) {
      throw new IllegalStateException("Current page not closed");
    }
    if (index < 0 || index >= sizes.size()) {
      throw new IllegalArgumentException("Invalid page index");
    }
    PdfRenderer.Page page = Shadow.newInstanceOf(PdfRenderer.Page.class);
    current = Shadow.extract(page);
    current.renderer = this;
    current.index = index;
    return page;
  }

  @Implementation
  protected void close() {
    check();
    if (current != null) {
      throw new IllegalStateException("Current page not closed");
    }
    closed = true;
    try {
      input.close();
    } catch (IOException e) {
      // closed already
    }
  }

  private void check() {
    if (closed) {
      throw new IllegalStateException("Already closed");
    }
  }

  @Implements(PdfRenderer.Page.class)
  public static class ShadowPage {
    private ShadowPdfRenderer renderer;
    private int index;

    @Implementation
    protected int getIndex() {
      return index;
    }

    @Implementation
    protected int getWidth() {
      return renderer.sizes.get(index)[0];
    }

    @Implementation
    protected int getHeight() {
      return renderer.sizes.get(index)[1];
    }

    @Implementation
    protected void render(Bitmap destination, Rect clip, Matrix transform, int mode) {
      destination.eraseColor(Color.WHITE);
    }

    @Implementation
    protected void close() {
      if (renderer.current != this) {
        throw new IllegalStateException("Already closed");
      }
      renderer.current = null;
    }
  }
}
