package util.image

import android.graphics.Bitmap
import app.util.ConfigUtils

/** The bitmap turned by the given degrees (a new bitmap). */
fun rotate(bitmap: Bitmap, degrees: Float): Bitmap = ConfigUtils.rotate(bitmap, degrees)
