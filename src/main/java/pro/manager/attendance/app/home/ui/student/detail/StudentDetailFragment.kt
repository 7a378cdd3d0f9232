/*
 * Shows one student's profile, the classes they belong to and a month-by-month attendance
 * calendar, all driven by three view model state flows. Setup on view creation passes the
 * navigation args to the view model, starts the collectors and wires the buttons; every onStart
 * refetches the student. A fetched student fills the profile and requests its classrooms. The
 * classroom state builds chips, and choosing a chip, or having only one group, requests that
 * group's dates, whose history state paints the calendar grid. The month buttons move the view
 * model's month and then request dates again for the checked chip.
 */
package pro.manager.attendance.app.home.ui.student.detail

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import pro.manager.attendance.R
import pro.manager.attendance.app.extensions.getResColor
import pro.manager.attendance.app.extensions.showErrorAlert
import pro.manager.attendance.app.extensions.showSimpleDialog
import pro.manager.attendance.app.extensions.studentDeleted
import pro.manager.attendance.app.extensions.studentNotDeleted
import pro.manager.attendance.app.util.DateUtils
import pro.manager.attendance.app.util.MAUtils
import pro.manager.attendance.app.util.MyConstants
import pro.manager.attendance.app.util.loadFileAvatar
import pro.manager.attendance.data.models.GroupEntity
import pro.manager.attendance.data.models.Student
import pro.manager.attendance.databinding.FragmentStudentDetailBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

@AndroidEntryPoint
class StudentDetailFragment :
    Hilt_StudentDetailFragment(R.layout.fragment_student_detail) {

    private val _binding by viewBinding(FragmentStudentDetailBinding::bind)
    /**
     * Assigned from the delegate in onViewCreated before any collector or listener is set up, so
     * every later use of binding finds it initialised.
     */
    private lateinit var binding: FragmentStudentDetailBinding
    val args: StudentDetailFragmentArgs by navArgs()
    private val viewModel: StudentDetailsViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = _binding
        // Must run before onStart, which calls fetchStudent and relies on the student id taken
        // from these args.
        viewModel.initArgs(args)
        initObservers()
        initViews()
    }

    override fun onStart() {
        super.onStart()
        // Runs each time the fragment becomes visible again, for example on return from the edit
        // screen, so edited data is reloaded.
        viewModel.fetchStudent()
    }

    /**
     * Each collector runs in the view lifecycle scope, so all three stop when the view is
     * destroyed; the returned Job belongs only to the student-item collector.
     */
    private fun initObservers(): Job {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.stdHistoryUiState.collect { uiState ->
                when (uiState) {
                    is StudentHistoryUiState.LoadingHistory -> showMonthlyProgress()
                    is StudentHistoryUiState.HistoryEmpty -> showEmptyHistory()
                    is StudentHistoryUiState.HistoryFetched -> loadCalendar(uiState.historyMap)
                    is StudentHistoryUiState.HistoryError -> {
                        // The empty placeholder is shown first so the progress spinner from
                        // LoadingHistory does not stay on screen behind the alert.
                        showEmptyHistory()
                        showErrorAlert(getString(R.string.history_fetch_failed))
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Any other classroom state is ignored, so the chip area keeps whatever it showed
            // before.
            viewModel.stdClassesUiState.collect { uiState ->
                when (uiState) {
                    is StudentClassesUiState.ClassesEmpty -> handleEmptyClass()
                    is StudentClassesUiState.ClassesFetched -> populateClasses(uiState.groupEntities.toMutableList())
                    else -> {}
                }
            }
        }

        return viewLifecycleOwner.lifecycleScope.launch {
            // StdLoading leaves the screen untouched, and StdEmpty means there is no student to
            // show, so the screen closes.
            viewModel.stdItemUiState.collect { uiState ->
                when (uiState) {
                    is StudentItemUiState.StdLoading -> return@collect
                    is StudentItemUiState.StdEmpty -> goBack()
                    is StudentItemUiState.StdFetched -> studentDataSuccess(uiState.student)
                    is StudentItemUiState.DeletingStudent -> startProgress(getString(R.string.deleting_std))
                    is StudentItemUiState.StudentDeleted -> {
                        // A successful delete shows its message and then leaves, because this
                        // screen has no student left to display.
                        studentDeleted()
                        goBack()
                    }
                    is StudentItemUiState.StudentNotDeleted -> studentNotDeleted()
                }
            }
        }
    }

    /**
     * The classrooms can only be requested after the student arrives, because the class id comes
     * from the student record.
     */
    private fun studentDataSuccess(student: Student) {
        populateViews(student)
        viewModel.fetchClassroom(student.stdClassId)
    }


    // start of the classroom functions
    private fun handleEmptyClass() {
        binding.apply {
            classHistoryBox.visibility = View.GONE
            classListEmpty.visibility = View.VISIBLE
        }
    }

    private fun populateClasses(groupEntities: MutableList<GroupEntity>) {
        binding.apply {
            classHistoryBox.visibility = View.VISIBLE
            classListEmpty.visibility = View.GONE
            // Old chips are removed first because the classes are rebuilt on every student fetch,
            // including each onStart, and would otherwise pile up.
            classroomChips.removeAllViews()

            // if only one group is available then select it.
            if (groupEntities.size == 1) {
                // With a single group the chip is added as non-checkable and that group's dates
                // are fetched directly, without any selection listener.
                groupEntities.forEach { classroom ->
                    addChip(classroomChips, classroom, false)
                }
                viewModel.fetchDates(groupEntities[0].groupId)
            } else {
                // With several groups each chip is checkable, and the dates are fetched only for
                // whichever chip ends up checked.
                groupEntities.forEach { classroom ->
                    addChip(classroomChips, classroom, true)
                }
                // the chips has click listener which will fetch the dates when selected.
                classroomChips.setOnCheckedStateChangeListener { _, _ ->
                    selectedChip(classroomChips)?.let { viewModel.fetchDates(it.tag.toString()) }
                }
                // show the history
                if (classroomChips.childCount>0) {
                    // The listener is already attached, so checking the first chip here triggers
                    // it and loads that group's history without a tap.
                    val firstChip =  classroomChips.getChildAt(0) as Chip
                    firstChip.isChecked = true
                }
            }
        }
    }
    // end of the classroom functions


    private fun initViews() {
        binding.apply {
            // Starting label from the current time; showMonthlyProgress replaces it with the view
            // model's month once history starts loading.
            tvMonthAndYear.text = DateUtils.Formatter.MMMMxyyyy().format(System.currentTimeMillis())
            // Adding a class and editing the student both open the same edit screen without asking
            // for a new image.
            fabAddClass.setOnClickListener {
                editStudentClick(false) // updateImage = false
            }
            fabEditStudent.setOnClickListener {
                editStudentClick(false) // updateImage = false
            }
            fabDeleteStudent.setOnClickListener {
                deleteStudent()
            }
            fabCall.setOnClickListener {
                callToPhone()
            }
            fabMessage.setOnClickListener {
                smsToPhone()
            }
            btnBack.setOnClickListener {
                goBack()
            }
            btnAvatar.setOnClickListener {
                editStudentClick(true) // updateImage = true
            }
            btnMonthBack.setOnClickListener {
                // Dates are requested again only when a chip is checked; when selectedChip returns
                // null, only the month in the view model changes.
                viewModel.getLastMonth()
                // refetch the chip data, to re-draw the calendar
                selectedChip(classroomChips)?.let { viewModel.fetchDates(it.tag.toString()) }
            }
            btnMonthForward.setOnClickListener {
                viewModel.getNextMonth()
                selectedChip(classroomChips)?.let { viewModel.fetchDates(it.tag.toString()) }
            }
        }
    }

    private fun populateViews(studentItem: Student) {
        binding.apply {

            // names of up to three words are shown one word per line,
            // longer names are kept on a single line.
            if (studentItem.stdName.split(" ").size <= 3) {
                // Spaces become line breaks, so a three-word name takes three lines while a
                // four-word name stays on one; split counts each single space, so a double space
                // adds an empty part to the count.
                studentName.text = studentItem.stdName.replace(" ","\n")
            } else {
                studentName.text = studentItem.stdName
            }

            cnPhone.text = studentItem.stdMobile
            // Call and SMS later read the number back from this view's text, so it must hold the
            // raw number whenever those buttons are visible.
            cnPhone.text =
                if (studentItem.stdMobile.isNullOrEmpty()) {
                    // hide the call & message button
                    // show the add mobile button
                    fabAddNumber.visibility = View.VISIBLE
                    fabCall.visibility = View.GONE
                    fabMessage.visibility = View.GONE
                    // also show a generic message
                    getString(R.string.no_phone)
                } else {
                    // INVISIBLE rather than GONE keeps the add-number button's space in the
                    // layout.
                    fabAddNumber.visibility = View.INVISIBLE
                    fabCall.visibility = View.VISIBLE
                    fabMessage.visibility = View.VISIBLE
                    studentItem.stdMobile
                }
            // load the image now.
            studentAvatar.loadFileAvatar(studentItem.stdLocalUri, studentItem.stdPicUri)
            // set the notes.
            cnNotes.text =
                if (studentItem.stdNotes.isNullOrEmpty()) {
                    // Without notes the field shows a prompt string instead of staying blank.
                    getString(R.string.add_student_notes)
                } else {
                    studentItem.stdNotes
                }
        }
    }

    fun showMonthlyProgress() {
        binding.apply {
            // Refreshing the label on every load keeps the header in step with the month chosen by
            // the back and forward buttons.
            tvMonthAndYear.text = viewModel.monthYearTime.value
            historyPlaceholderBox.visibility = View.VISIBLE
            historyProgress.visibility = View.VISIBLE
            historyIsEmpty.visibility = View.GONE
            historyCalendar.visibility = View.GONE
        }
    }

    fun showEmptyHistory() {
        binding.apply {
            historyPlaceholderBox.visibility = View.VISIBLE
            historyProgress.visibility = View.GONE
            historyIsEmpty.visibility = View.VISIBLE
            historyCalendar.visibility = View.GONE
        }
    }

    private fun showHistory() {
        binding.apply {
            historyPlaceholderBox.visibility = View.GONE
            historyProgress.visibility = View.GONE
            historyIsEmpty.visibility = View.GONE
            historyCalendar.visibility = View.VISIBLE
        }
    }

    fun loadCalendar(historyMap: Map<String, Int?>) {
        // move the calendar to the month being viewed
        val calendar = Calendar.getInstance()
        // historyYear and historyMonth must already be set as numeric strings, or the non-null
        // assertion or toInt throws; the month is 1-based, so 3 becomes Calendar MONTH 2.
        calendar.set(Calendar.YEAR, viewModel.historyYear.value!!.toInt())
        calendar.set(Calendar.MONTH, viewModel.historyMonth.value!!.toInt() - 1) // JAN is 0...
        calendar.set(Calendar.DATE, 1) // equivalent to first day of month
        // Number of days to draw for the viewed month, one of 28, 29, 30 or 31.
        val maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)

        // format the date as given in the map key
        val simpleDateFormat = SimpleDateFormat("d-M-yyyy", Locale.getDefault())

        // grid position of the month's first day, taken from its weekday name
        calendar.set(Calendar.DATE, 1) // again set only to be safe.
        // The weekday name is formatted in the device locale and handed to getCalStart, whose
        // result is used as the cell index of the first day.
        val dayName = SimpleDateFormat("EEEE", Locale.getDefault()).format(calendar.time)
        var startIndex = MAUtils.getCalStart(dayName)

        // Every cell is emptied first, so nothing of a month shown before is left in the grid
        val plainTextColor = getResColor(R.color.text_body_color)
        // The grid is 42 cells, six rows of seven, addressed 1 to 42 through getCellId.
        for (cellIndex in 1..42) {
            val cell = binding.root.findViewById<View>(MAUtils.getCellId(cellIndex)) as TextView
            cell.text = ""
            cell.background = null
            cell.setTextColor(plainTextColor)
        }

        // Days fill consecutive cells from startIndex: if the first day lands in cell 3, day 10 is
        // drawn in cell 12.
        for (index in 1..maxDay) {
            calendar.set(Calendar.DAY_OF_MONTH, index)

            // get the current calendar cell
            val cell = binding.root.findViewById<View>(MAUtils.getCellId(startIndex)) as TextView

            // format the calendar day
            val formattedTime = simpleDateFormat.format(calendar.time)
            val day =  SimpleDateFormat("d", Locale.getDefault()).format(calendar.time)

            // set the value
            cell.text = day

            // Days with no entry stay plain; only days found in the map are restyled.
            if (historyMap.containsKey(formattedTime)) {
                // Map keys must use the same unpadded day-month-year form as simpleDateFormat,
                // such as 5-3 followed by the year, or no day will match.
                when (historyMap[formattedTime]) {
                    MyConstants.STATUS_ABSENT -> cell.setBackgroundResource(
                        R.drawable.circle_absent)
                    MyConstants.STATUS_PRESENT -> cell.setBackgroundResource(R.drawable.circle_present)
                    MyConstants.STATUS_LEAVE -> cell.setBackgroundResource(R.drawable.circle_leave)
                }
                cell.setTextColor(Color.WHITE)
            }
            startIndex++
        }

        // The calendar becomes visible only after every cell has been cleared and filled.
        showHistory()

    }

    private fun deleteStudent() {
        val title = getString(R.string.are_you_sure)
        // The name is taken from the displayed text, which may contain the line breaks added in
        // populateViews.
        val message = String.format(
            getString(R.string.delete_std_warning),
            binding.studentName.text
        )
        // The outcome is not handled here; it arrives through stdItemUiState as StudentDeleted or
        // StudentNotDeleted.
        showSimpleDialog(
            title,
            message,
            getString(R.string.yes_delete),
            positiveAction = {
                startProgress(getString(R.string.deleting_std))
                viewModel.deleteStudent()
            }
        )
    }

    private fun smsToPhone() {
        // The number comes from the displayed phone text and passes through makePhoneNumber before
        // it is used in the smsto URI.
        val phoneNumber = viewModel.makePhoneNumber(binding.cnPhone.text.toString())
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:$phoneNumber"))
        startActivity(intent)
    }

    /**
     * A call asks for confirmation first, while an SMS opens straight away.
     */
    private fun callToPhone() {
        val title = getString(R.string.call_title)
        val message = String.format(
            getString(R.string.call_warning),
            binding.cnPhone.text.toString()
        )
        showSimpleDialog(
            title,
            message,
            getString(R.string.yes_do_it),
            positiveAction = {
                dialNumber()
            }
        )
    }

    private fun dialNumber() {
        val phoneNumber = viewModel.makePhoneNumber(binding.cnPhone.text.toString())
        // ACTION_DIAL only opens the dialer with the number filled in, so the user still has to
        // start the call there.
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber"))
        startActivity(intent)
    }

    private fun editStudentClick(updateImage: Boolean) {
        // An empty string is passed when the view model holds no student id.
        navigateTo(
            StudentDetailFragmentDirections.openEditStudentFragment(
                viewModel.studentId.value ?: "",
                true,
                updateImage
            )
        )
    }

    private fun addChip(chipGroup: ChipGroup, groupEntity: GroupEntity, isCheckable: Boolean) {
        // Inflated with attachToRoot false so the chip can be set up before addView puts it into
        // the group.
        val chip = layoutInflater.inflate(R.layout.student_detail_chip_layout, chipGroup, false) as Chip
        chip.text = groupEntity.groupTitle
        chip.isChecked = true
        chip.isCheckable = isCheckable
        // The groupId stored as the tag is read back with toString by the selectedChip callers to
        // request that group's dates.
        chip.tag = groupEntity.groupId
        chipGroup.addView(chip)
    }

    private fun selectedChip(chipGroup: ChipGroup): Chip? {
        // checkedChipId names the currently checked chip, null when none is; the tag read from it
        // by callers is the groupId set in addChip.
        return chipGroup.findViewById(chipGroup.checkedChipId)
    }
}
