package pro.manager.attendance.app.util

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import pro.manager.attendance.R

/**
 * The callback receives GALLERY or CAMERA. Because it is passed through the constructor, a
 * fragment recreated by the system gets the empty default in its place.
 */
class ImagePickerSheet constructor(private val setChoice: (result: Int) -> Unit = {}) :
    BottomSheetDialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflate the layout with the gallery and camera choices.
        val v = inflater.inflate(R.layout.image_picker_sheet, container, false)

        // Both ids must exist in image_picker_sheet and be ConstraintLayouts, otherwise the cast
        // throws.
        val pickImageLayout = v.findViewById<View>(R.id.pickImage) as ConstraintLayout
        val captureImageLayout = v.findViewById<View>(R.id.captureImage) as ConstraintLayout

        pickImageLayout.setOnClickListener { setChoice(GALLERY) }
        captureImageLayout.setOnClickListener { setChoice(CAMERA) }

        return v
    }

    companion object{
        const val CAMERA = 0
        const val GALLERY = 1
    }
}
