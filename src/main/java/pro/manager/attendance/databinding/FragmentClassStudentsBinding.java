/*
 * Wraps the fragment_class_students layout so that its root ConstraintLayout and nine child views
 * can be reached through typed, non-null fields instead of repeated view lookups. The inflate
 * overloads build the view tree and pass it to bind. bind finds each child by ID and throws at the
 * first one it cannot find; when all are found, it passes them to the private constructor. Every
 * field is set once in that constructor and never changes afterwards.
 */
package pro.manager.attendance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textview.MaterialTextView;

import pro.manager.attendance.R;

public final class FragmentClassStudentsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ExtendedFloatingActionButton btnAddStudent;

  @NonNull
  public final ExtendedFloatingActionButton btnAddStudentNew;

  @NonNull
  public final MaterialButton btnBack;

  @NonNull
  public final ConstraintLayout emptyStudentsLayout;

  @NonNull
  public final AppCompatImageView imageView8;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearLayoutCompat progressBox;

  @NonNull
  public final MaterialTextView tvClassTitle;

  @NonNull
  public final MaterialTextView tvEmptyDesc;

  /**
   * Only bind calls this constructor, and only after every lookup has returned a view, so no field
   * is ever null.
   */
  private FragmentClassStudentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExtendedFloatingActionButton btnAddStudent,
      @NonNull ExtendedFloatingActionButton btnAddStudentNew, @NonNull MaterialButton btnBack,
      @NonNull ConstraintLayout emptyStudentsLayout, @NonNull AppCompatImageView imageView8,
      @NonNull RecyclerView list, @NonNull LinearLayoutCompat progressBox,
      @NonNull MaterialTextView tvClassTitle, @NonNull MaterialTextView tvEmptyDesc) {
    this.rootView = rootView;
    this.btnAddStudent = btnAddStudent;
    this.btnAddStudentNew = btnAddStudentNew;
    this.btnBack = btnBack;
    this.emptyStudentsLayout = emptyStudentsLayout;
    this.imageView8 = imageView8;
    this.list = list;
    this.progressBox = progressBox;
    this.tvClassTitle = tvClassTitle;
    this.tvEmptyDesc = tvEmptyDesc;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind received, which is the top of the inflated tree.
    return rootView;
  }

  @NonNull
  public static FragmentClassStudentsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container to resolve the root's layout attributes
    // against, and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClassStudentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the inflater build layout params for the root from
    // parent, while the attach step is left to the lines below. attachToParent set to true
    // therefore needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_class_students, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClassStudentsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block is a jump target. A failed lookup breaks out to the throw below, while
    // full success returns from inside the block and never reaches the throw.
    missingId: {
      // id is reassigned before each lookup, so after a break it still holds the ID that failed.
      // If several children are missing, the earliest one in this order is reported.
      id = R.id.btn_add_student;
      ExtendedFloatingActionButton btnAddStudent = ViewBindings.findChildViewById(rootView, id);
      if (btnAddStudent == null) {
        break missingId;
      }

      id = R.id.btn_add_student_new;
      ExtendedFloatingActionButton btnAddStudentNew = ViewBindings.findChildViewById(rootView, id);
      if (btnAddStudentNew == null) {
        break missingId;
      }

      id = R.id.btnBack;
      MaterialButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.emptyStudentsLayout;
      ConstraintLayout emptyStudentsLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyStudentsLayout == null) {
        break missingId;
      }

      id = R.id.imageView8;
      AppCompatImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.progress_box;
      LinearLayoutCompat progressBox = ViewBindings.findChildViewById(rootView, id);
      if (progressBox == null) {
        break missingId;
      }

      id = R.id.tv_class_title;
      MaterialTextView tvClassTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvClassTitle == null) {
        break missingId;
      }

      id = R.id.tv_empty_desc;
      MaterialTextView tvEmptyDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyDesc == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentClassStudentsBinding((ConstraintLayout) rootView, btnAddStudent,
          btnAddStudentNew, btnBack, emptyStudentsLayout, imageView8, list, progressBox,
          tvClassTitle, tvEmptyDesc);
    }
    // getResourceName gives the full package:type/entry name, for example
    // pro.manager.attendance:id/list when the list lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract on bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
