/*
 * RecyclerView adapter that shows one PDF page per row, rendering each page to a bitmap with
 * PdfRenderer on its first bind. Rendered bitmaps sit in a WeakHashMap keyed by page index, and an
 * entry lasts only while some view holder still holds its key object. Pages scrolled away can
 * therefore be reclaimed, and they are rendered again on their next bind.
 */
package app.pdf.preview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.pdf.PdfRenderer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.scb.breezebanking.zm.R;

import java.util.WeakHashMap;

public final class PdfPreviewAdapter extends RecyclerView.Adapter<PdfPreviewAdapter.PdfPageViewHolder> {
    public final PdfRenderer renderer;
    public final WeakHashMap<Integer, Bitmap> bitmapCache;
    public final Context context;

    public PdfPreviewAdapter(Context context, PdfRenderer pdfRenderer) {
        this.context = context;
        this.renderer = pdfRenderer;
        // The page count is only an initial capacity hint, and the map can grow past it.
        this.bitmapCache = new WeakHashMap<>(renderer.getPageCount());
    }

    @Override
    public int getItemCount() {
        return renderer.getPageCount();
    }

    @Override
    public void onBindViewHolder(PdfPageViewHolder holder, int position) {
        // The lookup uses Integer equality, so it hits even though the stored key is a different
        // Integer object from position.
        Bitmap pageImage = this.bitmapCache.get(position);
        if (pageImage == null) {
            // PdfRenderer allows one open page at a time, so the page is closed right after
            // rendering, before another bind opens the next one.
            PdfRenderer.Page page = renderer.openPage(position);
            pageImage = Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888);
            if (pageImage == null) return;
            // Renders at the page's own width and height with no clip or transform, and mode 1 is
            // the display render mode.
            page.render(pageImage, null, null, 1);
            page.close();
            // A fresh Integer, held by the holder while it shows this page, so the entry is
            // neither pinned by the shared small-value box cache nor dropped straight away.
            holder.cacheKey = new Integer(position);
            bitmapCache.put(holder.cacheKey, pageImage);
        }
        holder.imageView.setImageBitmap(pageImage);
    }


    @Override
    public PdfPageViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.layout_pdf_preview_item, parent, false);
        return new PdfPageViewHolder(view);
    }

    public final class PdfPageViewHolder extends RecyclerView.ViewHolder {
        public final ImageView imageView;
        private Integer cacheKey;

        public PdfPageViewHolder(View itemView) {
            super(itemView);
            View findViewById = itemView.findViewById(R.id.pdf_preview_item);
            this.imageView = (ImageView) findViewById;
        }
    }
}
