/*
 * Shows a fingerprint prompt as a retained dialog fragment and passes each fingerprint or
 * screen-lock outcome to the owning TouchIdPlugin. onCreate builds helperArgs from the system
 * fingerprint service. onCreateView inflates the layout and wires a FingerprintUiHelper to the
 * icon and status views. onResume and onPause start and stop listening through the helper's shared
 * cancellationSignal and selfCancelled fields. Success ends in plugin.finishAuth(true) and
 * cancellation in plugin.cancelVerify(), while lockout and canceled errors go straight to the
 * plugin's callback context; plugin, cryptoObject and mode are public fields the caller fills in
 * before showing the dialog.
 */
package app.biometric.helper;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.sc.retail.scmobile.cordova_plugins.touchid.FingerprintUiHelper;

import org.apache.cordova.PluginResult;

/**
 * A dialog which uses fingerprint APIs to authenticate the user.
 */
@TargetApi(Build.VERSION_CODES.M)
public class FingerprintDialog extends DialogFragment
        implements FingerprintUiHelper.Callback {

    /**
     * Built in onCreate and read in onCreateView to construct uiHelper; it stays null when the
     * fragment is recreated from saved state.
     */
    public FingerprintUiHelper.UiHelperArgs helperArgs;

    /**
     * onResume and onPause read and replace its cancellationSignal and selfCancelled fields
     * directly, so the helper and this fragment share that listening state.
     */
    public FingerprintUiHelper uiHelper;

    /**
     * Only FINGERPRINT makes onCreateView set the cancel text and show the fingerprint container,
     * and makes onResume arm the sensor; the other modes leave the sensor idle.
     */
    public DialogMode mode = DialogMode.FINGERPRINT;

    public View fingerprintContainer;

    public Button cancelButton;

    /**
     * Passed unchanged to FingerprintManager.authenticate in onResume.
     */
    public FingerprintManager.CryptoObject cryptoObject;

    /**
     * Receives every outcome; onCancel, onError and the cancel button call it without a null
     * check, so it must be assigned before the dialog is shown.
     */
    public TouchIdPlugin plugin;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

      // Only request code 1 is handled. RESULT_OK calls finishAuth(false), which skips the cipher
      // step and reports through the plugin's error path with an empty message.
      if (requestCode == 1){
          dismissAllowingStateLoss();
          if (resultCode == Activity.RESULT_OK) {
              plugin.finishAuth(false);
          } else {
              plugin.cancelVerify();
          }
      }
    }

    /**
     * The mode the dialog is running in.
     */
    public static enum DialogMode {
        /**
         * Decides which parts of the layout are shown and whether onResume starts listening; see
         * mode.
         */
        FINGERPRINT, NEW_FINGERPRINT_ENROLLED,
        BACKUP
    }

    /**
     * Called by the helper after a recognised finger; the dialog is dismissed first, then the
     * plugin completes the pending enroll or verify operation.
     */
    @Override
    public void onAuthenticated() {
        dismissAllowingStateLoss();
        if (plugin != null){
            plugin.finishAuth(true);
        }
    }

    /**
     * Reached on back press or an outside tap, not on the cancel button, whose plain dismiss does
     * not call onCancel, so "cancel" is reported only once.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        plugin.cancelVerify();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // if device rotate
        if (savedInstanceState != null) {
            // Returning here skips building helperArgs, so a recreated instance is closed before
            // any helper setup.
            dismissAllowingStateLoss();
            return;
        }

        // Retaining keeps this object, with its plugin and cryptoObject references, across
        // activity recreation.
        setRetainInstance(true);
        setStyle(STYLE_NORMAL, android.R.style.Theme_Material_Light_Dialog);

        // Initializing both Android Keyguard Manager and Fingerprint Manager
        android.app.KeyguardManager keyguardManager =
                (android.app.KeyguardManager) getContext().getSystemService(Context.KEYGUARD_SERVICE);

        android.hardware.fingerprint.FingerprintManager mgr = (android.hardware.fingerprint.FingerprintManager)
                getContext().getSystemService(android.hardware.fingerprint.FingerprintManager.class);

        // Keeps the context and fingerprint manager for onCreateView.
        helperArgs = new FingerprintUiHelper.UiHelperArgs(getContext(),
                mgr);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getArguments must not be null; "dialogMessage" fills the description text view.
        Bundle mArgs = getArguments();
        int mode_back = mArgs.getInt("dialogMode");
        String message_back = mArgs.getString("dialogMessage");

        // Resources are resolved by name in TouchIdPlugin.appPackage, so the host app must ship
        // these names; a missing name yields id 0, which makes getString throw or findViewById
        // return null.
        int touchIdLabelId = getResources().getIdentifier("fingerprint_auth_dialog_title", "string", TouchIdPlugin.appPackage);
        getDialog().setTitle(getString(touchIdLabelId));

        final View v = inflater.inflate(
                getResources().getIdentifier("fingerprint_dialog_container", "layout", TouchIdPlugin.appPackage),
                container, false);

       int cancelBtnId = getResources().getIdentifier("cancel_button", "id", TouchIdPlugin.appPackage);


        TextView messageTxtView = (TextView) v.findViewById(getResources().getIdentifier("fingerprint_description", "id", TouchIdPlugin.appPackage));

        messageTxtView.setText(message_back);

        cancelButton = (Button) v.findViewById(cancelBtnId);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissAllowingStateLoss();

                plugin.cancelVerify();
            }
        });

        fingerprintContainer = v.findViewById(getResources().getIdentifier("fingerprint_container", "id", TouchIdPlugin.appPackage));

        int resourceIdAlertStar = getResources().getIdentifier("new_fingerprint_enrolled_description", "id", TouchIdPlugin.appPackage);

        int resourceIconId = getResources().getIdentifier("fingerprint_icon", "id", TouchIdPlugin.appPackage);
        int resourcestatusId = getResources().getIdentifier("fingerprint_status", "id", TouchIdPlugin.appPackage);


        // This fragment is passed as the helper's Callback, so its results arrive at
        // onAuthenticated and onError.
        uiHelper = new FingerprintUiHelper(helperArgs.fingerprintManager, helperArgs.context,
                (ImageView) v.findViewById(resourceIconId),
                (TextView) v.findViewById(resourcestatusId),
                this,
                null);

        int cancelId = getResources().getIdentifier("fingerprint_auth_dialog_cancel", "string", TouchIdPlugin.appPackage);
        if (mode == DialogMode.FINGERPRINT) {
            cancelButton.setText(cancelId);
            fingerprintContainer.setVisibility(View.VISIBLE);
        }


        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        window.setGravity(Gravity.CENTER);

        return v;
    }

    @Override
    public void onError(int error_code)
    {
        // Only lockout and cancellation are handled; any other error code leaves the dialog open
        // and sends nothing.
        if (error_code == android.hardware.fingerprint.FingerprintManager.FINGERPRINT_ERROR_LOCKOUT) {
            dismissAllowingStateLoss();

            plugin.callbackContext.error("lockout");
            this.plugin.pluginResult = new PluginResult(PluginResult.Status.ERROR);
            plugin.callbackContext.sendPluginResult(this.plugin.pluginResult);

        } else if (error_code == android.hardware.fingerprint.FingerprintManager.FINGERPRINT_ERROR_CANCELED) {
            dismissAllowingStateLoss();
            plugin.callbackContext.error("error");
            this.plugin.pluginResult = new PluginResult(PluginResult.Status.ERROR);
            plugin.callbackContext.sendPluginResult(this.plugin.pluginResult);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // stop listening for fingerprints
        CancellationSignal signal = uiHelper.cancellationSignal;
        if (signal != null) {
            uiHelper.selfCancelled = true;
            signal.cancel();
            uiHelper.cancellationSignal = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mode == DialogMode.FINGERPRINT) {
            FingerprintManager fingerprintManager = uiHelper.fingerprintManager;
            boolean available;
            try {
                // Checked again on every resume; a null manager or a denied permission counts as
                // unavailable, and then nothing is armed.
                available = fingerprintManager.isHardwareDetected() && fingerprintManager.hasEnrolledFingerprints();
            } catch (NullPointerException | SecurityException e) {
                e.printStackTrace();
                available = false;
            }
            // start listening for fingerprints
            if (available) {
                // A cancelled CancellationSignal stays cancelled, so each resume needs a new one;
                // uiHelper receives the authentication callbacks.
                CancellationSignal signal = uiHelper.cancellationSignal = new CancellationSignal();
                uiHelper.selfCancelled = false;
                uiHelper.fingerprintManager.authenticate(cryptoObject, signal, 0, uiHelper, null);
                int iconId = uiHelper.context.getResources().getIdentifier("ic_fp_40px", "drawable", TouchIdPlugin.appPackage);
                uiHelper.icon.setImageResource(iconId);
            }
        }
    }

}
