/*
 * ImageView extensions that load images through Glide, mostly avatars with the student avatar
 * drawable as placeholder. The avatar loaders differ in cropping, disk caching and error fallback.
 * loadFileAvatar shows a local file, with the remote URL loaded as a thumbnail behind it.
 */
package pro.manager.attendance.app.util

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.ViewTarget
import com.bumptech.glide.signature.ObjectKey

import java.io.File

import jp.wasabeef.glide.transformations.BlurTransformation
import jp.wasabeef.glide.transformations.ColorFilterTransformation

import pro.manager.attendance.R
import pro.manager.attendance.app.extensions.isPathEmpty

/**
 * Blurs the image and tints it with a translucent colour overlay. A null imgUrl shows the
 * placeholder.
 */
fun ImageView.loadBackBlurImage(imgUrl: String?) {
    Glide.with(context)
        .load(imgUrl?.let { Uri.parse(it) })
        .centerCrop()
        .transform(
            BlurTransformation(60),
            ColorFilterTransformation(Color.parseColor("#66FECDA3"))
        )
        .placeholder(R.color.dialog_color)
        .into(this)
}

/**
 * Center-crops first, then clips the result to a circle.
 */
fun ImageView.loadAvatar(imgUrl: String?) {
    Glide.with(context).load(imgUrl).centerCrop().circleCrop().placeholder(R.drawable.ic_student_avatar)
        .into(this)
}

fun ImageView.loadAvatarBox(imgUrl: String?) {
    Glide.with(context).load(imgUrl).placeholder(R.drawable.ic_student_avatar)
        .into(this)
}

/**
 * A null localUri becomes an empty Uri; a failed load shows the avatar drawable, and only the
 * source data is disk-cached.
 */
fun ImageView.loadUriAvatar(localUri: String?): ViewTarget<ImageView, Drawable> = Glide.with(context).load(Uri.parse(localUri.orEmpty())).centerCrop()
    .diskCacheStrategy(DiskCacheStrategy.DATA)
    .placeholder(R.drawable.ic_student_avatar).error(R.drawable.ic_student_avatar).into(this)

fun ImageView.loadFileAvatar(localUri: String?, remoteUrl: String? = "") {
    // With neither a local path, as judged by isPathEmpty, nor a remote URL, only the bundled
    // avatar is shown, without disk caching.
    if (localUri.isPathEmpty() && remoteUrl.isNullOrEmpty()) {
        Glide.with(context).load(R.drawable.ic_student_avatar)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .centerCrop()
            .into(this)
        return
    }

    val myFile = File(localUri.orEmpty())
    // The remote image is built as a thumbnail request, shown while the local file loads.
    val thumbnail = Glide.with(context).load(remoteUrl).centerCrop().diskCacheStrategy(DiskCacheStrategy.DATA)
        .placeholder(R.drawable.ic_student_avatar)

    // Keying the cache on the file's lastModified makes a file rewritten at the same path load
    // afresh; a missing file gives 0.
    Glide.with(context).load(myFile).centerCrop().thumbnail(thumbnail)
        .signature(ObjectKey(myFile.lastModified()))
        .placeholder(R.drawable.ic_student_avatar)
        .diskCacheStrategy(DiskCacheStrategy.DATA).error(R.drawable.ic_student_avatar).into(this)
}
