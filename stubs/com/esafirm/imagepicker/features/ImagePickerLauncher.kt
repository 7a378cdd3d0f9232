// Stands in for com.esafirm.imagepicker.features.ImagePickerLauncher and registerImagePicker of
// esafirm's ImagePicker (not served here): the camera-only launch takes one photo with the
// camera app (ActivityResultContracts.TakePicture, into a file of the app's cache shared through
// the app's FileProvider "<package>.provider") and hands back the picked images, none if the
// camera was left without a photo.
package com.esafirm.imagepicker.features

import android.net.Uri
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import com.esafirm.imagepicker.features.cameraonly.CameraOnlyConfig
import com.esafirm.imagepicker.model.Image
import java.io.File

class ImagePickerLauncher internal constructor(
    private val fragment: Fragment,
    callback: (List<Image>) -> Unit,
) {
    private var photoUri: Uri? = null

    private val cameraLauncher =
        fragment.registerForActivityResult(ActivityResultContracts.TakePicture()) { saved ->
            val uri = photoUri
            photoUri = null
            callback(if (saved && uri != null) listOf(Image(uri)) else emptyList())
        }

    /**
     * config is ignored here, so this always takes one camera photo, unlike ImagePicker, which
     * reads its settings.
     */
    fun launch(config: CameraOnlyConfig) {
        val context = fragment.requireContext()
        val folder = File(context.cacheDir, "camera").apply { mkdirs() }
        val photo = File(folder, "IMG_${System.currentTimeMillis()}.jpg")
        val uri = FileProvider.getUriForFile(context, "${context.packageName}.provider", photo)
        photoUri = uri
        cameraLauncher.launch(uri)
    }
}

/**
 * Must be called while the fragment is being created (as a property initializer), like any
 * activity result registration.
 */
fun Fragment.registerImagePicker(callback: (List<Image>) -> Unit): ImagePickerLauncher =
    ImagePickerLauncher(this, callback)
