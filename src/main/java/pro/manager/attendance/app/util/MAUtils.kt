/*
 * Gathers stateless helpers used across the app's screens: it crops bitmaps into circles, converts
 * dp to pixels, tints compound and resource drawables, animates view heights open and shut, names
 * and locates image files, resolves image URIs to paths or media-store URIs, maps weekday names
 * and calendar cell numbers, and checks phone numbers. Most helpers stand alone. File naming flows
 * uniqueNameGenerator → Md5FileNameGenerator → getMD5, and URI resolution flows getRealPathFromURI
 * → getImageUrlWithAuthority → writeToTempImageAndGetPathUri. The only shared state is the
 * imageWidth/imageHeight pair, which each getCircleBitmap call overwrites before using it.
 */
package pro.manager.attendance.app.util

import android.content.Context
import android.content.CursorLoader
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.AutoCompleteTextView
import android.widget.EditText

import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

import com.google.android.material.textfield.TextInputEditText

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.math.BigInteger
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale
import java.util.Random
import java.util.UUID
import java.util.regex.Pattern

import kotlin.jvm.JvmStatic

import me.lorsavia.silkcal.DayPickerView

import pro.manager.attendance.R

object MAUtils {

    /**
     * Scratch dimensions written at the start of each getCircleBitmap call and read only within
     * that same call; their values carry no meaning between calls.
     */
    private var imageWidth = 0
    private var imageHeight = 0

    // This method is used to create the circle bitmap from rectangle/normal bitmap
    fun getCircleBitmap(bitmap: Bitmap, pixels: Int): Bitmap {
        // GETTING THE MINIMUM VALUE OF THE WIDTH AND THE HEIGHT
        if (bitmap.height < bitmap.width) {
            // Both sides take the shorter dimension so the output is square; for a 300×200 source
            // the output is 200×200, and because the same rect serves as source and destination,
            // the top-left 200×200 region is what gets cropped, not the centre.
            imageHeight = bitmap.height
            imageWidth = bitmap.height
        } else if (bitmap.height > bitmap.width) {
            imageHeight = bitmap.width
            imageWidth = bitmap.width
        } else if (bitmap.height == bitmap.width) {
            imageHeight = bitmap.height
            imageWidth = bitmap.width
        }
        // NOW CREATING THE NEW RECTANGLE BITMAP
        val output = Bitmap.createBitmap(imageWidth, imageHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)
        val paint = Paint()
        val rect = Rect(0, 0, imageWidth, imageHeight)
        val rectF = RectF(rect)
        paint.isAntiAlias = true
        paint.isDither = true
        paint.isFilterBitmap = true
        // Clears the new bitmap to fully transparent so that the corners outside the oval stay
        // transparent in the result.
        canvas.drawARGB(0, 0, 0, 0)
        // PREPARING TO DRAW THE FOREGROUND OF THE NEW BITMAP WHICH IS ROUNDED
        // PART OF THE BITMAP
        paint.color = Color.RED
        // The default fill style paints a solid oval that acts only as an alpha mask; its colour
        // never appears, because the SRC_IN draw below keeps bitmap pixels only where this oval
        // has alpha.
        canvas.drawOval(rectF, paint)
        // PREPARING TO DRAW THE BACKGROUND OF THE NEW BITMAP WHICH IS THE RECTANGLE
        paint.color = Color.BLUE
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = 4f
        // SET THE SOURCE OF THE DRAWING
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        // NOW DRAW THE BACKGROUND RECT BITMAP
        canvas.drawBitmap(bitmap, rect, rect, paint)
        // Returns a new bitmap; the input bitmap is neither changed nor recycled.
        return output
    }

    // This method is used to create the circle bitmap from rectangle/normal bitmap
    // without using parameter 'pixels'
    fun getCircleBitmap(bitmap: Bitmap): Bitmap {
        // USING THE FULL WIDTH AND HEIGHT OF THE BITMAP
        imageHeight = bitmap.height
        // Unlike the other overload this keeps the full size, so a non-square input yields an
        // ellipse: a 300×200 bitmap becomes a 300-wide, 200-tall oval with transparent corners.
        imageWidth = bitmap.width
        // NOW CREATING THE NEW RECTANGLE BITMAP
        val output = Bitmap.createBitmap(imageWidth, imageHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)
        val paint = Paint()
        val rect = Rect(0, 0, imageWidth, imageHeight)
        val rectF = RectF(rect)
        paint.isAntiAlias = true
        paint.isDither = true
        paint.isFilterBitmap = true
        canvas.drawARGB(0, 0, 0, 0)
        // PREPARING TO DRAW THE FOREGROUND OF THE NEW BITMAP WHICH IS ROUNDED
        // PART OF THE BITMAP
        paint.color = Color.RED
        canvas.drawOval(rectF, paint)
        // PREPARING TO DRAW THE BACKGROUND OF THE NEW BITMAP WHICH IS THE RECTANGLE
        paint.color = Color.BLUE
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = 4f
        // SET THE SOURCE OF THE DRAWING
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        // NOW DRAW THE BACKGROUND RECT BITMAP
        canvas.drawBitmap(bitmap, rect, rect, paint)
        return output
    }


    // USED TO CONVERT THE VALUE INTO THE DP
    fun convertDpToPixel(dp: Float, context: Context): Float {
        val resources = context.resources
        val metrics = resources.displayMetrics
        // DENSITY_DEFAULT is 160, so the factor is densityDpi/160; at 480 dpi, 10 dp gives 10 × 3
        // = 30.0. The result is not rounded, unlike the two dpToPx methods.
        return dp * (metrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)
    }

    fun getCellColor(): String {
        var colorCode = MyConstants.PURPLE
        val random = Random()
        // nextInt(7) yields 0..6, so choice is 1..7 and each of the seven branches is equally
        // likely; the initial PURPLE value is only a fallback that this range never needs.
        val choice = random.nextInt(7) + 1
        when (choice) {
            1 -> colorCode = MyConstants.PURPLE

            2 -> colorCode = MyConstants.PINK

            3 -> colorCode = MyConstants.BLUE

            4 -> colorCode = MyConstants.TEAL

            5 -> colorCode = MyConstants.AMBER

            6 -> colorCode = MyConstants.GREY

            7 -> colorCode = MyConstants.BROWN
        }
        return colorCode
    }

    @JvmStatic
    fun setTintToDrawable(drawable: Drawable?): Drawable {
        // The !! throws NullPointerException for a null drawable. Calling mutate before tinting
        // keeps the tint from spreading to other drawables that share the same constant state.
        val wrapDrawable = DrawableCompat.wrap(drawable!!)
        val unwrappedDrawable = wrapDrawable.mutate()
        DrawableCompat.setTint(unwrappedDrawable, ContextCompat.getColor(MaApplication.context, R.color.colorAccent))
        // SRC_IN keeps the drawable's alpha shape and replaces its colours with the tint.
        DrawableCompat.setTintMode(unwrappedDrawable, PorterDuff.Mode.SRC_IN)
        return unwrappedDrawable
    }

    @JvmStatic
    fun setGrayToDrawable(drawable: Drawable?): Drawable {
        val wrapDrawable = DrawableCompat.wrap(drawable!!)
        val unwrappedDrawable = wrapDrawable.mutate()
        // Same steps as setTintToDrawable, but the tint colour is the R.color.feilds_gray
        // resource.
        DrawableCompat.setTint(unwrappedDrawable, ContextCompat.getColor(MaApplication.context, R.color.feilds_gray))
        DrawableCompat.setTintMode(unwrappedDrawable, PorterDuff.Mode.SRC_IN)
        return unwrappedDrawable
    }


    fun setAccentColorTint(view: AppCompatEditText): Drawable {
        // Compound drawables come in the order left, top, right, bottom, so index 0 is the left
        // drawable and the view must have one. This method does not set the returned drawable back
        // on the view.
        val drawables = view.getCompoundDrawables()
        val wrapDrawable = DrawableCompat.wrap(drawables[0])
        val unwrappedDrawable = wrapDrawable.mutate()
        DrawableCompat.setTint(unwrappedDrawable, ContextCompat.getColor(MaApplication.context, R.color.colorAccent))
        DrawableCompat.setTintMode(unwrappedDrawable, PorterDuff.Mode.SRC_IN)

        return unwrappedDrawable
    }

    fun setAccentColorTint(view: AutoCompleteTextView): Drawable {
        val drawables = view.getCompoundDrawables()
        val wrapDrawable = DrawableCompat.wrap(drawables[0])
        val unwrappedDrawable = wrapDrawable.mutate()
        DrawableCompat.setTint(unwrappedDrawable, ContextCompat.getColor(MaApplication.context, R.color.colorAccent))
        DrawableCompat.setTintMode(unwrappedDrawable, PorterDuff.Mode.SRC_IN)
        return unwrappedDrawable
    }

    fun setGrayColorTint(view: AppCompatEditText): Drawable {
        val drawables = view.getCompoundDrawables()
        val wrapDrawable = DrawableCompat.wrap(drawables[0])
        val unwrappedDrawable = wrapDrawable.mutate()
        DrawableCompat.setTint(unwrappedDrawable, ContextCompat.getColor(MaApplication.context, R.color.feilds_gray))
        DrawableCompat.setTintMode(unwrappedDrawable, PorterDuff.Mode.SRC_IN)
        return unwrappedDrawable
    }

    fun setGrayColorTint(view: AutoCompleteTextView): Drawable {
        val drawables = view.getCompoundDrawables()
        val wrapDrawable = DrawableCompat.wrap(drawables[0])
        val unwrappedDrawable = wrapDrawable.mutate()
        DrawableCompat.setTint(unwrappedDrawable, ContextCompat.getColor(MaApplication.context, R.color.feilds_gray))
        DrawableCompat.setTintMode(unwrappedDrawable, PorterDuff.Mode.SRC_IN)
        return unwrappedDrawable
    }

    /**
     * The !! on context makes a null context throw before any colour is read; the
     * AppCompatEditText and AutoCompleteTextView overloads instead read colours through
     * MaApplication.context.
     */
    fun setAccentColorTint(view: TextInputEditText, context: Context?): Drawable {
        val drawables = view.getCompoundDrawables()
        val wrapDrawable = DrawableCompat.wrap(drawables[0])
        val unwrappedDrawable = wrapDrawable.mutate()
        DrawableCompat.setTint(unwrappedDrawable, ContextCompat.getColor(context!!, R.color.colorAccent))
        DrawableCompat.setTintMode(unwrappedDrawable, PorterDuff.Mode.SRC_IN)

        return unwrappedDrawable
    }

    fun setAccentColorTint(view: EditText, context: Context?): Drawable {
        val drawables = view.getCompoundDrawables()
        val wrapDrawable = DrawableCompat.wrap(drawables[0])
        val unwrappedDrawable = wrapDrawable.mutate()
        DrawableCompat.setTint(unwrappedDrawable, ContextCompat.getColor(context!!, R.color.colorAccent))
        DrawableCompat.setTintMode(unwrappedDrawable, PorterDuff.Mode.SRC_IN)
        return unwrappedDrawable
    }


    /**
     * From DP to Pixel
     */
    fun dpToPx(context: Context, dp: Float): Int {
        val r = context.resources
        // Uses the density scale factor and rounds to the nearest pixel; with density 2.625, 10 dp
        // → 26.25 → 26.
        return Math.round(dp * r.displayMetrics.density)
    }


    /**
     * Expand Animation
     */
    fun expand(v: View, dp: Float, context: Context) {
        val targetHeight = dpToPx(context, dp)

        // Starting from height 0 makes the view grow from nothing. Each frame then sets height =
        // target × fraction; for a 200 px target at interpolatedTime 0.5, the height is 100. The
        // final height stays fixed at the target, not at wrap_content.
        v.getLayoutParams().height = 0
        val animation = object : Animation() {
            protected override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                v.getLayoutParams().height = (targetHeight * interpolatedTime).toInt()
                v.requestLayout()
            }

            // Returning true tells the animation framework that this animation changes layout
            // bounds.
            override fun willChangeBounds(): Boolean {
                return true
            }
        }
        // Duration is in milliseconds; expand, expandNew and collapse all run for 300 ms.
        animation.setDuration(300)
        v.setVisibility(View.VISIBLE)
        v.startAnimation(animation)
    }

    /**
     * Expand Animation; a 250dp expansion of a DayPickerView scrolls it to today
     */
    fun expandNew(v: View, dp: Float, context: Context) {
        val targetHeight = dpToPx(context, dp)

        v.getLayoutParams().height = 0
        val animation = object : Animation() {
            protected override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                v.getLayoutParams().height = (targetHeight * interpolatedTime).toInt()
                v.requestLayout()
            }

            override fun willChangeBounds(): Boolean {
                return true
            }
        }
        animation.setDuration(300)
        v.setVisibility(View.VISIBLE)
        v.startAnimation(animation)
        // postOnAnimation runs the block on the next animation frame, not when the 300 ms
        // animation ends. The cast means a dp of exactly 250f requires v to be a DayPickerView, or
        // a ClassCastException is thrown.
        v.postOnAnimation{
            if(dp == 250f)
                (v as DayPickerView).scrollToToday()
        }
    }

    /**
     * Collapse Animation
     */
    fun collapse(v: View) {
        // The starting height is the last measured height, read when collapse is called; for 200
        // px at interpolatedTime 0.25, the height becomes 200 − 50 = 150.
        val initialHeight = v.measuredHeight
        val animation = object : Animation() {
            protected override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                // On the final frame the view is set to GONE instead of height 0, so its layout
                // height keeps the last frame's value; expand and expandNew reset it to 0 before
                // growing again.
                if (interpolatedTime == 1f) {
                    v.setVisibility(View.GONE)
                } else {
                    v.getLayoutParams().height =
                        initialHeight - (initialHeight * interpolatedTime).toInt()
                    v.requestLayout()
                }
            }

            override fun willChangeBounds(): Boolean {
                return true
            }
        }
        animation.setDuration(300)
        v.startAnimation(animation)
    }

    /**
     * Create Image File
     */

    //The main directory where the images will get stored and the image file is created with 'uniqueNameGenerator()' file name
    fun createImageFile(): File {
        // Images go in a "MarkAttendance" folder at the root of external storage, which is created
        // with any missing parents the first time.
        val imageStorageLocation = Environment.getExternalStorageDirectory()
        val imageStorageDir = File(imageStorageLocation, "MarkAttendance")
        if (!imageStorageDir.exists()) {
            imageStorageDir.mkdirs()
        }
        val newImageName = MAUtils.uniqueNameGenerator()
        val image = File(imageStorageDir, newImageName)
        // Any existing file with the generated name is deleted, so the returned File names a path
        // where nothing exists yet; this method does not create the file.
        if (image.exists()) image.delete()
        return image
    }

    //Method used to generate a unique filename for the photos
    fun uniqueNameGenerator(): String {
        // A UUID string is 36 characters; removing the four hyphens leaves 32 hex characters, and
        // the first quarter (8 characters) is hashed.
        var uniqueFileName = UUID.randomUUID().toString()
        uniqueFileName = uniqueFileName.replace("-", "")

        var subString = uniqueFileName.substring(0, uniqueFileName.length / 4)
        var imageFileName = Md5FileNameGenerator().generate(subString)

        // The MD5 value in base 36 is at most 25 characters, so keeping a quarter of the
        // uppercased text leaves at most 6 characters; a 24-character hash keeps 6, which then
        // gets a fixed prefix and a .jpg extension.
        subString = imageFileName.uppercase(Locale.getDefault())
        subString = subString.substring(0, subString.length / 4)
        imageFileName = "WheelLink-$subString.jpg"
        Log.d("FileName", imageFileName)
        return imageFileName
    }

    /**
     * The branch is chosen by substring match on the whole URI string: "mediaKey" is re-saved
     * through the media store, any URI containing "file" anywhere is returned unchanged as its
     * string, and every other URI is looked up in the MediaStore DATA column.
     */
    fun getRealPathFromURI(ctx: Context, uri: Uri): String? {
        var filePath: String? = null
        if (uri.toString()
                .contains("mediaKey")
        ) {
            filePath = MAUtils.getImageUrlWithAuthority(ctx, uri)
        } else if (uri.toString().contains("file")) {
            filePath = uri.toString()
        } else {
            val proj =
                arrayOf(MediaStore.Images.Media.DATA)
            val loader = CursorLoader(ctx, uri, proj, null, null, null)
            // loadInBackground runs the query synchronously on the calling thread; a null or empty
            // cursor leaves the result null.
            val cursor = loader.loadInBackground()

            if (cursor != null && cursor.count > 0) {
                val columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                // A fresh cursor sits before the first row, so moveToFirst is required before
                // getString can read the value.
                cursor.moveToFirst()
                filePath = cursor.getString(columnIndex)
            }
            cursor?.close()
        }
        return filePath
    }

    fun getImageUrlWithAuthority(context: Context, uri: Uri): String? {
        var inputStream: InputStream? = null
        // A URI without an authority returns null. Otherwise the stream is decoded and saved
        // again, and the result is a media-store URI string, not a file-system path.
        if (uri.authority != null) {
            try {
                inputStream = context.contentResolver.openInputStream(uri)
                // Data that is no image gives no path
                val bmp = BitmapFactory.decodeStream(inputStream) ?: return null
                return writeToTempImageAndGetPathUri(context, bmp).toString()
            } catch (e: FileNotFoundException) {
                // A missing file is logged and leads to the null return below; other exceptions
                // from opening or decoding propagate to the caller.
                e.printStackTrace()
            } finally {
                try {
                    inputStream?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
        return null
    }

    fun writeToTempImageAndGetPathUri(inContext: Context, inImage: Bitmap): Uri {
        val bytes = ByteArrayOutputStream()
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes)

        // insertImage stores the bitmap in the shared image collection under the title "Title" and
        // returns a content URI string.
        val path =
            MediaStore.Images.Media.insertImage(inContext.contentResolver, inImage, "Title", null)

        // The media-scanner broadcast asks the system to index the newly inserted image.
        inContext.applicationContext.sendBroadcast(
            Intent(
                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                Uri.parse(path)
            )
        )
        return Uri.parse(path)
    }

    fun getCalStart(day: String): Int {
        // The comparison ignores case; Monday..Saturday map to 1..6, and every other string,
        // including "Sunday", misspellings and the empty string, maps to 7.
        if (day.equals("Monday", ignoreCase = true))
            return 1
        else if (day.equals("Tuesday", ignoreCase = true))
            return 2
        else if (day.equals("Wednesday", ignoreCase = true))
            return 3
        else if (day.equals("Thursday", ignoreCase = true))
            return 4
        else if (day.equals("Friday", ignoreCase = true))
            return 5
        else if (day.equals("Saturday", ignoreCase = true))
            return 6
        else
            return 7
    }

    fun getCellId(day: Int): Int {
        // Numbers 1..42 map to the matching cal_N view ids; any other number, including 0 or 43,
        // returns 0.
        var cellId = 0

        when (day) {
            1 -> cellId = R.id.cal_1
            2 -> cellId = R.id.cal_2
            3 -> cellId = R.id.cal_3
            4 -> cellId = R.id.cal_4
            5 -> cellId = R.id.cal_5
            6 -> cellId = R.id.cal_6
            7 -> cellId = R.id.cal_7
            8 -> cellId = R.id.cal_8
            9 -> cellId = R.id.cal_9
            10 -> cellId = R.id.cal_10
            11 -> cellId = R.id.cal_11
            12 -> cellId = R.id.cal_12
            13 -> cellId = R.id.cal_13
            14 -> cellId = R.id.cal_14
            15 -> cellId = R.id.cal_15
            16 -> cellId = R.id.cal_16
            17 -> cellId = R.id.cal_17
            18 -> cellId = R.id.cal_18
            19 -> cellId = R.id.cal_19
            20 -> cellId = R.id.cal_20
            21 -> cellId = R.id.cal_21
            22 -> cellId = R.id.cal_22
            23 -> cellId = R.id.cal_23
            24 -> cellId = R.id.cal_24
            25 -> cellId = R.id.cal_25
            26 -> cellId = R.id.cal_26
            27 -> cellId = R.id.cal_27
            28 -> cellId = R.id.cal_28
            29 -> cellId = R.id.cal_29
            30 -> cellId = R.id.cal_30
            31 -> cellId = R.id.cal_31
            32 -> cellId = R.id.cal_32
            33 -> cellId = R.id.cal_33
            34 -> cellId = R.id.cal_34
            35 -> cellId = R.id.cal_35
            36 -> cellId = R.id.cal_36
            37 -> cellId = R.id.cal_37
            38 -> cellId = R.id.cal_38
            39 -> cellId = R.id.cal_39
            40 -> cellId = R.id.cal_40
            41 -> cellId = R.id.cal_41
            42 -> cellId = R.id.cal_42
        }

        return cellId
    }

    fun getTotalWidth(context: Context): Int {
        // getSize returns the app's display size in pixels; 35 dp is then subtracted using the
        // xdpi-based dpToPx overload.
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = wm.defaultDisplay
        val size = Point()
        display.getSize(size)
        var width = size.x
        width = width - MAUtils.dpToPx(35, context)
        return width
    }

    fun dpToPx(dp: Int, context: Context): Int {
        val resources = context.getResources()
        val metrics = resources.getDisplayMetrics()
        // This uses the physical horizontal dpi, not the density bucket, so results can differ
        // from dpToPx(Context, Float); at xdpi 420, 35 dp → round(35 × 2.625) = round(91.875) =
        // 92.
        return Math.round(dp * (metrics.xdpi / DisplayMetrics.DENSITY_DEFAULT))
    }

    fun getDominantColor(bitmap: Bitmap?): Int {
        // Filtered scaling to a single pixel blends the whole image into one colour, which is
        // returned as an ARGB int; a null bitmap throws here.
        val newBitmap = Bitmap.createScaledBitmap(bitmap!!, 1, 1, true)
        val color = newBitmap.getPixel(0, 0)
        newBitmap.recycle()
        return color
    }

    fun getTintedDrawable(res: Resources, drawableResId: Int, colorResId: Int): Drawable = res.getDrawable(drawableResId).apply {
        setColorFilter(res.getColor(colorResId), PorterDuff.Mode.SRC_IN)
    }

    /**
     * Modifies the drawable passed in and returns that same instance, so every user of that object
     * sees the colour filter.
     */
    fun getTintedDrawable(res: Resources, drawable: Drawable, colorResId: Int): Drawable = drawable.apply {
        setColorFilter(res.getColor(colorResId), PorterDuff.Mode.SRC_IN)
    }

    /**
     * Turns a string into a base-36 digest string for use inside file names.
     */
    private class Md5FileNameGenerator : FileNameGenerator {

        override fun generate(imageUri: String): String {
            val digest = MAUtils.getMD5(imageUri.toByteArray())
            // BigInteger reads the 16 MD5 bytes as signed two's-complement, and abs() makes the
            // value non-negative before it is written in base 36; the !! throws if getMD5 returned
            // null.
            return BigInteger(digest!!).abs().toString(RADIX)
        }

        companion object {
            private const val HASH_ALGORITHM = "MD5"
            private const val RADIX = 10 + 26 // 10 digits + 26 letters
        }
    }

    /**
     * Returns the 16-byte MD5 digest of the data, or null after logging if the MD5 algorithm is
     * unavailable.
     */
    private fun getMD5(data: ByteArray): ByteArray? {
        var hash: ByteArray? = null
        try {
            val md = MessageDigest.getInstance("MD5")
            md.update(data)
            hash = md.digest()
        } catch (e: NoSuchAlgorithmException) {
            Log.d("PINGO", "Error:: " + e.message)
        }
        return hash
    }

    fun isValidPhone(phone: String?): Boolean {
        // Null, empty, or fewer than 8 characters is rejected before the regex is compiled.
        if (phone == null || phone.isEmpty() || phone.length < 8)
            return false
        // The pattern needs either a digit or '+', or a bracketed group of 1–3 digits, followed by
        // 3–15 digits, hyphens, dots or spaces. "+1 555-0100" passes: '+' then 10 allowed
        // characters. "(12) 3456" passes: "(12)" then 5 allowed characters. "12ab5678" fails.
        val pattern = Pattern.compile("^([0-9+]|\\(\\d{1,3}\\))[0-9\\-. ]{3,15}$")
        return pattern.matcher(phone).matches()
    }

    /**
     * Maps an input string to a file-name string; in uniqueNameGenerator the argument passed as
     * imageUri is a UUID fragment.
     */
    interface FileNameGenerator {
        fun generate(imageUri: String): String
    }
}
