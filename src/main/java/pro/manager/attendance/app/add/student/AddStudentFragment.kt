/*
 * A screen for adding a student or editing one, collecting name, mobile, notes, classroom choice
 * and an avatar, and handing them to AddStudentViewModel. On view creation it passes the
 * navigation args to the view model, starts collectors on three view-model flows, then wires the
 * buttons. The edit-student flow fills the fields and only then asks for classrooms, whose result
 * builds the classroom chips. An avatar goes from a chooser dialog to the camera or the gallery,
 * then through a cropper producing a small square JPEG, and the view model stores the cropped
 * image in internal storage.
 */
package pro.manager.attendance.app.add.student

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.esafirm.imagepicker.features.cameraonly.CameraOnlyConfig
import com.esafirm.imagepicker.features.registerImagePicker
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import pro.manager.attendance.R
import pro.manager.attendance.app.extensions.isPathEmpty
import pro.manager.attendance.app.extensions.postDelayed
import pro.manager.attendance.app.extensions.showErrorAlert
import pro.manager.attendance.app.extensions.showLongToast
import pro.manager.attendance.app.extensions.showSuccessAlert
import pro.manager.attendance.app.extensions.showToast
import pro.manager.attendance.app.util.loadFileAvatar
import pro.manager.attendance.app.util.loadUriAvatar
import pro.manager.attendance.data.models.GroupEntity
import pro.manager.attendance.data.models.Student
import pro.manager.attendance.databinding.DialogPhotoPickerBinding
import pro.manager.attendance.databinding.FragmentAddStudentBinding

@AndroidEntryPoint
class AddStudentFragment : Hilt_AddStudentFragment(R.layout.fragment_add_student) {
    /**
     * A copy of _binding set in onViewCreated; the launcher callbacks and collectors read it, so
     * they must not run before that assignment.
     */
    private lateinit var binding: FragmentAddStudentBinding
    private val _binding by viewBinding(FragmentAddStudentBinding::bind)
    private val viewModel: AddStudentViewModel by viewModels()
    private val args by navArgs<AddStudentFragmentArgs>()

    // The system photo picker is used from API 33 on
    private val isPhotoPickerAvailable = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
    /**
     * A null uri leaves the cropper to choose its own image source, with the camera excluded
     * there. The output is a fixed-ratio JPEG requested at 120 by 120.
     */
    private fun cropOptions(uri: Uri?) =
        CropImageContractOptions(
            uri,
            CropImageOptions(
                imageSourceIncludeCamera = false,
                fixAspectRatio = true,
                outputCompressFormat = Bitmap.CompressFormat.JPEG,
                outputRequestWidth = 120,
                outputRequestHeight = 120,
                cropMenuCropButtonTitle = getString(R.string.accept),
            ),
        )
    /**
     * Only the first returned image is cropped; an empty result, as on cancel, does nothing.
     */
    private val cameraImagePicker =
        registerImagePicker {
            if (it.isNotEmpty()) {
                imageCropper.launch(cropOptions(it[0].uri))
            }
        }
    /**
     * The uri is null when the user leaves the system picker without choosing.
     */
    private val galleryImagePicker =
        registerForActivityResult(
            ActivityResultContracts.PickVisualMedia(),
        ) { uri ->
            if (uri != null) {
                imageCropper.launch(cropOptions(uri))
            }
        }
    /**
     * A grant goes straight on to the camera, so the user does not have to tap again after
     * allowing access.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                launchCamera()
            } else {
                showErrorAlert(message = getString(R.string.camera_denied))
            }
        }
    /**
     * On success the avatar shows the cropped uri at once while the view model copies it to
     * internal storage. On failure the cropper's own error text is preferred, and a generic toast
     * is used when that text is null or empty.
     */
    private val imageCropper =
        registerForActivityResult(CropImageContract()) { result ->
            if (result.isSuccessful && result.uriContent != null) {
                binding.studentAvatar.loadUriAvatar(result.uriContent.toString())
                // uriContent is non-null here by the condition above.
                viewModel.saveImageToInternalStorage(result.uriContent!!, requireContext())
                binding.btnAvatar.setText(R.string.change)
            } else {
                val errorMessage = result.error?.message
                if (!errorMessage.isNullOrEmpty()) {
                    showLongToast(errorMessage)
                } else {
                    showToast(R.string.cannot_load_image)
                }
            }
        }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding = _binding
        // The args reach the view model before any collector starts.
        viewModel.initArgs(args)
        subscribeObservers()
        initViews()
    }

    /**
     * Three collectors run in the fragment's lifecycleScope; only the Job of the last one is
     * returned.
     */
    private fun subscribeObservers(): Job {
        lifecycleScope.launch {
            // Added and AddedButNoImage are handled alike, as are Edited and EditedButNoImage;
            // states not listed are ignored.
            viewModel.getUiState().collect { state ->
                when (state) {
                    is AddStudentUiState.LoadAdding -> startProgress(getString(R.string.adding_student))

                    is AddStudentUiState.Added, AddStudentUiState.AddedButNoImage -> (
                        studentAdded()
                    )

                    is AddStudentUiState.LoadEditing -> startProgress(getString(R.string.updating_student))

                    is AddStudentUiState.Edited, AddStudentUiState.EditedButNoImage -> (
                        studentUpdated()
                    )

                    is AddStudentUiState.Error -> showError(state.errorMsg)
                    else -> {}
                }
            }
        }
        lifecycleScope.launch {
            viewModel.getClassesUiState().collect { state ->
                when (state) {
                    is ClassesUiState.ClassesLoading -> {}
                    is ClassesUiState.ClassesEmpty -> populateClasses(mutableListOf())
                    is ClassesUiState.ClassesFetched ->
                        populateClasses(
                            state.groupEntities.toMutableList(),
                        )
                }
            }
        }
        return lifecycleScope.launch {
            // A fetched student switches the screen to edit mode; StdEmpty fills the empty
            // add-mode defaults.
            viewModel.getStdEditUiState().collect { state ->
                when (state) {
                    is StudentEditItemUiState.StdLoading -> {}

                    is StudentEditItemUiState.StdFetched ->
                        populateViews(
                            true,
                            state.student,
                        )

                    is StudentEditItemUiState.StdEmpty -> populateViews()
                }
            }
        }
    }

    /**
     * errorMsg is a string resource id, resolved here.
     */
    private fun showError(errorMsg: Int) {
        stopProgress()
        showErrorAlert(message = getString(errorMsg))
    }

    private fun studentUpdated() {
        stopProgress()
        showSuccessAlert(message = getString(R.string.student_edited))
        goBack()
    }

    private fun studentAdded() {
        stopProgress()
        showSuccessAlert(message = getString(R.string.student_added))
        goBack()
    }

    /**
     * The avatar button and the avatar image both open the chooser with the default title. The
     * bottom sheet is pinned open, so it cannot be hidden or dragged away.
     */
    private fun initViews() =
        binding.run {
            btnAvatar.setOnClickListener { showPhotoPickChooser(false) }
            studentAvatar.setOnClickListener { showPhotoPickChooser(false) }
            addStudent.setOnClickListener { saveStudent() }
            btnBack.setOnClickListener { goBack() }
            BottomSheetBehavior.from(sendBox).apply {
                state = BottomSheetBehavior.STATE_EXPANDED
                isHideable = false
                isDraggable = false
            }
        }

    /**
     * Missing student fields become empty text, and the cursor goes to the end of the name. The
     * avatar button reads "add" or "change" depending on whether stdLocalUri is an empty path.
     * With isUpdateImage the chooser opens 100 ms later. Classrooms are fetched last, so the chips
     * are built after the fields are filled.
     */
    private fun populateViews(
        isEditMode: Boolean = false,
        itemToEdit: Student? = null,
    ) = binding.run {
        if (isEditMode) {
            addStudent.text = getString(R.string.update_data)
            activityTitle.text = getString(R.string.update_student)
        }
        nameEditText.setText(itemToEdit?.stdName ?: "")
        mobileEditText.setText(itemToEdit?.stdMobile ?: "")
        notesEditText.setText(itemToEdit?.stdNotes ?: "")
        nameEditText.setSelection(nameEditText.text?.length ?: 0)
        if (itemToEdit?.stdLocalUri.isPathEmpty()) {
            btnAvatar.setText(R.string.add_image)
        } else {
            btnAvatar.setText(R.string.change)
            studentAvatar.loadFileAvatar(itemToEdit?.stdLocalUri, itemToEdit?.stdPicUri)
        }
        if (args.isUpdateImage) {
            postDelayed(100) { showPhotoPickChooser(true) }
        }
        viewModel.fetchClassrooms()
    }

    /**
     * With no classrooms only the headings change. Otherwise the free-text class field is hidden
     * and one chip is added per classroom title, in list order.
     */
    private fun populateClasses(classes: List<GroupEntity>): Unit =
        binding.run {
            if (classes.isEmpty()) {
                tvSelectClassHeading.setText(R.string.single_or_no_classroom_title)
                tvSelectClassSubhead.setText(R.string.no_classroom)
            } else {
                classEditText.visibility = View.GONE
                classroomChips.removeAllViews()
                classes.map { it.groupTitle }.forEach { title ->
                    classroomChips.addChip(title)
                }
                // While no chip is checked, classField stays enabled and the class counts as new.
                // Checking chips "Math" and "Art" stores ["Math", "Art"] as the selected titles.
                classroomChips.setOnCheckedStateChangeListener { group, checkedIds ->
                    classField.isEnabled = checkedIds.isEmpty()
                    viewModel.isNewClass().value = classField.isEnabled
                    viewModel.getSelectedClassTitles().value =
                        ArrayList<String>().apply {
                            checkedIds.forEach {
                                add(group.findViewById<Chip>(it).text.toString())
                            }
                        }
                }
                // A single classroom is checked automatically. That fires the listener above, so,
                // for example, a lone "Math" becomes the selected title and the class is no longer
                // new.
                if (classes.size == 1) {
                    tvSelectClassHeading.setText(R.string.single_or_no_classroom_title)
                    tvSelectClassSubhead.visibility = View.GONE
                    (classroomChips.getChildAt(0) as Chip).isChecked = true
                } else if (args.isEditMode && !viewModel.itemToEdit.value?.stdClassId.isNullOrEmpty()) {
                    // stdClassId holds comma-separated group ids; each id's position in classes
                    // matches its chip's position, because chips were added in the same order. An
                    // id not in classes gives index -1, which has no chip to check.
                    viewModel.itemToEdit.value?.stdClassId?.split(",")?.forEach { id ->
                        val index = classes.indexOfFirst { it.groupId == id }
                        (classroomChips.getChildAt(index) as Chip?)?.isChecked = true
                    }
                } else if (args.classId.isNotEmpty()) {
                    // Outside edit mode, a classId passed in the args preselects the chip at that
                    // classroom's position.
                    val index = classes.indexOfFirst { it.groupId == args.classId }
                    (classroomChips.getChildAt(index) as Chip).isChecked = true
                }
            }
        }

    /**
     * The chip is inflated against the group without attaching, so it gets the group's layout
     * params, and is then added as the last child.
     */
    private fun ChipGroup.addChip(title: String) {
        val chip =
            layoutInflater.inflate(R.layout.single_chip_layout, this, false) as Chip
        chip.text = title
        addView(chip)
    }

    /**
     * Typed class text wins and marks the class as new. Otherwise the selected-titles list is
     * turned into text with toString, so ["Math", "Art"] becomes "[Math, Art]", and an unset value
     * becomes "null".
     */
    private fun saveStudent() =
        binding.run {
            val sClass =
                if (classEditText.text.toString().isNotEmpty()) {
                    viewModel.isNewClass().value = true
                    classEditText.text.toString()
                } else {
                    viewModel.getSelectedClassTitles().value.toString()
                }
            val name = nameEditText.text.toString()
            val mobile = mobileEditText.text.toString()
            val notes = notesEditText.text.toString()
            viewModel.addStudent(name, sClass, mobile, notes, requireContext())
        }

    private fun choosePhotoFromGallery() {
        // From API 33 the system photo picker is used. Below that the cropper opens with a null
        // uri and picks the image itself.
        if (isPhotoPickerAvailable) launchNativePhotoPicker() else launchExternalPhotoPicker()
    }

    private fun launchExternalPhotoPicker() {
        imageCropper.launch(cropOptions(null))
    }

    private fun launchNativePhotoPicker() {
        galleryImagePicker.launch(
            PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly),
        )
    }

    private fun takePhotoFromCamera() {
        // Without camera access the permission request runs first, and its grant callback opens
        // the camera.
        if (checkCameraPermission()) launchCamera() else launchCameraPermission()
    }

    private fun launchCamera() {
        cameraImagePicker.launch(CameraOnlyConfig())
    }

    private fun launchCameraPermission() {
        permissionLauncher.launch(Manifest.permission.CAMERA)
    }

    /**
     * The click listeners capture alertDialog before it is assigned; it is set before show, so any
     * tap can dismiss it. isUpdate only changes the dialog's title.
     */
    private fun showPhotoPickChooser(isUpdate: Boolean) {
        var alertDialog: AlertDialog? = null
        val mBuilder = AlertDialog.Builder(requireContext())
        val bottomSheetBinding =
            DialogPhotoPickerBinding.inflate(layoutInflater).apply {
                if (isUpdate) {
                    tvTitle.text = getString(R.string.update_student_image)
                }
                btnCamera.setOnClickListener {
                    alertDialog?.dismiss()
                    takePhotoFromCamera()
                }
                btnGallery.setOnClickListener {
                    alertDialog?.dismiss()
                    choosePhotoFromGallery()
                }
                btnDismiss.setOnClickListener { alertDialog?.dismiss() }
            }
        mBuilder.setView(bottomSheetBinding.root)
        // A transparent window background, bottom gravity and the animation style make the dialog
        // look and move like a bottom sheet.
        alertDialog =
            mBuilder.create().apply {
                window?.setBackgroundDrawable(
                    ColorDrawable(Color.TRANSPARENT),
                )
                window?.setGravity(Gravity.BOTTOM)
                window?.attributes?.windowAnimations = R.style.DialogAnimation
            }
        alertDialog.show()
    }
}
