/*
 * Downloads a PDF with a GET request into one fixed file in the app cache, then shows it in a
 * preview dialog. A loading indicator is shown first and is dismissed either after the preview is
 * shown on the UI thread or when the download step throws. run performs the blocking network and
 * file I/O itself, and only the dialog work is posted to the UI thread.
 */
package app.pdf.download;

import android.os.ParcelFileDescriptor;

import androidx.appcompat.app.AppCompatActivity;

import com.sc.retail.scmobile.cordova_plugins.cordovahttp.http.HttpRequest;
import com.sc.retail.scmobile.cordova_plugins.pdf_viewer.PdfPreviewDialogFragment;
import com.sc.retail.scmobile.cordova_plugins.safariviewcontroller.ChromeCustomTabPlugin;
import com.sc.retail.scmobile.ui_components.loading.LoadingFragment;

import java.io.File;
import java.io.IOException;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * Task that downloads a pdf and shows it in the pdf preview dialog.
 */

public class PdfDownloadTask implements Runnable {

    public final ChromeCustomTabPlugin plugin;
    public final String url;

    public PdfDownloadTask(final ChromeCustomTabPlugin plugin, String url) {
        super();
        this.plugin = plugin;
        this.url = url;
    }

    @Override
    public void run() {
        new LoadingFragment();
        LoadingFragment.Companion.showLoading((AppCompatActivity) plugin.cordova.getActivity() );
        // Open a connection to that URL.
        HttpRequest urlConnection = new HttpRequest(url, "GET");
        // Set Referer header.
        urlConnection.getConnection().setRequestProperty("Referer", "https://portal.bank.example");
        try {
            // The same cache file name serves every download, so each download replaces the
            // previously stored PDF.
            File cacheFile = new File(plugin.cordova.getContext().getCacheDir(), "downloaded_pdf.pdf");
            if (cacheFile.exists()) cacheFile.delete();

            // Both streams are closed by try-with-resources before the UI step opens the file, so
            // the preview reads fully written contents.
            try (InputStream inputStream = urlConnection.getConnection().getInputStream();
                 FileOutputStream fileOutputStream = new FileOutputStream(cacheFile)) {
                int read;
                byte[] buffers = new byte[1024];
                // read returns -1 at end of stream, and writing only read bytes means a final
                // short chunk, say 300 of 1024, adds just those 300 bytes.
                while ((read = inputStream.read(buffers)) != -1) {
                    fileOutputStream.write(buffers, 0, read);
                }
            }
            plugin.cordova.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // The file is opened read-only as a descriptor, which is the form the
                        // preview fragment takes.
                        ParcelFileDescriptor parcelFileDescriptor = ParcelFileDescriptor.open(cacheFile, ParcelFileDescriptor.MODE_READ_ONLY);
                        PdfPreviewDialogFragment.Companion.newInstance(parcelFileDescriptor)
                                .show(((AppCompatActivity)plugin.cordova.getActivity()).getSupportFragmentManager(), "PdfPreview");
                        new LoadingFragment();
                        LoadingFragment.Companion.dismissLoading(((AppCompatActivity)plugin.cordova.getActivity()));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            new LoadingFragment();
            LoadingFragment.Companion.dismissLoading(((AppCompatActivity)plugin.cordova.getActivity()));
        }
    }
}
