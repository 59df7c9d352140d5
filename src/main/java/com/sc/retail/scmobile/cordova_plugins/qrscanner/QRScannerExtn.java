/*
 * Extends the base QR scanner Cordova plugin with four actions: importing a QR code from a gallery
 * image, sharing or saving a rendered QR image, and sharing plain text. `execute` hands every
 * action to the base plugin first, then handles its own actions. Image actions decode a base64
 * data URL into a bitmap and, when QR data and a locale are given, paint it onto a localised
 * background with text. If storage permissions are missing, the call's args and callback are kept
 * in fields and replayed from `onRequestPermissionResult`. Gallery imports finish asynchronously
 * in `onActivityResult`, which replies through `importCallback`.
 */
package com.sc.retail.scmobile.cordova_plugins.qrscanner;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.SparseArray;

import androidx.core.content.FileProvider;

import com.bitpay.cordova.qrscanner.QRScanner;
import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.PermissionHelper;
import org.apache.cordova.PluginResult;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QRScannerExtn extends QRScanner {
    /**
     * Arguments of the most recent `execute` call, overwritten on every call, base-plugin actions
     * included; replayed when a storage permission request (codes 10 to 12) completes.
     */
    public JSONArray pendingArgs;
    /**
     * Callback of the most recent `execute` call, used to report the outcome of a replayed action
     * or a denied permission.
     */
    public CallbackContext pendingCallback;
    /**
     * Set when a gallery import starts, and used later by `sendImportResult`, which runs outside
     * `execute`.
     */
    public CallbackContext importCallback;

    /**
     * Both entries must be granted for the share, save and shareText actions to run directly
     * rather than asking for permission first.
     */
    public final String storagePermissions[] = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    /**
     * Keeps only the payload after the ";base64," marker. For "data:image/png;base64,iVBOR…" the
     * marker is at index 14, so decoding starts at 14 + 8 = 22. Without the marker, indexOf gives
     * -1 and the first 7 characters are dropped. BitmapFactory returns null for bytes it cannot
     * decode.
     */
    public final Bitmap decodeBase64Image(String base64Image) {
        String b64Img = base64Image.substring(base64Image.indexOf(";base64,") + 8);
        byte[] bytes=Base64.decode(b64Img, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0,bytes.length);
    }

    public final boolean hasStoragePermissions() {
        return PermissionHelper.hasPermission(this, storagePermissions[0]) && PermissionHelper.hasPermission(this, storagePermissions[1]);
    }

    /**
     * Returns the plain decoded QR bitmap when `qrCodeData` or `locale` is null. For "en-hk" or
     * "zh-hk" it composes a card the size of the background drawable; any other locale yields
     * null. `qrCodeData` is a JSON object whose optional keys add text lines at fixed baselines.
     * An empty string gives the card with no text, and malformed JSON is rethrown as a
     * JSONException.
     */
    public final Bitmap renderQrImage(String dataUrl, String qrCodeData, String locale) throws JSONException {
        Bitmap result;
        Bitmap qrCodeBitmap;
        Canvas canvas;
        final Paint paint;
        int backgroundWidth;
        int backgroundHeight;
        int qrCodeWidth;
        int resId;

        if (qrCodeData == null || locale == null) {
            return decodeBase64Image(dataUrl);
        }

        if (!locale.equals("en-hk") && !locale.equals("zh-hk")) {
            return null;
        }

        // Drawables are looked up by name at runtime, so the two names must exist in the app's
        // resources.
        if (locale.equals("en-hk")) {
            resId = cordova.getActivity().getResources().getIdentifier("en_hk_qr_background", "drawable", cordova.getActivity().getPackageName());
        } else {
            resId = cordova.getActivity().getResources().getIdentifier("zh_hk_qr_background", "drawable", cordova.getActivity().getPackageName());
        }

        Bitmap backgroundBitmap = BitmapFactory.decodeResource(cordova.getContext().getResources(), resId);
        backgroundWidth = backgroundBitmap.getWidth();
        backgroundHeight = backgroundBitmap.getHeight();

        qrCodeBitmap = decodeBase64Image(dataUrl);
        qrCodeWidth = qrCodeBitmap.getWidth();

        // Create the result image
        result = Bitmap.createBitmap((int) backgroundWidth, (int) backgroundHeight, Bitmap.Config.ARGB_8888);

        canvas = new Canvas(result);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(backgroundBitmap, 0, 0,null);
        // Centres the QR horizontally, 50 px from the top. For example, a 600 px background and a
        // 400 px QR place it at x = 100.
        canvas.drawBitmap(qrCodeBitmap, (backgroundWidth - qrCodeWidth)/2, 50, null);

        int currencyWidth;
        int amountWidth;
        Paint currencyTextPaint;

        if (!qrCodeData.isEmpty()) {
            try {
                JSONObject obj = new JSONObject(qrCodeData);

                // One Paint is shared by every text line. Once `displayName` switches it to a
                // normal typeface, proxy, text and amount also render non-bold; without
                // `displayName` they stay bold.
                paint = new Paint();
                paint.setColor(Color.WHITE);
                paint.setTextAlign(Paint.Align.CENTER);
                paint.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD));
                paint.setAntiAlias(true);

                if (obj.has("displayName")) {
                    paint.setTextSize(35);
                    paint.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL));
                    // With CENTER alignment, x = backgroundWidth/2 is the midpoint of the text.
                    canvas.drawText(obj.getString("displayName"), backgroundWidth/2, 610, paint);
                }

                if (obj.has("proxy")) {
                    paint.setTextSize(20);
                    canvas.drawText(obj.getString("proxy"), backgroundWidth/2, 653, paint);
                }

                if (obj.has("text")) {
                    paint.setTextSize(20);
                    canvas.drawText(obj.getString("text"), backgroundWidth/2, 681, paint);
                }

                if (obj.has("amount") && obj.has("currency")) {
                    String amount = obj.getString("amount");
                    String currencyText = obj.getString("currency");

                    // Switches the shared paint to LEFT alignment, because the amount row
                    // positions its pieces by their left edges.
                    paint.setTextSize(40);
                    paint.setTextAlign(Paint.Align.LEFT);

                    // Only an alias, not a copy: amount text uses the same size, colour, alignment
                    // and typeface as `paint`.
                    Paint amountTextPaint = paint;

                    // Get width of amount text
                    amountWidth = (int) amountTextPaint.measureText(amount);

                    currencyTextPaint = new Paint();
                    currencyTextPaint.setAntiAlias(true);
                    currencyTextPaint.setTextSize(25);
                    currencyTextPaint.setColor(Color.rgb(6, 182, 41));
                    currencyTextPaint.setTextAlign(Paint.Align.LEFT);
                    currencyTextPaint.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD));

                    currencyWidth = (int) currencyTextPaint.measureText(currencyText);

                    // An empty `currencyName` takes the two-part layout. The check runs only
                    // inside the branch where both amount and currency exist.
                    if (obj.has("currencyName") && !obj.getString("currencyName").isEmpty()) {
                        String currencyNameText = obj.getString("currencyName");
                        int currencyNameWidth = (int) currencyTextPaint.measureText(currencyNameText);
                        int totalWidth = currencyWidth + amountWidth + currencyNameWidth;
                        // Centres the combined widths. For example, currency 50 + amount 100 +
                        // name 30 = 180 on a 600 px card gives the currency at 210, the amount at
                        // 210 + 50 + 6 = 266, and the name at 210 + 50 + 100 + 12 = 372.
                        canvas.drawText(currencyText, backgroundWidth/2 - totalWidth/2, 720, currencyTextPaint);
                        // The amount baseline is 10 px lower than the currency text because its
                        // font is larger (40 vs 25).
                        canvas.drawText(amount, backgroundWidth/2 - totalWidth/2 + currencyWidth + 6, 730, amountTextPaint);
                        canvas.drawText(currencyNameText, backgroundWidth/2 - totalWidth/2 + currencyWidth + amountWidth + 12, 720, currencyTextPaint);
                    } else {
                        int totalWidth = amountWidth + currencyWidth;
                        canvas.drawText(currencyText, backgroundWidth/2 - totalWidth/2, 720, currencyTextPaint);
                        canvas.drawText(amount, backgroundWidth/2 - totalWidth/2 + currencyWidth + 6, 730, amountTextPaint);
                    }
                }

                return result;
            } catch (JSONException error) {
                throw error;
            }
        } else {
            return result;
        }
    }

    /**
     * Shapes the JSON reply for a gallery import. On OK it carries the decoded text in `imageData`
     * plus a fixed set of status keys, all set to the string "0". Otherwise it carries only
     * `action` and `error`. It requires `importCallback` to have been set by an earlier
     * `importFromLibrary` call.
     */
    public final void sendImportResult(String result, PluginResult.Status status) {
        HashMap<String, String> hashMapStatus = new HashMap<>();

        if (status == PluginResult.Status.OK) {
            hashMapStatus.put("action", "IMPORT_FROM_LIBRARY");
            hashMapStatus.put("imageData", result);
            hashMapStatus.put("authorized", "0");
            hashMapStatus.put("denied", "0");
            hashMapStatus.put("restricted", "0");
            hashMapStatus.put("prepared", "0");
            hashMapStatus.put("scanning", "0");
            hashMapStatus.put("previewing", "0");
            hashMapStatus.put("showing", "0");
            hashMapStatus.put("lightEnabled", "0");
            hashMapStatus.put("canOpenSettings", "0");
            hashMapStatus.put("canEnableLight", "0");
            hashMapStatus.put("canChangeCamera", "0");
            hashMapStatus.put("currentCamera", "0");
        } else {
            hashMapStatus.put("action", "IMPORT_FROM_LIBRARY");
            hashMapStatus.put("error", result);
        }

        JSONObject jStatus = new JSONObject(hashMapStatus);
        PluginResult pStatus = new PluginResult(status, jStatus);
        importCallback.sendPluginResult(pStatus);
    }

    /**
     * Renders the image and writes it as a timestamped PNG into Pictures/SCMobile. Android 10 and
     * later goes through MediaStore; earlier versions write a file directly. Any failure,
     * including render errors, reports the generic error string. OK is sent only after the write
     * completes.
     */
    public final void saveImage(CallbackContext callback, String imgData, String qrCodeData, String locale) {
        Context context = cordova.getActivity().getApplicationContext();

        try {
            Bitmap result = renderQrImage(imgData, qrCodeData, locale);
            OutputStream outStream;
            String fileName;

            fileName = "QRCodes_" + System.currentTimeMillis() + ".png";

            // From Android 10 the shared Pictures folder is written through MediaStore with a
            // relative path, so no direct file path is used.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentValues values = new ContentValues();

                values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
                values.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
                values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/SCMobile");
                // DATE_ADDED is in seconds, hence the division of the millisecond clock by 1000.
                values.put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000);

                Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                Uri imageUri = context.getContentResolver().insert(uri, values);
                outStream = context.getContentResolver().openOutputStream(imageUri);
                // PNG is lossless, so Bitmap.compress ignores the quality value; 100 here and 90
                // below produce the same pixels.
                writePng(result, 100, outStream, fileName);
            } else {
                File imgDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString() + "/SCMobile");

                if (!imgDir.exists()){
                    imgDir.mkdirs();
                }

                File file = new File(imgDir, fileName);

                if (file.exists()){
                    // Clears any leftover file with the same millisecond-based name, so the stream
                    // starts from an empty file.
                    file.delete();
                }

                outStream = new FileOutputStream(file);
                writePng(result, 90, outStream, fileName);

                // Refresh media gallery
                MediaScannerConnection.scanFile(context, new String[]{file.toString()}, null, (path, uri) -> {
                    String msg = "-> uri=" + uri;
                });
            }

            callback.sendPluginResult(new PluginResult(PluginResult.Status.OK, true));
        } catch (Exception error) {
            error.printStackTrace();
            callback.sendPluginResult(new PluginResult(PluginResult.Status.ERROR, "Error: Failed to save image"));
        }
    }

    @Override
    public boolean execute(final String action, final JSONArray args, final CallbackContext callback) throws JSONException {
        boolean result = super.execute(action, args, callback);

        pendingArgs = args;
        pendingCallback = callback;

        try {
            switch (action) {
                case "importFromLibrary":
                    // Runs on Cordova's thread pool. The gallery result arrives later through
                    // `onActivityResult` with request code 1.
                    cordova.getThreadPool().execute(new Runnable() {
                        public void run() {
                            importCallback = callback;
                            Intent galleryIntent = new Intent(Intent.ACTION_PICK);
                            galleryIntent.setType("image/*");
                            // Replaces the ACTION_PICK set in the constructor, so the chooser is
                            // GET_CONTENT filtered to images.
                            galleryIntent.setAction(Intent.ACTION_GET_CONTENT);
                            galleryIntent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
                            // Request code 1: image import
                            cordova.startActivityForResult(QRScannerExtn.this, galleryIntent, 1);
                        }
                    });

                    return true;
                case "share":
                    if (hasStoragePermissions()) {
                        // Args: 0 is the data URL, 1 the QR JSON, 2 the locale. Both 1 and 2 must
                        // be present; otherwise both are passed as null, and `renderQrImage`
                        // returns the bare QR. JSONArray.isNull is also true for a missing index.
                        if (!args.isNull(1) && !args.isNull(2)) {
                            shareImage(callback, args.getString(0), args.getString(1), args.getString(2));
                        } else {
                            shareImage(callback, args.getString(0), null, null);
                        }
                    } else {
                        // Request code 10 maps to share, 11 to saveImg and 12 to shareText in
                        // `onRequestPermissionResult`.
                        PermissionHelper.requestPermissions(this, 10, storagePermissions);
                    }

                    return true;
                case "saveImg":
                    if (hasStoragePermissions()) {
                        if (!args.isNull(1) && !args.isNull(2)) {
                            saveImage(callback, args.getString(0), args.getString(1), args.getString(2));
                        } else {
                            saveImage(callback, args.getString(0), null, null);
                        }
                    } else {
                        PermissionHelper.requestPermissions(this, 11, storagePermissions);
                    }

                    return true;
                case "shareText":
                    if (hasStoragePermissions()) {
                        shareText(callback, args.getString(0));
                    } else {
                        PermissionHelper.requestPermissions(this, 12, storagePermissions);
                    }
                    return true;
            }
        } catch (Exception error) {
            callback.error(0);
            return false;
        }

        return result;
    }

    /**
     * Writes the image as PNG and closes the stream, also when the write fails; a compression
     * that fails is reported as an IOException.
     */
    private static void writePng(Bitmap image, int quality, OutputStream out, String fileName) throws IOException {
        try {
            if (!image.compress(Bitmap.CompressFormat.PNG, quality, out)) {
                throw new IOException("Could not write " + fileName);
            }
            out.flush();
        } finally {
            out.close();
        }
    }

    /**
     * Runs the Play Services Mobile Vision detector with its default formats over the whole
     * bitmap. Returns the display value of the entry at index 0, or "" when the detector is not
     * operational or finds nothing. The detector is released on every path, since it holds native
     * resources.
     */
    public final String decodeQrText(Bitmap bitmap) {
        Context context = cordova.getActivity().getApplicationContext();
        Frame frame = new Frame.Builder().setBitmap(bitmap).build();
        SparseArray<Barcode> barcodes = null;
        String qrText = "";

        BarcodeDetector barcodeDetector = new BarcodeDetector.Builder(
                context)
                .build();
        if (barcodeDetector.isOperational()) {
            barcodes = barcodeDetector.detect(frame);

            if (barcodes != null && barcodes.size() > 0) {
                qrText = barcodes.valueAt(0).displayValue;
            }
        }

        barcodeDetector.release();

        return qrText;
    }

    /**
     * Writes the rendered PNG to the app's own external files folder, then exposes it through a
     * FileProvider content URI so the receiving app can read it. The MIME type comes from the data
     * URL prefix: for "data:image/png;base64,…", start = 5 and end = 14 give "image/png". OK is
     * sent once the chooser is launched, not when the user completes a share.
     */
    public final void shareImage(CallbackContext callback, String imgData, String qrCodeData, String locale) {
        Context context = cordova.getActivity().getApplicationContext();

        try {
            Bitmap result = renderQrImage(imgData, qrCodeData, locale);
            String imagesFolder = context.getExternalFilesDir(null) + "/QRCodes";
            File parent = new File(imagesFolder);
            File file;
            OutputStream outStream;
            String fileName;

            if (!parent.exists()) {
                parent.mkdirs();
            }

            fileName = "QRCodes_" + System.currentTimeMillis() + ".png";
            file = new File(imagesFolder, fileName);
            outStream = new FileOutputStream(file);
            writePng(result, 90, outStream, fileName);

            Uri uri = Uri.parse("file://" + imagesFolder + "/" + fileName);
            Uri contentUri = FileProvider.getUriForFile(context, context.getPackageName() + ".qrcodes.fileprovider", new File(uri.getPath()));

            int start = imgData.indexOf("data:") + 5;
            int end = imgData.indexOf(";base64");
            String imgType = imgData.substring(start, end);

            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType(imgType);
            shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
            // NEW_TASK lets the chooser start even when the context used is not an Activity.
            shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            cordova.getContext().startActivity(Intent.createChooser(shareIntent, "Share Image"));

            callback.sendPluginResult(new PluginResult(PluginResult.Status.OK, true));
        } catch (Exception error) {
            error.printStackTrace();
            callback.sendPluginResult(new PluginResult(PluginResult.Status.ERROR, "Error: Failed to share image"));
        }
    }

    /**
     * Sends the text to a share chooser and reports OK immediately after launching it, without
     * waiting for the user's choice.
     */
    public final void shareText(CallbackContext callback, String text) {
        Context context = cordova.getActivity().getApplicationContext();

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, text);
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        cordova.getContext().startActivity(Intent.createChooser(shareIntent, "Share Text"));
        callback.sendPluginResult(new PluginResult(PluginResult.Status.OK, true));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                try {
                    final Uri imgUri = intent.getData();
                    final InputStream imageStream = cordova.getActivity().getApplicationContext().getContentResolver().openInputStream(imgUri);
                    // decodeStream returns null for content that is not a decodable image.
                    final Bitmap selectedImage = BitmapFactory.decodeStream(imageStream);
                    try {
                        imageStream.close();
                    } catch (IOException closeError) {
                        closeError.printStackTrace();
                    }

                    String qrText = decodeQrText(selectedImage);

                    // An empty result covers both "no QR found" and "detector unavailable", since
                    // `decodeQrText` returns "" in both cases.
                    if (qrText.equals(""))
                        sendImportResult("QR_NOT_FOUND", PluginResult.Status.ERROR);
                    else
                        sendImportResult(qrText, PluginResult.Status.OK);
                } catch (FileNotFoundException error) {
                    error.printStackTrace();
                    sendImportResult("FILE_NOT_FOUND", PluginResult.Status.ERROR);
                }
            } else if (resultCode == Activity.RESULT_CANCELED) {
                sendImportResult("USER_CANCELLED", PluginResult.Status.ERROR);
            } else {
                // Result codes other than OK and CANCELED reply with an empty error string.
                sendImportResult("", PluginResult.Status.ERROR);
            }

        }
    }

    @Override
    public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) throws JSONException {
        // Request code 33 belongs to the camera permission handled by the base plugin
        if (requestCode == 33) {
            super.onRequestPermissionResult(requestCode, permissions, grantResults);
        } else {
            // A single denied entry fails the pending call and stops. An empty `grantResults`
            // array passes this loop and replays the action.
            for (int r : grantResults) {
                if (r == PackageManager.PERMISSION_DENIED) {
                    pendingCallback.sendPluginResult(new PluginResult(PluginResult.Status.ERROR, "Error: Permission denied"));
                    return;
                }
            }

            // We have permissions
            switch (requestCode) {
                case 10:
                    if (!pendingArgs.isNull(1) && !pendingArgs.isNull(2)) {
                        shareImage(pendingCallback, pendingArgs.getString(0), pendingArgs.getString(1), pendingArgs.getString(2));
                    } else {
                        shareImage(pendingCallback, pendingArgs.getString(0), null, null);
                    }
                    break;
                case 11:
                    if (!pendingArgs.isNull(1) && !pendingArgs.isNull(2)) {
                        saveImage(pendingCallback, pendingArgs.getString(0), pendingArgs.getString(1), pendingArgs.getString(2));
                    } else {
                        saveImage(pendingCallback, pendingArgs.getString(0), null, null);
                    }
                    break;
                case 12:
                    shareText(pendingCallback, pendingArgs.getString(0));
                    break;
            }
        }
    }
}
