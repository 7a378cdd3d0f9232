/*
 * Shows a screen for entering a class name, used both to add a new class and to update an existing
 * one. It passes the navigation arguments to the view model, then collects the view model's UI
 * state and turns each state into a progress indicator, an alert or a return to the previous
 * screen. The binding must be assigned before the observer and view setup run, because both read
 * it.
 */
package pro.manager.attendance.app.add.classes

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import pro.manager.attendance.R
import pro.manager.attendance.app.extensions.showErrorAlert
import pro.manager.attendance.app.extensions.showSuccessAlert
import pro.manager.attendance.databinding.FragmentAddClassBinding

@AndroidEntryPoint
class AddClassFragment : Hilt_AddClassFragment(R.layout.fragment_add_class) {

    private lateinit var binding: FragmentAddClassBinding
    private val viewModel: AddClassVM by viewModels()
    val args: AddClassFragmentArgs by navArgs()
    private val _binding: FragmentAddClassBinding by viewBinding(FragmentAddClassBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The delegate's value is copied into the lateinit field here, so later steps can read
        // binding without touching the delegate.
        binding = _binding
        // The view model gets the arguments before any click can reach addClass, so a later add or
        // update already knows which class it concerns.
        viewModel.initArgs(args)
        initObservers()
        setupViews()
    }

    /**
     * Collection runs in lifecycleScope until that scope is cancelled, and each emitted state is
     * handled once in order.
     */
    private fun initObservers(): Job = lifecycleScope.launch {
        viewModel.uiState.collect {
            when (it) {
                is AddClassUiState.Init -> {}
                is AddClassUiState.AddLoading -> showAddLoading()
                is AddClassUiState.UpdateLoading -> showUpdateLoading()
                is AddClassUiState.ClassAdded -> showClassAddedSuccess()
                is AddClassUiState.ClassUpdated -> showClassUpdateSuccess()
                is AddClassUiState.Error -> showErrorAlert(message = getString(it.errorMsg))
                else -> showErrorAlert(getString(R.string.general_error))
            }
        }
    }

    /**
     * The alert is shown first and then the screen is left, so the message appears as the user
     * returns.
     */
    private fun showClassAddedSuccess() {
        showSuccessAlert(message = getString(R.string.class_added))
        goBack()
    }

    private fun showClassUpdateSuccess() {
        showSuccessAlert(message = getString(R.string.class_updated))
        goBack()
    }

    private fun showUpdateLoading() = startProgress(getString(R.string.updating_class))

    private fun showAddLoading() = startProgress(getString(R.string.adding_class))

    private fun setupViews(): BottomSheetBehavior<FrameLayout> = with(binding) {
        // A non-empty title means an existing class is being edited
        if (args.classTitle.isNotEmpty()) {
            cClassEditText.setText(args.classTitle)
            activityTitle.setText(R.string.update_class)
            btnAddClass.setText(R.string.update_class_data)
        }

        // The text is read when the button is tapped, not when the listener is set. In both add
        // and update mode the same handler calls viewModel.addClass.
        btnAddClass.setOnClickListener { addClass(binding.cClassEditText.text.toString()) }

        goToBack.setOnClickListener { goBack() }

        // The sheet is fixed in the expanded state, and the user can neither hide nor drag it.
        BottomSheetBehavior.from(sendBox).apply {
            state = BottomSheetBehavior.STATE_EXPANDED
            isHideable = false
            isDraggable = false
        }
    }

    private fun addClass(className: String) {
        // Only a string of length zero is rejected. A name of a single space is not empty, so it
        // goes on to the view model.
        if (className.isEmpty()) {
            binding.nameField.error = getString(R.string.empty_class)
            return
        }
        viewModel.addClass(className)
    }
}
