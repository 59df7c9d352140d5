/*
 * Abstract data-binding base for the alert layout: it keeps references to the alert's button, icon
 * and three text views plus the current AlertViewModel, while the subclass decides how the model's
 * values reach those views.
 */
package app.ocr.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.sc.rdc.ui.androidlib.daon.ui.alert.AlertViewModel;

public abstract class AlertBinding extends ViewDataBinding {

	public AlertViewModel viewModel;
	public final Button actionButton;
	public final TextView titleText;
	public final ImageView iconImage;
	public final TextView messageSpannedText;
	public final TextView messageText;

	public AlertBinding(Object bindingComponent, View view, int localFieldCount, ConstraintLayout alertContentView, Button actionButton, CardView buttonView, ConstraintLayout containerView, ImageView iconImage, TextView messageSpannedText, TextView messageText, TextView titleText) {
		super(bindingComponent, view, localFieldCount);
		this.actionButton = actionButton;
		this.iconImage = iconImage;
		this.messageSpannedText = messageSpannedText;
		this.messageText = messageText;
		this.titleText = titleText;
	}

	/**
	 * AlertBindingImpl stores the model, marks bit 0x40 and schedules a rebind so every view is
	 * refreshed from it.
	 */
	public abstract void setViewModel(AlertViewModel alertViewModel);
}
