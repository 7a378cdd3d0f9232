/*
 * Gives typed access to the views of the fragment_share layout: the RelativeLayout root plus ten
 * children found by ID, made up of eight buttons, one card and one text view. The inflate
 * overloads build the tree from that layout and pass its root to bind. bind resolves each child in
 * field order and then either builds the binding through the private constructor or throws a
 * NullPointerException naming the first absent ID.
 */
package pro.manager.attendance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import pro.manager.attendance.R;

public final class FragmentShareBinding implements ViewBinding {
  /**
   * Not looked up by ID: it is the view given to bind, cast to RelativeLayout, and read through
   * getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialCardView goToBack;

  @NonNull
  public final MaterialButton shareCall;

  @NonNull
  public final MaterialButton shareFacebook;

  @NonNull
  public final MaterialButton shareGooglePlus;

  @NonNull
  public final MaterialButton shareLinkedIn;

  @NonNull
  public final MaterialButton shareMail;

  @NonNull
  public final MaterialButton shareSMS;

  @NonNull
  public final MaterialButton shareTwitter;

  @NonNull
  public final MaterialButton shareWhatsApp;

  @NonNull
  public final MaterialTextView textView12;

  /**
   * Only bind calls this, after all ten lookups succeeded, so no field of a built binding is null.
   */
  private FragmentShareBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialCardView goToBack, @NonNull MaterialButton shareCall,
      @NonNull MaterialButton shareFacebook, @NonNull MaterialButton shareGooglePlus,
      @NonNull MaterialButton shareLinkedIn, @NonNull MaterialButton shareMail,
      @NonNull MaterialButton shareSMS, @NonNull MaterialButton shareTwitter,
      @NonNull MaterialButton shareWhatsApp, @NonNull MaterialTextView textView12) {
    this.rootView = rootView;
    this.goToBack = goToBack;
    this.shareCall = shareCall;
    this.shareFacebook = shareFacebook;
    this.shareGooglePlus = shareGooglePlus;
    this.shareLinkedIn = shareLinkedIn;
    this.shareMail = shareMail;
    this.shareSMS = shareSMS;
    this.shareTwitter = shareTwitter;
    this.shareWhatsApp = shareWhatsApp;
    this.textView12 = textView12;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShareBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater ignores the root's layout_ attributes, and the root is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns this layout's root, not the parent, while the
    // parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.fragment_share, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is then called on it;
      // attaching happens before bind, so a failed bind leaves the root attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShareBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its ID is reported after the block.
    int id;
    missingId: {
      // Lookups follow field order, so when several IDs are absent the error names goToBack before
      // any share button.
      id = R.id.goToBack;
      MaterialCardView goToBack = ViewBindings.findChildViewById(rootView, id);
      if (goToBack == null) {
        break missingId;
      }

      id = R.id.shareCall;
      MaterialButton shareCall = ViewBindings.findChildViewById(rootView, id);
      if (shareCall == null) {
        break missingId;
      }

      id = R.id.shareFacebook;
      MaterialButton shareFacebook = ViewBindings.findChildViewById(rootView, id);
      if (shareFacebook == null) {
        break missingId;
      }

      id = R.id.shareGooglePlus;
      MaterialButton shareGooglePlus = ViewBindings.findChildViewById(rootView, id);
      if (shareGooglePlus == null) {
        break missingId;
      }

      id = R.id.shareLinkedIn;
      MaterialButton shareLinkedIn = ViewBindings.findChildViewById(rootView, id);
      if (shareLinkedIn == null) {
        break missingId;
      }

      id = R.id.shareMail;
      MaterialButton shareMail = ViewBindings.findChildViewById(rootView, id);
      if (shareMail == null) {
        break missingId;
      }

      id = R.id.shareSMS;
      MaterialButton shareSMS = ViewBindings.findChildViewById(rootView, id);
      if (shareSMS == null) {
        break missingId;
      }

      id = R.id.shareTwitter;
      MaterialButton shareTwitter = ViewBindings.findChildViewById(rootView, id);
      if (shareTwitter == null) {
        break missingId;
      }

      id = R.id.shareWhatsApp;
      MaterialButton shareWhatsApp = ViewBindings.findChildViewById(rootView, id);
      if (shareWhatsApp == null) {
        break missingId;
      }

      id = R.id.textView12;
      MaterialTextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      // The cast happens only after all lookups pass, so a root of another type fails here with
      // ClassCastException instead of the missing-view error.
      return new FragmentShareBinding((RelativeLayout) rootView, goToBack, shareCall, shareFacebook,
          shareGooglePlus, shareLinkedIn, shareMail, shareSMS, shareTwitter, shareWhatsApp,
          textView12);
    }
    // After a break, id holds the failed ID; getResourceName gives its full name, for example
    // pro.manager.attendance:id/textView12 when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers receive either a complete binding or this exception, never a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
