/*
 * Binds an AlertViewModel's six LiveData values to the alert layout and routes the action button's
 * clicks to the model's onClose callback. Pending work is tracked as bits in mDirtyFlags: LiveData
 * observers, setViewModel and invalidateAll set bits, and executeBindings takes and clears them
 * under the lock, then rereads and pushes only the values whose bits are set. The base
 * ViewDataBinding calls onFieldChange when an observed LiveData changes and later runs
 * executeBindings, so the setters here only mark bits and request a rebind.
 */
package app.ocr.ui.binding;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.databinding.ViewIds;
import app.scan.listeners.PositionClickListener;

import com.sc.rdc.ui.androidlib.daon.ui.alert.AlertViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class AlertBindingImpl extends AlertBinding implements PositionClickListener.ItemClickHandler {

	/**
	 * mapBindings fills nine slots: 0 is the root, 1 to 5 are the bound views, and these ids place
	 * the unbound container, content and button card views in slots 6 to 8.
	 */
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();
	public final View.OnClickListener mCallback7;
	/**
	 * Guarded by synchronized (this); the constructor replaces this initial value with 0x80 before
	 * the first rebind.
	 */
	public long mDirtyFlags = -1;
	public final ConstraintLayout mboundView0;

	static {
		sViewsWithIds.put(ViewIds.containerView, 6);
		sViewsWithIds.put(ViewIds.alertContentView, 7);
		sViewsWithIds.put(ViewIds.buttonView, 8);
	}

	public AlertBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
		this(bindingComponent, view, mapBindings(bindingComponent, view, 9, null, sViewsWithIds));
	}

	// The views are looked up once and handed to the super constructor
	private AlertBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
		super(bindingComponent, view, 6, (ConstraintLayout) bindings[7], (Button) bindings[5], (CardView) bindings[8], (ConstraintLayout) bindings[6], (ImageView) bindings[1], (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[2]);
		this.actionButton.setTag(null);
		this.iconImage.setTag(null);
		this.mboundView0 = (ConstraintLayout) bindings[0];
		this.mboundView0.setTag(null);
		this.messageSpannedText.setTag(null);
		this.messageText.setTag(null);
		this.titleText.setTag(null);
		view.setTag(androidx.databinding.library.R.id.dataBinding, this);
		// Built with this binding as the handler and source id 1, which onItemClick ignores.
		this.mCallback7 = new PositionClickListener(this, 1);
		synchronized (this) {
			// 0x80 makes the first executeBindings apply every value and attach the click
			// listener.
			this.mDirtyFlags = 128;
		}
		requestRebind();
	}

	private boolean onChangeViewModelButtonLabel(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
		// fieldId 0 means the whole LiveData value changed; any other id returns false, so the
		// base class schedules no rebind for it.
		if (fieldId != 0) {
			return false;
		}
		synchronized (this) {
			this.mDirtyFlags |= 16;
		}
		return true;
	}

	private boolean onChangeViewModelIconDrawable(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
		if (fieldId != 0) {
			return false;
		}
		synchronized (this) {
			this.mDirtyFlags |= 8;
		}
		return true;
	}

	private boolean onChangeViewModelMessageSpanned(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
		if (fieldId != 0) {
			return false;
		}
		synchronized (this) {
			this.mDirtyFlags |= 4;
		}
		return true;
	}

	private boolean onChangeViewModelMessageText(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
		if (fieldId != 0) {
			return false;
		}
		synchronized (this) {
			this.mDirtyFlags |= 32;
		}
		return true;
	}

	private boolean onChangeViewModelState(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
		if (fieldId != 0) {
			return false;
		}
		synchronized (this) {
			this.mDirtyFlags |= 2;
		}
		return true;
	}

	private boolean onChangeViewModelTitleText(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
		if (fieldId != 0) {
			return false;
		}
		synchronized (this) {
			// Bit 0x01 belongs only to the title mask 0xc1, so a title change rereads and resets
			// just the title text.
			this.mDirtyFlags |= 1;
		}
		return true;
	}

	@Override
	public void executeBindings() {
		long dirtyFlags;
		// Reading and zeroing the flags in one lock means a change arriving while views are being
		// updated sets fresh bits and gets its own pass instead of being lost.
		synchronized (this) {
			dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0L;
		}
		AlertViewModel viewModel = this.viewModel;
		String titleValue;
		int titleVisibility;
		SpannableStringBuilder messageSpannedValue;
		Drawable iconValue;
		String messageValue;
		String buttonLabelValue;
		// Bits 0x01..0x20 mark changed live data, 0x40 a new view model, 0x80 the first binding
		if ((dirtyFlags & 0xffL) != 0L) {
			// Mask 0xc1 = 0x80 | 0x40 | 0x01: the title is reread on a full rebind, a new view
			// model or a title change. Example: dirtyFlags 0x01 rereads only the title and leaves
			// the other five views untouched.
			if ((dirtyFlags & 0xc1L) != 0L) {
				LiveData titleTextLive = viewModel != null ? viewModel.titleText : null;
				// Registering under id 0 moves the observer to the current model's LiveData; with
				// no model it registers null, so the old model's LiveData no longer drives this
				// binding.
				updateLiveDataRegistration(0, titleTextLive);
				titleValue = titleTextLive != null ? (String) titleTextLive.getValue() : null;
			} else {
				titleValue = null;
			}
			if ((dirtyFlags & 0xc2L) != 0L) {
				LiveData stateLive = viewModel != null ? viewModel.state : null;
				updateLiveDataRegistration(1, stateLive);
				Integer state = stateLive != null ? (Integer) stateLive.getValue() : null;
				// The state value is used directly as the title's visibility, so 8 (View.GONE)
				// hides it; a missing model or value gives 0, View.VISIBLE.
				titleVisibility = state != null ? state : 0;
			} else {
				titleVisibility = 0;
			}
			if ((dirtyFlags & 0xc4L) != 0L) {
				LiveData messageSpannedLive = viewModel != null ? viewModel.messageSpanned : null;
				updateLiveDataRegistration(2, messageSpannedLive);
				messageSpannedValue = messageSpannedLive != null ? (SpannableStringBuilder) messageSpannedLive.getValue() : null;
			} else {
				messageSpannedValue = null;
			}
			if ((dirtyFlags & 0xc8L) != 0L) {
				LiveData iconDrawableLive = viewModel != null ? viewModel.iconDrawable : null;
				updateLiveDataRegistration(3, iconDrawableLive);
				iconValue = iconDrawableLive != null ? (Drawable) iconDrawableLive.getValue() : null;
			} else {
				iconValue = null;
			}
			if ((dirtyFlags & 0xd0L) != 0L) {
				LiveData buttonLabelLive = viewModel != null ? viewModel.buttonLabel : null;
				updateLiveDataRegistration(4, buttonLabelLive);
				buttonLabelValue = buttonLabelLive != null ? (String) buttonLabelLive.getValue() : null;
			} else {
				buttonLabelValue = null;
			}
			if ((dirtyFlags & 0xe0L) != 0L) {
				LiveData messageTextLive = viewModel != null ? viewModel.messageText : null;
				updateLiveDataRegistration(5, messageTextLive);
				messageValue = messageTextLive != null ? (String) messageTextLive.getValue() : null;
			} else {
				messageValue = null;
			}
		} else {
			// With no bit in 0xff set, every view update below is skipped, so these defaults only
			// give each variable a value.
			messageValue = null;
			titleValue = null;
			messageSpannedValue = null;
			iconValue = null;
			titleVisibility = 0;
			buttonLabelValue = null;
		}
		if ((dirtyFlags & 0xd0L) != 0L) {
			TextViewBindingAdapter.setText(this.actionButton, buttonLabelValue);
		}
		if ((dirtyFlags & 0x80L) != 0L) {
			// Attached only on a full rebind; the listener reads this.viewModel at click time, so
			// a later setViewModel needs no new listener.
			this.actionButton.setOnClickListener(this.mCallback7);
		}
		if ((dirtyFlags & 0xc8L) != 0L) {
			this.iconImage.setBackground(iconValue);
		}
		if ((dirtyFlags & 0xc4L) != 0L) {
			TextViewBindingAdapter.setText(this.messageSpannedText, messageSpannedValue);
		}
		if ((dirtyFlags & 0xe0L) != 0L) {
			TextViewBindingAdapter.setText(this.messageText, messageValue);
		}
		if ((dirtyFlags & 0xc1L) != 0L) {
			TextViewBindingAdapter.setText(this.titleText, titleValue);
		}
		if ((dirtyFlags & 0xc2L) != 0L) {
			this.titleText.setVisibility(titleVisibility);
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			// Any set bit, including the 0x80 left by construction, means executeBindings still
			// has work.
			if (this.mDirtyFlags != 0) {
				return true;
			}
			return false;
		}
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Ids 0 to 5 must stay in line with the updateLiveDataRegistration(id, ...) calls in
		// executeBindings().
		if (localFieldId == 0) {
			return onChangeViewModelTitleText((androidx.lifecycle.MutableLiveData) object, fieldId);
		}
		if (localFieldId == 1) {
			return onChangeViewModelState((androidx.lifecycle.MutableLiveData) object, fieldId);
		}
		if (localFieldId == 2) {
			return onChangeViewModelMessageSpanned((androidx.lifecycle.MutableLiveData) object, fieldId);
		}
		if (localFieldId == 3) {
			return onChangeViewModelIconDrawable((androidx.lifecycle.MutableLiveData) object, fieldId);
		}
		if (localFieldId == 4) {
			return onChangeViewModelButtonLabel((androidx.lifecycle.MutableLiveData) object, fieldId);
		}
		if (localFieldId != 5) {
			return false;
		}
		return onChangeViewModelMessageText((androidx.lifecycle.MutableLiveData) object, fieldId);
	}

	@Override
	public final void onItemClick(int sourceId, View view) {
		AlertViewModel alertViewModel = this.viewModel;
		// A click does nothing when no view model is set or it has no onClose.
		if (alertViewModel != null) {
			kotlin.jvm.functions.Function0<kotlin.Unit> onClose = alertViewModel.onClose;
			if (onClose != null) {
				onClose.invoke();
			}
		}
	}

	@Override
	public void setViewModel(AlertViewModel alertViewModel) {
		this.viewModel = alertViewModel;
		synchronized (this) {
			// Bit 0x40 is in every read mask, so the next pass rereads all six LiveData values
			// from the new model and moves each observer to it.
			this.mDirtyFlags |= 64;
		}
		notifyPropertyChanged(1);
		super.requestRebind();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Assigning instead of OR-ing loses nothing, since 0x80 alone is in every mask.
			mDirtyFlags = 128;
		}
		requestRebind();
	}

	// 1 is the viewModel variable's id, as notifyPropertyChanged(1) in setViewModel.
	@Override
	public boolean setVariable(int variableId, Object variable) {
		if (variableId == 1) {
			setViewModel((AlertViewModel) variable);
			return true;
		}
		return false;
	}
}
