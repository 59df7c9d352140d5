/*
 * Abstract data-binding base for the manual document capture layout; of the views its constructor
 * receives, only the action button is kept, alongside the DocumentManualViewModel that a subclass
 * sets through setViewModel and binds to the layout.
 */
package app.ocr.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.sc.rdc.ui.androidlib.daon.ui.document_manual.DocumentManualViewModel;
import com.sc.rdc.ui.androidlib.daon.ui.views.Camera2View;

public abstract class DocumentManualBinding extends ViewDataBinding {

	public final Button actionButton;
	public DocumentManualViewModel viewModel;

	public DocumentManualBinding(Object bindingComponent, View view, int localFieldCount, ConstraintLayout constraintLayout, ImageButton imageButton, Button button, Camera2View camera2View, ConstraintLayout contentLayout) {
		super(bindingComponent, view, localFieldCount);
		this.actionButton = button;
	}

	public abstract void setViewModel(DocumentManualViewModel documentManualViewModel);
}
