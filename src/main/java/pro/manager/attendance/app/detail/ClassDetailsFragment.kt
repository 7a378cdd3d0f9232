/*
 * Shows one classroom: its title, a per-day attendance summary with a donut chart, and its student
 * list, and it routes to screens for taking attendance, history, student details, editing, adding
 * and deleting. onViewCreated passes the navigation args to ClassDetailsViewModel, starts three
 * state collectors and wires the views. Each onResume asks the view model for the classroom again.
 * A fetched classroom then triggers the student fetch and the week-button setup, whose simulated
 * click on today's button requests that day's history. Each state flow switches one panel between
 * loading, empty and data views, and navigation payloads reuse the students the adapter currently
 * holds.
 */
package pro.manager.attendance.app.detail

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.button.MaterialButton
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import java.time.LocalDate
import java.util.Date
import kotlinx.coroutines.launch
import pro.manager.attendance.R
import pro.manager.attendance.app.extensions.getResColor
import pro.manager.attendance.app.extensions.showSimpleDialog
import pro.manager.attendance.app.util.DateUtils
import pro.manager.attendance.data.models.GroupEntity
import pro.manager.attendance.data.models.Student
import pro.manager.attendance.databinding.FragmentClassDetailsBinding

@AndroidEntryPoint
class ClassDetailsFragment : Hilt_ClassDetailsFragment(R.layout.fragment_class_details) {
    /**
     * The delegate binds to the fragment's current view, so it is only usable once a view exists;
     * onViewCreated copies it into the lateinit field below, which must not be read before then.
     */
    private val _binding: FragmentClassDetailsBinding by viewBinding(FragmentClassDetailsBinding::bind)
    private lateinit var binding: FragmentClassDetailsBinding

    /**
     * Created with the fragment rather than the view. Its allData is the student list sent to the
     * history, attendance and all-students screens.
     */
    private val studentsAdapter = StudentsAdapter(::onItemClick)
    private val viewModel: ClassDetailsViewModel by viewModels()
    val args: ClassDetailsFragmentArgs by navArgs()
    /**
     * Assigned only in setWeekCalendar. toggleButtonColors reads it and runs only from the
     * day-button listeners set after that assignment, so it is initialised by the time it is used.
     */
    private lateinit var buttonsList: MutableList<MaterialButton>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = _binding
        // Arguments go to the view model before any collector starts or any view is wired, so the
        // first emissions and the click handlers see the class id.
        viewModel.initArgs(args)
        initObservers()
        setupViews()
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, not only the first. Returning from an edit or add screen
        // therefore reloads the classroom, and through loadClassData the students and today's
        // history.
        viewModel.fetchClassroom()
    }

    private fun initObservers() = with(viewModel) {
        // Each collector is launched in the view lifecycle's scope, so it is cancelled when the
        // view is destroyed and restarted with the next view.
        viewLifecycleOwner.lifecycleScope.launch {
            dailyHistoryUiState.collect {
                // States other than the three listed are ignored and leave the week panels
                // unchanged.
                when (it) {
                    is DailyHistoryUiState.HistoryLoading -> showLoadingWeek()
                    is DailyHistoryUiState.HistoryEmpty -> showEmptyWeek(it.day)
                    is DailyHistoryUiState.HistoryFetched -> showWeekData(it.uiModel)
                    else -> {}
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            studentsUiState.collect {
                when (it) {
                    is StudentsUiState.LoadingStudents -> showLoadingStudents()
                    is StudentsUiState.StudentsEmpty -> showEmptyStudents()
                    is StudentsUiState.StudentsFetched -> showStudentsData(it.students)
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            classroomUiState.collect {
                when (it) {
                    is ClassroomUiState.ClassroomLoading -> {/*Do nothing*/
                    }
                    is ClassroomUiState.ClassroomEmpty -> goBack()
                    is ClassroomUiState.ClassroomFetched -> loadClassData(it.groupEntity)
                }
            }
        }
    }

    /**
     * Runs for every fetched emission. Each run re-registers the day listeners and clicks today's
     * button again, so a previously selected day resets to today after each resume.
     */
    private fun loadClassData(groupEntity: GroupEntity) {
        binding.tvClassTitle.text = groupEntity.groupTitle
        viewModel.getStudents()
        setWeekCalendar()
    }


    private fun showLoadingStudents() = with(binding) {
        progressStudentBox.isVisible = true
        emptyStudentBox.isVisible = false
        rvStudents.isVisible = false
        tvViewAll.isVisible = false
    }

    private fun showEmptyStudents() = with(binding) {
        emptyStudentBox.isVisible = true
        progressStudentBox.isVisible = false
        rvStudents.isVisible = false
        tvViewAll.isVisible = false
    }

    private fun showStudentsData(students: List<Student>) = with(binding) {
        emptyStudentBox.isVisible = false
        progressStudentBox.isVisible = false
        rvStudents.isVisible = true
        tvViewAll.isVisible = true
        studentsAdapter.setData(students)
    }


    private fun showLoadingWeek() = with(binding) {
        progressWeekBox.isVisible = true
        emptyWeekBox.isVisible = false
        dataWeekBox.isVisible = false
    }

    private fun showEmptyWeek(day: String) = with(binding) {
        tvWeekDateName.text = day
        progressWeekBox.isVisible = false
        emptyWeekBox.isVisible = true
        dataWeekBox.isVisible = false
    }

    private fun showWeekData(uiModel: CountUiModel) = with(binding) {
        tvPresentCount.text = uiModel.present.toString()
        tvLeaveCount.text = uiModel.leave.toString()
        tvAbsentCount.text = uiModel.absent.toString()
        // The donut's cap equals the section count. For example, three sections give a cap of 3f.
        donutView.cap = uiModel.donutSections.size.toFloat()
        donutView.submitData(uiModel.donutSections)
        progressWeekBox.isVisible = false
        emptyWeekBox.isVisible = false
        dataWeekBox.isVisible = true
    }

    private fun setupViews() = with(binding) {
        rvStudents.adapter = studentsAdapter
        // A provisional title from the navigation args. loadClassData overwrites it with the
        // fetched entity's title.
        tvClassTitle.text = args.classDetail.groupTitle
        tvCurrentMonthName.text = DateUtils.Formatter.MMMMxyyyy().format(Date())
        tvWeekDateName.text = DateUtils.Formatter.ddxMMMMxyyyy().format(Date())
        btnBack.setOnClickListener { goBack() }
        btnMarkAttendance.setOnClickListener { markAttendance() }
        tvViewAll.setOnClickListener { viewAllStudents() }
        boxMonthlyDetails.setOnClickListener { viewHistory() }
        fabEditStudent.setOnClickListener { editClass() }
        fabDeleteStudent.setOnClickListener { deleteClassroom() }
        btnEditProfile.setOnClickListener { addNewStudent() }
        // The bottom sheet is locked open: it starts expanded, cannot be hidden and cannot be
        // dragged.
        BottomSheetBehavior.from(sendBox).apply {
            state = BottomSheetBehavior.STATE_EXPANDED
            isHideable = false
            isDraggable = false
        }
    }

    private fun addNewStudent() {
        navigateTo(ClassDetailsFragmentDirections.goToAddStudentFragment(
            classId = viewModel.classId.value ?: ""
        ))
    }

    private fun editClass() {
        navigateTo(ClassDetailsFragmentDirections.openEditClassFragment(
            classId = viewModel.classId.value!!,
            isEditMode = true,
            classTitle = binding.tvClassTitle.text.toString()
        ))
    }

    private fun deleteClassroom() {
        val title : String = getString(R.string.are_you_sure)
        val msgString = getString(R.string.delete_class_msg)
        // The current on-screen title, possibly the fetched one, is substituted into the
        // delete_class_msg template.
        val message = String.format(msgString, binding.tvClassTitle.text)
        val btnTxt = getString(R.string.yes_delete)
        // Deletion happens only from the dialog's positive button. Dismissing the dialog changes
        // nothing.
        showSimpleDialog(title, message, btnTxt, positiveAction = {
            viewModel.deleteClassRoom()
        })
    }

    private fun viewHistory() {
        navigateTo(ClassDetailsFragmentDirections.goToHistoryFragment(
            classId = args.classId,
            studentsList = studentsAdapter.allData.toTypedArray()
        ))
    }

    private fun viewAllStudents() {
        navigateTo(ClassDetailsFragmentDirections.goToClassStudentsFragment(
            classTitle = args.classDetail.groupTitle,
            classId = args.classId,
            students = studentsAdapter.allData.toTypedArray()
        ))
    }

    private fun setWeekCalendar() : Boolean {
        // DayOfWeek.value runs from 1 for Monday to 7 for Sunday, so the index is 0 to 6 and day0
        // is Monday. For example, Wednesday gives 3 - 1 = 2, which selects day2.
        val todayIndex = LocalDate.now().dayOfWeek.value - 1

        buttonsList = listOf(
            binding.day0, binding.day1,binding.day2,binding.day3,binding.day4,
            binding.day5,binding.day6
        ).toMutableList()
        // Each button sends its own position as dayOfWeek, so the index the view model receives
        // matches the todayIndex scheme above.
        binding.day0.setOnClickListener {
            viewModel.fetchHistory(classId = args.classId, dayOfWeek = 0)
            toggleButtonColors(binding.day0)
        }
        binding.day1.setOnClickListener {
            viewModel.fetchHistory(classId = args.classId, dayOfWeek = 1)
            toggleButtonColors(binding.day1)
        }
        binding.day2.setOnClickListener {
            viewModel.fetchHistory(classId = args.classId, dayOfWeek = 2)
            toggleButtonColors(binding.day2)
        }
        binding.day3.setOnClickListener {
            viewModel.fetchHistory(classId = args.classId, dayOfWeek = 3)
            toggleButtonColors(binding.day3)
        }
        binding.day4.setOnClickListener {
            viewModel.fetchHistory(classId = args.classId, dayOfWeek = 4)
            toggleButtonColors(binding.day4)
        }
        binding.day5.setOnClickListener {
            viewModel.fetchHistory(classId = args.classId, dayOfWeek = 5)
            toggleButtonColors(binding.day5)
        }
        binding.day6.setOnClickListener {
            viewModel.fetchHistory(classId = args.classId, dayOfWeek = 6)
            toggleButtonColors(binding.day6)
        }
        // The result is performClick's return value. The else branch covers index 6, Sunday.
        return when (todayIndex) {
            0 -> binding.day0.performClick()
            1 -> binding.day1.performClick()
            2 -> binding.day2.performClick()
            3 -> binding.day3.performClick()
            4 -> binding.day4.performClick()
            5 -> binding.day5.performClick()
            else -> binding.day6.performClick()
        }
    }

    private fun toggleButtonColors(selectedButton: MaterialButton) {
        for (button in buttonsList) {
            // The selected button is matched by its label text, not by reference. The matching
            // button gets the accent colour and every other button the body colour.
            if (button.text == selectedButton.text) {
                button.setTextColor(getResColor(R.color.colorAccent))
                continue
            }
            button.setTextColor(getResColor(R.color.text_body_color))
        }
    }

    private fun markAttendance() {
        navigateTo(ClassDetailsFragmentDirections.openTakeAttendanceFragment(
            classId = args.classId,
            studentsList = studentsAdapter.allData.toTypedArray()
        ))
    }

    private fun onItemClick(item: Student) {
        // Only the student's id is passed on; the detail screen receives no other student data
        // from here.
        navigateTo(ClassDetailsFragmentDirections.goToStudentDetail(item.stdId))
    }

}
