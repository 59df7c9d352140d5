/*
 * Binds a DocumentViewModel's label and subtitle LiveData to two vertical text views and sends
 * action button clicks to the model's onDismiss callback. Observers, setViewModel and
 * invalidateAll only set bits in mDirtyFlags and request a rebind. executeBindings then takes and
 * clears the bits under the lock and updates just the views whose masks match, rereading LiveData
 * values and moving observers as it goes.
 */
package app.ocr.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.databinding.ViewIds;
import app.scan.listeners.PositionClickListener;

import com.qualevik.dmds.views.DaonDocumentScanView;
import com.sc.rdc.ui.androidlib.daon.ui.document.DocumentViewModel;
import com.sc.rdc.ui.androidlib.daon.ui.views.DocumentScanMaskView;
import com.sc.rdc.ui.androidlib.daon.ui.views.VerticalTextView;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class DocumentScanBindingImpl extends DocumentScanBinding implements PositionClickListener.ItemClickHandler {

	/**
	 * mapBindings fills seven slots: 0 is the root, 1 to 3 are the bound views, and these ids
	 * place the unbound container, scan view and mask in slots 4 to 6.
	 */
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();
	public final View.OnClickListener mCallback5;
	/**
	 * Guarded by synchronized (this); the constructor replaces this initial value with 0x8 so the
	 * first pass binds everything.
	 */
	public long mDirtyFlags = -1;
	public final ConstraintLayout mboundView0;

	static {
		sViewsWithIds.put(ViewIds.scanContainerView, 4);
		sViewsWithIds.put(ViewIds.scanView, 5);
		sViewsWithIds.put(ViewIds.viewScanMask, 6);
	}

	public DocumentScanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
		this(bindingComponent, view, mapBindings(bindingComponent, view, 7, null, sViewsWithIds));
	}

	// The views are looked up once and handed to the super constructor
	private DocumentScanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
		// localFieldCount 2 reserves observer ids 0 and 1, which executeBindings uses for
		// labelLive and subtitleLive.
		super(bindingComponent, view, 2, (Button) bindings[3], (ConstraintLayout) bindings[4], (DaonDocumentScanView) bindings[5], (VerticalTextView) bindings[1], (VerticalTextView) bindings[2], (DocumentScanMaskView) bindings[6]);
		this.actionButton.setTag(null);
		this.mboundView0 = (ConstraintLayout) bindings[0];
		this.mboundView0.setTag(null);
		this.subtitleText.setTag(null);
		this.labelText.setTag(null);
		view.setTag(androidx.databinding.library.R.id.dataBinding, this);
		this.mCallback5 = new PositionClickListener(this, 1);
		synchronized (this) {
			this.mDirtyFlags = 8;
		}
		requestRebind();
	}

	private boolean onChangeViewModelLabelLive(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
		// Only fieldId 0, a whole-value change, marks the label dirty; other ids return false and
		// cause no rebind.
		if (fieldId != 0) {
			return false;
		}
		synchronized (this) {
			this.mDirtyFlags |= 1;
		}
		return true;
	}

	private boolean onChangeViewModelSubtitleLive(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
		if (fieldId != 0) {
			return false;
		}
		synchronized (this) {
			this.mDirtyFlags |= 2;
		}
		return true;
	}

	@Override
	public void executeBindings() {
		long dirtyFlags;
		// Reading and zeroing in one lock means a change arriving during the update sets new bits
		// and gets its own pass.
		synchronized (this) {
			dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0L;
		}
		DocumentViewModel viewModel = this.viewModel;
		String subtitleValue = null;
		String labelValue;
		// Bits 0x1 and 0x2 mark changed live data, 0x4 a new view model, 0x8 the first binding
		if ((dirtyFlags & 0xfL) != 0L) {
			// Mask 0xd = 0x8 | 0x4 | 0x1: a subtitle-only change (0x2) skips this block and the
			// label's setText below, so the label keeps its current text.
			if ((dirtyFlags & 0xdL) != 0L) {
				LiveData labelLive = viewModel != null ? viewModel.labelLive : null;
				updateLiveDataRegistration(0, labelLive);
				labelValue = labelLive != null ? (String) labelLive.getValue() : null;
			} else {
				labelValue = null;
			}
			if ((dirtyFlags & 0xeL) != 0L) {
				LiveData subtitleLive = viewModel != null ? viewModel.subtitleLive : null;
				updateLiveDataRegistration(1, subtitleLive);
				if (subtitleLive != null) {
					subtitleValue = (String) subtitleLive.getValue();
				}
			}
		} else {
			labelValue = null;
		}
		if ((dirtyFlags & 8L) != 0L) {
			// Set only on a full rebind; the listener reads this.viewModel at click time, so a new
			// model takes effect without resetting it.
			this.actionButton.setOnClickListener(this.mCallback5);
		}
		if ((dirtyFlags & 0xeL) != 0L) {
			TextViewBindingAdapter.setText(this.subtitleText, subtitleValue);
		}
		if ((dirtyFlags & 0xdL) != 0L) {
			TextViewBindingAdapter.setText(this.labelText, labelValue);
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (this.mDirtyFlags != 0) {
				return true;
			}
			return false;
		}
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		if (localFieldId == 0) {
			return onChangeViewModelLabelLive((androidx.lifecycle.MutableLiveData) object, fieldId);
		}
		if (localFieldId != 1) {
			return false;
		}
		return onChangeViewModelSubtitleLive((androidx.lifecycle.MutableLiveData) object, fieldId);
	}

	@Override
	public final void onItemClick(int sourceId, View view) {
		DocumentViewModel documentViewModel = this.viewModel;
		if (documentViewModel != null) {
			kotlin.jvm.functions.Function0<kotlin.Unit> onDismiss = documentViewModel.onDismiss;
			if (onDismiss != null) {
				onDismiss.invoke();
			}
		}
	}

	@Override
	public void setViewModel(DocumentViewModel documentViewModel) {
		this.viewModel = documentViewModel;
		synchronized (this) {
			// Bit 0x4 is in both read masks, so the next pass rereads label and subtitle from the
			// new model and moves both observers to it.
			this.mDirtyFlags |= 4;
		}
		notifyPropertyChanged(1);
		super.requestRebind();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// 0x8 alone is in every mask, so assigning it replaces earlier bits without losing
			// work.
			mDirtyFlags = 8;
		}
		requestRebind();
	}

	// 1 is the viewModel variable's id, as notifyPropertyChanged(1) in setViewModel.
	@Override
	public boolean setVariable(int variableId, Object variable) {
		if (variableId == 1) {
			setViewModel((DocumentViewModel) variable);
			return true;
		}
		return false;
	}
}
