/*
 * Shows attendance counts and a student list for one day of a class, with a collapsible calendar
 * for choosing the day. On view creation the fragment hands its navigation arguments to the view
 * model, then collects the view model's UI state and switches among the loading, empty and data
 * panels. A day tap turns the zero-based month into a one-based one, updates the title and asks
 * the view model to fetch that class's history for the date. The result comes back only through
 * the collected state. The isCalOpen flag and the toggle button's label are kept in step by the
 * button handler and by the list's scroll listener.
 */
package pro.manager.attendance.app.history

import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import me.lorsavia.silkcal.DatePickerController
import me.lorsavia.silkcal.SimpleMonthAdapter
import pro.manager.attendance.R
import pro.manager.attendance.app.adapters.HistoryOfDateAdapter
import pro.manager.attendance.app.util.DateUtils
import pro.manager.attendance.app.util.MAUtils
import pro.manager.attendance.databinding.FragmentMonthHistoryBinding

@AndroidEntryPoint
class MonthHistoryFragment :
    Hilt_MonthHistoryFragment(R.layout.fragment_month_history),
    DatePickerController {
    private val _binding by viewBinding(FragmentMonthHistoryBinding::bind)
    /**
     * Set from the delegate in onViewCreated, before any other code reads it; touching it earlier
     * throws because it is lateinit.
     */
    private lateinit var binding: FragmentMonthHistoryBinding

    private var adapter = HistoryOfDateAdapter()
    /**
     * Starts true, but initListeners calls closeCalendar at the end of setup, so it is false once
     * the view is ready and the first button tap opens the calendar.
     */
    var isCalOpen = true

    private val viewModel: HistoryViewModel by viewModels()
    val args: MonthHistoryFragmentArgs by navArgs()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding = _binding
        // The adapter is attached before observation starts, so the first data state can fill the
        // list.
        initViews()
        viewModel.initArgs(args)
        subscribeObservers()
        initListeners()
    }

    private fun initListeners() {
        binding.calAction.setOnClickListener {
            if (isCalOpen) {
                closeCalendar()
                binding.calAction.text = getString(R.string.change_date)
            } else {
                openCalendar()
                binding.calAction.text = getString(R.string.close)
            }
        }

        // The calendar gets its own controller object whose callbacks repeat the fragment's
        // DatePickerController methods below.
        binding.calendarView.setController(
            object : DatePickerController {
                override fun onDayOfMonthSelected(
                    year: Int,
                    month: Int,
                    day: Int,
                ) {
                    // The calendar reports months from zero, so for example day 5 with month 2 and
                    // year Y becomes m = 3 and the string "5-3-Y".
                    val m = month + 1
                    binding.dayName.text = DateUtils.getDayForTitle("$day-$m-$year")
                    binding.dayDate.text = DateUtils.getDateForTitle("$day-$m-$year")
                    viewModel.fetchHistory(args.classId, year, m, day)
                }

                override fun onDateRangeSelected(selectedDays: SimpleMonthAdapter.SelectedDays<SimpleMonthAdapter.CalendarDay>) {
                    // nothing
                }

                override fun getMaxYear(): Int = 0
            },
        )
        closeCalendar()
    }

    private fun initViews() {
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrolled(
                    recyclerView: RecyclerView,
                    dx: Int,
                    dy: Int,
                ) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Only a positive dy collapses the calendar, and only while it is open. The
                    // label is reset so the next tap reopens it.
                    if (dy > 0 && isCalOpen) {
                        closeCalendar()
                        binding.calAction.text = getString(R.string.change_date)
                    }
                }
            },
        )
    }

    /**
     * Collection runs in the view's lifecycleScope, so it stops when the view is destroyed.
     */
    private fun subscribeObservers(): Job =
        with(viewModel) {
            viewLifecycleOwner.lifecycleScope.launch {
                // The when has no else branch, so any other state leaves the panels as they are.
                uiState.collect { state ->
                    when {
                        state is UiState.Loading -> showLoadingWeek()
                        state is UiState.Empty -> showEmptyWeek()
                        state is UiState.WeekDayHistoryFetched -> showWeekData(state.uiModel)
                    }
                }
            }
        }

    private fun showLoadingWeek() {
        binding.progressLayout.visibility = View.VISIBLE
        binding.emptyWeekBox.visibility = View.GONE
        binding.allDataBox.visibility = View.GONE
    }

    private fun showEmptyWeek() {
        binding.progressLayout.visibility = View.GONE
        binding.emptyWeekBox.visibility = View.VISIBLE
        binding.allDataBox.visibility = View.GONE
    }

    private fun showWeekData(uiModel: CountUiModel) {
        binding.tvPresentCount.text = uiModel.present.toString()
        binding.tvLeaveCount.text = uiModel.leave.toString()
        binding.tvAbsentCount.text = uiModel.absent.toString()
        // The cap is set to the section count before the sections are submitted.
        binding.donutView.cap = uiModel.donutSections.size.toFloat()
        binding.donutView.submitData(uiModel.donutSections)
        binding.progressLayout.visibility = View.GONE
        binding.emptyWeekBox.visibility = View.GONE
        binding.allDataBox.visibility = View.VISIBLE
        adapter.setData(uiModel.studentsList)
    }

    private fun openCalendar() {
        isCalOpen = true
        val targetHeight = MAUtils.dpToPx(requireContext(), 250f)
        // The height is reset to zero so the expansion always grows from collapsed, even if a
        // previous animation was cut short.
        binding.calendarView.layoutParams.height = 0
        val expandAnimation: Animation =
            object : Animation() {
                override fun applyTransformation(
                    interpolatedTime: Float,
                    t: Transformation,
                ) {
                    // The height scales with interpolatedTime from 0 to 1. At 0.5 it is half the
                    // 250 dp target in pixels, and requestLayout applies each step.
                    binding.calendarView.layoutParams.height =
                        (targetHeight * interpolatedTime).toInt()
                    binding.calendarView.requestLayout()
                }

                // Returning true tells the framework this animation changes the view's size.
                override fun willChangeBounds(): Boolean = true
            }
        expandAnimation.duration = 300
        binding.calendarView.visibility = View.VISIBLE
        expandAnimation.setAnimationListener(
            object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {
                    // nothing
                }

                override fun onAnimationEnd(animation: Animation) {
                    // The calendar scrolls to today only after it has reached full height.
                    binding.calendarView.scrollToToday()
                }

                override fun onAnimationRepeat(animation: Animation) {
                    // nothing
                }
            },
        )
        binding.calendarView.startAnimation(expandAnimation)
    }

    private fun closeCalendar() {
        isCalOpen = false
        MAUtils.collapse(binding.calendarView)
    }

    /**
     * Same steps as the anonymous controller in initListeners: shift the month to one-based, set
     * the title and fetch history for args.classId.
     */
    override fun onDayOfMonthSelected(
        year: Int,
        month: Int,
        day: Int,
    ) {
        val m = month + 1
        binding.dayName.text = DateUtils.getDayForTitle("$day-$m-$year")
        binding.dayDate.text = DateUtils.getDateForTitle("$day-$m-$year")
        viewModel.fetchHistory(args.classId, year, m, day)
    }

    override fun onDateRangeSelected(selectedDays: SimpleMonthAdapter.SelectedDays<SimpleMonthAdapter.CalendarDay>) {
        // nothing
    }

    override fun getMaxYear(): Int = 0
}
