/*
 * Binds the views of the fragment_home_students layout to typed, non-null fields so callers avoid
 * repeated findViewById calls. The inflate overloads build the view tree from the layout resource
 * and pass its root to bind. bind looks up twenty-two descendant views by resource id, in a fixed
 * order. If every lookup succeeds, it hands them to the private constructor, and if any lookup
 * fails it throws instead. The binding keeps no state beyond these references, which are set once
 * and never reassigned.
 */
package pro.manager.attendance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.search.SearchBar;
import com.google.android.material.search.SearchView;
import com.google.android.material.textview.MaterialTextView;

import pro.manager.attendance.R;

/**
 * Every instance holds a complete set of views, because the constructor is private and bind calls
 * it only after all lookups succeed. So no field of an existing binding is null.
 */
public final class FragmentHomeStudentsBinding implements ViewBinding {
  /**
   * The root is kept private and exposed through getRoot. Its declared type matches the cast in
   * bind, so a layout whose top element is not a CoordinatorLayout fails there with a
   * ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout body;

  @NonNull
  public final ExtendedFloatingActionButton btnAddStudent;

  @NonNull
  public final ExtendedFloatingActionButton btnAddStudentNew;

  @NonNull
  public final Guideline center;

  @NonNull
  public final ConstraintLayout emptyStudentsLayout;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final AppCompatImageView imageView8;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final ConstraintLayout progressLayout;

  @NonNull
  public final AppCompatImageView searchStudentImg;

  /**
   * This field and viewStudentsList are two separate RecyclerView instances found under different
   * ids. Neither gets an adapter or layout manager here, so the caller must set those up before
   * either list shows anything.
   */
  @NonNull
  public final RecyclerView searchStudentList;

  @NonNull
  public final SearchBar searchbar;

  @NonNull
  public final SearchView studentsSearchView;

  @NonNull
  public final TextClock timeClock;

  @NonNull
  public final ConstraintLayout timerBox;

  @NonNull
  public final MaterialTextView tvDate;

  @NonNull
  public final MaterialTextView tvEmail;

  @NonNull
  public final MaterialTextView tvEmptyDesc;

  @NonNull
  public final MaterialTextView tvTitle;

  @NonNull
  public final CircularProgressIndicator viewProgress;

  @NonNull
  public final RecyclerView viewStudentsList;

  /**
   * Only stores references and does no lookup or check of its own. It relies on bind to pass
   * non-null views in exactly this parameter order, because swapping two arguments of the same
   * type, such as the two RecyclerViews, would compile but bind the wrong views.
   */
  private FragmentHomeStudentsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout body,
      @NonNull ExtendedFloatingActionButton btnAddStudent,
      @NonNull ExtendedFloatingActionButton btnAddStudentNew, @NonNull Guideline center,
      @NonNull ConstraintLayout emptyStudentsLayout, @NonNull ConstraintLayout header,
      @NonNull AppCompatImageView imageView8, @NonNull NestedScrollView nestedScroll,
      @NonNull ConstraintLayout progressLayout, @NonNull AppCompatImageView searchStudentImg,
      @NonNull RecyclerView searchStudentList, @NonNull SearchBar searchbar,
      @NonNull SearchView studentsSearchView, @NonNull TextClock timeClock,
      @NonNull ConstraintLayout timerBox, @NonNull MaterialTextView tvDate,
      @NonNull MaterialTextView tvEmail, @NonNull MaterialTextView tvEmptyDesc,
      @NonNull MaterialTextView tvTitle, @NonNull CircularProgressIndicator viewProgress,
      @NonNull RecyclerView viewStudentsList) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.body = body;
    this.btnAddStudent = btnAddStudent;
    this.btnAddStudentNew = btnAddStudentNew;
    this.center = center;
    this.emptyStudentsLayout = emptyStudentsLayout;
    this.header = header;
    this.imageView8 = imageView8;
    this.nestedScroll = nestedScroll;
    this.progressLayout = progressLayout;
    this.searchStudentImg = searchStudentImg;
    this.searchStudentList = searchStudentList;
    this.searchbar = searchbar;
    this.studentsSearchView = studentsSearchView;
    this.timeClock = timeClock;
    this.timerBox = timerBox;
    this.tvDate = tvDate;
    this.tvEmail = tvEmail;
    this.tvEmptyDesc = tvEmptyDesc;
    this.tvTitle = tvTitle;
    this.viewProgress = viewProgress;
    this.viewStudentsList = viewStudentsList;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the same view that bind received, which is the top of the inflated tree and the view
    // to hand to whatever hosts this layout.
    return rootView;
  }

  @NonNull
  public static FragmentHomeStudentsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the root gets no layout params derived from a container. Use
    // the three-argument overload when the container is known, so the root's layout attributes are
    // resolved against it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeStudentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it uses parent only to build layout params for
    // the root. Attaching separately below keeps the returned view as the layout's own root rather
    // than the parent, which an attaching inflate call would return.
    View root = inflater.inflate(R.layout.fragment_home_students, parent, false);
    if (attachToParent) {
      // If attachToParent is true with a null parent, this line throws a NullPointerException,
      // because nothing checks parent first.
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentHomeStudentsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block is a single exit for failed lookups. Each break skips the return and lands
    // on the error path after the block, with id still holding the id that was just tried and not
    // found.
    missingId: {
      // Lookups run in a fixed order and stop at the first miss. If several views are absent, the
      // error names only the earliest one in this sequence.
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.body;
      ConstraintLayout body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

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

      id = R.id.center;
      Guideline center = ViewBindings.findChildViewById(rootView, id);
      if (center == null) {
        break missingId;
      }

      id = R.id.emptyStudentsLayout;
      ConstraintLayout emptyStudentsLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyStudentsLayout == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.imageView8;
      AppCompatImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.nested_scroll;
      NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.progressLayout;
      ConstraintLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.search_student_img;
      AppCompatImageView searchStudentImg = ViewBindings.findChildViewById(rootView, id);
      if (searchStudentImg == null) {
        break missingId;
      }

      id = R.id.search_student_list;
      RecyclerView searchStudentList = ViewBindings.findChildViewById(rootView, id);
      if (searchStudentList == null) {
        break missingId;
      }

      id = R.id.searchbar;
      SearchBar searchbar = ViewBindings.findChildViewById(rootView, id);
      if (searchbar == null) {
        break missingId;
      }

      id = R.id.students_search_view;
      SearchView studentsSearchView = ViewBindings.findChildViewById(rootView, id);
      if (studentsSearchView == null) {
        break missingId;
      }

      id = R.id.timeClock;
      TextClock timeClock = ViewBindings.findChildViewById(rootView, id);
      if (timeClock == null) {
        break missingId;
      }

      id = R.id.timer_box;
      ConstraintLayout timerBox = ViewBindings.findChildViewById(rootView, id);
      if (timerBox == null) {
        break missingId;
      }

      id = R.id.tvDate;
      MaterialTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_email;
      MaterialTextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_empty_desc;
      MaterialTextView tvEmptyDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewProgress;
      CircularProgressIndicator viewProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewProgress == null) {
        break missingId;
      }

      id = R.id.viewStudentsList;
      RecyclerView viewStudentsList = ViewBindings.findChildViewById(rootView, id);
      if (viewStudentsList == null) {
        break missingId;
      }

      // Reached only when every lookup found a view. The cast assumes the inflated root is a
      // CoordinatorLayout.
      return new FragmentHomeStudentsBinding((CoordinatorLayout) rootView, appBarLayout, body,
          btnAddStudent, btnAddStudentNew, center, emptyStudentsLayout, header, imageView8,
          nestedScroll, progressLayout, searchStudentImg, searchStudentList, searchbar,
          studentsSearchView, timeClock, timerBox, tvDate, tvEmail, tvEmptyDesc, tvTitle,
          viewProgress, viewStudentsList);
    }
    // Converts the failing numeric id into its full resource name in package:type/entry form. For
    // example, if body were absent, id equals R.id.body here and the message ends in id/body.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a partially filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
