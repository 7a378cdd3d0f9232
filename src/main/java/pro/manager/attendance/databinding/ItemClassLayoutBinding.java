/*
 * Binds the views of one class card item: the root must be a MaterialCardView, four named children
 * are looked up once, and final fields hold them so callers can reach them without searching
 * again. Both inflate overloads end in bind. bind either returns a complete binding or throws,
 * naming the first child it could not find.
 */
package pro.manager.attendance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import pro.manager.attendance.R;

public final class ItemClassLayoutBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * This is the same object as rootView, because bind takes it by casting the root rather than by
   * looking up an id, so the root's own id is never checked.
   */
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final AppCompatImageButton classMenu;

  @NonNull
  public final MaterialTextView classTitle;

  @NonNull
  public final AppCompatImageView emptyImage;

  @NonNull
  public final MaterialTextView tvStudentsCount;

  private ItemClassLayoutBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardView, @NonNull AppCompatImageButton classMenu,
      @NonNull MaterialTextView classTitle, @NonNull AppCompatImageView emptyImage,
      @NonNull MaterialTextView tvStudentsCount) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.classMenu = classMenu;
    this.classTitle = classTitle;
    this.emptyImage = emptyImage;
    this.tvStudentsCount = tvStudentsCount;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClassLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClassLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater use parent for layout params without attaching the view.
    // Attachment, when requested, happens separately below.
    View root = inflater.inflate(R.layout.item_class_layout, parent, false);
    // If attachToParent is true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClassLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      MaterialCardView cardView = (MaterialCardView) rootView;

      // id is set before each lookup so that, after a break, the code below the block reports
      // exactly the view that was missing. Lookups run in this order, so if several are absent the
      // first one is named.
      id = R.id.classMenu;
      AppCompatImageButton classMenu = ViewBindings.findChildViewById(rootView, id);
      if (classMenu == null) {
        break missingId;
      }

      id = R.id.classTitle;
      MaterialTextView classTitle = ViewBindings.findChildViewById(rootView, id);
      if (classTitle == null) {
        break missingId;
      }

      id = R.id.emptyImage;
      AppCompatImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.tv_students_count;
      MaterialTextView tvStudentsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentsCount == null) {
        break missingId;
      }

      return new ItemClassLayoutBinding((MaterialCardView) rootView, cardView, classMenu,
          classTitle, emptyImage, tvStudentsCount);
    }
    // Turns the numeric id into its resource name, so the exception message names the view rather
    // than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
