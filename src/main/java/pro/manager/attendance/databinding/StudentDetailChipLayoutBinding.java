/*
 * Binds the student_detail_chip_layout resource, whose root view is a Chip, holding only that view
 * and returning it from getRoot.
 */
package pro.manager.attendance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;

import pro.manager.attendance.R;

public final class StudentDetailChipLayoutBinding implements ViewBinding {
  @NonNull
  private final Chip rootView;

  private StudentDetailChipLayoutBinding(@NonNull Chip rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Chip getRoot() {
    return rootView;
  }

  @NonNull
  public static StudentDetailChipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudentDetailChipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attach flag stays false so it returns the Chip, not parent; attaching is then
    // done by hand, and asking to attach with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.student_detail_chip_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudentDetailChipLayoutBinding bind(@NonNull View rootView) {
    // The annotation is not enforced at run time, so null is rejected here by name; any non-Chip
    // view passes this check but fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new StudentDetailChipLayoutBinding((Chip) rootView);
  }
}
