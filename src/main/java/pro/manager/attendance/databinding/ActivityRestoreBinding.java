/*
 * View binding with two buttons, a progress indicator and two text views, all required. inflate
 * creates R.layout.activity_restore and passes its root to bind. bind finds each view by ID in
 * order and either returns the binding or throws, naming the first view not found.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import pro.manager.attendance.R;

/**
 * Holds the views of R.layout.activity_restore, the screen shared by RestoreActivity and
 * PurchaseActivity.
 */
public final class ActivityRestoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnNegative;

  @NonNull
  public final MaterialButton btnPositive;

  @NonNull
  public final CircularProgressIndicator progressBar;

  @NonNull
  public final MaterialTextView subTitle;

  @NonNull
  public final MaterialTextView tvBackupDate;

  private ActivityRestoreBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnNegative, @NonNull MaterialButton btnPositive,
      @NonNull CircularProgressIndicator progressBar, @NonNull MaterialTextView subTitle,
      @NonNull MaterialTextView tvBackupDate) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.progressBar = progressBar;
    this.subTitle = subTitle;
    this.tvBackupDate = tvBackupDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRestoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRestoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then calling addView keeps the returned root as the inflated
    // LinearLayout. A true attachToParent with a null parent throws on addView.
    View root = inflater.inflate(R.layout.activity_restore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRestoreBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its ID left in id.
    int id;
    // Lookup order is btn_negative, btn_positive, progress_bar, subTitle, tv_backup_date. If
    // progress_bar and tv_backup_date are both absent, the error names progress_bar because the
    // first break wins.
    missingId: {
      id = R.id.btn_negative;
      MaterialButton btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btn_positive;
      MaterialButton btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      CircularProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.subTitle;
      MaterialTextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.tv_backup_date;
      MaterialTextView tvBackupDate = ViewBindings.findChildViewById(rootView, id);
      if (tvBackupDate == null) {
        break missingId;
      }

      // All five views are known to be non-null here. The root is cast to LinearLayout, which
      // throws ClassCastException if the layout's top element is another type.
      return new ActivityRestoreBinding((LinearLayout) rootView, btnNegative, btnPositive,
          progressBar, subTitle, tvBackupDate);
    }
    // Converts the int ID held in id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
