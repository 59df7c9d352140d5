/*
 * Shows a bottom sheet listing the entries of one contact, which is passed as a parcelable under
 * "contact" in the arguments, and reports which entry the user tapped. onCreateView inflates the
 * layout. onViewCreated then gives the list a vertical linear layout, reads the device's country,
 * and builds an adapter whose callback forwards the chosen ContactInfo to the listener and
 * dismisses the sheet. Cancelling the sheet reports a cancellation to the listener instead. Views
 * are found through a per-instance id cache, which is cleared when the view is destroyed.
 */
package com.sc.retail.scmobile.cordova_plugins.contact_picker;

import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.scb.breezebanking.zm.R;

import app.home.ViewIds;
import app.security.callbacks.contact.Contact;
import app.security.callbacks.contact.ContactInfo;
import app.security.callbacks.contact.ContactPickerAdapter;

import java.util.HashMap;

public final class ContactItemPickerFragment extends BottomSheetDialogFragment {
    public static final Companion Companion = new Companion();
    /**
     * Receives either the tapped item or the cancellation. It is a plain field set by the caller,
     * not an argument, so it is not kept in the Bundle.
     */
    public ContactItemPickerListener listener;
    /**
     * Raw map from a boxed view id to the found View, filled lazily by _$_findCachedViewById.
     */
    public HashMap _$_findViewCache;

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);

        // listener is null in a sheet restored after its activity was recreated; nothing is
        // reported then.
        if (listener != null) {
            listener.onContactItemSelectionCancelled();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passes attachToRoot false because the dialog attaches the returned root itself.
        return inflater.inflate(R.layout.fragment_contact_item_picker_dialog, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing drops views from the destroyed hierarchy, so a recreated view is looked up
        // afresh.
        if (_$_findViewCache != null) {
            _$_findViewCache.clear();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Works because getView() already returns the root that onCreateView produced.
        RecyclerView list = (RecyclerView) _$_findCachedViewById(ViewIds.list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));

        String countryCode;
        // API 24 and later expose a locale list, whose first entry is the primary locale. Older
        // APIs only have the single locale field. For example, a locale of en-ZM yields "ZM".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            countryCode = getResources().getConfiguration().getLocales().get(0).getCountry();
        } else {
            countryCode = getResources().getConfiguration().locale.getCountry();
        }

        // This is the same cached RecyclerView as above.
        RecyclerView adapterList = (RecyclerView) _$_findCachedViewById(ViewIds.list);
        Bundle arguments = getArguments();
        Contact contact;
        ContactPickerAdapter adapter;
        // If the arguments or the "contact" parcelable are missing, the adapter stays null and the
        // list shows nothing.
        if (arguments != null && (contact = arguments.getParcelable("contact")) != null) {
            adapter = new ContactPickerAdapter(contact, countryCode, contactInfo -> {
                if (listener != null) {
                    listener.onContactItemSelected(contactInfo);
                }

                // dismiss() does not trigger onCancel, so after a selection the listener does not
                // also get a cancellation.
                dismiss();
                // The adapter's callback is a Kotlin function, so it must return Unit.
                return kotlin.Unit.INSTANCE;
            });
        } else {
            adapter = null;
        }
        adapterList.setAdapter(adapter);
    }

    // Caches views looked up by id until the view is destroyed
    public View _$_findCachedViewById(int id) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap();
        }
        View view = (View) _$_findViewCache.get(id);
        // A missing entry, including a stored null, triggers a fresh findViewById.
        if (view == null) {
            View root = getView();
            // There is no root before onCreateView or after the view is gone, so it returns null
            // and caches nothing.
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            _$_findViewCache.put(id, view);
        }
        return view;
    }

    public static final class Companion {
        private Companion() {}
    }

    /**
     * Implemented by ContactPickerPlugin, which turns both outcomes into Cordova callback results.
     */
    public interface ContactItemPickerListener {
        void onContactItemSelected(ContactInfo contactInfo);

        void onContactItemSelectionCancelled();
    }
}
