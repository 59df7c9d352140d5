package scan;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.RectF;
import android.util.TypedValue;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualevik.dmds.views.DMDSScanView;
import com.qualevik.dmds.views.DaonDocumentScanView;
import com.microblink.geometry.Rectangle;
import com.microblink.view.recognition.RecognizerRunnerView;
import com.sc.rdc.ui.androidlib.daon.ui.document.DocumentFragment;
import com.sc.rdc.ui.androidlib.daon.ui.views.DocumentScanMaskView;

import scan.model.n_2;

import t.o.b.g;

public final class ScanRegionUpdater implements Runnable {
	public final DocumentFragment.LayoutListener fragment;

	public ScanRegionUpdater(DocumentFragment.LayoutListener fragment) {
		this.fragment = fragment;
	}

	/**
	 * Sizes the scan mask from the hint text and passes the matching relative region to the scanner.
	 */
	@Override
	public final void run() {
		TextView textViewHint = fragment.outer.hintView;

		if (textViewHint == null) {
			g.l("textViewHint");
			throw null;
		}

		float width = textViewHint.getWidth();
		TextView textViewHint2 = fragment.outer.hintView;

		if (textViewHint2 == null) {
			g.l("textViewHint");
			throw null;
		}

		float multiplier = 2.0F;
		// The hint width is padded by twice its left offset, then doubled.
		float newWidth = (width + textViewHint2.getX() * multiplier) * multiplier;

		DocumentFragment scanFragment = fragment.outer;
		DocumentScanMaskView viewScanMask = scanFragment.maskView;

		if (viewScanMask == null) {
			g.l("viewScanMask");
			throw null;
		}

		RectF newScanRect = scanFragment.calculateScanRect(newWidth);
		g.f(newScanRect, "rect");
		// The mask shows the full region while the scanner gets a narrower one.
		viewScanMask.scanRect = newScanRect;
		viewScanMask.cornerRadius = 35.0F;
		viewScanMask.postInvalidate();

		float scanWidth;
		float scanHeight;

		DocumentFragment scanFragment2 = fragment.outer;

		DaonDocumentScanView scanView = scanFragment2.scanView;
		if (scanView == null) {
			g.l("scanView");
			throw null;
		}

		scanWidth = scanView.getWidth();
		RelativeLayout scanView2 = scanFragment2.scanView;
		if (scanView2 == null) {
			g.l("scanView");
			throw null;
		}

		scanHeight = scanView2.getHeight();

		Context requireContext = scanFragment2.requireContext();
		g.b(requireContext, "requireContext()");
		Resources resources = requireContext.getResources();
		g.b(resources, "requireContext().resources");

		// The scanner region is 20sp narrower than the mask, converted to pixels with the display
		// density.
		RectF policy = scanFragment2.calculateScanRect(newWidth - (float) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_SP, 20.0F, resources.getDisplayMetrics()));

		// The recognizer expects coordinates relative to the scan view, so each edge is divided by
		// its size to give fractions from 0 to 1.
		n_2 rect =
				new n_2(policy.left / scanWidth, policy.top / scanHeight,
						policy.width() / scanWidth, policy.height() / scanHeight);

		DMDSScanView scanView4 = scanView.a;

		// The region is applied only when the scan view exists and the check on the rectangle
		// passes.
		if (scanView4 != null && e.d.a.k.d.a(rect)) {
			Rectangle region = new Rectangle(rect.a_5, rect.b, rect.g, rect.h);
			// A region that is not relative is dropped without updating overlay or recognizer.
			if (region.isRelative()) {
				e.d.a.h.d overlay = scanView4.k_2;
				if (overlay != null) {
					overlay.m(rect);
				}

				// Stores the region and sets the flag even when no recognizer view is attached
				// yet.
				scanView4.C = region;
				scanView4.z = true;
				RecognizerRunnerView recognizerView = scanView4.a_5;
				if (recognizerView != null) {
					recognizerView.setScanningRegion(region, true);
				}

			}
		}
	}
}
