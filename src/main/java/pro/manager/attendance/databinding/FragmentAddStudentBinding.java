/*
 * Binds the fragment_add_student layout, a CoordinatorLayout root with twenty-two required
 * children. They include text views, an extended floating action button, a card, a chip and a chip
 * group, a button, an image, three constraint containers, a frame, and four TextInputLayouts
 * alongside four TextInputEditTexts. Both inflate overloads inflate the layout and pass its root
 * to bind. bind resolves every child by ID in the alphabetical order of their field names. The
 * first absent ID aborts the binding with an exception, so a built instance always has all
 * twenty-two fields set. Callers then read the final fields instead of searching the tree, and
 * getRoot returns the root typed as CoordinatorLayout.
 */
package pro.manager.attendance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import pro.manager.attendance.R;

public final class FragmentAddStudentBinding implements ViewBinding {
  /**
   * This holds the root view that bind received, cast to CoordinatorLayout; getRoot returns it
   * unchanged.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialTextView activityTitle;

  @NonNull
  public final ExtendedFloatingActionButton addStudent;

  @NonNull
  public final MaterialCardView avatarBox;

  @NonNull
  public final Chip btnAvatar;

  @NonNull
  public final MaterialButton btnBack;

  /**
   * classEditText, classField and classroomChips are three independent lookups. bind checks only
   * that each ID exists, not how these views relate to one another.
   */
  @NonNull
  public final TextInputEditText classEditText;

  @NonNull
  public final TextInputLayout classField;

  /**
   * The group is bound as a whole, with no fields for individual chips, so any chip inside it has
   * to be reached through the group.
   */
  @NonNull
  public final ChipGroup classroomChips;

  @NonNull
  public final ConstraintLayout fieldsBox;

  @NonNull
  public final ConstraintLayout header;

  /**
   * mobileEditText and phoneField come from separate IDs, and bind never checks that one contains
   * the other. The same holds for the name and notes pairs.
   */
  @NonNull
  public final TextInputEditText mobileEditText;

  @NonNull
  public final TextInputEditText nameEditText;

  @NonNull
  public final TextInputLayout nameField;

  @NonNull
  public final TextInputEditText notesEditText;

  @NonNull
  public final TextInputLayout notesField;

  @NonNull
  public final TextInputLayout phoneField;

  @NonNull
  public final ConstraintLayout selectClassBox;

  @NonNull
  public final FrameLayout sendBox;

  /**
   * Here studentAvatar is an AppCompatImageView, while the image-only dialog layout binds its
   * studentAvatar ID as a plain ImageView.
   */
  @NonNull
  public final AppCompatImageView studentAvatar;

  @NonNull
  public final MaterialTextView subTitle;

  @NonNull
  public final MaterialTextView tvSelectClassHeading;

  @NonNull
  public final MaterialTextView tvSelectClassSubhead;

  /**
   * There are twenty-three parameters, the root plus twenty-two views, matched to fields purely by
   * position. The call at the end of bind must keep the same order, or views land in the wrong
   * fields.
   */
  private FragmentAddStudentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialTextView activityTitle, @NonNull ExtendedFloatingActionButton addStudent,
      @NonNull MaterialCardView avatarBox, @NonNull Chip btnAvatar, @NonNull MaterialButton btnBack,
      @NonNull TextInputEditText classEditText, @NonNull TextInputLayout classField,
      @NonNull ChipGroup classroomChips, @NonNull ConstraintLayout fieldsBox,
      @NonNull ConstraintLayout header, @NonNull TextInputEditText mobileEditText,
      @NonNull TextInputEditText nameEditText, @NonNull TextInputLayout nameField,
      @NonNull TextInputEditText notesEditText, @NonNull TextInputLayout notesField,
      @NonNull TextInputLayout phoneField, @NonNull ConstraintLayout selectClassBox,
      @NonNull FrameLayout sendBox, @NonNull AppCompatImageView studentAvatar,
      @NonNull MaterialTextView subTitle, @NonNull MaterialTextView tvSelectClassHeading,
      @NonNull MaterialTextView tvSelectClassSubhead) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.addStudent = addStudent;
    this.avatarBox = avatarBox;
    this.btnAvatar = btnAvatar;
    this.btnBack = btnBack;
    this.classEditText = classEditText;
    this.classField = classField;
    this.classroomChips = classroomChips;
    this.fieldsBox = fieldsBox;
    this.header = header;
    this.mobileEditText = mobileEditText;
    this.nameEditText = nameEditText;
    this.nameField = nameField;
    this.notesEditText = notesEditText;
    this.notesField = notesField;
    this.phoneField = phoneField;
    this.selectClassBox = selectClassBox;
    this.sendBox = sendBox;
    this.studentAvatar = studentAvatar;
    this.subTitle = subTitle;
    this.tvSelectClassHeading = tvSelectClassHeading;
    this.tvSelectClassSubhead = tvSelectClassSubhead;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * This is a shortcut for inflate(inflater, null, false): no parent layout params are applied and
   * nothing is attached.
   */
  @NonNull
  public static FragmentAddStudentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, while a non-null parent still supplies layout
    // params. attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_add_student, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddStudentBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its ID left in id.
    int id;
    missingId: {
      // Setting id before each search is what lets the code after the block report exactly which
      // lookup failed.
      id = R.id.activityTitle;
      MaterialTextView activityTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityTitle == null) {
        break missingId;
      }

      id = R.id.addStudent;
      ExtendedFloatingActionButton addStudent = ViewBindings.findChildViewById(rootView, id);
      if (addStudent == null) {
        break missingId;
      }

      id = R.id.avatarBox;
      MaterialCardView avatarBox = ViewBindings.findChildViewById(rootView, id);
      if (avatarBox == null) {
        break missingId;
      }

      id = R.id.btn_avatar;
      Chip btnAvatar = ViewBindings.findChildViewById(rootView, id);
      if (btnAvatar == null) {
        break missingId;
      }

      id = R.id.btnBack;
      MaterialButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.classEditText;
      TextInputEditText classEditText = ViewBindings.findChildViewById(rootView, id);
      if (classEditText == null) {
        break missingId;
      }

      id = R.id.classField;
      TextInputLayout classField = ViewBindings.findChildViewById(rootView, id);
      if (classField == null) {
        break missingId;
      }

      id = R.id.classroom_chips;
      ChipGroup classroomChips = ViewBindings.findChildViewById(rootView, id);
      if (classroomChips == null) {
        break missingId;
      }

      id = R.id.fieldsBox;
      ConstraintLayout fieldsBox = ViewBindings.findChildViewById(rootView, id);
      if (fieldsBox == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.mobileEditText;
      TextInputEditText mobileEditText = ViewBindings.findChildViewById(rootView, id);
      if (mobileEditText == null) {
        break missingId;
      }

      id = R.id.nameEditText;
      TextInputEditText nameEditText = ViewBindings.findChildViewById(rootView, id);
      if (nameEditText == null) {
        break missingId;
      }

      id = R.id.nameField;
      TextInputLayout nameField = ViewBindings.findChildViewById(rootView, id);
      if (nameField == null) {
        break missingId;
      }

      id = R.id.notesEditText;
      TextInputEditText notesEditText = ViewBindings.findChildViewById(rootView, id);
      if (notesEditText == null) {
        break missingId;
      }

      id = R.id.notesField;
      TextInputLayout notesField = ViewBindings.findChildViewById(rootView, id);
      if (notesField == null) {
        break missingId;
      }

      id = R.id.phoneField;
      TextInputLayout phoneField = ViewBindings.findChildViewById(rootView, id);
      if (phoneField == null) {
        break missingId;
      }

      id = R.id.select_class_box;
      ConstraintLayout selectClassBox = ViewBindings.findChildViewById(rootView, id);
      if (selectClassBox == null) {
        break missingId;
      }

      id = R.id.send_box;
      FrameLayout sendBox = ViewBindings.findChildViewById(rootView, id);
      if (sendBox == null) {
        break missingId;
      }

      id = R.id.studentAvatar;
      AppCompatImageView studentAvatar = ViewBindings.findChildViewById(rootView, id);
      if (studentAvatar == null) {
        break missingId;
      }

      id = R.id.subTitle;
      MaterialTextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.tv_select_class_heading;
      MaterialTextView tvSelectClassHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectClassHeading == null) {
        break missingId;
      }

      id = R.id.tv_select_class_subhead;
      MaterialTextView tvSelectClassSubhead = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectClassSubhead == null) {
        break missingId;
      }

      // If rootView is not a CoordinatorLayout, this cast throws ClassCastException.
      return new FragmentAddStudentBinding((CoordinatorLayout) rootView, activityTitle, addStudent,
          avatarBox, btnAvatar, btnBack, classEditText, classField, classroomChips, fieldsBox,
          header, mobileEditText, nameEditText, nameField, notesEditText, notesField, phoneField,
          selectClassBox, sendBox, studentAvatar, subTitle, tvSelectClassHeading,
          tvSelectClassSubhead);
    }
    // Example: if notesField is missing, the fourteen lookups before it succeed and the remaining
    // seven, from phoneField to tvSelectClassSubhead, are never run. id equals R.id.notesField,
    // and getResourceName turns it into the name shown in the message. getResourceName itself
    // throws Resources.NotFoundException if id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
