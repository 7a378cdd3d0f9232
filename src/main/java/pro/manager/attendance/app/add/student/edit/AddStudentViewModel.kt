/*
 * Holds the state for a screen that adds a new student or edits an existing one. initArgs must run
 * first: it sets the mode and student id and, in edit mode, loads the stored student into
 * itemToEdit and stdEditUiState. fetchClassrooms fills a title-to-id map that addStudent later
 * uses to turn the selected class titles into a comma-separated id string.
 * saveImageToInternalStorage shrinks a picked picture, writes it to app storage under the student
 * id and records its path, which addStudent then keeps on the student and passes to UploadWorker.
 * The screen observes the results through the uiState, classesUiState and stdEditUiState flows.
 */
package pro.manager.attendance.app.add.student.edit

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream

import javax.inject.Inject

import kotlin.math.min
import kotlin.math.roundToInt

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.cancellable
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import pro.manager.attendance.R
import pro.manager.attendance.app.add.student.AddStudentFragmentArgs
import pro.manager.attendance.app.add.student.UploadWorker
import pro.manager.attendance.app.extensions.whenNull
import pro.manager.attendance.app.util.MAUtils
import pro.manager.attendance.base.SingleLiveEvent
import pro.manager.attendance.data.models.GroupEntity
import pro.manager.attendance.data.models.Student
import pro.manager.attendance.data.room.classes.ClassroomRepository
import pro.manager.attendance.data.room.student.StudentsRepository
import pro.manager.attendance.data.source.LocalDataManager
import pro.manager.attendance.data.source.RemotePaths.Storage

class AddStudentViewModel @Inject constructor(
    private val studentsRepository: StudentsRepository,
    private val classRepository: ClassroomRepository,
    private val localDataManager: LocalDataManager,
) : ViewModel() {

    // local path of the picked student image
    private val _imagePath = SingleLiveEvent<String>()
    /**
     * Read once when the ViewModel is built; the save paths assert it non-null with !!.
     */
    private val _userEmail: String? = localDataManager.getUserEmail()
    val userEmail get() = _userEmail // owner email of students

    // class title selected list
    private val _isNewClass = MutableLiveData(false)
    /**
     * True means the student gets a brand-new class typed in as className; false means the classes
     * come from selectedClassTitles. validateFields and addStudent both branch on this flag.
     */
    val isNewClass get() = _isNewClass
    /**
     * Holds class titles, not ids; addStudent maps each title to an id through classroomsMap.
     */
    private val _selectedClassTitles = MutableLiveData<List<String>>()
    val selectedClassTitles get() = _selectedClassTitles

    // classes ---------------------------------------------
    private val classroomsList: MutableList<GroupEntity> = mutableListOf()

    // map class title + class Id
    private val classroomsMap: MutableMap<String, String> = mutableMapOf()

    // new student info - add student to database
    lateinit var itemToAddOrUpdate: Student
    /**
     * Stays Init until addStudent runs. It then goes to Error from validateFields, or to
     * LoadAdding/LoadEditing and then Added/Edited once the repository save returns.
     */
    private val _uiState = MutableStateFlow<AddStudentUiState>(AddStudentUiState.Init)
    val uiState: StateFlow<AddStudentUiState> = _uiState

    // edit student -----------------------------------------------
    private val _stdEditUiState = MutableStateFlow<StudentEditItemUiState>(StudentEditItemUiState.StdLoading)
    val stdEditUiState: StateFlow<StudentEditItemUiState> = _stdEditUiState

    // edit classes - get classes for edit student process ---------------------
    private val _classesUiState = MutableStateFlow<ClassesUiState>(ClassesUiState.ClassesLoading)
    val classesUiState: StateFlow<ClassesUiState> = _classesUiState

    // id of the student being added or edited
    var studentId = MutableLiveData<String>()

    // EDIT MODE
    var isEditMode: MutableLiveData<Boolean> = MutableLiveData()
    var itemToEdit: MutableLiveData<Student> = MutableLiveData()

    /**
     * Must run before addStudent or saveImageToInternalStorage, because both read studentId.value
     * with !!.
     */
    fun initArgs(args: AddStudentFragmentArgs) {
        isEditMode.value = args.isEditMode
        if (args.isEditMode) {
            studentId.value = args.studentId
            fetchStudentToEdit(args.studentId)
        } else {
            // A new student's id is the current epoch time in milliseconds as a decimal string.
            // The same id also names the saved picture file.
            studentId.value = System.currentTimeMillis().toString()
            _stdEditUiState.update { StudentEditItemUiState.StdEmpty }
        }
    }

    private fun fetchStudentToEdit(studentId: String) = viewModelScope.launch {
        _stdEditUiState.update { StudentEditItemUiState.StdLoading }
        // If the student exists, both the UI state and itemToEdit are filled. If it doesn't, the
        // state falls back to StdEmpty, so the screen leaves loading either way. itemToEdit is
        // filled first, since the screen reads it to check the student's classes.
        studentsRepository.getStudent(studentId)?.let {
            itemToEdit.value = it
            _stdEditUiState.update { _ -> StudentEditItemUiState.StdFetched(it) }
        }.whenNull {
            _stdEditUiState.update { StudentEditItemUiState.StdEmpty }
        }
    }

    /**
     * Collects an ongoing flow, so every emission from the repository updates the state again
     * until viewModelScope is cancelled.
     */
    fun fetchClassrooms() = viewModelScope.launch {
        _classesUiState.update { ClassesUiState.ClassesLoading }
        classRepository.getClassrooms().cancellable().collect {
            if (it.isEmpty())
                _classesUiState.update { ClassesUiState.ClassesEmpty }
            else {
                classroomsList.addAll(it)
                // The map is keyed by title, so if two classes share a title, only the id of the
                // later one is kept.
                classroomsMap.putAll(it.map { group ->
                    group.groupTitle to group.groupId
                })
                _classesUiState.update { _ -> ClassesUiState.ClassesFetched(it) }
            }
        }
    }

    fun addStudent(
        name: String?,
        className: String?,
        phoneNumber: String?,
        notes: String?,
        context: Context,
    ) {
        // On the first failed check, validateFields has already posted an Error state, and nothing
        // is saved.
        if (validateFields(name, className, phoneNumber)) {
            val stdClasses = StringBuffer("")
            if (_isNewClass.value == true) {
                // The new class id also comes from the clock. createClassroom is launched without
                // waiting, and the student refers to the new id straight away.
                val newClass = GroupEntity(System.currentTimeMillis().toString(), userEmail!!, className!!)
                viewModelScope.launch {
                    classRepository.createClassroom(newClass)
                }
                // Each id is followed by a comma, and the final dropLast(1) removes the last one.
                // For example, titles "Math" and "Art" mapped to "a1" and "b2" give "a1,b2," and
                // then "a1,b2".
                stdClasses.append(newClass.groupId).append(",")
            } else {
                selectedClassTitles.value?.forEach {
                    stdClasses.append(classroomsMap[it]).append(",")
                }
            }
            val editMode = isEditMode.value == true
            // The loading state is posted before the save coroutine starts, so the screen can show
            // progress.
            _uiState.value = if (editMode) AddStudentUiState.LoadEditing else AddStudentUiState.LoadAdding
            val studentItem = Student(
                stdId = studentId.value!!,
                teacherEmail = userEmail!!,
                stdName = name!!,
                stdClassId = stdClasses.toString().dropLast(1)
            ).apply {
                stdMobile = phoneNumber
                // In edit mode the stored status, status date, remote picture URL and, without a
                // new picture, the local one carry over from the loaded student. A new student
                // starts with 0 and empty strings.
                stdLastStatus = if (editMode) itemToEdit.value?.stdLastStatus ?: 0 else 0
                stdLastStatusDate = if (editMode) itemToEdit.value?.stdLastStatusDate ?: "" else ""
                stdPicUri = if (editMode) itemToEdit.value?.stdPicUri ?: "" else ""
                stdLocalUri = _imagePath.value ?: if (editMode) itemToEdit.value?.stdLocalUri ?: "" else ""
                // A null or empty note is stored as an empty string.
                stdNotes = if (!notes.isNullOrEmpty()) notes else ""
            }
            itemToAddOrUpdate = studentItem
            viewModelScope.launch {
                // The previous class id string from the loaded student is passed along with the
                // new student. It is null when no student was loaded.
                studentsRepository.addStudent(studentItem, editMode, itemToEdit.value?.stdClassId)
                if (_imagePath.value != null) {
                    // Added/Edited is posted as soon as the work has been enqueued, without
                    // waiting for the picture upload to finish.
                    UploadWorker.enqueueUploadWorker(context, studentId.value!!, _imagePath.value!!)
                    uploadedStudent()
                } else uploadedStudent()
            }
        }
    }

    /**
     * Streams the local file to the storage path made of the avatars root, the owner email and the
     * student id, then asks for its download URL.
     */
    private fun uploadStudentAvatar(fileUri: String, studentId: String) {
        val imageRef = Storage.rootStudentAvatarsPath.child(userEmail!!).child(studentId)
        val stream = FileInputStream(File(fileUri))
        imageRef.putStream(stream)
            .continueWithTask { task ->
                if (!task.isSuccessful) task.exception?.printStackTrace()
                stream.close()
                imageRef.downloadUrl
            }.addOnCompleteListener { task ->
                stream.close()
                // A failed upload or URL lookup still ends in Added/Edited, so the screen leaves
                // its loading state either way.
                if (task.isSuccessful) updateUrl(task.result)
                else uploadedStudent()
            }
    }

    /**
     * Writes the remote URL onto the in-memory student only if addStudent has already built it,
     * then stores the URL in the repository and reports completion.
     */
    private fun updateUrl(imgUrl: Uri) = viewModelScope.launch {
        if (::itemToAddOrUpdate.isInitialized) itemToAddOrUpdate.stdPicUri = imgUrl.toString()
        viewModelScope.launch {
            studentsRepository.updateImageUrl(studentId.value!!, imgUrl.toString())
            uploadedStudent()
        }
    }

    private fun uploadedStudent() {
        _uiState.value = if (isEditMode.value == true) AddStudentUiState.Edited else AddStudentUiState.Added
    }

    /**
     * Checks run in order: name, then the new or selected class, then phone. The first failure
     * sets an Error with its string resource and returns false. An empty phone passes, and a
     * non-empty one must satisfy MAUtils.isValidPhone.
     */
    private fun validateFields(name: String?, className: String?, studentPhone: String?): Boolean {
        if (name.isNullOrEmpty()) {
            _uiState.value = AddStudentUiState.Error(R.string.empty_std_name)
            return false
        }
        if (_isNewClass.value == true) {
            if (className.isNullOrEmpty()) {
                _uiState.value = AddStudentUiState.Error(R.string.empty_class)
                return false
            }
        } else {
            if (_selectedClassTitles.value.isNullOrEmpty()) {
                _uiState.value = AddStudentUiState.Error(R.string.select_classroom)
                return false
            }
        }
        if (!studentPhone.isNullOrEmpty() && !MAUtils.isValidPhone(studentPhone)) {
            _uiState.value = AddStudentUiState.Error(R.string.invalid_phone)
            return false
        }
        return true
    }

    /**
     * Returns without any state change when no picture was picked or it can't be decoded.
     */
    fun saveImageToInternalStorage(uri: Uri?, context: Context) {
        if (uri == null) return
        val bitmap = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) getBitmapFromUriQ(context, uri) else getBitmapFromUriLegacy(context, uri)
        if (bitmap == null) return
        val scaledBitmap = scaleBitmap(bitmap, 120, 120)
        // The file is named after the student id, so picking another picture for the same student
        // overwrites it in the app's private files directory.
        val filename = "${studentId.value}.png"
        val fos: FileOutputStream
        try {
            fos = context.openFileOutput(filename, Context.MODE_PRIVATE)
            scaledBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
            fos.close()
            // openFileOutput writes into filesDir, so this path points at the file that was just
            // written.
            val localPath = context.filesDir.absolutePath + "/" + filename
            _imagePath.value = localPath
            if (::itemToAddOrUpdate.isInitialized) itemToAddOrUpdate.stdLocalUri = localPath
            // Stores the path in the repository right away, before the student is saved by
            // addStudent.
            viewModelScope.launch { studentsRepository.updateImageUrl(studentId.value!!, localPath) }
        } catch (e: Exception) {
            e.printStackTrace()
            // If writing fails, the original content URI string is kept as the picture path
            // instead.
            _imagePath.value = uri.toString()
            if (::itemToAddOrUpdate.isInitialized) itemToAddOrUpdate.stdLocalUri = uri.toString()
            viewModelScope.launch { studentsRepository.updateImageUrl(studentId.value!!, uri.toString()) }
        }
    }

    /**
     * Returns null if the stream can't be opened or the data isn't a decodable image. The stream
     * is closed in finally in every case.
     */
    private fun getBitmapFromUriQ(context: Context, uri: Uri): Bitmap? {
        var inputStream: InputStream? = null
        var bitmap: Bitmap? = null
        try {
            inputStream = context.contentResolver.openInputStream(uri)
            bitmap = BitmapFactory.decodeStream(inputStream)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            inputStream?.close()
        }
        return bitmap
    }

    private fun getBitmapFromUriLegacy(context: Context, uri: Uri): Bitmap? {
        var inputStream: InputStream? = null
        var bitmap: Bitmap? = null
        try {
            inputStream = context.contentResolver.openInputStream(uri)
            bitmap = BitmapFactory.decodeStream(inputStream)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            inputStream?.close()
        }
        return bitmap
    }

    /**
     * Fits the bitmap inside maxWidth by maxHeight and keeps its aspect ratio. For 480x240 into
     * 120x120, the ratios are 0.25 and 0.5, so the scale is 0.25 and the result is 120x60. Smaller
     * images are enlarged: 60x60 becomes 120x120.
     */
    fun scaleBitmap(bitmap: Bitmap, maxWidth: Int, maxHeight: Int): Bitmap {
        val width = bitmap.width
        val height = bitmap.height
        var scaleWidth = maxWidth / width.toFloat()
        val scaleHeight = maxHeight / height.toFloat()
        // Taking the smaller ratio ensures that neither side ends up larger than its limit.
        val scale = min(scaleWidth, scaleHeight)

        scaleWidth = scale * width
        val scaleHeightActual = scale * height

        return Bitmap.createScaledBitmap(bitmap, scaleWidth.roundToInt(), scaleHeightActual.roundToInt(), true)
    }
}
