/*
 * Binds the views of the fragment_attendance layout to typed fields, so callers reach them without
 * repeated id lookups. Both inflate overloads build the view tree and pass its root to bind. bind
 * looks up each of the thirteen required children by id and builds the binding only if every one
 * is found. The fields are final and set once, so a binding is tied to the single tree it was
 * built from, and a layout lacking any listed id makes bind throw instead of returning a partial
 * binding.
 */
package pro.manager.attendance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import me.lorsavia.silkcal.DayPickerView;

import pro.manager.attendance.R;

public final class FragmentAttendanceBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind casts the view it is given to
   * CoordinatorLayout, so this field holds nothing else.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton calAction;

  @NonNull
  public final DayPickerView calendarView;

  @NonNull
  public final MaterialTextView dayDate;

  @NonNull
  public final MaterialTextView dayName;

  @NonNull
  public final LinearLayout emptyWeekBox;

  @NonNull
  public final MaterialButton fabAddAttendance;

  @NonNull
  public final ImageView placeholder;

  @NonNull
  public final LinearLayout progressLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout sendBox;

  @NonNull
  public final ExtendedFloatingActionButton submitAttendance;

  @NonNull
  public final LinearLayout topDate;

  @NonNull
  public final CircularProgressIndicator viewProgress;

  /**
   * Private, so instances come only through bind, which passes views it has already found non-null
   * in the same tree as rootView.
   */
  private FragmentAttendanceBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton calAction, @NonNull DayPickerView calendarView,
      @NonNull MaterialTextView dayDate, @NonNull MaterialTextView dayName,
      @NonNull LinearLayout emptyWeekBox, @NonNull MaterialButton fabAddAttendance,
      @NonNull ImageView placeholder, @NonNull LinearLayout progressLayout,
      @NonNull RecyclerView recyclerView, @NonNull FrameLayout sendBox,
      @NonNull ExtendedFloatingActionButton submitAttendance, @NonNull LinearLayout topDate,
      @NonNull CircularProgressIndicator viewProgress) {
    this.rootView = rootView;
    this.calAction = calAction;
    this.calendarView = calendarView;
    this.dayDate = dayDate;
    this.dayName = dayName;
    this.emptyWeekBox = emptyWeekBox;
    this.fabAddAttendance = fabAddAttendance;
    this.placeholder = placeholder;
    this.progressLayout = progressLayout;
    this.recyclerView = recyclerView;
    this.sendBox = sendBox;
    this.submitAttendance = submitAttendance;
    this.topDate = topDate;
    this.viewProgress = viewProgress;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Calls the three-argument overload with no parent, so the inflated root gets no container
   * layout params and is left unattached.
   */
  @NonNull
  public static FragmentAttendanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the inflated layout's own root rather
    // than parent; parent only supplies layout params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_attendance, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAttendanceBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Labeled block: a failed lookup breaks out with id still holding the id that was not found,
    // while full success returns from inside, so the code after the block runs only on a missing
    // view.
    missingId: {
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

      id = R.id.emptyWeekBox;
      LinearLayout emptyWeekBox = ViewBindings.findChildViewById(rootView, id);
      if (emptyWeekBox == null) {
        break missingId;
      }

      id = R.id.fabAddAttendance;
      MaterialButton fabAddAttendance = ViewBindings.findChildViewById(rootView, id);
      if (fabAddAttendance == null) {
        break missingId;
      }

      id = R.id.placeholder;
      ImageView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.progressLayout;
      LinearLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.send_box;
      FrameLayout sendBox = ViewBindings.findChildViewById(rootView, id);
      if (sendBox == null) {
        break missingId;
      }

      id = R.id.submitAttendance;
      ExtendedFloatingActionButton submitAttendance = ViewBindings.findChildViewById(rootView, id);
      if (submitAttendance == null) {
        break missingId;
      }

      id = R.id.top_date;
      LinearLayout topDate = ViewBindings.findChildViewById(rootView, id);
      if (topDate == null) {
        break missingId;
      }

      id = R.id.viewProgress;
      CircularProgressIndicator viewProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewProgress == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; the cast throws ClassCastException if the
      // root passed to bind is not a CoordinatorLayout.
      return new FragmentAttendanceBinding((CoordinatorLayout) rootView, calAction, calendarView,
          dayDate, dayName, emptyWeekBox, fabAddAttendance, placeholder, progressLayout, recyclerView,
          sendBox, submitAttendance, topDate, viewProgress);
    }
    // When several views are missing, the first in lookup order is reported: if dayDate and
    // placeholder are both absent, the loop stops at dayDate and id is R.id.dayDate;
    // getResourceName then turns that int into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
