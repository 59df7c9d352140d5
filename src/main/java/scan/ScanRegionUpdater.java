/*
 * Runnable that sizes the scan mask border from the hint text's layout and hands the scanner a
 * matching region in relative coordinates. It reads the hint, mask and scan views from the outer
 * DocumentFragment and throws if any of them is still unset, so it must run after those views are
 * bound and laid out. Two rectangles come from calculateScanRect: the drawn mask uses the full
 * computed width, and the recognizer region uses that width less 20sp.
 */
package scan;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.RectF;
import android.util.TypedValue;
import android.widget.TextView;

import com.qualevik.dmds.views.DMDSScanView;
import com.qualevik.dmds.views.DaonDocumentScanView;
import com.microblink.geometry.Rectangle;
import com.microblink.view.recognition.RecognizerRunnerView;
import com.sc.rdc.ui.androidlib.daon.ui.document.DocumentFragment;
import com.sc.rdc.ui.androidlib.daon.ui.views.DocumentScanMaskView;

import app.scan.overlay.ScanOverlay;
import app.scan.result.RecognizerUtils;
import scan.model.FloatRect;

import kotlin.jvm.internal.Intrinsics;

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
			Intrinsics.throwUninitializedPropertyAccessException("textViewHint");
			throw null;
		}

		float width = textViewHint.getWidth();

		float multiplier = 2.0F;
		// Example: a 300px-wide hint at x=30 gives (300 + 30 * 2) * 2 = 720.
		float newWidth = (width + textViewHint.getX() * multiplier) * multiplier;

		DocumentFragment scanFragment = fragment.outer;
		DocumentScanMaskView viewScanMask = scanFragment.maskView;

		if (viewScanMask == null) {
			Intrinsics.throwUninitializedPropertyAccessException("viewScanMask");
			throw null;
		}

		RectF newScanRect = scanFragment.calculateScanRect(newWidth);
		Intrinsics.checkParameterIsNotNull(newScanRect, "rect");
		viewScanMask.borderRect = newScanRect;
		viewScanMask.cornerRadius = 35.0F;
		viewScanMask.postInvalidate();

		float scanWidth;
		float scanHeight;

		DaonDocumentScanView scanView = scanFragment.scanView;
		if (scanView == null) {
			Intrinsics.throwUninitializedPropertyAccessException("scanView");
			throw null;
		}

		scanWidth = scanView.getWidth();
		scanHeight = scanView.getHeight();

		Context requireContext = scanFragment.requireContext();
		Intrinsics.checkExpressionValueIsNotNull(requireContext, "requireContext()");
		Resources resources = requireContext.getResources();
		Intrinsics.checkExpressionValueIsNotNull(resources, "requireContext().resources");

		RectF scannerRect = scanFragment.calculateScanRect(newWidth - (float) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_SP, 20.0F, resources.getDisplayMetrics()));

		// Dividing by the scan view's size turns pixels into fractions; a left edge of 72 on a
		// 1080-wide view gives about 0.067.
		FloatRect rect =
				new FloatRect(scannerRect.left / scanWidth, scannerRect.top / scanHeight,
						scannerRect.width() / scanWidth, scannerRect.height() / scanHeight);

		DMDSScanView innerScanView = scanView.scanView;

		// The region is applied only when the inner view exists and isValidSize accepts it;
		// otherwise the mask still changes but the scanner keeps its previous region.
		if (innerScanView != null && RecognizerUtils.isValidSize(rect)) {
			Rectangle region = new Rectangle(rect.left, rect.top, rect.width, rect.height);
			if (region.isRelative()) {
				ScanOverlay overlay = innerScanView.overlayView;
				if (overlay != null) {
					overlay.setScanLayout(rect);
				}

				// The overlay layout is updated first, then the region is stored and flagged
				// acceptable, and only then is the recognizer given it.
				innerScanView.scanningRegion = region;
				innerScanView.regionAcceptable = true;
				RecognizerRunnerView recognizerView = innerScanView.recognizerView;
				if (recognizerView != null) {
					recognizerView.setScanningRegion(region, true);
				}

			}
		}
	}
}
