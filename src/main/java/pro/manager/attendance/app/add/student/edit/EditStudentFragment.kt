/*
 * Runs the form for adding or editing a student, takes an avatar from the camera or gallery
 * through a cropper, and passes the entered data to AddStudentViewModel. onViewCreated hands the
 * navigation args to the view model, then starts collectors on three view-model flows: the save
 * result, the class list and the student to edit. The student state fills the fields through
 * populateViews, which also requests classrooms; populateClasses turns those into checkable chips
 * that write the selection back to the view model. Every image source feeds imageCropper, whose
 * callback stores and shows the result, and saveStudent reads the form when the save button is
 * clicked.
 */
package pro.manager.attendance.app.add.student.edit

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.esafirm.imagepicker.features.cameraonly.CameraOnlyConfig
import com.esafirm.imagepicker.features.registerImagePicker
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import pro.manager.attendance.R
import pro.manager.attendance.app.add.student.AddStudentFragmentArgs
import pro.manager.attendance.app.extensions.isPathEmpty
import pro.manager.attendance.app.extensions.postDelayed
import pro.manager.attendance.app.extensions.showErrorAlert
import pro.manager.attendance.app.extensions.showLongToast
import pro.manager.attendance.app.extensions.showSuccessAlert
import pro.manager.attendance.app.extensions.showToast
import pro.manager.attendance.app.util.loadFileAvatar
import pro.manager.attendance.data.models.GroupEntity
import pro.manager.attendance.data.models.Student
import pro.manager.attendance.databinding.DialogPhotoPickerBinding
import pro.manager.attendance.databinding.FragmentAddStudentBinding

@AndroidEntryPoint
class EditStudentFragment : Hilt_EditStudentFragment(R.layout.fragment_add_student) {

    /**
     * Assigned from _binding in onViewCreated. Any read before that, including from a launcher
     * callback, throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentAddStudentBinding
    private val viewModel: AddStudentViewModel by viewModels()
    /**
     * These are the add screen's args, reused here. isEditMode and isUpdateImage decide how the
     * form and chooser behave.
     */
    val args: AddStudentFragmentArgs by navArgs()
    private val _binding by viewBinding(FragmentAddStudentBinding::bind)

    /**
     * The system photo picker is used from API 33 (Tiramisu) up. Older devices fall back to the
     * cropper's own source picker.
     */
    val isPhotoPickerAvailable = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
    private val cameraImagePicker =
        registerImagePicker { images ->
            if (images.isNotEmpty()) {
                // Only the first captured image is cropped, with a fixed aspect ratio and PNG
                // output. An empty list, such as a cancelled capture, does nothing.
                imageCropper.launch(
                    CropImageContractOptions(
                        images[0].uri,
                        CropImageOptions(fixAspectRatio = true, outputCompressFormat = Bitmap.CompressFormat.PNG)
                    )
                )
            }
        }

    private val galleryImagePicker = registerForActivityResult(
        ActivityResultContracts.PickVisualMedia(),
    ) { uri ->
        if (uri != null)
            // A null uri means no image was picked, and nothing happens. Otherwise the image is
            // cropped the same way as a camera shot.
            imageCropper.launch(
                CropImageContractOptions(
                    uri,
                    CropImageOptions(fixAspectRatio = true, outputCompressFormat = Bitmap.CompressFormat.PNG)
                )
            )
    }

    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
    ) { isGranted: Boolean ->
        if (isGranted) {
            // On grant the camera opens straight away, so the user does not tap again. A denial
            // shows an alert instead.
            launchCamera()
        } else {
            showErrorAlert(message = getString(R.string.camera_denied))
        }
    }

    private val imageCropper = registerForActivityResult(CropImageContract()) { result ->
        if (result.isSuccessful && result.uriContent != null) {
            // The cropped uri is stored through the view model, and the avatar view loads that
            // same cropper uri. The button label then switches to "change".
            viewModel.saveImageToInternalStorage(result.uriContent!!, requireContext())
            binding.studentAvatar.loadFileAvatar(result.uriContent.toString())
            binding.btnAvatar.setText(R.string.change)
        } else {
            // A non-empty error message is shown as a long toast. Any other failure, including a
            // null error, gets the generic cannot_load_image toast.
            if (!result.error?.message.isNullOrEmpty()) result.error?.message?.let {
                showLongToast(
                    it
                )
            }
            else showToast(R.string.cannot_load_image)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding is set first because subscribeObservers, initViews and every callback read the
        // lateinit field. initArgs runs before any collector starts.
        binding = _binding
        viewModel.initArgs(args)
        subscribeObservers()
        initViews()
    }

    /**
     * Three collectors are started, but only the student-edit one is returned. The other two run
     * on the view's lifecycleScope without a handle.
     */
    private fun subscribeObservers(): Job {
        viewLifecycleOwner.lifecycleScope.launch {
            // Added and AddedButNoImage end the same way, as do Edited and EditedButNoImage.
            // Unlisted states are ignored. The collectors live on viewLifecycleOwner's scope, so
            // they stop when the view is destroyed.
            viewModel.uiState.collect { state ->
                when (state) {
                    is AddStudentUiState.Added -> studentAdded()
                    is AddStudentUiState.AddedButNoImage -> studentAdded()
                    is AddStudentUiState.Edited -> studentUpdated()
                    is AddStudentUiState.EditedButNoImage -> studentUpdated()
                    is AddStudentUiState.Error -> showError(state.errorMsg)
                    is AddStudentUiState.LoadAdding -> startProgress(getString(R.string.adding_student))
                    is AddStudentUiState.LoadEditing -> startProgress(getString(R.string.updating_student))
                    else -> {}
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // An empty result passes an empty list, which populateClasses shows as "no classroom".
            viewModel.classesUiState.collect { state ->
                when (state) {
                    is ClassesUiState.ClassesEmpty -> populateClasses(mutableListOf())
                    is ClassesUiState.ClassesFetched -> populateClasses(state.groupEntities.toMutableList())
                    is ClassesUiState.ClassesLoading -> {}
                }
            }
        }

        return viewLifecycleOwner.lifecycleScope.launch {
            // StdEmpty keeps add mode with blank fields; StdFetched switches to edit mode with the
            // student's data.
            viewModel.stdEditUiState.collect { state ->
                when (state) {
                    is StudentEditItemUiState.StdEmpty -> populateViews()
                    is StudentEditItemUiState.StdFetched -> populateViews(true, state.student)
                    is StudentEditItemUiState.StdLoading -> {}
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

    /**
     * Progress is stopped before the success alert and before leaving the screen.
     */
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

    private fun initViews() {
        // The button and the avatar image open the same chooser with the default title.
        binding.btnAvatar.setOnClickListener {
            showPhotoPickChooser(false)
        }

        binding.studentAvatar.setOnClickListener {
            showPhotoPickChooser(false)
        }

        binding.addStudent.setOnClickListener {
            saveStudent()
        }

        binding.btnBack.setOnClickListener {
            goBack()
        }
    }

    private fun populateViews(isEditMode: Boolean = false, itemToEdit: Student? = null): Job {
        if (isEditMode) {
            binding.addStudent.text = getString(R.string.update_data)
            binding.activityTitle.text = getString(R.string.update_student)
        }
        // A null student gives empty fields. The cursor is then placed after the last character of
        // the name.
        binding.nameEditText.setText(itemToEdit?.stdName ?: "")
        binding.mobileEditText.setText(itemToEdit?.stdMobile ?: "")
        binding.notesEditText.setText(itemToEdit?.stdNotes ?: "")
        binding.nameEditText.setSelection(binding.nameEditText.text?.length ?: 0)

        // avatar image
        if (itemToEdit?.stdLocalUri.isPathEmpty()) {
            binding.btnAvatar.setText(R.string.add_image)
        } else {
            binding.btnAvatar.setText(R.string.change)
            // Both the local uri and the picture uri are handed to loadFileAvatar.
            binding.studentAvatar.loadFileAvatar(itemToEdit?.stdLocalUri, itemToEdit?.stdPicUri)
        }

        // if user wants to update his pic
        if (args.isUpdateImage) {
            // When the screen is opened to update the image, the chooser opens after 200 ms with
            // the update title.
            postDelayed(200) { showPhotoPickChooser(true) }
        }

        // The class list arrives later through classesUiState, which populateClasses handles.
        return viewModel.fetchClassrooms()
    }

    private fun populateClasses(classes: List<GroupEntity>) {
        if (classes.isEmpty()) {
            // Only the subhead changes: existing chips are kept and classEditText stays visible.
            binding.tvSelectClassSubhead.setText(R.string.no_classroom)
        } else {
            // The text field is hidden and the chips are rebuilt from scratch, so a repeated
            // emission does not duplicate them. Chip order matches the order of classes, which the
            // index lookup below relies on.
            binding.classEditText.isVisible = false
            binding.classroomChips.removeAllViews()
            classes.map { it.groupTitle }.forEach {
                addChip(binding.classroomChips, it)
            }

            // Set listener after adding all chips
            binding.classroomChips.setOnCheckedStateChangeListener { group, checkedIds ->
                // disable edit text if there's selected chip
                binding.classField.isEnabled = checkedIds.isEmpty()
                // tells view model that new class is created
                viewModel.isNewClass.value = binding.classField.isEnabled
                // Checking chips titled A and B stores ["A", "B"]. With nothing checked, the list
                // is empty, the field is enabled and isNewClass becomes true.
                val selectedChipTitles = mutableListOf<String>()
                checkedIds.forEach { chipId ->
                    val chip: Chip = group.findViewById(chipId)
                    selectedChipTitles.add(chip.text.toString())
                }
                viewModel.selectedClassTitles.value = selectedChipTitles
            }

            // Set checked for selected item
            if (args.isEditMode) {
                viewModel.itemToEdit.value?.stdClassId?.let { classIds ->
                    if (classIds.isNotEmpty()) {
                        // stdClassId holds comma-separated ids, e.g. "3,7", and each is matched by
                        // groupId. Because the listener is attached above, checking a chip here
                        // also fills selectedClassTitles and disables classField.
                        classIds.split(",").forEach {
                            // get classId index
                            val index = classes.indexOfFirst { group -> group.groupId == it }
                            // retrieve chip from parent layout via index, then check it; an id of
                            // no fetched class has none
                            (binding.classroomChips.getChildAt(index) as Chip?)?.isChecked = true
                        }
                    }
                }
            }
        }
    }

    private fun addChip(chipGroup: ChipGroup, text: String) {
        // The chip is inflated with attachToRoot false, so it gets the group's layout params, then
        // added explicitly.
        val chip = layoutInflater.inflate(
            R.layout.single_chip_layout,
            chipGroup,
            false
        ) as Chip
        chip.text = text
        chipGroup.addView(chip)
    }

    private fun saveStudent() {
        // Any text in the class field wins and marks a new class. Otherwise the selection's
        // toString is sent, e.g. ["A", "B"] becomes "[A, B]" and a null value becomes "null".
        val className = if (binding.classEditText.text.toString().isNotEmpty()) {
            // text field is showing, it's a new class
            viewModel.isNewClass.value = true
            binding.classEditText.text.toString()
        } else {
            // text field is hidden, it's old class
            viewModel.selectedClassTitles.value.toString()
        }
        // The context is passed along with the field values, which are read as they stand at click
        // time.
        viewModel.addStudent(
            binding.nameEditText.text.toString(),
            className,
            binding.mobileEditText.text.toString(),
            binding.notesEditText.text.toString(),
            requireContext()
        )
    }

    // Image Picker functions
    private fun choosePhotoFromGallery() {
        if (isPhotoPickerAvailable)
            launchNativePhotoPicker()
        else
            launchExternalPhotoPicker()
    }

    private fun launchExternalPhotoPicker() {
        // A null uri makes the cropper show its own source chooser with the camera excluded. These
        // options set no PNG output, unlike the other two paths.
        imageCropper.launch(
            CropImageContractOptions(
                null,
                CropImageOptions(imageSourceIncludeCamera = false, fixAspectRatio = true)
            )
        )
    }

    private fun launchNativePhotoPicker() {
        galleryImagePicker.launch(
            PickVisualMediaRequest(
                ActivityResultContracts.PickVisualMedia.ImageOnly
            )
        )
    }

    private fun takePhotoFromCamera() {
        // If the check passes, the camera opens directly. Otherwise permissionLauncher asks first,
        // and its callback opens the camera on grant.
        if (checkCameraPermission()) {
            launchCamera()
        } else {
            launchCameraPermission()
        }
    }

    private fun launchCamera() {
        cameraImagePicker.launch(
            CameraOnlyConfig()
        )
    }

    private fun launchCameraPermission() {
        permissionLauncher.launch(
            Manifest.permission.CAMERA
        )
    }

    private fun showPhotoPickChooser(isUpdate: Boolean) {
        val dialogBuilder = AlertDialog.Builder(requireContext())
        val dialogBinding = DialogPhotoPickerBinding.inflate(layoutInflater)
        dialogBuilder.setView(dialogBinding.root)
        var alertDialog: AlertDialog? = null

        if (isUpdate) {
            dialogBinding.tvTitle.text = getString(R.string.update_student_image)
        }

        dialogBinding.btnCamera.setOnClickListener {
            // Each choice dismisses the dialog before starting its picker.
            alertDialog?.dismiss()
            takePhotoFromCamera()
        }
        dialogBinding.btnGallery.setOnClickListener {
            alertDialog?.dismiss()
            choosePhotoFromGallery()
        }

        dialogBinding.btnDismiss.setOnClickListener {
            alertDialog?.dismiss()
        }

        alertDialog = dialogBuilder.create()
        // The transparent window background lets the layout's own background show. The dialog sits
        // at the bottom and uses DialogAnimation.
        alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        alertDialog.window?.setGravity(Gravity.BOTTOM)
        alertDialog.window?.attributes?.windowAnimations = R.style.DialogAnimation
        alertDialog.show()
    }

}
