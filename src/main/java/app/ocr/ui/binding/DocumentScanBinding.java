/*
 * Abstract data-binding base for the document scan layout: it keeps the action button, the label
 * and subtitle text views and the current DocumentViewModel, while the scan view, mask and
 * container passed to the constructor are not kept as fields.
 */
package app.ocr.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.qualevik.dmds.views.DaonDocumentScanView;
import com.sc.rdc.ui.androidlib.daon.ui.document.DocumentViewModel;
import com.sc.rdc.ui.androidlib.daon.ui.views.DocumentScanMaskView;
import com.sc.rdc.ui.androidlib.daon.ui.views.VerticalTextView;

public abstract class DocumentScanBinding extends ViewDataBinding {

	public DocumentViewModel viewModel;
	public final Button actionButton;
	public final VerticalTextView subtitleText;
	public final VerticalTextView labelText;

	public DocumentScanBinding(Object bindingComponent, View view, int localFieldCount, Button button, ConstraintLayout scanContainerView, DaonDocumentScanView scanView, VerticalTextView subtitleText, VerticalTextView labelText, DocumentScanMaskView viewScanMask) {
		super(bindingComponent, view, localFieldCount);
		this.actionButton = button;
		this.subtitleText = subtitleText;
		this.labelText = labelText;
	}

	/**
	 * DocumentScanBindingImpl stores the model, marks bit 0x4 and schedules a rebind.
	 */
	public abstract void setViewModel(DocumentViewModel documentViewModel);
}
