/*
 * Shows the classes list, a live search and a clock, and turns taps into navigation or a delete
 * prompt. The fetch starts in onCreate. Once the view exists, an observer runs while the view is
 * at least STARTED and calls one of the four handle functions. Each of these shows one of the
 * progress, body or empty layouts and hides the other two. Add, edit and delete come from the
 * buttons and the ClassListener callbacks.
 */
package pro.manager.attendance.app.home.ui.home

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import pro.manager.attendance.R
import pro.manager.attendance.app.extensions.showErrorAlert
import pro.manager.attendance.app.extensions.showSimpleDialog
import pro.manager.attendance.app.home.ui.student.ClockTextWatcher
import pro.manager.attendance.app.interfaces.ClassListener
import pro.manager.attendance.data.models.GroupEntity
import pro.manager.attendance.databinding.FragmentHomeClassroomsBinding

/**
 * The classes tab: the teacher's classes with search, add, rename and delete. The view model comes
 * from the fragment's own store, through HomeClassroomsFactory and HomeClassroomsExtras; its states
 * reach the handle functions below through HomeClassroomsObserver and HomeUiStateCollector.
 */
@AndroidEntryPoint
class HomeClassroomsFragment : Hilt_HomeClassroomsFragment(R.layout.fragment_home_classrooms), ClassListener {

    /**
     * Bound from the view; onViewCreated copies it into binding, which every later view access
     * reads.
     */
    private val _binding: FragmentHomeClassroomsBinding by viewBinding(FragmentHomeClassroomsBinding::bind)
    /**
     * Reading this before onViewCreated assigns it throws.
     */
    private lateinit var binding: FragmentHomeClassroomsBinding

    /**
     * Resolves to this fragment itself, so the view model lives in the fragment's own store.
     */
    private val ownerDelegate: Lazy<ViewModelStoreOwner> = lazy(LazyThreadSafetyMode.NONE) { this }
    /**
     * Created on first access, which is the fetchClassrooms call in onCreate.
     */
    private val viewModel: ClassroomsViewModel by ViewModelLazy(
        ClassroomsViewModel::class,
        { ownerDelegate.value.viewModelStore },
        HomeClassroomsFactory(this, ownerDelegate),
        HomeClassroomsExtras(null, ownerDelegate),
    )

    /**
     * The full list and the search results use separate adapters, so filtering never changes the
     * main list.
     */
    private val adapter = ClassesAdapter(this)
    private val searchAdapter = ClassesAdapter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The classes flow keeps emitting on every change, so one fetch serves this fragment's life.
        viewModel.fetchClassrooms()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = _binding
        setupViews()
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // repeatOnLifecycle cancels this block when the view stops and runs it again on
                // start, so a fresh observer collects each time.
                HomeClassroomsObserver(viewModel, this@HomeClassroomsFragment).run()
            }
        }
    }

    private fun setupViews() {
        val clockText = binding.timeClock
        clockText.typeface = ResourcesCompat.getFont(requireContext(), R.font.regular_bold)
        clockText.addTextChangedListener(ClockTextWatcher(clockText))
        binding.tvEmail.text = viewModel.getEmail()
        binding.tvDate.text = viewModel.getTodayDate()

        binding.list.adapter = adapter
        binding.btnAddClass.setOnClickListener { addClass() }
        binding.btnAddCourse.setOnClickListener { addClass() }

        binding.searchList.adapter = searchAdapter
        binding.classesSearchView.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Filters the list the view model last held rather than fetching again; with no
                // list yet the result is empty. The match ignores case, so "mat" finds "Maths".
                val filteredList = viewModel.classroomsList.value?.filter {
                    it.groupTitle.contains(s.toString(), true)
                }.orEmpty()
                // An empty query matches every class, so the image appears only when no class
                // matches, or when there are no classes at all.
                binding.searchClassImg.isVisible = filteredList.isEmpty()
                searchAdapter.setData(filteredList)
            }
        })
    }

    fun handleLoadingState() {
        // Each handler sets all three layouts, so whatever state came before, only one layout is
        // shown.
        binding.progressLayout.isVisible = true
        binding.emptyClassLayout.isGone = true
        binding.body.isGone = true
    }

    fun handleSuccess(classesList: List<GroupEntity>) {
        adapter.setData(classesList)
        binding.body.isVisible = true
        binding.progressLayout.isGone = true
        binding.emptyClassLayout.isGone = true
    }

    fun handleEmptyState() {
        // Clearing the adapter stops rows from an earlier success showing through later.
        adapter.setData(emptyList())
        binding.emptyClassLayout.isVisible = true
        binding.progressLayout.isGone = true
        binding.body.isGone = true
    }

    fun handleErrorState(message: String) {
        // The empty layout stays behind the alert after it is closed.
        handleEmptyState()
        showErrorAlert(message = message)
    }

    /**
     * A new class takes its id from the arguments, so one is made here from the current time.
     */
    private fun addClass() {
        // The id is the current time in milliseconds as a string.
        navigateTo(HomeClassroomsFragmentDirections.goToAddClassFragment(classId = System.currentTimeMillis().toString()))
    }

    override fun onClassClick(item: GroupEntity) {
        // Passes the whole entity along with its id, so the details screen has both.
        navigateTo(HomeClassroomsFragmentDirections.goToClassDetailsFragment(item.groupId, item))
    }

    override fun editClass(item: GroupEntity) {
        // Editing reuses the add screen, with edit mode on and the class's existing id and title.
        navigateTo(
            HomeClassroomsFragmentDirections.goToAddClassFragment(
                classId = item.groupId,
                isEditMode = true,
                classTitle = item.groupTitle
            )
        )
    }

    override fun deleteClass(item: GroupEntity) {
        // The view model is called only from the positive button; the default Cancel button just
        // closes the dialog.
        showSimpleDialog(
            title = getString(R.string.are_you_sure),
            message = String.format(getString(R.string.delete_class_msg), item.groupTitle),
            positiveText = getString(R.string.yes_delete),
            positiveAction = { viewModel.deleteClassRoom(item) }
        )
    }
}
