/*
 * Shrinks bitmaps to fit inside a bounding box while keeping their aspect ratio.
 */
package pro.manager.attendance.app.util

import android.graphics.Bitmap

import kotlin.math.min
import kotlin.math.roundToInt

object BitmapUtils {

    fun scaleBitmap(bitmap: Bitmap, maxWidth: Int, maxHeight: Int): Bitmap {
        val sourceWidth: Int = bitmap.width
        val sourceHeight: Int = bitmap.height
        // It never upscales, and a bitmap that already fits is returned as the same instance.
        if (sourceWidth <= maxWidth && sourceHeight <= maxHeight) {
            return bitmap
        }
        // The smaller ratio makes both sides fit, for example 4000x3000 into 1000x1000 gives
        // min(0.25, 0.333) = 0.25, so 1000x750.
        val ratio = min(
            maxWidth / sourceWidth.toFloat(),
            maxHeight / sourceHeight.toFloat()
        )
        return Bitmap.createScaledBitmap(
            bitmap,
            (sourceWidth * ratio).roundToInt(),
            (sourceHeight * ratio).roundToInt(),
            true
        )
    }

}
