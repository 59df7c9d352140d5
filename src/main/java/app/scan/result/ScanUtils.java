/*
 * Static helpers for the scan pipeline: date formatting, bitmap cropping, rotating and bordering,
 * merging front and back frame results, and small device helpers such as activity lookup, screen
 * size, a main-thread check and a beep with vibration. The image helpers change a ScanResult in
 * place, replacing its document bitmaps and corner points. Several deprecated methods simply
 * forward to ConfigUtils.
 */
package app.scan.result;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.media.ToneGenerator;
import android.os.Looper;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.Display;
import android.view.WindowManager;

import com.microblink.hardware.orientation.Orientation;
import com.microblink.results.date.Date;

import app.scan.pipeline.FrameResult;
import scan.model.DocumentType;
import scan.model.Quadrangle;
import scan.model.ScanConfig;
import scan.model.ScanResult;
import app.util.ConfigUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ScanUtils {

    /**
     * formatDate writes with this pattern: four-digit year, then two-digit month and day, joined
     * by hyphens. The formatters are public static fields shared by every caller.
     */
    public static SimpleDateFormat isoDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    public static SimpleDateFormat shortMonthFormat = new SimpleDateFormat("dd MMM yyyy", Locale.US);
    public static SimpleDateFormat dotDateFormat = new SimpleDateFormat("dd.MM.yy", Locale.US);
    public static int twoDigitYearBase = 2000;

    /**
     * Null or empty values leave the map untouched, so an earlier value under the same key
     * survives.
     */
    public static void putIfNotEmpty(Map<String, String> fields, String NAME, String name) {
        if (!TextUtils.isEmpty(name)) {
            fields.put(NAME, name);
        }
    }

    /**
     * Warps the area inside the quadrangle onto an upright bitmap, or returns null on null input
     * or when no transform fits. Width comes from the bottom edge and height from the left edge:
     * lowerLeft (10,200), lowerRight (310,210) and upperLeft (12,20) give 300 by 180. Both must be
     * nonzero, since Bitmap.createBitmap rejects zero sizes.
     */
    public static Bitmap cropToQuad(Bitmap bitmap, Quadrangle coordinates) {
        if (bitmap == null || coordinates == null) return null;

        int width = Math.abs(coordinates.lowerRight.x - coordinates.lowerLeft.x);
        int height = Math.abs(coordinates.lowerLeft.y - coordinates.upperLeft.y);

        Bitmap cropped = Bitmap.createBitmap(width, height, bitmap.getConfig()) ;
        Canvas canvas = new Canvas(cropped);

        Matrix matrix = new Matrix();
        float[] preTransformPts = new float[] {
                coordinates.upperLeft.x, coordinates.upperLeft.y,  // top left
                coordinates.upperRight.x, coordinates.upperRight.y,  // top right
                coordinates.lowerLeft.x, coordinates.lowerLeft.y,  // bottom left
                coordinates.lowerRight.x, coordinates.lowerRight.y,// bottom right
        };
        float[] postTransformPts = new float[]{
                0, 0,            // top left
                width, 0,            // top right
                0,            height,// bottom left
                width, height,// bottom right
        };
        // The four point pairs map each source corner to a corner of the output, so drawing
        // through the matrix fills the output with the quadrangle's content and clips the rest.
        if (matrix.setPolyToPoly(preTransformPts, 0, postTransformPts, 0, 4)) {
            canvas.drawBitmap(bitmap, matrix, null);
            return cropped;
        }

        return null;
    }

    public static String formatDate(Date date) {
        if (date != null) {
            Calendar cal = Calendar.getInstance();
            cal.set(Calendar.YEAR, date.getYear());
            // Calendar months count from zero, so one is subtracted from the date's month. The
            // time of day stays at the current time but is not part of the pattern.
            cal.set(Calendar.MONTH, date.getMonth() - 1);
            cal.set(Calendar.DAY_OF_MONTH, date.getDay());
            return isoDateFormat.format(cal.getTime());
        } else {
            return "";
        }
    }

    @Deprecated
    public static DocumentType getEdgeDetection(ScanConfig configuration) {
        return ConfigUtils.getDocumentType(configuration);
    }

    /**
     * Rotates backImage for the given orientation and moves documentCoordinates through the same
     * matrix, so the corners still frame the document. Nothing changes when orientation or
     * backImage is null, and the Quadrangle object is updated in place.
     */
    public static void applyOrientation(ScanResult frameResult, Orientation orientation) {
        if (orientation == null) return;
        Quadrangle coordinates = frameResult.document.documentCoordinates;

        Bitmap original = frameResult.document.backImage;
        if(original == null)
            return;

        int originalHeight = original.getHeight();
        int originalWidth = frameResult.document.backImage.getWidth();

        int rotation = ScanResults.orientationToDegrees(orientation);
        float translateX = 0;
        float translateY = 0;
        boolean applyTranslate = false;
        int ordinal = orientation.ordinal();
        if (ordinal == 0 || ordinal == 2) {
            applyTranslate = true;
            // The shift aligns mapped points with the new bitmap, which createBitmap starts at the
            // origin. For example, a 400 by 300 image turned 90 degrees about (200,150) spans x 50
            // to 350 and y -50 to 350, and the shift (-50, 50) moves that to 0 to 300 and 0 to
            // 400.
            translateX = (originalHeight - originalWidth) / 2f;
            translateY = (originalWidth - originalHeight) / 2f;
        }

        //transform
        Matrix m = new Matrix();
        if (rotation != 0) {
            Rect rect = new Rect(0, 0, originalWidth, originalHeight);
            m.postRotate(rotation, rect.exactCenterX(), rect.exactCenterY());
        }

        if (applyTranslate && (translateX != 0 || translateY != 0)) {
            m.postTranslate(translateX, translateY);
        }

        Bitmap rotated = Bitmap.createBitmap(original, 0, 0, originalWidth, originalHeight, m, true);


        if (coordinates != null) {
            // map points
            float[] points = new float[] {
                    coordinates.upperLeft.x, coordinates.upperLeft.y,  // top left
                    coordinates.upperRight.x, coordinates.upperRight.y,  // top right
                    coordinates.lowerRight.x, coordinates.lowerRight.y,// bottom right
                    coordinates.lowerLeft.x, coordinates.lowerLeft.y,  // bottom left
            };
            m.mapPoints(points);

            // construct transformed quadrangle
            float average_x = 0f;
            float average_y = 0f;
            for(int i = 0; i< points.length; i++) {
                if (i%2 == 0) {
                    average_x += points[i];
                } else {
                    average_y += points[i];
                }
            }
            // The mean of the four mapped corners serves as the centre for relabelling them.
            average_x /= 4;
            average_y /= 4;

            java.util.List<Point> corners = new ArrayList<>();
            corners.add(new Point((int)points[0], (int)points[1]));
            corners.add(new Point((int)points[2], (int)points[3]));
            corners.add(new Point((int)points[4], (int)points[5]));
            corners.add(new Point((int)points[6], (int)points[7]));

            // After rotation the old labels no longer match positions, so each corner is named by
            // its quadrant around the centre, with ties going right or down. A label no corner
            // lands on keeps its previous point.
            for (Point p : corners) {
                if (p.x >= average_x) {
                    if (p.y >= average_y) {
                        coordinates.lowerRight = p;
                    } else {
                        coordinates.upperRight = p;
                    }
                } else {
                    if (p.y >= average_y) {
                        coordinates.lowerLeft = p;
                    } else {
                        coordinates.upperLeft = p;
                    }
                }
            }
        }

        frameResult.document.backImage = rotated;
        frameResult.document.documentCoordinates = coordinates;
    }

    /**
     * Unwraps ContextWrapper layers through getBaseContext until an Activity turns up. A context
     * that is not a wrapper, or a chain without an Activity, gives null.
     */
    public static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity)context;
            }
            context = ((ContextWrapper)context).getBaseContext();
        }
        return null;
    }

    public static Point getScreenSize(Context context) {
        final Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point screenSize = new Point();
        display.getSize(screenSize);
        return screenSize;
    }

    @Deprecated
    public static boolean isRecognitionEnabled(ScanConfig configuration) {
        return ConfigUtils.needsRecognition(configuration);
    }

    @Deprecated
    public static boolean isNonEmptyString(String text) {
        return ConfigUtils.isNonEmptyString(text);
    }

    @Deprecated
    public static DocumentType getDocumentType(ScanConfig configuration) {
        return ConfigUtils.getDocumentType(configuration);
    }

    /**
     * myLooper is null on threads without a looper, so those also report false.
     */
    public static boolean isMainThread() {
        return Looper.getMainLooper() == Looper.myLooper();
    }

    @Deprecated
    public static boolean isValidDocumentTypes(List<DocumentType> documentTypes) {
        return ConfigUtils.isValidDocumentTypes(documentTypes);
    }

    /**
     * Pads frontImage with a border split between opposite sides: dark mode uses black and 5
     * percent of the width, light mode uses white and 20 pixels. A 1030-pixel-wide dark image gets
     * 51 extra pixels, drawn at offset 25, so the right margin is 26.
     */
    public static void addBorder(ScanResult frameResult, boolean dark) {
        Bitmap original = frameResult.document.frontImage;
        if(original == null)
            return;

        int oldWidth = original.getWidth();
        int oldHeight = original.getHeight();
        int borderSize = dark ? (int)(oldWidth * 0.05) : 20;

        Bitmap bmp = Bitmap.createBitmap(oldWidth + borderSize, oldHeight + borderSize, original.getConfig());
        Canvas canvas = new Canvas(bmp);
        if (dark) {
            canvas.drawARGB(0xFF, 0, 0, 0);
        } else {
            canvas.drawARGB(0xFF, 255, 255, 255);
        }
        canvas.drawBitmap(original, borderSize / 2, borderSize / 2, null);

        frameResult.document.frontImage = bmp;
    }

    /**
     * One argument is taken as front, chosen by document type, and it receives the back result's
     * front and back images and orientation. The front object itself is changed and returned; any
     * type whose ordinal is not 63 makes left the front.
     */
    public static FrameResult mergeResults(ScanConfig config, FrameResult left, FrameResult right) {
        boolean leftFront = ConfigUtils.getDocumentType(config).ordinal() != 63;
        FrameResult front = leftFront ? left : right;
        FrameResult back = leftFront ? right : left;

        front.result.document.frontImage = back.result.document.frontImage;
        front.result.document.backImage = back.result.document.backImage;
        front.orientation = back.orientation;
        return front;
    }

    @Deprecated
    public static Bitmap rotateBitmap(Bitmap image, int rotation) {
        if (image == null) return null;

        Bitmap resBitmap;
        // A nonzero rotation turns the image about its centre; zero goes through
        // Bitmap.createBitmap without a matrix.
        if (rotation != 0) {
            //transform
            Matrix m = new Matrix();
            Rect rect = new Rect(0, 0, image.getWidth(), image.getHeight());
            m.postRotate(rotation, rect.exactCenterX(), rect.exactCenterY());
            resBitmap = Bitmap.createBitmap(image, 0, 0, image.getWidth(), image.getHeight(), m, true);
        } else {
            resBitmap = Bitmap.createBitmap(image);
        }
        return resBitmap;
    }

    public static void vibrateAndBeep(Context context) {
        // Plays a 100 ms tone at volume 70 of 100, then vibrates for 200 ms. A SecurityException
        // from the vibrator is printed instead of thrown.
        ToneGenerator toneGenerator = new ToneGenerator(1, 70);
        toneGenerator.startTone(25, 100);

        try {
            Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            v.vibrate(200);
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }
}
