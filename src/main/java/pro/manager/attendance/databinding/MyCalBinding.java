/*
 * Wraps the my_cal layout, a LinearLayout holding 42 MaterialTextView children, and exposes each
 * child as a public final field so callers avoid repeated lookups. Both inflate overloads inflate
 * the layout resource and pass its root to bind. bind resolves every child ID in a fixed sequence,
 * then either builds the binding through the private constructor or throws naming the first ID it
 * could not find. The binding only holds view references, each assigned once at construction and
 * never changed.
 */
package pro.manager.attendance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import pro.manager.attendance.R;

public final class MyCalBinding implements ViewBinding {
  /**
   * Root of the layout, exposed only through getRoot; its type fixes the cast in bind, so a layout
   * whose root is not a LinearLayout fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each calN field is set once by the constructor from the view bind found under ID cal_N, so it
   * is non-null for the life of the binding; fields are declared in text order of their names
   * (cal1, cal10, cal11 and on to cal2, cal20), not numeric order.
   */
  @NonNull
  public final MaterialTextView cal1;

  @NonNull
  public final MaterialTextView cal10;

  @NonNull
  public final MaterialTextView cal11;

  @NonNull
  public final MaterialTextView cal12;

  @NonNull
  public final MaterialTextView cal13;

  @NonNull
  public final MaterialTextView cal14;

  @NonNull
  public final MaterialTextView cal15;

  @NonNull
  public final MaterialTextView cal16;

  @NonNull
  public final MaterialTextView cal17;

  @NonNull
  public final MaterialTextView cal18;

  @NonNull
  public final MaterialTextView cal19;

  @NonNull
  public final MaterialTextView cal2;

  @NonNull
  public final MaterialTextView cal20;

  @NonNull
  public final MaterialTextView cal21;

  @NonNull
  public final MaterialTextView cal22;

  @NonNull
  public final MaterialTextView cal23;

  @NonNull
  public final MaterialTextView cal24;

  @NonNull
  public final MaterialTextView cal25;

  @NonNull
  public final MaterialTextView cal26;

  @NonNull
  public final MaterialTextView cal27;

  @NonNull
  public final MaterialTextView cal28;

  @NonNull
  public final MaterialTextView cal29;

  @NonNull
  public final MaterialTextView cal3;

  @NonNull
  public final MaterialTextView cal30;

  @NonNull
  public final MaterialTextView cal31;

  @NonNull
  public final MaterialTextView cal32;

  @NonNull
  public final MaterialTextView cal33;

  @NonNull
  public final MaterialTextView cal34;

  @NonNull
  public final MaterialTextView cal35;

  @NonNull
  public final MaterialTextView cal36;

  @NonNull
  public final MaterialTextView cal37;

  @NonNull
  public final MaterialTextView cal38;

  @NonNull
  public final MaterialTextView cal39;

  @NonNull
  public final MaterialTextView cal4;

  @NonNull
  public final MaterialTextView cal40;

  @NonNull
  public final MaterialTextView cal41;

  @NonNull
  public final MaterialTextView cal42;

  @NonNull
  public final MaterialTextView cal5;

  @NonNull
  public final MaterialTextView cal6;

  @NonNull
  public final MaterialTextView cal7;

  @NonNull
  public final MaterialTextView cal8;

  @NonNull
  public final MaterialTextView cal9;

  /**
   * Private, so bind is the only way to build an instance and every argument has passed its null
   * check first. All parameters share one type and are positional, so the call in bind must list
   * them in exactly this order: swapping two would still compile but wire a field to the wrong
   * view.
   */
  private MyCalBinding(@NonNull LinearLayout rootView, @NonNull MaterialTextView cal1,
      @NonNull MaterialTextView cal10, @NonNull MaterialTextView cal11,
      @NonNull MaterialTextView cal12, @NonNull MaterialTextView cal13,
      @NonNull MaterialTextView cal14, @NonNull MaterialTextView cal15,
      @NonNull MaterialTextView cal16, @NonNull MaterialTextView cal17,
      @NonNull MaterialTextView cal18, @NonNull MaterialTextView cal19,
      @NonNull MaterialTextView cal2, @NonNull MaterialTextView cal20,
      @NonNull MaterialTextView cal21, @NonNull MaterialTextView cal22,
      @NonNull MaterialTextView cal23, @NonNull MaterialTextView cal24,
      @NonNull MaterialTextView cal25, @NonNull MaterialTextView cal26,
      @NonNull MaterialTextView cal27, @NonNull MaterialTextView cal28,
      @NonNull MaterialTextView cal29, @NonNull MaterialTextView cal3,
      @NonNull MaterialTextView cal30, @NonNull MaterialTextView cal31,
      @NonNull MaterialTextView cal32, @NonNull MaterialTextView cal33,
      @NonNull MaterialTextView cal34, @NonNull MaterialTextView cal35,
      @NonNull MaterialTextView cal36, @NonNull MaterialTextView cal37,
      @NonNull MaterialTextView cal38, @NonNull MaterialTextView cal39,
      @NonNull MaterialTextView cal4, @NonNull MaterialTextView cal40,
      @NonNull MaterialTextView cal41, @NonNull MaterialTextView cal42,
      @NonNull MaterialTextView cal5, @NonNull MaterialTextView cal6,
      @NonNull MaterialTextView cal7, @NonNull MaterialTextView cal8,
      @NonNull MaterialTextView cal9) {
    this.rootView = rootView;
    this.cal1 = cal1;
    this.cal10 = cal10;
    this.cal11 = cal11;
    this.cal12 = cal12;
    this.cal13 = cal13;
    this.cal14 = cal14;
    this.cal15 = cal15;
    this.cal16 = cal16;
    this.cal17 = cal17;
    this.cal18 = cal18;
    this.cal19 = cal19;
    this.cal2 = cal2;
    this.cal20 = cal20;
    this.cal21 = cal21;
    this.cal22 = cal22;
    this.cal23 = cal23;
    this.cal24 = cal24;
    this.cal25 = cal25;
    this.cal26 = cal26;
    this.cal27 = cal27;
    this.cal28 = cal28;
    this.cal29 = cal29;
    this.cal3 = cal3;
    this.cal30 = cal30;
    this.cal31 = cal31;
    this.cal32 = cal32;
    this.cal33 = cal33;
    this.cal34 = cal34;
    this.cal35 = cal35;
    this.cal36 = cal36;
    this.cal37 = cal37;
    this.cal38 = cal38;
    this.cal39 = cal39;
    this.cal4 = cal4;
    this.cal40 = cal40;
    this.cal41 = cal41;
    this.cal42 = cal42;
    this.cal5 = cal5;
    this.cal6 = cal6;
    this.cal7 = cal7;
    this.cal8 = cal8;
    this.cal9 = cal9;
  }

  /**
   * Narrows ViewBinding.getRoot to LinearLayout so callers can use layout-specific methods without
   * a cast; it returns the same instance on every call.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater builds no LayoutParams for the root, so the root's layout_
   * attributes are not applied at this point.
   */
  @NonNull
  public static MyCalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because attaching calls parent.addView
   * directly and a null parent throws NullPointerException there.
   */
  @NonNull
  public static MyCalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passes false even when attaching, so the inflater returns the layout's own root rather than
    // parent, which is what bind needs; a non-null parent still supplies LayoutParams for that
    // root.
    View root = inflater.inflate(R.layout.my_cal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Because bind checks every child, a layout that drops or renames a cal_ ID makes both inflate
    // overloads throw here instead of returning a partial binding.
    return bind(root);
  }

  /**
   * Also works on a view inflated from my_cal elsewhere; rootView must be a LinearLayout
   * containing all 42 IDs, or this throws instead of returning.
   */
  @NonNull
  public static MyCalBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing ID is reported below.
    int id;
    // Labelled block used as a single failure exit: each null check breaks to the code after the
    // block, and the only normal way out is the return at its end, so reaching the lines after it
    // always means a lookup failed.
    missingId: {
      // id is reassigned before each lookup so that at a break it holds the ID that just failed;
      // moving an assignment after its lookup would report the previous ID instead.
      id = R.id.cal_1;
      // findChildViewById returns null when no view under rootView has this ID, which is the only
      // failure each step tests; the result is typed by the assignment, so a view of another class
      // under this ID fails with ClassCastException rather than being reported as missing.
      MaterialTextView cal1 = ViewBindings.findChildViewById(rootView, id);
      if (cal1 == null) {
        break missingId;
      }

      // Lookups follow text order of the names, so cal_10 through cal_19 are checked before cal_2,
      // and the ID reported is the first missing one in this order, not the lowest number.
      id = R.id.cal_10;
      MaterialTextView cal10 = ViewBindings.findChildViewById(rootView, id);
      if (cal10 == null) {
        break missingId;
      }

      id = R.id.cal_11;
      MaterialTextView cal11 = ViewBindings.findChildViewById(rootView, id);
      if (cal11 == null) {
        break missingId;
      }

      id = R.id.cal_12;
      MaterialTextView cal12 = ViewBindings.findChildViewById(rootView, id);
      if (cal12 == null) {
        break missingId;
      }

      id = R.id.cal_13;
      MaterialTextView cal13 = ViewBindings.findChildViewById(rootView, id);
      if (cal13 == null) {
        break missingId;
      }

      id = R.id.cal_14;
      MaterialTextView cal14 = ViewBindings.findChildViewById(rootView, id);
      if (cal14 == null) {
        break missingId;
      }

      id = R.id.cal_15;
      MaterialTextView cal15 = ViewBindings.findChildViewById(rootView, id);
      if (cal15 == null) {
        break missingId;
      }

      id = R.id.cal_16;
      MaterialTextView cal16 = ViewBindings.findChildViewById(rootView, id);
      if (cal16 == null) {
        break missingId;
      }

      id = R.id.cal_17;
      MaterialTextView cal17 = ViewBindings.findChildViewById(rootView, id);
      if (cal17 == null) {
        break missingId;
      }

      id = R.id.cal_18;
      MaterialTextView cal18 = ViewBindings.findChildViewById(rootView, id);
      if (cal18 == null) {
        break missingId;
      }

      id = R.id.cal_19;
      MaterialTextView cal19 = ViewBindings.findChildViewById(rootView, id);
      if (cal19 == null) {
        break missingId;
      }

      // Worked case: if both cal_2 and cal_10 were absent, the cal_10 check above fails first and
      // the message names cal_10; this lookup is never reached.
      id = R.id.cal_2;
      MaterialTextView cal2 = ViewBindings.findChildViewById(rootView, id);
      if (cal2 == null) {
        break missingId;
      }

      id = R.id.cal_20;
      MaterialTextView cal20 = ViewBindings.findChildViewById(rootView, id);
      if (cal20 == null) {
        break missingId;
      }

      id = R.id.cal_21;
      MaterialTextView cal21 = ViewBindings.findChildViewById(rootView, id);
      if (cal21 == null) {
        break missingId;
      }

      id = R.id.cal_22;
      MaterialTextView cal22 = ViewBindings.findChildViewById(rootView, id);
      if (cal22 == null) {
        break missingId;
      }

      id = R.id.cal_23;
      MaterialTextView cal23 = ViewBindings.findChildViewById(rootView, id);
      if (cal23 == null) {
        break missingId;
      }

      id = R.id.cal_24;
      MaterialTextView cal24 = ViewBindings.findChildViewById(rootView, id);
      if (cal24 == null) {
        break missingId;
      }

      id = R.id.cal_25;
      MaterialTextView cal25 = ViewBindings.findChildViewById(rootView, id);
      if (cal25 == null) {
        break missingId;
      }

      id = R.id.cal_26;
      MaterialTextView cal26 = ViewBindings.findChildViewById(rootView, id);
      if (cal26 == null) {
        break missingId;
      }

      id = R.id.cal_27;
      MaterialTextView cal27 = ViewBindings.findChildViewById(rootView, id);
      if (cal27 == null) {
        break missingId;
      }

      id = R.id.cal_28;
      MaterialTextView cal28 = ViewBindings.findChildViewById(rootView, id);
      if (cal28 == null) {
        break missingId;
      }

      id = R.id.cal_29;
      MaterialTextView cal29 = ViewBindings.findChildViewById(rootView, id);
      if (cal29 == null) {
        break missingId;
      }

      id = R.id.cal_3;
      MaterialTextView cal3 = ViewBindings.findChildViewById(rootView, id);
      if (cal3 == null) {
        break missingId;
      }

      id = R.id.cal_30;
      MaterialTextView cal30 = ViewBindings.findChildViewById(rootView, id);
      if (cal30 == null) {
        break missingId;
      }

      id = R.id.cal_31;
      MaterialTextView cal31 = ViewBindings.findChildViewById(rootView, id);
      if (cal31 == null) {
        break missingId;
      }

      id = R.id.cal_32;
      MaterialTextView cal32 = ViewBindings.findChildViewById(rootView, id);
      if (cal32 == null) {
        break missingId;
      }

      id = R.id.cal_33;
      MaterialTextView cal33 = ViewBindings.findChildViewById(rootView, id);
      if (cal33 == null) {
        break missingId;
      }

      id = R.id.cal_34;
      MaterialTextView cal34 = ViewBindings.findChildViewById(rootView, id);
      if (cal34 == null) {
        break missingId;
      }

      id = R.id.cal_35;
      MaterialTextView cal35 = ViewBindings.findChildViewById(rootView, id);
      if (cal35 == null) {
        break missingId;
      }

      id = R.id.cal_36;
      MaterialTextView cal36 = ViewBindings.findChildViewById(rootView, id);
      if (cal36 == null) {
        break missingId;
      }

      id = R.id.cal_37;
      MaterialTextView cal37 = ViewBindings.findChildViewById(rootView, id);
      if (cal37 == null) {
        break missingId;
      }

      id = R.id.cal_38;
      MaterialTextView cal38 = ViewBindings.findChildViewById(rootView, id);
      if (cal38 == null) {
        break missingId;
      }

      id = R.id.cal_39;
      MaterialTextView cal39 = ViewBindings.findChildViewById(rootView, id);
      if (cal39 == null) {
        break missingId;
      }

      id = R.id.cal_4;
      MaterialTextView cal4 = ViewBindings.findChildViewById(rootView, id);
      if (cal4 == null) {
        break missingId;
      }

      id = R.id.cal_40;
      MaterialTextView cal40 = ViewBindings.findChildViewById(rootView, id);
      if (cal40 == null) {
        break missingId;
      }

      id = R.id.cal_41;
      MaterialTextView cal41 = ViewBindings.findChildViewById(rootView, id);
      if (cal41 == null) {
        break missingId;
      }

      // cal_42 comes before cal_5 because 4 sorts before 5 as text, matching the field and
      // parameter order.
      id = R.id.cal_42;
      MaterialTextView cal42 = ViewBindings.findChildViewById(rootView, id);
      if (cal42 == null) {
        break missingId;
      }

      id = R.id.cal_5;
      MaterialTextView cal5 = ViewBindings.findChildViewById(rootView, id);
      if (cal5 == null) {
        break missingId;
      }

      id = R.id.cal_6;
      MaterialTextView cal6 = ViewBindings.findChildViewById(rootView, id);
      if (cal6 == null) {
        break missingId;
      }

      id = R.id.cal_7;
      MaterialTextView cal7 = ViewBindings.findChildViewById(rootView, id);
      if (cal7 == null) {
        break missingId;
      }

      id = R.id.cal_8;
      MaterialTextView cal8 = ViewBindings.findChildViewById(rootView, id);
      if (cal8 == null) {
        break missingId;
      }

      // Last check; passing it means all 42 children were found and none of the locals passed
      // below is null.
      id = R.id.cal_9;
      MaterialTextView cal9 = ViewBindings.findChildViewById(rootView, id);
      if (cal9 == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a missing child is reported before a
      // wrongly typed root would fail here with ClassCastException.
      return new MyCalBinding((LinearLayout) rootView, cal1, cal10, cal11, cal12, cal13, cal14,
          cal15, cal16, cal17, cal18, cal19, cal2, cal20, cal21, cal22, cal23, cal24, cal25, cal26,
          cal27, cal28, cal29, cal3, cal30, cal31, cal32, cal33, cal34, cal35, cal36, cal37, cal38,
          cal39, cal4, cal40, cal41, cal42, cal5, cal6, cal7, cal8, cal9);
    }
    // getResourceName turns the integer ID into its full name of the form package:id/entry, giving
    // a message such as one ending in id/cal_5 rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked exception, so it propagates out of both inflate overloads as well.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
