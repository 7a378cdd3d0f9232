/*
 * Screen for marking attendance for one day. It passes navigation args to AttendanceViewModel,
 * collects its uiState flow, and switches between a loading panel, an empty notice, and the
 * student list with its submit box. Status changes from the list adapter go into the view model's
 * attendanceMap, and the submit dialog passes the displayed date to startSubmission. A collapsible
 * calendar chooses the day and starts a new fetch. An interstitial ad is loaded with backoff
 * retries and shown only when isProUser is false.
 */
package pro.manager.attendance.app.home.mark

import android.os.Bundle
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxInterstitialAd
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.TimeUnit
import kotlin.math.pow
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import me.lorsavia.silkcal.DatePickerController
import me.lorsavia.silkcal.SimpleMonthAdapter
import pro.manager.attendance.R
import pro.manager.attendance.app.adapters.AttendanceListAdapter
import pro.manager.attendance.app.extensions.postDelayed
import pro.manager.attendance.app.extensions.showSimpleDialog
import pro.manager.attendance.app.extensions.showSuccessAlert
import pro.manager.attendance.app.interfaces.StatusChangeListener
import pro.manager.attendance.app.util.DateUtils
import pro.manager.attendance.app.util.MAUtils
import pro.manager.attendance.databinding.FragmentAttendanceBinding

/**
 * Acts as StatusChangeListener for its own list adapter and as the listener for its own
 * interstitial ad, so adapter callbacks and ad events both end up in this class.
 */
@AndroidEntryPoint
class AttendanceFragment :
    Hilt_AttendanceFragment(R.layout.fragment_attendance),
    StatusChangeListener , MaxAdListener {

    private lateinit var binding: FragmentAttendanceBinding
    private lateinit var interstitialAd: MaxInterstitialAd
    /**
     * A Double so it can go straight into pow for the retry delay. onAdLoaded resets it to 0.
     */
    private var retryAttempt = 0.0
    /**
     * Builds the ad and registers this fragment as its listener. The ready check runs before
     * loadAd, and later loads come from the listener callbacks.
     */
    fun createInterstitialAd() {
        interstitialAd = MaxInterstitialAd(getString(R.string.full_screen_ad_id), requireActivity())
        interstitialAd.setListener(this)
        if (interstitialAd.isReady && !viewModel.isProUser.value) interstitialAd.showAd()
        interstitialAd.loadAd()
    }
    override fun onAdLoaded(maxAd: MaxAd) {
        retryAttempt = 0.0
    }

    override fun onAdLoadFailed(adUnitId: String?, error: MaxError?) {
        // Delay is 2^retryAttempt seconds. The first failure waits 2 s and the third waits 8 s.
        // From the sixth failure on, min holds the exponent at 6.
        retryAttempt++
        // Exponential backoff, capped at 64 seconds
        postDelayed(TimeUnit.SECONDS.toMillis(2.0.pow(Math.min(6.0,retryAttempt)).toLong())) { interstitialAd.loadAd() }
    }
    override fun onAdClicked(maxAd: MaxAd) {
    }

    override fun onAdDisplayed(maxAd: MaxAd) {
    }
    /**
     * Starts a new load after a failed display or a dismissal, so attendanceSubmitted can find an
     * ad ready later.
     */
    override fun onAdDisplayFailed(ad: MaxAd?, error: MaxError?) {
        interstitialAd.loadAd()
    }

    override fun onAdHidden(maxAd: MaxAd) {
        interstitialAd.loadAd()
    }

    val args: AttendanceFragmentArgs by navArgs()
    private val _binding: FragmentAttendanceBinding by viewBinding(FragmentAttendanceBinding::bind)
    private val viewModel: AttendanceViewModel by viewModels()

    /**
     * The adapter gets this fragment as its StatusChangeListener, so per-student status changes
     * come back through onStatusChange.
     */
    internal var adapter = AttendanceListAdapter(this)
    /**
     * Starts true, and showNoRecord clears it on the first Empty state. Only that first empty
     * result still shows the list views.
     */
    var isToday = true
    /**
     * Starts true, but initViewListeners calls closeCalendar, so the calendar opens collapsed and
     * this flag ends up false.
     */
    var isCalOpen = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with this fragment as the lifecycle owner. Every back press asks for a
        // discard confirmation instead of leaving straight away.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    backAlert()
                }
            })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must come before initViews, because every helper reads the lateinit binding, and reading
        // it unset throws.
        binding = _binding
        initViews()
        // Arguments reach the view model before subscribeObservers starts collecting uiState.
        viewModel.initArgs(args)
        subscribeObservers()
        initViewListeners()
    }

    /**
     * Also starts the ad load here, since createInterstitialAd reads viewModel.isProUser.
     */
    private fun initViews(): BottomSheetBehavior<FrameLayout> {
        createInterstitialAd()
        binding.recyclerView.adapter = adapter

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Only a downward scroll (positive dy) collapses an open calendar. Scrolling up
                // never reopens it.
                if (dy > 0) {
                    if (isCalOpen) {
                        closeCalendar()
                    }
                }
            }

        })
        // The submit box stays fully expanded and can't be dragged or hidden. Only visibility
        // changes show or hide it.
        val bottomSheetBehavior = BottomSheetBehavior.from(binding.sendBox)
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        bottomSheetBehavior.isHideable = false
        bottomSheetBehavior.isDraggable = false
        return bottomSheetBehavior
    }

    private fun initViewListeners() {

        binding.submitAttendance.setOnClickListener {
            saveAlert()
        }

        // Toggles based on isCalOpen and sets the button label to the opposite action.
        binding.calAction.setOnClickListener {
            if (isCalOpen) {
                closeCalendar()
                binding.calAction.setText(getString(R.string.change_date))
            } else {
                openCalendar()
                binding.calAction.setText(getString(R.string.close))
            }
        }
        binding.calendarView.setController(object : DatePickerController {

            override fun getMaxYear(): Int {
                return 0
            }

            override fun onDayOfMonthSelected(year: Int, month: Int, day: Int) {
                // month arrives zero-based, so month 0 becomes 1 in both the date string and the
                // fetch. The same string sets the title that saveAlert later submits.
                val date = "$day-${month + 1}-$year"
                viewModel.fetchAttendance(year, month + 1, day)
                binding.dayName.setText(DateUtils.getDayForTitle(date))
                binding.dayDate.setText(DateUtils.getDateForTitle(date))
            }

            override fun onDateRangeSelected(selectedDays: SimpleMonthAdapter.SelectedDays<SimpleMonthAdapter.CalendarDay>) {
            }

        })
        binding.fabAddAttendance.setOnClickListener {
            showAttendance()
        }
        closeCalendar()
    }


    /**
     * Maps each uiState to one view configuration. States not listed are ignored.
     */
    private fun subscribeObservers(): Job = lifecycleScope.launch {
        viewModel.uiState.collect {
            when (it) {
                is AttendanceUiState.Empty -> showNoRecord()
                is AttendanceUiState.Fetched -> showAttendance()
                is AttendanceUiState.Loading -> showLoading()
                is AttendanceUiState.Submitted -> attendanceSubmitted()
                else -> {}
            }
        }
    }

    private fun showNoRecord() {
        // The first empty result flips isToday and shows the list instead of the empty notice.
        // Later empty results hide everything except emptyWeekBox.
        if (isToday) {
            isToday = false
            showAttendance()
        } else {
            binding.sendBox.visibility = GONE
            binding.emptyWeekBox.visibility = VISIBLE
            binding.recyclerView.visibility = GONE
            binding.progressLayout.visibility = GONE
        }
    }

    private fun showAttendance() {

        binding.emptyWeekBox.visibility = GONE
        binding.progressLayout.visibility = GONE
        binding.sendBox.visibility = VISIBLE
        // Starts a new studentsList collector in lifecycleScope on every call, and each emission
        // replaces the adapter's data.
        lifecycleScope.launch {
            viewModel.studentsList.collect {
                adapter.setData(it)
            }
        }
        binding.recyclerView.visibility = VISIBLE
    }

    /**
     * Pops back first, then shows the interstitial only if one is loaded and the user is not pro.
     */
    private fun attendanceSubmitted() {
        showSuccessAlert("Attendance Submitted Successfully !")
        findNavController().popBackStack()
        if (interstitialAd.isReady && !viewModel.isProUser.value) {
            interstitialAd.showAd()
        }
    }

    private fun showLoading() {
        binding.recyclerView.visibility = GONE
        binding.emptyWeekBox.visibility = GONE
        binding.progressLayout.visibility = VISIBLE
        binding.sendBox.visibility = GONE
    }

    private fun openCalendar() {
        isCalOpen = true
        // The target height of 250dp is converted to pixels. At interpolatedTime 0.5, the height
        // is half that value.
        val calendarViewHeight = MAUtils.dpToPx(requireContext(), 250f)
        val expandAnimation: Animation = object : Animation() {
            override fun applyTransformation(
                interpolatedTime: Float,
                t: Transformation
            ) {
                val params: ViewGroup.LayoutParams = binding.calendarView.layoutParams

                params.height = (calendarViewHeight * interpolatedTime).toInt()
                binding.calendarView.requestLayout()
            }

            override fun willChangeBounds(): Boolean {
                return true
            }
        }
        expandAnimation.setDuration(300) // in ms
        // Height is zeroed before the view is made visible, so the calendar grows from nothing
        // instead of flashing at full size.
        binding.calendarView.layoutParams.height = 0
        binding.calendarView.visibility = VISIBLE
        expandAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {

            }

            override fun onAnimationEnd(animation: Animation) {
                // Scrolls to today only once the expansion finishes.
                binding.calendarView.scrollToToday()
            }

            override fun onAnimationRepeat(animation: Animation) {

            }
        })
        binding.calendarView.startAnimation(expandAnimation)
    }

    private fun closeCalendar() {
        // The flag changes right away, while MAUtils.collapse animates the view.
        isCalOpen = false
        MAUtils.collapse(binding.calendarView)
    }


    override fun onStatusChange(studentId: String, status: Int) {
        // One entry per studentId, so a later status for the same student overwrites the earlier
        // one.
        viewModel.attendanceMap[studentId] = status
    }

    private fun backAlert() {
        showSimpleDialog(getString(R.string.are_you_sure),
            getString(R.string.back_msg),
            positiveText = getString(R.string.yes_discard),
            positiveAction = { findNavController().popBackStack() })
    }

    /**
     * Submits the date text currently shown in dayDate, which onDayOfMonthSelected updates for
     * each picked day.
     */
    private fun saveAlert() {
        showSimpleDialog(getString(R.string.submit_attendance_title),
            getString(R.string.submit_attendance_msg),
            positiveText = getString(R.string.yes_save),
            positiveAction = { viewModel.startSubmission(binding.dayDate.text.toString()) })
    }

}
