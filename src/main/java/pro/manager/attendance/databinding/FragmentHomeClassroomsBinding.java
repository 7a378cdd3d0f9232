/*
 * Wraps the fragment_home_classrooms layout, whose root is a CoordinatorLayout, and exposes
 * twenty-two of its descendants as final typed fields. These include an app bar, two
 * RecyclerViews, a search bar with its search view, a clock and progress views. The inflate
 * overloads create the tree and delegate to bind. bind checks every child in a fixed order and
 * either throws naming the first absent ID or hands all of them to the private constructor. A
 * binding object therefore exists only when the whole set of views was found, and its fields never
 * change afterwards.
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

public final class FragmentHomeClassroomsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout body;

  @NonNull
  public final ExtendedFloatingActionButton btnAddClass;

  @NonNull
  public final ExtendedFloatingActionButton btnAddCourse;

  /**
   * A Guideline is a View that only serves as a constraint anchor and draws nothing. It is still
   * required here, so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline center;

  @NonNull
  public final SearchView classesSearchView;

  @NonNull
  public final ConstraintLayout emptyClassLayout;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final AppCompatImageView imageView8;

  /**
   * This ID, like imageView8 and tv_empty_desc, is also used by the class-students layout. The
   * lookup only searches below this binding's rootView, so each binding gets its own layout's
   * view.
   */
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final ConstraintLayout progressLayout;

  @NonNull
  public final AppCompatImageView searchClassImg;

  /**
   * A second RecyclerView found by its own ID, separate from list, so the two fields never refer
   * to the same view.
   */
  @NonNull
  public final RecyclerView searchList;

  @NonNull
  public final SearchBar searchbar;

  /**
   * The platform TextClock refreshes its own displayed time, so no timer code is needed to keep it
   * current.
   */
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

  /**
   * The arguments come in the same order as the fields, and bind supplies them only after every
   * lookup has succeeded.
   */
  private FragmentHomeClassroomsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout body,
      @NonNull ExtendedFloatingActionButton btnAddClass,
      @NonNull ExtendedFloatingActionButton btnAddCourse, @NonNull Guideline center,
      @NonNull SearchView classesSearchView, @NonNull ConstraintLayout emptyClassLayout,
      @NonNull ConstraintLayout header, @NonNull AppCompatImageView imageView8,
      @NonNull RecyclerView list, @NonNull NestedScrollView nestedScroll,
      @NonNull ConstraintLayout progressLayout, @NonNull AppCompatImageView searchClassImg,
      @NonNull RecyclerView searchList, @NonNull SearchBar searchbar,
      @NonNull TextClock timeClock, @NonNull ConstraintLayout timerBox,
      @NonNull MaterialTextView tvDate, @NonNull MaterialTextView tvEmail,
      @NonNull MaterialTextView tvEmptyDesc, @NonNull MaterialTextView tvTitle,
      @NonNull CircularProgressIndicator viewProgress) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.body = body;
    this.btnAddClass = btnAddClass;
    this.btnAddCourse = btnAddCourse;
    this.center = center;
    this.classesSearchView = classesSearchView;
    this.emptyClassLayout = emptyClassLayout;
    this.header = header;
    this.imageView8 = imageView8;
    this.list = list;
    this.nestedScroll = nestedScroll;
    this.progressLayout = progressLayout;
    this.searchClassImg = searchClassImg;
    this.searchList = searchList;
    this.searchbar = searchbar;
    this.timeClock = timeClock;
    this.timerBox = timerBox;
    this.tvDate = tvDate;
    this.tvEmail = tvEmail;
    this.tvEmptyDesc = tvEmptyDesc;
    this.tvTitle = tvTitle;
    this.viewProgress = viewProgress;
  }

  @NonNull
  @Override
  public CoordinatorLayout getRoot() {
    // The CoordinatorLayout returned here is the exact view passed to bind, not a copy or a child.
    return rootView;
  }

  @NonNull
  public static FragmentHomeClassroomsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout attributes in the XML are
    // not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeClassroomsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only to build the root's layout params; attaching is done
    // separately below. A true attachToParent therefore needs a non-null parent, since addView is
    // called on it.
    View root = inflater.inflate(R.layout.fragment_home_classrooms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads end here, so freshly inflated trees go through the same checks as
    // views bound directly.
    return bind(root);
  }

  @NonNull
  public static FragmentHomeClassroomsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block gives every failed lookup one shared exit. Any break skips straight past
    // the return to the code that builds the error message.
    missingId: {
      // id is overwritten before each lookup and so always holds the most recent one tried. If
      // both app_bar_layout and body were missing, only app_bar_layout would be reported.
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

      id = R.id.btn_add_class;
      ExtendedFloatingActionButton btnAddClass = ViewBindings.findChildViewById(rootView, id);
      if (btnAddClass == null) {
        break missingId;
      }

      id = R.id.btn_add_course;
      ExtendedFloatingActionButton btnAddCourse = ViewBindings.findChildViewById(rootView, id);
      if (btnAddCourse == null) {
        break missingId;
      }

      id = R.id.center;
      Guideline center = ViewBindings.findChildViewById(rootView, id);
      if (center == null) {
        break missingId;
      }

      id = R.id.classes_search_view;
      SearchView classesSearchView = ViewBindings.findChildViewById(rootView, id);
      if (classesSearchView == null) {
        break missingId;
      }

      id = R.id.emptyClassLayout;
      ConstraintLayout emptyClassLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyClassLayout == null) {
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

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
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

      id = R.id.search_class_img;
      AppCompatImageView searchClassImg = ViewBindings.findChildViewById(rootView, id);
      if (searchClassImg == null) {
        break missingId;
      }

      id = R.id.search_list;
      RecyclerView searchList = ViewBindings.findChildViewById(rootView, id);
      if (searchList == null) {
        break missingId;
      }

      id = R.id.searchbar;
      SearchBar searchbar = ViewBindings.findChildViewById(rootView, id);
      if (searchbar == null) {
        break missingId;
      }

      // The XML IDs mix camelCase (timeClock, tvDate) and snake_case (timer_box, tv_email), while
      // the fields are all camelCase. Renaming an ID in the layout therefore needs the matching
      // R.id reference here changed as well.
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

      // The cast requires the layout root to be a CoordinatorLayout; a different root type throws
      // ClassCastException instead of the missing-view error.
      return new FragmentHomeClassroomsBinding((CoordinatorLayout) rootView, appBarLayout, body,
          btnAddClass, btnAddCourse, center, classesSearchView, emptyClassLayout, header,
          imageView8, list, nestedScroll, progressLayout, searchClassImg, searchList, searchbar,
          timeClock, timerBox, tvDate, tvEmail, tvEmptyDesc, tvTitle, viewProgress);
    }
    // The resource name has the package:type/entry form, for example
    // pro.manager.attendance:id/searchbar if the SearchBar lookup was the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException keeps bind from ever returning null, which matches its @NonNull
    // annotation; callers see the failure at bind time rather than on first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
