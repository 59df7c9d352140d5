/*
 * Exposes contact operations to the Cordova web layer: picking a contact, finding a contact name
 * by number or email, requesting the read-contacts permission, and opening the app's settings
 * page. A pick launches the system contact picker. onActivityResult then reads the chosen
 * contact's id, name, phones, emails and photo. If the contact has at most one phone or email in
 * total, the result is sent at once as a JSON object with name, value and type. Otherwise a
 * ContactItemPickerFragment sheet lets the user choose, and this plugin, as its listener, sends
 * the chosen item or a cancellation. The callbackContext field is shared between execute and these
 * later callbacks, so it holds whichever pickContact or openSetting call came last.
 */
package com.sc.retail.scmobile.cordova_plugins.contact_picker;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.Settings;

import com.karumi.dexter.Dexter;

import app.security.callbacks.contact.Contact;
import app.security.callbacks.contact.ContactEmail;
import app.security.callbacks.contact.ContactInfo;
import app.security.callbacks.contact.ContactPhone;

import java.util.List;

import androidx.appcompat.app.AppCompatActivity;

import app.util.ConfigUtils;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ContactPickerPlugin extends CordovaPlugin
        implements ContactItemPickerFragment.ContactItemPickerListener {
    /**
     * Kept so that results arriving after execute returns can still be delivered. The lookup and
     * permission actions answer through their own context instead.
     */
    public CallbackContext callbackContext;

    @Override
    public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {
        switch (action) {
            case "pickContact": {
                this.callbackContext = callbackContext;

                Intent intent = new Intent(
                        Intent.ACTION_PICK,
                        ContactsContract.Contacts.CONTENT_URI
                );

                // Passing this routes the result back to this plugin. Request code 0 must match
                // the check in onActivityResult.
                cordova.startActivityForResult(this, intent, 0);
                break;
            }
            case "contactNameForNumber": {
                // Only checks the permission, never asks for it. The web layer gets
                // PERMISSION_DENIED until requestContactPermission has been granted.
                if (cordova.hasPermission(Manifest.permission.READ_CONTACTS)) {
                    callbackContext.success(
                            ConfigUtils.getContactName(
                                    args,
                                    "number",
                                    cordova.getActivity().getContentResolver()
                            )
                    );
                } else {
                    callbackContext.error("PERMISSION_DENIED");
                }
                break;
            }
            case "contactNameForEmail": {
                if (cordova.hasPermission(Manifest.permission.READ_CONTACTS)) {
                    callbackContext.success(
                            ConfigUtils.getContactName(
                                    args,
                                    "email",
                                    cordova.getActivity().getContentResolver()
                            )
                    );
                } else {
                    callbackContext.error("PERMISSION_DENIED");
                }
                break;
            }
            case "requestContactPermission": {
                // The outcome reaches JavaScript asynchronously through ContactPermissionListener,
                // not through this return value.
                Dexter
                        .withActivity(cordova.getActivity())
                        .withPermission(Manifest.permission.READ_CONTACTS)
                        .withListener(new ContactPermissionListener(callbackContext))
                        .check();
                break;
            }
            case "openSetting": {
                this.callbackContext = callbackContext;

                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.parse("package:" + cordova.getActivity().getPackageName());
                intent.setData(uri);
                cordova.getActivity().startActivity(intent);
                // Success is reported with an empty string as soon as the settings screen is
                // launched, not when the user comes back.
                if (this.callbackContext != null) {
                    this.callbackContext.success("");
                }
                break;
            }
            // Unknown actions are reported to Cordova as invalid.
            default:
                return false;
        }

        // Tells Cordova the action was recognised, even though its result may arrive later.
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        try {
            super.onActivityResult(requestCode, resultCode, intent);
            // A cancelled picker or any other request code falls through to reporting "CANCEL" as
            // a success.
            if (resultCode == Activity.RESULT_OK && requestCode == 0) {
                Uri data = intent != null ? intent.getData() : null;
                // An OK result without a data URI sends nothing back to JavaScript.
                if (data != null) {
                    Activity cordovaActivity = cordova.getActivity();
                    // Only an AppCompatActivity is used. It supplies the content resolver and the
                    // fragment manager for the sheet.
                    AppCompatActivity activity = cordovaActivity instanceof AppCompatActivity ? (AppCompatActivity) cordovaActivity : null;
                    if (activity != null) {
                        Contact contact = null;
                        // Try-with-resources closes the cursor. The columns read are the contact's
                        // id, lookup key and display name.
                        try (Cursor cursor = activity.getContentResolver().query(data, null, null, null, null)) {
                            if (cursor != null) {
                                cursor.moveToFirst();
                                String id = cursor.getString(cursor.getColumnIndex("_id"));
                                String lookupKey = cursor.getString(cursor.getColumnIndex("lookup"));
                                String displayName = cursor.getString(cursor.getColumnIndex("display_name"));
                                // The lookup key, not the row id, selects the phone and email
                                // rows.
                                List<ContactPhone> phones = ConfigUtils.getContactPhones(lookupKey, activity);
                                List<ContactEmail> emails = ConfigUtils.getContactEmails(lookupKey, activity);
                                // Prefer the full-size photo, fall back to the thumbnail
                                Uri photoUri = ConfigUtils.getContactPhotoUri(activity, Uri.withAppendedPath(data, "display_photo"));
                                if (photoUri == null) {
                                    photoUri = ConfigUtils.getContactPhotoUri(activity, Uri.withAppendedPath(data, "photo"));
                                }
                                contact = new Contact(id, data, displayName, phones, emails, photoUri);
                            }
                        }

                        // contact stays null when the query returns no cursor, and then nothing is
                        // sent.
                        if (contact != null) {
                            // For example, 2 phones and 0 emails give 2 > 1, so the sheet opens. 1
                            // phone and 0 emails give 1, so the result is sent directly.
                            if (contact.phones.size() + contact.emails.size() > 1) {
                                ContactItemPickerFragment instance = new ContactItemPickerFragment();
                                Bundle bundle = new Bundle();
                                bundle.putParcelable("contact", contact);
                                instance.setArguments(bundle);
                                // The listener is set on the instance because an object reference
                                // cannot be stored in the arguments Bundle.
                                instance.listener = this;
                                instance.show(activity.getSupportFragmentManager(), "dialog");
                            } else {
                                JSONObject object = new JSONObject();
                                object.put("name", contact.displayName);
                                // Order of preference: the first phone, then the first email, then
                                // an empty value that keeps type "number". For example, 0 phones
                                // and 1 email give the email address with type "email".
                                String type = "number";
                                String value;
                                if (!contact.phones.isEmpty()) {
                                    value = contact.phones.get(0).phone;
                                } else if (!contact.emails.isEmpty()) {
                                    value = contact.emails.get(0).address;
                                    type = "email";
                                } else {
                                    value = "";
                                }
                                object.put("value", value);
                                object.put("type", type);
                                if (callbackContext != null) {
                                    callbackContext.success(object);
                                }
                            }
                        }
                    } else if (callbackContext != null) {
                        callbackContext.error("Activity was wrong class");
                    }
                }
            } else if (callbackContext != null) {
                callbackContext.success("CANCEL");
            }
        } catch (Throwable thrown) {
            // Rethrows JSONException and other checked throwables unchecked, since this override
            // cannot declare them.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onContactItemSelected(ContactInfo contactInfo) {
        try {
            JSONObject object = new JSONObject();
            object.put("name", contactInfo.name);
            String type = "number";
            String value;
            // Uses the same preference as the direct path. If phone is "" and email is set, the
            // email is sent with type "email".
            if (contactInfo.phone.length() > 0) {
                value = contactInfo.phone;
            } else if (contactInfo.email.length() > 0) {
                value = contactInfo.email;
                type = "email";
            } else {
                value = "";
            }

            object.put("value", value);
            object.put("type", type);
            if (callbackContext != null) {
                callbackContext.success(object);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onContactItemSelectionCancelled() {
        if (callbackContext != null) {
            // Unlike a cancelled system picker, which reports "CANCEL" as a success, closing the
            // sheet reports it as an error.
            callbackContext.error("CANCEL");
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates unchanged. The
        // RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
