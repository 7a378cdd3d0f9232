/*
 * Shows the students of one class and lets the user open, add, edit or delete them. The navigation
 * args go to ClassStudentsViewModel first, and MyStudentsAdapter reports taps back to this
 * fragment through StudentListener. Collecting the view model's uiState then decides which of the
 * progress box, empty layout and list is visible. Deletion asks for confirmation in a dialog
 * before the view model is called, and the later states show progress and the result.
 */
package pro.manager.attendance.app.detail

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import pro.manager.attendance.R
import pro.manager.attendance.app.adapters.MyStudentsAdapter
import pro.manager.attendance.app.extensions.showErrorAlert
import pro.manager.attendance.app.extensions.showQuickInfoDialog
import pro.manager.attendance.app.extensions.showSimpleDialog
import pro.manager.attendance.app.extensions.studentDeleted
import pro.manager.attendance.app.extensions.studentNotDeleted
import pro.manager.attendance.app.home.ui.student.detail.ClassStudentsUiState
import pro.manager.attendance.app.home.ui.student.detail.ClassStudentsViewModel
import pro.manager.attendance.app.interfaces.StudentListener
import pro.manager.attendance.base.BaseFragment
import pro.manager.attendance.data.models.Student
import pro.manager.attendance.databinding.FragmentClassStudentsBinding

@AndroidEntryPoint
class ClassStudentsFragment : Hilt_ClassStudentsFragment(R.layout.fragment_class_students), StudentListener {

    /**
     * Created in initViews; setData is reached through a safe call, so a state that arrives before
     * then updates nothing.
     */
    private var adapter: MyStudentsAdapter? = null
    /**
     * Copied from the viewBinding delegate in onViewCreated; reading it earlier throws because it
     * is lateinit.
     */
    private lateinit var binding: FragmentClassStudentsBinding

    private val viewModel: ClassStudentsViewModel by viewModels()

    val args: ClassStudentsFragmentArgs by navArgs()

    private val _binding: FragmentClassStudentsBinding by viewBinding(FragmentClassStudentsBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = _binding

        // Args reach the view model before the views are set up and collection starts.
        viewModel.initArgs(args)

        initViews()
        subscribeObservers()
    }

    private fun initViews() {
        adapter = MyStudentsAdapter(this)
        binding.list.adapter = adapter

        binding.tvClassTitle.text = args.classTitle

        // Both add buttons open the add screen with default arguments, whereas editStudent passes
        // a student id.
        binding.btnAddStudent.setOnClickListener {
            navigateTo(ClassStudentsFragmentDirections.goToAddStudentFragment())
        }
        binding.btnAddStudentNew.setOnClickListener {
            navigateTo(ClassStudentsFragmentDirections.goToAddStudentFragment())
        }

        binding.btnBack.setOnClickListener {
            goBack()
        }
    }

    /**
     * Collection runs in the view's lifecycleScope, so it ends with the view and each
     * onViewCreated starts the one collector on uiState.
     */
    private fun subscribeObservers(): Job = viewLifecycleOwner.lifecycleScope.launch {
        viewModel.uiState.collect {
            // States not listed here fall to the empty else branch and change nothing on screen.
            when (it) {
                is ClassStudentsUiState.Loading -> showLoadingState()
                is ClassStudentsUiState.Empty -> showEmptyStudents()
                is ClassStudentsUiState.Success -> showStudentsData(it.students)
                is ClassStudentsUiState.DeletingStudent -> startProgress(getString(R.string.deleting_std))
                is ClassStudentsUiState.StudentDeleted -> studentDeleted()
                is ClassStudentsUiState.StudentNotDeleted -> studentNotDeleted()
                is ClassStudentsUiState.Error -> showErrorAlert(message = getString(R.string.general_error))
                else -> {}
            }
        }
    }

    /**
     * Each show function sets all four views, so switching states never leaves two of them visible
     * together.
     */
    private fun showLoadingState() {
        binding.progressBox.visibility = View.VISIBLE
        binding.emptyStudentsLayout.visibility = View.GONE
        binding.list.visibility = View.GONE
        binding.btnAddStudent.visibility = View.GONE
    }

    private fun showEmptyStudents() {
        binding.emptyStudentsLayout.visibility = View.VISIBLE
        binding.list.visibility = View.GONE
        binding.btnAddStudent.visibility = View.GONE
        binding.progressBox.visibility = View.GONE
    }

    /**
     * The add button is shown only here, in the Success state, and the adapter gets the new list
     * afterwards.
     */
    private fun showStudentsData(students: List<Student>) {
        binding.list.visibility = View.VISIBLE
        binding.btnAddStudent.visibility = View.VISIBLE
        binding.emptyStudentsLayout.visibility = View.GONE
        binding.progressBox.visibility = View.GONE

        adapter?.setData(students)
    }


    override fun onStudentClick(item: Student) {
        navigateTo(ClassStudentsFragmentDirections.goToStudentDetail(item.stdId))
    }

    override fun onAvatarClick(item: Student) {
        // Each of the three dialog actions maps to a handler here, and deleting from this dialog
        // goes through the same confirmation as deleteStudent.
        showQuickInfoDialog(item, editPhoto = {
            editStudentClick(true, item.stdId)

        }, editData = {
            editStudentClick(false, item.stdId)

        }, deleteData = {
            deleteStudent(item)
        })
    }

    private fun editStudentClick(updatePhoto: Boolean, studentId: String) {
        // The second argument is always true and the third selects photo editing, so a photo edit
        // passes (id, true, true) and a data edit passes (id, true, false).
        navigateTo(ClassStudentsFragmentDirections.openEditStudentFragment(studentId, true, updatePhoto))
    }

    override fun deleteStudent(item: Student) {
        // The student's name fills the placeholder in the warning text.
        val message = getString(R.string.delete_std_warning).format(item.stdName)
        // The view model's delete runs only inside the lambda passed last, so the request comes
        // from the dialog and not straight from the tap.
        showSimpleDialog(getString(R.string.are_you_sure), message, getString(R.string.yes_delete), null, {
            viewModel.deleteStudent(item)
        })
    }

    override fun editStudent(item: Student) {
        // Passing the id with true reuses the add screen for editing.
        navigateTo(ClassStudentsFragmentDirections.goToAddStudentFragment(item.stdId, true))
    }

    companion object {
        private const val CALL_PHONE_PERMISSION = 110
    }

}
