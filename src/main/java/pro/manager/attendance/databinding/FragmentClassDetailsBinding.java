/*
 * Holds a typed reference to each view with an ID in the class-details layout that the screen
 * needs, so callers can reach those views without repeated lookups. An instance comes from
 * inflate, which builds the view tree and hands its root to bind, or straight from bind when a
 * tree is already inflated. bind looks up each required child by ID in a fixed order and stops at
 * the first one it cannot find, throwing an exception that names that ID. Only when every lookup
 * succeeds does it call the private constructor, which stores each reference once in a final
 * field. getRoot then gives back the CoordinatorLayout at the top of the tree.
 */
package pro.manager.attendance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.futured.donut.DonutProgressView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textview.MaterialTextView;

import pro.manager.attendance.R;

/**
 * Nothing in an instance changes after construction: every field is final and set once in the
 * constructor. The only ways to get an instance are the static inflate and bind methods.
 */
public final class FragmentClassDetailsBinding implements ViewBinding {
  /**
   * This is the same object as rootLayout, because bind passes the cast root view for both. It
   * stays private and is exposed only through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public field below is non-null once bind returns and points at the first view under the
   * root that carries the matching ID. The class does not configure any of these views; text,
   * listeners, adapters and visibility are left to the code that owns the binding.
   */
  @NonNull
  public final LinearLayout absentNumberBox;

  @NonNull
  public final LinearLayout actionButtons;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final LinearLayout askHelpBox;

  @NonNull
  public final ConstraintLayout atdMarkedBox;

  @NonNull
  public final MaterialCardView boxMonthlyDetails;

  @NonNull
  public final MaterialCardView boxWeeklyDetailCard;

  @NonNull
  public final MaterialButton btnBack;

  @NonNull
  public final Chip btnEditProfile;

  @NonNull
  public final ExtendedFloatingActionButton btnMarkAttendance;

  @NonNull
  public final ConstraintLayout dataWeekBox;

  /**
   * The seven day buttons are held as separate fields, day0 through day6, and are not in an array.
   * Code that treats them as a row must name each one or build its own list, keeping the index
   * that matches the day_N ID.
   */
  @NonNull
  public final MaterialButton day0;

  @NonNull
  public final MaterialButton day1;

  @NonNull
  public final MaterialButton day2;

  @NonNull
  public final MaterialButton day3;

  @NonNull
  public final MaterialButton day4;

  @NonNull
  public final MaterialButton day5;

  @NonNull
  public final MaterialButton day6;

  /**
   * Holds the progress view as found in the layout. Its sections and values are not set here.
   */
  @NonNull
  public final DonutProgressView donutView;

  @NonNull
  public final MaterialCardView emptyStudentBox;

  @NonNull
  public final ConstraintLayout emptyWeekBox;

  @NonNull
  public final MaterialButton fabDeleteStudent;

  @NonNull
  public final MaterialButton fabEditStudent;

  @NonNull
  public final AppCompatImageView imgAtdMarked;

  @NonNull
  public final LinearLayout leaveNumberBox;

  @NonNull
  public final ConstraintLayout monthBox;

  @NonNull
  public final LinearLayout presentNumberBox;

  @NonNull
  public final MaterialCardView progressStudentBox;

  @NonNull
  public final ConstraintLayout progressWeekBox;

  /**
   * This is a public alias for the root itself. It is not found by ID lookup and stays the same
   * instance that getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout rootLayout;

  /**
   * The list is only located here. Its adapter and layout manager are not set by this class.
   */
  @NonNull
  public final RecyclerView rvStudents;

  @NonNull
  public final FrameLayout sendBox;

  @NonNull
  public final ConstraintLayout studentsBox;

  @NonNull
  public final MaterialTextView subTitle;

  @NonNull
  public final ConstraintLayout toolbarLayout;

  @NonNull
  public final MaterialTextView tvAbsentCount;

  @NonNull
  public final MaterialTextView tvAbsentLabel;

  @NonNull
  public final MaterialTextView tvAtdMarked;

  @NonNull
  public final MaterialTextView tvClassTitle;

  @NonNull
  public final MaterialTextView tvCurrentMonthName;

  @NonNull
  public final MaterialTextView tvCurrentMonthNameDesc;

  @NonNull
  public final MaterialTextView tvLeaveCount;

  @NonNull
  public final MaterialTextView tvLeaveLabel;

  @NonNull
  public final MaterialTextView tvMonthTitle;

  @NonNull
  public final MaterialTextView tvPresentCount;

  @NonNull
  public final MaterialTextView tvPresentLabel;

  @NonNull
  public final MaterialTextView tvStudentsTitle;

  @NonNull
  public final MaterialTextView tvViewAll;

  @NonNull
  public final MaterialTextView tvWeekDateName;

  @NonNull
  public final MaterialTextView tvWeekTitle;

  @NonNull
  public final ConstraintLayout weekBox;

  @NonNull
  public final LinearLayout weeklyTabs;

  /**
   * Private, so instances are built only by bind after all lookups succeed. Many parameters share
   * a type, such as the dozen text views in a row, so swapping two arguments at the call in bind
   * would still compile but would wire the wrong view to a field. The order of the arguments there
   * must match this list exactly.
   */
  private FragmentClassDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout absentNumberBox, @NonNull LinearLayout actionButtons,
      @NonNull AppBarLayout appBarLayout, @NonNull LinearLayout askHelpBox,
      @NonNull ConstraintLayout atdMarkedBox, @NonNull MaterialCardView boxMonthlyDetails,
      @NonNull MaterialCardView boxWeeklyDetailCard, @NonNull MaterialButton btnBack,
      @NonNull Chip btnEditProfile, @NonNull ExtendedFloatingActionButton btnMarkAttendance,
      @NonNull ConstraintLayout dataWeekBox, @NonNull MaterialButton day0, @NonNull MaterialButton day1,
      @NonNull MaterialButton day2, @NonNull MaterialButton day3, @NonNull MaterialButton day4,
      @NonNull MaterialButton day5, @NonNull MaterialButton day6, @NonNull DonutProgressView donutView,
      @NonNull MaterialCardView emptyStudentBox, @NonNull ConstraintLayout emptyWeekBox,
      @NonNull MaterialButton fabDeleteStudent, @NonNull MaterialButton fabEditStudent,
      @NonNull AppCompatImageView imgAtdMarked, @NonNull LinearLayout leaveNumberBox,
      @NonNull ConstraintLayout monthBox, @NonNull LinearLayout presentNumberBox,
      @NonNull MaterialCardView progressStudentBox, @NonNull ConstraintLayout progressWeekBox,
      @NonNull CoordinatorLayout rootLayout, @NonNull RecyclerView rvStudents,
      @NonNull FrameLayout sendBox, @NonNull ConstraintLayout studentsBox,
      @NonNull MaterialTextView subTitle, @NonNull ConstraintLayout toolbarLayout,
      @NonNull MaterialTextView tvAbsentCount, @NonNull MaterialTextView tvAbsentLabel,
      @NonNull MaterialTextView tvAtdMarked, @NonNull MaterialTextView tvClassTitle,
      @NonNull MaterialTextView tvCurrentMonthName,
      @NonNull MaterialTextView tvCurrentMonthNameDesc, @NonNull MaterialTextView tvLeaveCount,
      @NonNull MaterialTextView tvLeaveLabel, @NonNull MaterialTextView tvMonthTitle,
      @NonNull MaterialTextView tvPresentCount, @NonNull MaterialTextView tvPresentLabel,
      @NonNull MaterialTextView tvStudentsTitle, @NonNull MaterialTextView tvViewAll,
      @NonNull MaterialTextView tvWeekDateName, @NonNull MaterialTextView tvWeekTitle,
      @NonNull ConstraintLayout weekBox, @NonNull LinearLayout weeklyTabs) {
    // No null checks happen here. The non-null guarantee on the fields rests on bind rejecting any
    // missing view before it calls this constructor.
    this.rootView = rootView;
    this.absentNumberBox = absentNumberBox;
    this.actionButtons = actionButtons;
    this.appBarLayout = appBarLayout;
    this.askHelpBox = askHelpBox;
    this.atdMarkedBox = atdMarkedBox;
    this.boxMonthlyDetails = boxMonthlyDetails;
    this.boxWeeklyDetailCard = boxWeeklyDetailCard;
    this.btnBack = btnBack;
    this.btnEditProfile = btnEditProfile;
    this.btnMarkAttendance = btnMarkAttendance;
    this.dataWeekBox = dataWeekBox;
    this.day0 = day0;
    this.day1 = day1;
    this.day2 = day2;
    this.day3 = day3;
    this.day4 = day4;
    this.day5 = day5;
    this.day6 = day6;
    this.donutView = donutView;
    this.emptyStudentBox = emptyStudentBox;
    this.emptyWeekBox = emptyWeekBox;
    this.fabDeleteStudent = fabDeleteStudent;
    this.fabEditStudent = fabEditStudent;
    this.imgAtdMarked = imgAtdMarked;
    this.leaveNumberBox = leaveNumberBox;
    this.monthBox = monthBox;
    this.presentNumberBox = presentNumberBox;
    this.progressStudentBox = progressStudentBox;
    this.progressWeekBox = progressWeekBox;
    this.rootLayout = rootLayout;
    this.rvStudents = rvStudents;
    this.sendBox = sendBox;
    this.studentsBox = studentsBox;
    this.subTitle = subTitle;
    this.toolbarLayout = toolbarLayout;
    this.tvAbsentCount = tvAbsentCount;
    this.tvAbsentLabel = tvAbsentLabel;
    this.tvAtdMarked = tvAtdMarked;
    this.tvClassTitle = tvClassTitle;
    this.tvCurrentMonthName = tvCurrentMonthName;
    this.tvCurrentMonthNameDesc = tvCurrentMonthNameDesc;
    this.tvLeaveCount = tvLeaveCount;
    this.tvLeaveLabel = tvLeaveLabel;
    this.tvMonthTitle = tvMonthTitle;
    this.tvPresentCount = tvPresentCount;
    this.tvPresentLabel = tvPresentLabel;
    this.tvStudentsTitle = tvStudentsTitle;
    this.tvViewAll = tvViewAll;
    this.tvWeekDateName = tvWeekDateName;
    this.tvWeekTitle = tvWeekTitle;
    this.weekBox = weekBox;
    this.weeklyTabs = weeklyTabs;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Satisfies ViewBinding by returning the top of the inflated tree. It is the same
    // CoordinatorLayout the caller must attach or use as content.
    return rootView;
  }

  @NonNull
  public static FragmentClassDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no parent to build layout parameters from. The root's
    // layout_ attributes from XML therefore do not take effect until the caller adds the view
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClassDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The last argument is always false, even when attachToParent is true. With true,
    // LayoutInflater returns the parent rather than the inflated root, and bind would then receive
    // the parent and fail its cast to CoordinatorLayout. Passing the parent still lets the
    // inflater build layout parameters that suit it.
    View root = inflater.inflate(R.layout.fragment_class_details, parent, false);
    // Attaching is done by hand so that root still refers to the inflated layout. A true flag
    // needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every path through inflate ends in bind, so a layout missing a required ID fails here with
    // the same exception as a direct bind call.
    return bind(root);
  }

  /**
   * Expects a tree whose root is a CoordinatorLayout holding every required ID. A root of another
   * type makes the casts at the end throw ClassCastException instead of the missing-view error.
   * The lookups run in a fixed order, and the first absent view ends the method with an exception.
   */
  @NonNull
  public static FragmentClassDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block gives a single exit for every failed lookup. A break skips the constructor
    // call and falls to the error path with id still holding the ID that was just tried. That is
    // why id is declared outside the block and reassigned before each lookup.
    missingId: {
      id = R.id.absent_number_box;
      // findChildViewById searches the views below rootView and returns null when no view has that
      // ID. Its generic result is cast to the declared type, so a view with the right ID but an
      // incompatible class throws ClassCastException here rather than taking the break.
      LinearLayout absentNumberBox = ViewBindings.findChildViewById(rootView, id);
      // Only the first missing ID is reported. If both absent_number_box and actionButtons were
      // missing, the exception would name absent_number_box, and the later lookups would not run.
      if (absentNumberBox == null) {
        break missingId;
      }

      id = R.id.actionButtons;
      LinearLayout actionButtons = ViewBindings.findChildViewById(rootView, id);
      if (actionButtons == null) {
        break missingId;
      }

      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.ask_help_box;
      LinearLayout askHelpBox = ViewBindings.findChildViewById(rootView, id);
      if (askHelpBox == null) {
        break missingId;
      }

      id = R.id.atd_marked_box;
      ConstraintLayout atdMarkedBox = ViewBindings.findChildViewById(rootView, id);
      if (atdMarkedBox == null) {
        break missingId;
      }

      id = R.id.box_monthly_details;
      MaterialCardView boxMonthlyDetails = ViewBindings.findChildViewById(rootView, id);
      if (boxMonthlyDetails == null) {
        break missingId;
      }

      id = R.id.box_weekly_detail_card;
      MaterialCardView boxWeeklyDetailCard = ViewBindings.findChildViewById(rootView, id);
      if (boxWeeklyDetailCard == null) {
        break missingId;
      }

      id = R.id.btnBack;
      MaterialButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnEditProfile;
      Chip btnEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnEditProfile == null) {
        break missingId;
      }

      id = R.id.btnMarkAttendance;
      ExtendedFloatingActionButton btnMarkAttendance = ViewBindings.findChildViewById(rootView, id);
      if (btnMarkAttendance == null) {
        break missingId;
      }

      id = R.id.dataWeekBox;
      ConstraintLayout dataWeekBox = ViewBindings.findChildViewById(rootView, id);
      if (dataWeekBox == null) {
        break missingId;
      }

      // The day buttons are checked in index order, day_0 to day_6. A layout missing day_3 gets
      // past day_0 through day_2 and reports day_3.
      id = R.id.day_0;
      MaterialButton day0 = ViewBindings.findChildViewById(rootView, id);
      if (day0 == null) {
        break missingId;
      }

      id = R.id.day_1;
      MaterialButton day1 = ViewBindings.findChildViewById(rootView, id);
      if (day1 == null) {
        break missingId;
      }

      id = R.id.day_2;
      MaterialButton day2 = ViewBindings.findChildViewById(rootView, id);
      if (day2 == null) {
        break missingId;
      }

      id = R.id.day_3;
      MaterialButton day3 = ViewBindings.findChildViewById(rootView, id);
      if (day3 == null) {
        break missingId;
      }

      id = R.id.day_4;
      MaterialButton day4 = ViewBindings.findChildViewById(rootView, id);
      if (day4 == null) {
        break missingId;
      }

      id = R.id.day_5;
      MaterialButton day5 = ViewBindings.findChildViewById(rootView, id);
      if (day5 == null) {
        break missingId;
      }

      id = R.id.day_6;
      MaterialButton day6 = ViewBindings.findChildViewById(rootView, id);
      if (day6 == null) {
        break missingId;
      }

      id = R.id.donut_view;
      DonutProgressView donutView = ViewBindings.findChildViewById(rootView, id);
      if (donutView == null) {
        break missingId;
      }

      id = R.id.emptyStudentBox;
      MaterialCardView emptyStudentBox = ViewBindings.findChildViewById(rootView, id);
      if (emptyStudentBox == null) {
        break missingId;
      }

      id = R.id.emptyWeekBox;
      ConstraintLayout emptyWeekBox = ViewBindings.findChildViewById(rootView, id);
      if (emptyWeekBox == null) {
        break missingId;
      }

      id = R.id.fabDeleteStudent;
      MaterialButton fabDeleteStudent = ViewBindings.findChildViewById(rootView, id);
      if (fabDeleteStudent == null) {
        break missingId;
      }

      id = R.id.fabEditStudent;
      MaterialButton fabEditStudent = ViewBindings.findChildViewById(rootView, id);
      if (fabEditStudent == null) {
        break missingId;
      }

      id = R.id.img_atd_marked;
      AppCompatImageView imgAtdMarked = ViewBindings.findChildViewById(rootView, id);
      if (imgAtdMarked == null) {
        break missingId;
      }

      id = R.id.leave_number_box;
      LinearLayout leaveNumberBox = ViewBindings.findChildViewById(rootView, id);
      if (leaveNumberBox == null) {
        break missingId;
      }

      id = R.id.month_box;
      ConstraintLayout monthBox = ViewBindings.findChildViewById(rootView, id);
      if (monthBox == null) {
        break missingId;
      }

      id = R.id.present_number_box;
      LinearLayout presentNumberBox = ViewBindings.findChildViewById(rootView, id);
      if (presentNumberBox == null) {
        break missingId;
      }

      id = R.id.progressStudentBox;
      MaterialCardView progressStudentBox = ViewBindings.findChildViewById(rootView, id);
      if (progressStudentBox == null) {
        break missingId;
      }

      id = R.id.progressWeekBox;
      ConstraintLayout progressWeekBox = ViewBindings.findChildViewById(rootView, id);
      if (progressWeekBox == null) {
        break missingId;
      }

      // The root needs no lookup because it is the view passed in, and this line leaves id
      // unchanged. If the root is not a CoordinatorLayout, the cast throws ClassCastException at
      // this point. That happens before the later lookups run.
      CoordinatorLayout rootLayout = (CoordinatorLayout) rootView;

      // The remaining lookups follow the same pattern. Each reassigns id first, so a break from
      // any of them reports its own ID.
      id = R.id.rv_students;
      RecyclerView rvStudents = ViewBindings.findChildViewById(rootView, id);
      if (rvStudents == null) {
        break missingId;
      }

      id = R.id.send_box;
      FrameLayout sendBox = ViewBindings.findChildViewById(rootView, id);
      if (sendBox == null) {
        break missingId;
      }

      id = R.id.students_box;
      ConstraintLayout studentsBox = ViewBindings.findChildViewById(rootView, id);
      if (studentsBox == null) {
        break missingId;
      }

      id = R.id.subTitle;
      MaterialTextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      ConstraintLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.tv_absent_count;
      MaterialTextView tvAbsentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAbsentCount == null) {
        break missingId;
      }

      id = R.id.tv_absent_label;
      MaterialTextView tvAbsentLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAbsentLabel == null) {
        break missingId;
      }

      id = R.id.tv_atd_marked;
      MaterialTextView tvAtdMarked = ViewBindings.findChildViewById(rootView, id);
      if (tvAtdMarked == null) {
        break missingId;
      }

      id = R.id.tv_class_title;
      MaterialTextView tvClassTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvClassTitle == null) {
        break missingId;
      }

      id = R.id.tv_current_month_name;
      MaterialTextView tvCurrentMonthName = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentMonthName == null) {
        break missingId;
      }

      id = R.id.tv_current_month_name_desc;
      MaterialTextView tvCurrentMonthNameDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentMonthNameDesc == null) {
        break missingId;
      }

      id = R.id.tv_leave_count;
      MaterialTextView tvLeaveCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaveCount == null) {
        break missingId;
      }

      id = R.id.tv_leave_label;
      MaterialTextView tvLeaveLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaveLabel == null) {
        break missingId;
      }

      id = R.id.tv_month_title;
      MaterialTextView tvMonthTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthTitle == null) {
        break missingId;
      }

      id = R.id.tv_present_count;
      MaterialTextView tvPresentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPresentCount == null) {
        break missingId;
      }

      id = R.id.tv_present_label;
      MaterialTextView tvPresentLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPresentLabel == null) {
        break missingId;
      }

      id = R.id.tv_students_title;
      MaterialTextView tvStudentsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentsTitle == null) {
        break missingId;
      }

      id = R.id.tv_view_all;
      MaterialTextView tvViewAll = ViewBindings.findChildViewById(rootView, id);
      if (tvViewAll == null) {
        break missingId;
      }

      id = R.id.tvWeekDateName;
      MaterialTextView tvWeekDateName = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekDateName == null) {
        break missingId;
      }

      id = R.id.tv_week_title;
      MaterialTextView tvWeekTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekTitle == null) {
        break missingId;
      }

      id = R.id.week_box;
      ConstraintLayout weekBox = ViewBindings.findChildViewById(rootView, id);
      if (weekBox == null) {
        break missingId;
      }

      // This is the last required lookup. Reaching the return below means all the lookups
      // succeeded and none of the values passed is null.
      id = R.id.weeklyTabs;
      LinearLayout weeklyTabs = ViewBindings.findChildViewById(rootView, id);
      if (weeklyTabs == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order one to one. The root is passed twice:
      // once cast as the private rootView and once as the rootLayout local.
      return new FragmentClassDetailsBinding((CoordinatorLayout) rootView, absentNumberBox,
          actionButtons, appBarLayout, askHelpBox, atdMarkedBox, boxMonthlyDetails,
          boxWeeklyDetailCard, btnBack, btnEditProfile, btnMarkAttendance, dataWeekBox, day0, day1,
          day2, day3, day4, day5, day6, donutView, emptyStudentBox, emptyWeekBox, fabDeleteStudent,
          fabEditStudent, imgAtdMarked, leaveNumberBox, monthBox, presentNumberBox,
          progressStudentBox, progressWeekBox, rootLayout, rvStudents, sendBox, studentsBox,
          subTitle, toolbarLayout, tvAbsentCount, tvAbsentLabel, tvAtdMarked, tvClassTitle,
          tvCurrentMonthName, tvCurrentMonthNameDesc, tvLeaveCount, tvLeaveLabel, tvMonthTitle,
          tvPresentCount, tvPresentLabel, tvStudentsTitle, tvViewAll, tvWeekDateName, tvWeekTitle,
          weekBox, weeklyTabs);
    }
    // id holds the value from the last assignment before the break, which is the lookup that
    // returned null. getResourceName turns that integer into a name in package:type/entry form, so
    // a missing tv_view_all appears as something ending in ":id/tv_view_all". An id that the
    // resources cannot resolve would make this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as an unchecked NullPointerException, so callers of bind or inflate
    // are not forced to catch it. The message gives the resource name rather than the raw integer
    // ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
