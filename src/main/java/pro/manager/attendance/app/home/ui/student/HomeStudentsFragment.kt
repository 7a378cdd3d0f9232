/*
 * Shows the user's students in a list with a separate search results list. In onStart the fragment
 * asks StudentsViewModel to load all students. A coroutine tied to the view's lifecycle passes
 * each uiState to StudentsStateCollector, which calls back into showLoading, showStudents or
 * showEmptyState. Those methods switch which layout is visible. Taps on a student, its avatar or
 * the add buttons lead either to navigation or to dialogs whose actions call back into the view
 * model.
 */
package pro.manager.attendance.app.home.ui.student

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.search.SearchView
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import pro.manager.attendance.R
import pro.manager.attendance.app.adapters.MyStudentsAdapter
import pro.manager.attendance.app.extensions.getResColor
import pro.manager.attendance.app.extensions.showQuickInfoDialog
import pro.manager.attendance.app.extensions.showSimpleDialog
import pro.manager.attendance.app.home.HomeActivity
import pro.manager.attendance.app.interfaces.StudentListener
import pro.manager.attendance.app.util.DateUtils
import pro.manager.attendance.data.models.Student
import pro.manager.attendance.databinding.FragmentHomeStudentsBinding
import java.util.Date

@AndroidEntryPoint
class HomeStudentsFragment : Hilt_HomeStudentsFragment(R.layout.fragment_home_students),
    StudentListener {

    private val _binding: FragmentHomeStudentsBinding by viewBinding(
        FragmentHomeStudentsBinding::bind
    )
    /**
     * This is filled from the view-binding delegate in onViewCreated, so any method that reads it
     * must run after that assignment.
     */
    private lateinit var binding: FragmentHomeStudentsBinding

    private val studentsViewModel: StudentsViewModel by viewModels()

    /**
     * There are two adapters so that search filtering fills only the search list and never
     * replaces the data in the main list.
     */
    private var adapter: MyStudentsAdapter? = MyStudentsAdapter(this)
    private var searchAdapter = MyStudentsAdapter(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = _binding
        setupViews()
        initObservers()
    }

    override fun onStart() {
        super.onStart()
        // The load runs on every start, not only on first creation, so returning to this screen
        // after it was stopped asks the view model for a fresh list.
        studentsViewModel.getAllStudents(requireContext())
    }

    private fun initObservers() {
        // This uses the view's lifecycle scope, so collection ends with the view.
        viewLifecycleOwner.lifecycleScope.launch {
            // The collector calls fragment methods that use binding, which is why binding and
            // setupViews come before initObservers in onViewCreated.
            studentsViewModel.uiState.collect(StudentsStateCollector(this@HomeStudentsFragment))
        }

    }

    /**
     * Only the main adapter gets the new data; the search adapter is refilled only when the query
     * text changes.
     */
    fun showStudents(students: List<Student>) {
        adapter?.setData(students)
        showList()
    }

    /**
     * Each of the three state methods makes exactly one of progressLayout, emptyStudentsLayout and
     * body visible and hides the other two.
     */
    fun showLoading() {
        binding.progressLayout.isVisible = true
        binding.emptyStudentsLayout.isGone = true
        binding.body.isGone = true
    }

    fun showEmptyState() {
        binding.emptyStudentsLayout.isVisible = true
        binding.progressLayout.isGone = true
        binding.body.isGone = true
    }

    private fun showList() {
        binding.body.isVisible = true
        binding.progressLayout.isGone = true
        binding.emptyStudentsLayout.isGone = true
    }

    private fun setupViews() {
        setupSearchBar()

        val clockText = binding.timeClock
        clockText.typeface = ResourcesCompat.getFont(requireContext(), R.font.regular_bold)
        clockText.addTextChangedListener(ClockTextWatcher(clockText))
        binding.tvEmail.text = studentsViewModel.getEmail()
        binding.tvDate.text = DateUtils.Formatter.EEEE2xd1M1yyyy().format(Date())

        binding.viewStudentsList.adapter = adapter
        binding.btnAddStudent.setOnClickListener {
            navigateTo(HomeStudentsFragmentDirections.goToAddStudentFragment())
        }

        binding.btnAddStudentNew.setOnClickListener {
            navigateTo(HomeStudentsFragmentDirections.goToAddStudentFragment())
        }
        
        // If the scroll position is unchanged (scrollY equal to oldScrollY), neither branch runs
        // and the button keeps its current form.
        binding.nestedScroll.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            if (scrollY > oldScrollY) {
                // Scrolling DOWN
                // Shrink the FAB if it's extended
                if (binding.btnAddStudent.isExtended) {
                    binding.btnAddStudent.shrink() // Animates the text away
                }

            } else if (scrollY < oldScrollY) {
                // Scrolling UP
                // Extend the FAB if it was shrunk
                if (!binding.btnAddStudent.isExtended) {
                    binding.btnAddStudent.extend() // Animates the text back in
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // While the fragment is resumed, the bottom navigation is hidden whenever the keyboard
        // inset is visible. The cast requires the host activity to be a HomeActivity.
        requireActivity().window.decorView.setOnApplyWindowInsetsListener { v, insets ->
            val insetsCompat = WindowInsetsCompat.toWindowInsetsCompat(insets, v)
            if (insetsCompat.isVisible(WindowInsetsCompat.Type.ime())) {
                (activity as HomeActivity).hideBottomNav()
            } else {
                (activity as HomeActivity).showBottomNav()
            }

            // The insets are handed back to the view's default handling, so the window still
            // applies them after the bottom navigation is toggled.
            v.onApplyWindowInsets(insets)
        }
    }

    override fun onPause() {
        super.onPause()
        // This swaps in a listener that only passes the insets through, so the bottom navigation
        // stops following the keyboard once this fragment is no longer resumed.
        requireActivity().window.decorView.setOnApplyWindowInsetsListener { v, insets ->
            v.onApplyWindowInsets(insets)
        }
    }

    private fun setupSearchBar() {
        binding.searchStudentList.adapter = searchAdapter
        binding.studentsSearchView.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun afterTextChanged(data: Editable?) {
                // The match is a case-insensitive substring test, so the query "an" matches both
                // "Anna" and "Dan". An empty query matches every student, and if no list has
                // loaded yet the result is empty and the placeholder image is shown.
                val filteredList = studentsViewModel.studentsList.value?.filter {
                    it.stdName.contains(data.toString(), true)
                }.orEmpty()
                binding.searchStudentImg.isVisible = filteredList.isEmpty()
                searchAdapter.setData(filteredList)
            }
        })

        // The status bar colour follows the search view: it is the surface colour while the view
        // is opening or open, and white while it is closing or closed.
        binding.studentsSearchView.addTransitionListener { _, _, newState ->
            val color = when (newState) {
                SearchView.TransitionState.SHOWN,
                SearchView.TransitionState.SHOWING -> getResColor(R.color.color_surface)

                SearchView.TransitionState.HIDDEN,
                SearchView.TransitionState.HIDING -> getResColor(R.color.white)
            }

            requireActivity().window.statusBarColor = color

        }
    }

    override fun onStudentClick(item: Student) {
        navigateTo(HomeStudentsFragmentDirections.goToStudentDetail(item.stdId))
    }

    /**
     * Both edit actions open the same edit screen, and the flag decides whether it starts at the
     * photo (true) or at the details (false).
     */
    override fun onAvatarClick(item: Student) {
        showQuickInfoDialog(
            student = item,
            editPhoto = { editStudentClick(true, item.stdId) },
            editData = { editStudentClick(false, item.stdId) },
            deleteData = { deleteStudent(item) }
        )
    }

    private fun editStudentClick(
        updateImage: Boolean,
        studentId: String,
    ) {
        navigateTo(
            HomeStudentsFragmentDirections.openEditStudentFragment(
                studentId = studentId,
                isEditMode = true,
                isUpdateImage = updateImage
            )
        )
    }

    /**
     * The view model is asked to delete the student only when the positive button is pressed. The
     * student's name is inserted into the warning text.
     */
    override fun deleteStudent(item: Student) {
        showSimpleDialog(
            title = getString(R.string.are_you_sure),
            message = String.format(getString(R.string.delete_std_warning), item.stdName),
            positiveText = getString(R.string.yes_delete),
            positiveAction = { studentsViewModel.deleteStudent(item) }
        )
    }

    /**
     * This reuses the add-student destination in edit mode, which is a different route from
     * openEditStudentFragment used by the avatar dialog.
     */
    override fun editStudent(item: Student) {
        navigateTo(HomeStudentsFragmentDirections.goToAddStudentFragment(item.stdId, isEditMode = true))
    }
}
