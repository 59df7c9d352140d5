/*
 * Bottom sheet that inflates the Livebank enquiry-type layout and dismisses itself when either
 * enquiry card is tapped. It finds views through a lazily built cache, which is emptied when the
 * view is destroyed.
 */
package com.sc.retail.scmobile.chat.livebank;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.scb.breezebanking.zm.R;

import app.home.ViewIds;

import java.util.HashMap;

public final class LivebankEnquiryTypeFragment extends BottomSheetDialogFragment {

    /**
     * Maps a view id, boxed as an Integer, to the View found for it. The map is created on the
     * first lookup and cleared in onDestroyView.
     */
    public HashMap cachedViews;

    /**
     * Called when the dialog is cancelled.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup _container, Bundle bundle) {
        return inflater.inflate(R.layout.fragment_livebank_enquiry_type, _container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing is needed because a recreated view hierarchy has new View objects, and keeping
        // the old entries would hand back views from the destroyed layout.
        HashMap cache = this.cachedViews;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((CardView) _$_findCachedViewById(ViewIds.productEnquiries)).setOnClickListener(new DismissClickListener(0, this));
        ((CardView) _$_findCachedViewById(ViewIds.serviceEnquiries)).setOnClickListener(new DismissClickListener(1, this));

    }

    /**
     * Returns null without caching anything when the fragment has no view yet, so it only works
     * from onViewCreated onward.
     */
    public View _$_findCachedViewById(int viewId) {
        if (this.cachedViews == null) {
            cachedViews = new HashMap();
        }

        View view = (View) this.cachedViews.get(viewId);
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }

            view = root.findViewById(viewId);
            cachedViews.put(viewId, view);
        }

        return view;
    }

}
