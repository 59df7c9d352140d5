/*
 * A Cordova plugin that shows a base64-encoded PDF passed from JavaScript. execute decodes the
 * data into a fixed cache file and opens it read-only as a PdfRenderer held by the preview dialog.
 * It opens and closes each page, then shows the dialog on the UI thread and reports success. Any
 * exception on this path is rethrown unchanged through sneakyThrow instead of being reported
 * through the callback.
 */
package com.sc.retail.scmobile.cordova_plugins.pdf_viewer;

import android.content.Context;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.Base64;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import java.io.File;
import java.io.FileOutputStream;

import kotlin.jvm.internal.Intrinsics;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaInterface;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;

import kotlin.io.CloseableKt;

public final class PdfViewerPlugin extends CordovaPlugin {
   /**
    * Handles only "showPDF": args[0] holds base64 PDF data, which is written to a cache file,
    * opened with PdfRenderer, touching every page, and shown in the PDF preview dialog. Other
    * actions return false so Cordova treats them as unhandled.
    */
   public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {
      try {
         Intrinsics.checkParameterIsNotNull(args, "args");
         Intrinsics.checkParameterIsNotNull(callbackContext, "callbackContext");
         boolean handled;
         // The hashCode check is a fast filter ahead of equals; only the exact string "showPDF"
         // passes both.
         if(action != null && action.hashCode() == 2067274933 && action.equals("showPDF")) {
            String encoded = args.getString(0);
            Intrinsics.checkExpressionValueIsNotNull(encoded, "args.getString(0)");
            CordovaInterface cordovaInterface = this.cordova;
            Intrinsics.checkExpressionValueIsNotNull(cordovaInterface, "cordova");
            Context context = cordovaInterface.getContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "cordova.context");
            File cacheDir = context.getCacheDir();
            // Every call reuses the same file name, so any earlier file is deleted and replaced.
            File pdfFile = new File(cacheDir, "downloaded_pdf.pdf");
            if(pdfFile.exists()) {
               pdfFile.delete();
            }

            // Flag 0 is Base64.DEFAULT. Malformed input throws IllegalArgumentException, which
            // leaves execute through the outer catch.
            byte[] data = Base64.decode(encoded, 0);
            Intrinsics.checkExpressionValueIsNotNull(data, "data");
            Intrinsics.checkNotNullParameter(pdfFile, "$this$writeBytes");
            Intrinsics.checkNotNullParameter(data, "array");
            // The stream is closed on both paths: closeFinally receives the error when the write
            // fails and null after a successful write.
            FileOutputStream stream = new FileOutputStream(pdfFile);
            try {
               stream.write(data);
            } catch (Throwable error) {
               try {
                  throw error;
               } finally {
                  CloseableKt.closeFinally(stream, error);
               }
            }

            CloseableKt.closeFinally(stream, null);

            ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(pdfFile, ParcelFileDescriptor.MODE_READ_ONLY);
            // The preview dialog takes over the renderer and closes it on dismiss.
            PdfPreviewDialogFragment preview = PdfPreviewDialogFragment.Companion.newInstance(descriptor);
            PdfRenderer pdfRenderer = preview.renderer;
            try {
               // Any error while opening a page closes the renderer and propagates before the
               // dialog is shown.
               int pageCount = pdfRenderer.getPageCount();
               for(int page = 0; page < pageCount; ++page) {
                  pdfRenderer.openPage(page).close();
               }
            } catch (Throwable error) {
               pdfRenderer.close();
               throw error;
            }

            // The host activity must be an AppCompatActivity, or this cast throws.
            FragmentManager fragments = ((AppCompatActivity) cordovaInterface.getActivity()).getSupportFragmentManager();
            // show must run on the UI thread. Success is sent right away, without waiting for the
            // dialog to appear.
            cordovaInterface.getActivity().runOnUiThread(() -> preview.show(fragments, "PdfPreview"));
            callbackContext.success();
            handled = true;
         } else {
            handled = false;
         }

         return handled;
      } catch (Throwable thrown) {
         // Checked exceptions, such as an IOException from the file handling, escape here even
         // though execute declares only JSONException.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows any throwable, including checked ones, without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
