/*
 * Wraps the dialog_progress layout in an object with typed references to its progress indicator
 * and two text views. Both inflate overloads build the view tree and pass its root to bind. bind
 * looks up each child by ID and throws at the first one that is absent. Otherwise it returns an
 * instance holding the root and all three children. The fields are final, so an instance keeps
 * pointing at the same views for its whole life, and callers read them directly instead of
 * searching the tree again.
 */
package pro.manager.attendance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import pro.manager.attendance.R;

public final class DialogProgressBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircularProgressIndicator prProgressBar;

  @NonNull
  public final MaterialTextView tvMessage;

  @NonNull
  public final MaterialTextView tvTitle;

  /**
   * This is private, so bind is the only caller, and bind calls it only after every lookup has
   * returned a view; no field of a built instance is null.
   */
  private DialogProgressBinding(@NonNull FrameLayout rootView,
      @NonNull CircularProgressIndicator prProgressBar, @NonNull MaterialTextView tvMessage,
      @NonNull MaterialTextView tvTitle) {
    this.rootView = rootView;
    this.prProgressBar = prProgressBar;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * This is the same as the three-argument overload with no parent and no attachment, so the root
   * gets no layout params from a parent.
   */
  @NonNull
  public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here keeps the inflater from attaching, and attaching is left to the addView
    // below. If attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProgressBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its ID left in id.
    int id;
    missingId: {
      id = R.id.pr_progressBar;
      CircularProgressIndicator prProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (prProgressBar == null) {
        break missingId;
      }

      id = R.id.tv_message;
      MaterialTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // If rootView is not a FrameLayout, this cast throws ClassCastException, because bind never
      // checks the root's type.
      return new DialogProgressBinding((FrameLayout) rootView, prProgressBar, tvMessage, tvTitle);
    }
    // Control gets here only through a break, with id still holding the ID that failed. If
    // pr_progressBar exists but tv_message does not, the message names tv_message and tv_title is
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
