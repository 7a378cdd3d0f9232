/*
 * Binds the views of the fragment_month_history layout to typed, non-null fields. The layout mixes
 * platform and Material widgets with a DayPickerView calendar and a DonutProgressView chart from
 * outside libraries. Inflation produces a root that bind searches for twenty-two descendant views
 * by resource id, in a fixed order. Only a fully successful search reaches the private
 * constructor. The first missing view instead ends the search with an exception naming that view's
 * resource.
 */
package pro.manager.attendance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.futured.donut.DonutProgressView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import me.lorsavia.silkcal.DayPickerView;

import pro.manager.attendance.R;

/**
 * Instances can only come from bind, through the inflate overloads or a direct call. That
 * guarantees all twenty-two public fields refer to real views inside the tree returned by getRoot.
 */
public final class FragmentMonthHistoryBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout to match the cast in bind. Changing the layout's top element
   * requires changing this type, the constructor parameter and the cast together.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat absentNumberBox;

  @NonNull
  public final RelativeLayout allDataBox;

  @NonNull
  public final MaterialButton calAction;

  /**
   * The lookup is typed through generics, so if the view under this id is not a DayPickerView, the
   * failure is a ClassCastException at assignment in bind, not a null and not the missing-view
   * message.
   */
  @NonNull
  public final DayPickerView calendarView;

  @NonNull
  public final ConstraintLayout dataWeekBox;

  @NonNull
  public final MaterialTextView dayDate;

  @NonNull
  public final MaterialTextView dayName;

  @NonNull
  public final DonutProgressView donutView;

  @NonNull
  public final ConstraintLayout emptyWeekBox;

  @NonNull
  public final LinearLayoutCompat leaveNumberBox;

  @NonNull
  public final AppCompatImageView placeholder;

  @NonNull
  public final LinearLayoutCompat presentNumberBox;

  @NonNull
  public final ConstraintLayout progressLayout;

  /**
   * Named after its type rather than its content. It is the only list in this layout, and no
   * adapter or layout manager is attached here.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout topDate;

  /**
   * The count and label views come in present, absent and leave pairs, each pair with its own
   * number box above. Nothing here fills them, so their text is whatever the layout sets until a
   * caller updates it.
   */
  @NonNull
  public final MaterialTextView tvAbsentCount;

  @NonNull
  public final MaterialTextView tvAbsentLabel;

  @NonNull
  public final MaterialTextView tvLeaveCount;

  @NonNull
  public final MaterialTextView tvLeaveLabel;

  @NonNull
  public final MaterialTextView tvPresentCount;

  @NonNull
  public final MaterialTextView tvPresentLabel;

  @NonNull
  public final CircularProgressIndicator viewProgress;

  /**
   * Assigns each argument to the field of the same name without checks. Correctness depends on
   * bind passing the views in this order, which follows the declaration order of the fields.
   */
  private FragmentMonthHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat absentNumberBox, @NonNull RelativeLayout allDataBox,
      @NonNull MaterialButton calAction, @NonNull DayPickerView calendarView,
      @NonNull ConstraintLayout dataWeekBox, @NonNull MaterialTextView dayDate,
      @NonNull MaterialTextView dayName, @NonNull DonutProgressView donutView,
      @NonNull ConstraintLayout emptyWeekBox, @NonNull LinearLayoutCompat leaveNumberBox,
      @NonNull AppCompatImageView placeholder, @NonNull LinearLayoutCompat presentNumberBox,
      @NonNull ConstraintLayout progressLayout, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout topDate, @NonNull MaterialTextView tvAbsentCount,
      @NonNull MaterialTextView tvAbsentLabel, @NonNull MaterialTextView tvLeaveCount,
      @NonNull MaterialTextView tvLeaveLabel, @NonNull MaterialTextView tvPresentCount,
      @NonNull MaterialTextView tvPresentLabel, @NonNull CircularProgressIndicator viewProgress) {
    this.rootView = rootView;
    this.absentNumberBox = absentNumberBox;
    this.allDataBox = allDataBox;
    this.calAction = calAction;
    this.calendarView = calendarView;
    this.dataWeekBox = dataWeekBox;
    this.dayDate = dayDate;
    this.dayName = dayName;
    this.donutView = donutView;
    this.emptyWeekBox = emptyWeekBox;
    this.leaveNumberBox = leaveNumberBox;
    this.placeholder = placeholder;
    this.presentNumberBox = presentNumberBox;
    this.progressLayout = progressLayout;
    this.recyclerView = recyclerView;
    this.topDate = topDate;
    this.tvAbsentCount = tvAbsentCount;
    this.tvAbsentLabel = tvAbsentLabel;
    this.tvLeaveCount = tvLeaveCount;
    this.tvLeaveLabel = tvLeaveLabel;
    this.tvPresentCount = tvPresentCount;
    this.tvPresentLabel = tvPresentLabel;
    this.viewProgress = viewProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMonthHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no container, so the root's layout attributes
    // are not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMonthHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the returned view is always this layout's root. The real
    // attach, if requested, happens on the next lines.
    View root = inflater.inflate(R.layout.fragment_month_history, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    // Any missing-view exception from bind surfaces after the optional attach, leaving the root
    // already inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentMonthHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed lookup breaks to the code after this block. Because the return sits inside,
    // falling out of the block can only mean a view was missing.
    missingId: {
      // The shared id variable is overwritten before each lookup, so at a break it holds exactly
      // the id that returned null.
      id = R.id.absent_number_box;
      LinearLayoutCompat absentNumberBox = ViewBindings.findChildViewById(rootView, id);
      if (absentNumberBox == null) {
        break missingId;
      }

      id = R.id.allDataBox;
      RelativeLayout allDataBox = ViewBindings.findChildViewById(rootView, id);
      if (allDataBox == null) {
        break missingId;
      }

      id = R.id.cal_action;
      MaterialButton calAction = ViewBindings.findChildViewById(rootView, id);
      if (calAction == null) {
        break missingId;
      }

      id = R.id.calendarView;
      DayPickerView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.dataWeekBox;
      ConstraintLayout dataWeekBox = ViewBindings.findChildViewById(rootView, id);
      if (dataWeekBox == null) {
        break missingId;
      }

      id = R.id.dayDate;
      MaterialTextView dayDate = ViewBindings.findChildViewById(rootView, id);
      if (dayDate == null) {
        break missingId;
      }

      id = R.id.dayName;
      MaterialTextView dayName = ViewBindings.findChildViewById(rootView, id);
      if (dayName == null) {
        break missingId;
      }

      id = R.id.donut_view;
      DonutProgressView donutView = ViewBindings.findChildViewById(rootView, id);
      if (donutView == null) {
        break missingId;
      }

      id = R.id.emptyWeekBox;
      ConstraintLayout emptyWeekBox = ViewBindings.findChildViewById(rootView, id);
      if (emptyWeekBox == null) {
        break missingId;
      }

      id = R.id.leave_number_box;
      LinearLayoutCompat leaveNumberBox = ViewBindings.findChildViewById(rootView, id);
      if (leaveNumberBox == null) {
        break missingId;
      }

      id = R.id.placeholder;
      AppCompatImageView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.present_number_box;
      LinearLayoutCompat presentNumberBox = ViewBindings.findChildViewById(rootView, id);
      if (presentNumberBox == null) {
        break missingId;
      }

      id = R.id.progressLayout;
      ConstraintLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.top_date;
      LinearLayout topDate = ViewBindings.findChildViewById(rootView, id);
      if (topDate == null) {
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

      id = R.id.viewProgress;
      CircularProgressIndicator viewProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewProgress == null) {
        break missingId;
      }

      // Runs only after all twenty-two lookups returned non-null views. The cast fails if the root
      // is not a ConstraintLayout.
      return new FragmentMonthHistoryBinding((ConstraintLayout) rootView, absentNumberBox, allDataBox,
          calAction, calendarView, dataWeekBox, dayDate, dayName, donutView, emptyWeekBox,
          leaveNumberBox, placeholder, presentNumberBox, progressLayout, recyclerView, topDate,
          tvAbsentCount, tvAbsentLabel, tvLeaveCount, tvLeaveLabel, tvPresentCount, tvPresentLabel,
          viewProgress);
    }
    // For example, if the tv_leave_label view were absent while every earlier view in the sequence
    // was present, id would hold its id and this name would end in id/tv_leave_label.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the failure as a NullPointerException whose message names only this first missing
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
