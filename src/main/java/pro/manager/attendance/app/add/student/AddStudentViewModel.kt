/*
 * ViewModel for a screen that adds a new student or edits an existing one. initArgs picks the mode
 * and either loads the stored student or assigns a new timestamp id. fetchClassrooms fills a
 * title-to-id map that addStudent uses to turn the selected class titles into ids.
 * saveImageToInternalStorage stores a scaled avatar named after studentId, so initArgs is expected
 * to run before it. addStudent validates the input, builds the Student, saves it, queues the
 * avatar upload and moves the UI state to Added or Edited.
 */
package pro.manager.attendance.app.add.student

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel

import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.cancellable
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import pro.manager.attendance.R
import pro.manager.attendance.app.extensions.isPathNotEmpty
import pro.manager.attendance.app.extensions.whenNull
import pro.manager.attendance.app.util.BitmapUtils
import pro.manager.attendance.app.util.MAUtils
import pro.manager.attendance.base.SingleLiveEvent
import pro.manager.attendance.data.models.GroupEntity
import pro.manager.attendance.data.models.Student
import pro.manager.attendance.data.room.classes.ClassroomRepository
import pro.manager.attendance.data.room.student.StudentsRepository
import pro.manager.attendance.data.source.LocalDataManager

@HiltViewModel
class AddStudentViewModel @Inject constructor(
    private val studentsRepository: StudentsRepository,
    private val classRepository: ClassroomRepository,
    private val localDataManager: LocalDataManager,
) : ViewModel() {


    /**
     * Holds the absolute path of the saved avatar, or the source URI string if writing failed.
     * addStudent reads it to pick localUri and to decide whether to queue an upload.
     */
    private val imagePath = SingleLiveEvent<String>()

    private val userEmail = localDataManager.getUserEmail()
    /**
     * When true, validation and addStudent use the typed class name to create a new classroom;
     * otherwise they use selectedClassTitles.
     */
    private val isNewClass = MutableLiveData(false)
    private val selectedClassTitles = MutableLiveData<List<String>>()

    internal val classroomsList = arrayListOf<GroupEntity>()
    /**
     * Maps group title to group id. If two classrooms share a title, the last one put wins.
     */
    internal val classroomsMap = mutableMapOf<String, String>()


    private val _uiState: MutableStateFlow<AddStudentUiState> =
        MutableStateFlow(AddStudentUiState.Init)

    private val _stdEditUiState: MutableStateFlow<StudentEditItemUiState> =
        MutableStateFlow(StudentEditItemUiState.StdLoading)

    internal val _classesUiState: MutableStateFlow<ClassesUiState> =
        MutableStateFlow(ClassesUiState.ClassesLoading)

    /**
     * read-only views of the ui states
     */
    private val uiState: StateFlow<AddStudentUiState> = _uiState
    private val stdEditUiState: StateFlow<StudentEditItemUiState> = _stdEditUiState
    private val classesUiState: StateFlow<ClassesUiState> = _classesUiState


    /**
     * method getters for viewModel values
     */
    fun getUserEmail() = userEmail
    fun isNewClass() = isNewClass

    fun getSelectedClassTitles() = selectedClassTitles
    fun getUiState() = uiState

    fun getStdEditUiState() = stdEditUiState


    fun getClassesUiState() = classesUiState


    /**
     * In add mode this is the current time in milliseconds as text. It also names the avatar file.
     */
    var studentId = MutableLiveData<String?>()

    var isEditMode = MutableLiveData<Boolean>()
    var itemToEdit = MutableLiveData<Student?>()

    var argClassId = MutableLiveData<String?>()


    /**
     * set args passed to this viewModel
     * @param args as [AddStudentFragmentArgs]
     */
    fun initArgs(args: AddStudentFragmentArgs) {
        isEditMode.value = args.isEditMode
        argClassId.value = args.classId
        // Edit mode loads the stored student asynchronously. Add mode gets a fresh id such as
        // "1700000000000" and an empty form state right away.
        if (args.isEditMode) {
            studentId.value = args.studentId
            fetchStudentToEdit(args.studentId)
        } else {
            studentId.value = "${System.currentTimeMillis()}"
            _stdEditUiState.update { StudentEditItemUiState.StdEmpty }

        }
    }

    /**
     * fetch student data to edit
     * @param studentId as [String]
     */
    private fun fetchStudentToEdit(studentId: String) = viewModelScope.launch {
        _stdEditUiState.update { StudentEditItemUiState.StdLoading }
        // A missing student moves the edit state to StdEmpty rather than leaving it loading;
        // itemToEdit then stays null and later edits fall back to defaults. A found student is put
        // in itemToEdit first, since the screen reads it to check the student's classes.
        studentsRepository.getStudent(studentId)?.let { student ->
            itemToEdit.value = student
            _stdEditUiState.update { StudentEditItemUiState.StdFetched(student) }
        }.whenNull { _stdEditUiState.update { StudentEditItemUiState.StdEmpty } }
    }


    /**
     * fetch all classrooms to display for add student
     */
    fun fetchClassrooms() = viewModelScope.launch {
        _classesUiState.update { ClassesUiState.ClassesLoading }
        // Each non-empty emission is appended to classroomsList and merged into classroomsMap
        // rather than replacing them. An empty emission only sets ClassesEmpty and leaves earlier
        // entries in place.
        classRepository.getClassrooms().cancellable().collect { classrooms ->
            if (classrooms.isEmpty()) {
                _classesUiState.update { ClassesUiState.ClassesEmpty }
            } else {
                classroomsList.addAll(classrooms)
                classroomsMap.putAll(classrooms.map { classroom -> classroom.groupTitle to classroom.groupId })
                _classesUiState.update { ClassesUiState.ClassesFetched(classrooms) }
            }
        }
    }


    /**
     * add or update the student through the repository
     * @param name as [String]
     * @param className as [String]
     * @param phoneNumber as [String]
     * @param notes as [String]
     * @param context as [Context]
     */
    fun addStudent(
        name: String?,
        className: String?,
        phoneNumber: String?,
        notes: String?,
        context: Context
    ) {
        // On failure validateFields has already set an Error state, so nothing else happens here.
        if (validateFields(name, className, phoneNumber)) {
            // Ids are joined with a trailing comma that dropLast(1) removes when the Student is
            // built. For example, titles A and B mapped to 10 and 20 give "10,20,", which becomes
            // "10,20".
            val classIds = StringBuffer()
            if (isNewClass.value == true) {
                val newGroup = GroupEntity(
                    System.currentTimeMillis().toString(),
                    userEmail,
                    className.orEmpty()
                )
                // The new classroom is created in its own coroutine. Its id is used at once
                // without waiting for the insert to finish.
                viewModelScope.launch { classRepository.createClassroom(newGroup) }
                classIds.append(newGroup.groupId).append(",")
            } else {
                selectedClassTitles.value?.forEach { classIds.append(classroomsMap[it]).append(",") }
            }

            // A null edit flag is treated as adding.
            val isEditing = isEditMode.value ?: false

            _uiState.value =
                if (isEditing) AddStudentUiState.LoadEditing else AddStudentUiState.LoadAdding


            // Chooses the local image: a freshly saved path first, then the previous stdLocalUri
            // when editing, and otherwise an empty string.
            val localUri =
                if (imagePath.value.isPathNotEmpty()) {
                    imagePath.value ?: ""
                } else if (isEditing) itemToEdit.value?.stdLocalUri
                    ?: "" else ""

            // When editing, the last status, its date and the remote picture URI are carried over
            // from itemToEdit. They fall back to 0 or "" when adding, or when the student was
            // never loaded.
            val student = Student(
                studentId.value ?: "",
                userEmail,
                name ?: "",
                classIds.toString().dropLast(1),
                if (isEditing) itemToEdit.value?.stdLastStatus ?: 0 else 0,
                if (isEditing) itemToEdit.value?.stdLastStatusDate ?: "" else "",
                phoneNumber,
                if (isEditing) itemToEdit.value?.stdPicUri ?: "" else "",
                if (notes.isNullOrEmpty()) "" else notes,
                localUri
            )
            viewModelScope.launch {
                // The old stdClassId is passed along with the edit flag. It is null when adding or
                // when no student was loaded.
                studentsRepository.addStudent(
                    student,
                    isEditing,
                    itemToEdit.value?.stdClassId
                )
                // The upload is queued only when an image was saved or picked on this screen, and
                // it receives the student id and that path.
                if (imagePath.value.isNullOrEmpty().not()) UploadWorker.enqueueUploadWorker(
                    context,
                    studentId.value ?: "",
                    imagePath.value ?: ""
                )

                // Runs after the repository call returns, so the Added or Edited state follows the
                // save.
                uploadedStudent()
            }
        }
    }

    private fun uploadedStudent() {
        _uiState.value =
            if (isEditMode.value == true) AddStudentUiState.Edited else AddStudentUiState.Added
    }


    /**
     * validate fields to ensure required fields are not empty
     * @param stdName as [String]
     * @param className as [String]
     * @param stdPhone as [String]
     * @return [Boolean]
     */
    private fun validateFields(
        stdName: String?,
        className: String?,
        stdPhone: String?
    ): Boolean {
        // Checks run in order: name, then the class for the current mode, then the phone. The
        // first failure sets its Error and returns false. An empty phone passes, and a non-empty
        // one must satisfy MAUtils.isValidPhone.
        if (stdName.isNullOrEmpty()) {
            _uiState.value = AddStudentUiState.Error(R.string.empty_std_name)
            return false
        } else if (isNewClass.value == true) {
            if (className.isNullOrEmpty()) {
                _uiState.value = AddStudentUiState.Error(R.string.empty_class)
                return false
            }
        } else {
            if (selectedClassTitles.value.isNullOrEmpty()) {
                _uiState.value = AddStudentUiState.Error(R.string.select_classroom)
                return false
            }
        }

        if (stdPhone.isNullOrEmpty() || MAUtils.isValidPhone(stdPhone)) {
            return true
        } else {
            _uiState.value = AddStudentUiState.Error(R.string.invalid_phone)
            return false
        }
    }


    /**
     * save image to internal storage
     * @param uri as [Uri]
     * @param context    as [Context]
     */
    fun saveImageToInternalStorage(uri: Uri?, context: Context) {
        // A null URI, or a bitmap that cannot be decoded, returns without touching imagePath.
        if (uri == null) return
        // Load the image from the URI
        val bitmap = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            getBitmapFromUriQ(context, uri)
        } else {
            getBitmapFromUriLegacy(context, uri)
        } ?: return


        // The decoded bitmap goes through BitmapUtils.scaleBitmap with 1024 by 1024 before it is
        // written.
        val scaledBitmap: Bitmap = BitmapUtils.scaleBitmap(bitmap, 1024, 1024)
        // Define the directory and filename
        val directory = File(context.filesDir, "avatars")
        // mkdir creates only the single avatars level under filesDir.
        if (directory.exists().not()) directory.mkdir()
        val filename = "${studentId.value}.png"
        val file = File(directory, filename)

        // delete the old file if it exists
        if (file.exists()) file.delete()

        // The stream is closed by use. PNG is lossless, so the quality value of 100 has no effect
        // on the output.
        try {
            // Write the bitmap to the file
            FileOutputStream(file).use { out ->
                scaledBitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
            }
            // Keep the saved file path

            imagePath.value = file.absolutePath
        } catch (e: Exception) {
            e.printStackTrace()
            // If writing fails, the source URI string is kept instead, so addStudent still sees a
            // non-empty path and queues an upload with it.
            imagePath.value = uri.toString()
        }
    }

    /**
     * Opens the URI through the content resolver and decodes it. Any exception is printed and
     * yields null, and the stream is closed in finally whether or not decoding succeeded.
     */
    private fun getBitmapFromUriQ(context: Context, imageUri: Uri): Bitmap? {

        var input: InputStream? = null
        var bitmap: Bitmap? = null
        try {
            input = context.contentResolver.openInputStream(imageUri)
            bitmap = BitmapFactory.decodeStream(input)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            input?.close()
        }

        return bitmap
    }

    /**
     * Same steps as getBitmapFromUriQ: open through the content resolver, decode, return null on
     * any exception, close in finally. The only difference is the suppression annotation on the
     * decode call.
     */
    private fun getBitmapFromUriLegacy(context: Context, imageUri: Uri): Bitmap? {
        var input: InputStream? = null
        var bitmap: Bitmap? = null
        try {
            input = context.contentResolver.openInputStream(imageUri)
            @Suppress("DEPRECATION")
            bitmap = BitmapFactory.decodeStream(input)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            input?.close()
        }
        return bitmap
    }

}
