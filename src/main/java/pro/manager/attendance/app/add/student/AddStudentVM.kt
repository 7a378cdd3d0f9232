/*
 * Saves a student from form input to the remote students collection, then optionally uploads a
 * picture and writes its download URL back into the record. addStudent validates the fields,
 * builds the Student and writes it. On success it either uploads the picture through uploadFromUri
 * and then updateUrl, or finishes at once. Each path ends by setting a final value on uiState.
 * Edit mode, the student id, the class lookup map and the chosen image are read from the shared
 * fields, so callers must fill them before calling addStudent.
 */
package pro.manager.attendance.app.add.student

import android.app.Application
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import pro.manager.attendance.R
import pro.manager.attendance.app.util.MAUtils
import pro.manager.attendance.app.util.MyUtils
import pro.manager.attendance.base.SingleLiveEvent
import pro.manager.attendance.data.models.Student
import pro.manager.attendance.data.source.RemotePaths

class AddStudentVM(private val ctx: Application) : ViewModel() {

    /**
     * Set inside addStudent after validation passes; updateUrl writes the picture URL into it, so
     * it must not be read before then.
     */
    lateinit var itemToAddOrUpdate: Student

    private var mDownloadUrl: Uri? = null

    val localImagePath = SingleLiveEvent<String>()
    val imageUri = SingleLiveEvent<Uri>()

    private val _studentsList = MutableLiveData<List<Student>>()
    /**
     * Rebuilds a map keyed by stdId on each list change; students sharing an id collapse to the
     * last one in the list.
     */
    val studentsList: LiveData<Map<String, Student>>
            = _studentsList.map { students -> students.associateBy { it.stdId } }

    var studentId = MutableLiveData<String>()
    var isEditMode = MutableLiveData<Boolean>()
    var itemToEdit = MutableLiveData<Student>()

    var classId = MutableLiveData<String>()
    /**
     * Maps a class name shown to the user to the class id stored on the student; validateFields
     * rejects names that are not keys here, which keeps the later lookup non-null.
     */
    var classesMap: Map<String, String> = mapOf()

    private val _uiState =
        MutableStateFlow<AddNewStudentUiState>(AddNewStudentUiState.Init)
    val uiState: StateFlow<AddNewStudentUiState>
        = _uiState

    fun addStudent(name: String?, className: String?, phoneNumber: String?, notes: String?) {
        // Validation sets its own Error state, so a failed check returns without entering a
        // loading state.
        if (!validateFields(name, className, phoneNumber)) {
            return
        }

        // A null edit flag counts as add mode.
        val isEditMode = this.isEditMode.value == true
        if (isEditMode) {
            _uiState.value = AddNewStudentUiState.LoadEditing
        } else {
            _uiState.value = AddNewStudentUiState.LoadAdding
        }

        // studentId must already be set; the class name is turned into its id through classesMap.
        val student = Student(
            studentId.value!!, "userEmail", name!!, classesMap[className]!!)

        student.stdMobile = phoneNumber
        // In edit mode the last status, its date and the picture URL are carried over from
        // itemToEdit, so saving the form does not reset them; in add mode they start as 0, empty
        // and N/A.
        student.stdLastStatus = if (isEditMode && itemToEdit.value != null)
            itemToEdit.value!!.stdLastStatus else 0
        student.stdLastStatusDate =
            if (isEditMode && itemToEdit.value != null)
                itemToEdit.value!!.stdLastStatusDate ?: "" else ""
        student.stdPicUri =
            if (isEditMode && itemToEdit.value != null)
                itemToEdit.value!!.stdPicUri ?: "N/A" else "N/A"
        student.stdLocalUri = imageUri.value.toString()
        if (!notes.isNullOrEmpty()) student.stdNotes = notes


        itemToAddOrUpdate = student

        // The document is keyed by studentId, so saving with an existing id replaces that record
        // instead of adding a second one.
        RemotePaths.rootStudentsPath.document(studentId.value!!).set(student)
            .addOnSuccessListener {
                // When an image was picked, the final state waits on the upload; without internet
                // the record stays saved and the state reports it has no image.
                if (imageUri.value != null) {
                    if (MyUtils.isInternetAvailable(ctx))
                        uploadFromUri(imageUri.value!!, studentId.value!!)
                    else
                        uploadedWithoutImage()
                } else {
                    uploadedStudent()
                }
            }.addOnFailureListener { databaseError ->
                val error =
                    if (databaseError.message.isNullOrEmpty())
                        ctx.getString(R.string.something_is_wrong)
                    else databaseError.message!!
                _uiState.value = AddNewStudentUiState.Error(error)
            }
    }

    private fun uploadedStudent() {
        _uiState.value =
            if (isEditMode.value == true) AddNewStudentUiState.Edited
            else AddNewStudentUiState.Added
    }


    /*        uploadStudentPic        */
    private fun uploadFromUri(fileUri: Uri, studentId: String) {
        // The picture is stored under the student's id, so a new upload for the same student
        // replaces the old file.
        val photoRef =
            RemotePaths.Storage.makeStoragePath("studentpics").child(studentId)

        // A failed upload fails the chain, which ends in uploadedWithoutImage.
        photoRef.putFile(fileUri).continueWithTask { task ->
            if (!task.isSuccessful) {
                task.exception?.printStackTrace()
                throw task.exception!!
            }
            // Second step of the chain: its result is the Uri that is passed to updateUrl.
            photoRef.downloadUrl
        }.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                mDownloadUrl = task.result
                updateUrl(mDownloadUrl)
            } else uploadedWithoutImage()
        }
    }

    private fun updateUrl(url: Uri?) {
        // Updates the in-memory copy too, so itemToAddOrUpdate matches the stored record.
        itemToAddOrUpdate.stdPicUri = url.toString()
        // Only the picture field changes; if this fails, the record saved earlier remains, so the
        // no-image state is reported.
        RemotePaths.rootStudentsPath.document(studentId.value!!).update(RemotePaths.Student.stdPicUri, url.toString())
            .addOnSuccessListener {
                uploadedStudent()
            }.addOnFailureListener {
                uploadedWithoutImage()
            }
    }

    private fun uploadedWithoutImage() {
        _uiState.value =
            if (isEditMode.value == true) AddNewStudentUiState.EditedButNoImage
            else AddNewStudentUiState.AddedButNoImage
    }


    /*        validate the fields        */
    private fun validateFields(name: String?, className: String?, phoneNumber: String?): Boolean {
        // Checks run in order and stop at the first failure, so an empty name is reported even
        // when the phone is also invalid.
        if (name.isNullOrEmpty()) {
            _uiState.value = AddNewStudentUiState.Error(ctx.getString(R.string.empty_std_name))
            return false
        }
        if (className.isNullOrEmpty()) {
            _uiState.value = AddNewStudentUiState.Error(ctx.getString(R.string.empty_class))
            return false
        }
        // The name must match a key exactly; the rejected name is formatted into the message.
        if (!classesMap.containsKey(className)) {
            _uiState.value = AddNewStudentUiState.Error(
                String.format(ctx.getString(R.string.invalid_class), className))
            return false
        }
        if (!MAUtils.isValidPhone(phoneNumber)) {
            _uiState.value = AddNewStudentUiState.Error(ctx.getString(R.string.invalid_phone))
            return false
        }
        return true
    }


}
