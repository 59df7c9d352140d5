package com.sc.retail.scmobile.device;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

/** Test fixture: PdfRenderer has no native side under Robolectric; this one has two 10x10 pages. */
@Implements(PdfRenderer.class)
public class PdfRendererFixture {
  static int pagesOpened;

  @Implementation
  protected void __constructor__(ParcelFileDescriptor input) {
  }

  @Implementation
  protected int getPageCount() {
    return 2;
  }

  @Implementation
  protected PdfRenderer.Page openPage(int index) {
    pagesOpened++;
    return Shadow.newInstanceOf(PdfRenderer.Page.class);
  }

  @Implementation
  protected void close() {
  }

  @Implements(PdfRenderer.Page.class)
  public static class PageFixture {
    @Implementation
    protected int getWidth() {
      return 10;
    }

    @Implementation
    protected int getHeight() {
      return 10;
    }

    @Implementation
    protected void render(Bitmap destination, Rect clip, Matrix transform, int mode) {
    }

    @Implementation
    protected void close() {
    }
  }
}
