/*
 * Holds typed references to the views of the fragment_more layout, so callers reach them without
 * doing their own lookups. Both inflate overloads build the view tree from that layout and pass
 * its root to bind. bind looks up the 31 child views by ID in field order and hands them, with the
 * root, to the private constructor. A binding therefore exists only when every view was found; the
 * first missing ID aborts with a NullPointerException that names it. All fields are final, so each
 * binding stays tied to the one tree it was built from.
 */
package pro.manager.attendance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textview.MaterialTextView;

import pro.manager.attendance.R;

/**
 * Meets the ViewBinding contract through getRoot alone; every other public member is a view field
 * or a static factory.
 */
public final class FragmentMoreBinding implements ViewBinding {
  /**
   * The root is the view handed to bind, cast to ConstraintLayout, not a child found by ID; it
   * stays private and is read through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public field below, this is set once in the constructor from a successful bind
   * lookup, so it is never null on a built binding.
   */
  @NonNull
  public final MaterialCardView aboutCard;

  @NonNull
  public final LinearLayout backupProgress;

  @NonNull
  public final MaterialButton btnBackupNow;

  @NonNull
  public final ExtendedFloatingActionButton btnGoPro;

  @NonNull
  public final AppCompatImageView imgAboutPlaceholder;

  @NonNull
  public final ImageView imgCloud;

  @NonNull
  public final AppCompatImageView imgLogoutPlaceholder;

  @NonNull
  public final AppCompatImageView imgPasswordPlaceholder;

  @NonNull
  public final AppCompatImageView imgPolicyPlaceholder;

  @NonNull
  public final AppCompatImageView imgSharePlaceholder;

  @NonNull
  public final AppCompatImageView imgTermsPlaceholder;

  @NonNull
  public final ConstraintLayout lastBackupBox;

  @NonNull
  public final MaterialCardView logoutCard;

  @NonNull
  public final LinearLayout nonProActions;

  @NonNull
  public final ConstraintLayout nonProActionsBox;

  @NonNull
  public final MaterialCardView passwordCard;

  @NonNull
  public final MaterialCardView phoneCard;

  @NonNull
  public final MaterialCardView policyCard;

  @NonNull
  public final LinearLayout proActions;

  @NonNull
  public final MaterialCardView shareCard;

  @NonNull
  public final MaterialSwitch switchCloud;

  @NonNull
  public final MaterialCardView termsCard;

  @NonNull
  public final LinearLayout topCardsBox;

  @NonNull
  public final MaterialTextView tvLastBackupTitle;

  @NonNull
  public final MaterialTextView tvLastBackupValue;

  @NonNull
  public final MaterialTextView tvMoreCloud;

  @NonNull
  public final MaterialTextView tvMoreCloudSubtitle;

  @NonNull
  public final MaterialTextView tvProDetail;

  @NonNull
  public final MaterialTextView tvProPrice;

  @NonNull
  public final MaterialTextView tvProTitle;

  @NonNull
  public final MaterialCardView upgradeProCard;

  /**
   * Private, so bind is the only way in, and bind calls it only after all 31 lookups returned
   * non-null views; the body just stores them.
   */
  private FragmentMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView aboutCard, @NonNull LinearLayout backupProgress,
      @NonNull MaterialButton btnBackupNow, @NonNull ExtendedFloatingActionButton btnGoPro,
      @NonNull AppCompatImageView imgAboutPlaceholder, @NonNull ImageView imgCloud,
      @NonNull AppCompatImageView imgLogoutPlaceholder,
      @NonNull AppCompatImageView imgPasswordPlaceholder,
      @NonNull AppCompatImageView imgPolicyPlaceholder,
      @NonNull AppCompatImageView imgSharePlaceholder,
      @NonNull AppCompatImageView imgTermsPlaceholder,
      @NonNull ConstraintLayout lastBackupBox, @NonNull MaterialCardView logoutCard,
      @NonNull LinearLayout nonProActions, @NonNull ConstraintLayout nonProActionsBox,
      @NonNull MaterialCardView passwordCard, @NonNull MaterialCardView phoneCard,
      @NonNull MaterialCardView policyCard, @NonNull LinearLayout proActions,
      @NonNull MaterialCardView shareCard, @NonNull MaterialSwitch switchCloud,
      @NonNull MaterialCardView termsCard, @NonNull LinearLayout topCardsBox,
      @NonNull MaterialTextView tvLastBackupTitle, @NonNull MaterialTextView tvLastBackupValue,
      @NonNull MaterialTextView tvMoreCloud, @NonNull MaterialTextView tvMoreCloudSubtitle,
      @NonNull MaterialTextView tvProDetail, @NonNull MaterialTextView tvProPrice,
      @NonNull MaterialTextView tvProTitle, @NonNull MaterialCardView upgradeProCard) {
    // Assignment order carries no meaning here; the fields are independent and read-only once set.
    this.rootView = rootView;
    this.aboutCard = aboutCard;
    this.backupProgress = backupProgress;
    this.btnBackupNow = btnBackupNow;
    this.btnGoPro = btnGoPro;
    this.imgAboutPlaceholder = imgAboutPlaceholder;
    this.imgCloud = imgCloud;
    this.imgLogoutPlaceholder = imgLogoutPlaceholder;
    this.imgPasswordPlaceholder = imgPasswordPlaceholder;
    this.imgPolicyPlaceholder = imgPolicyPlaceholder;
    this.imgSharePlaceholder = imgSharePlaceholder;
    this.imgTermsPlaceholder = imgTermsPlaceholder;
    this.lastBackupBox = lastBackupBox;
    this.logoutCard = logoutCard;
    this.nonProActions = nonProActions;
    this.nonProActionsBox = nonProActionsBox;
    this.passwordCard = passwordCard;
    this.phoneCard = phoneCard;
    this.policyCard = policyCard;
    this.proActions = proActions;
    this.shareCard = shareCard;
    this.switchCloud = switchCloud;
    this.termsCard = termsCard;
    this.topCardsBox = topCardsBox;
    this.tvLastBackupTitle = tvLastBackupTitle;
    this.tvLastBackupValue = tvLastBackupValue;
    this.tvMoreCloud = tvMoreCloud;
    this.tvMoreCloudSubtitle = tvMoreCloudSubtitle;
    this.tvProDetail = tvProDetail;
    this.tvProPrice = tvProPrice;
    this.tvProTitle = tvProTitle;
    this.upgradeProCard = upgradeProCard;
  }

  /**
   * Returns the view bind received, typed as ConstraintLayout so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater has nothing to resolve the root's layout_ attributes against,
   * so it ignores them, and nothing is attached.
   */
  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can generate layout params for the root. attachToRoot stays
    // false because true would make inflate return the parent, and bind would then search the
    // parent's tree instead of this layout's root.
    View root = inflater.inflate(R.layout.fragment_more, parent, false);
    // Attaching is done by hand here, so a true attachToParent requires a non-null parent; with
    // null, addView is called on null and throws.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the attach, so if a view is missing, the root has already been added to
    // parent by the time bind throws.
    return bind(root);
  }

  /**
   * Every ID is required, so a layout variant lacking any one of them cannot be bound; the lookups
   * below run in field order.
   */
  @NonNull
  public static FragmentMoreBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its ID is reported after the block.
    int id;
    // Each found view is scoped to this labelled block and only id lives outside it, so after a
    // break id still holds the ID last tried, which is the missing one.
    missingId: {
      id = R.id.about_card;
      // findChildViewById searches the descendants of rootView, not rootView itself, and yields
      // null when no descendant has the ID or when rootView is not a ViewGroup.
      MaterialCardView aboutCard = ViewBindings.findChildViewById(rootView, id);
      if (aboutCard == null) {
        break missingId;
      }

      id = R.id.backup_progress;
      // Every later lookup repeats this pattern: set id first, then search, then break on null, so
      // id always names the view being sought.
      LinearLayout backupProgress = ViewBindings.findChildViewById(rootView, id);
      if (backupProgress == null) {
        break missingId;
      }

      id = R.id.btn_backup_now;
      MaterialButton btnBackupNow = ViewBindings.findChildViewById(rootView, id);
      if (btnBackupNow == null) {
        break missingId;
      }

      id = R.id.btn_go_pro;
      ExtendedFloatingActionButton btnGoPro = ViewBindings.findChildViewById(rootView, id);
      if (btnGoPro == null) {
        break missingId;
      }

      id = R.id.img_about_placeholder;
      AppCompatImageView imgAboutPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (imgAboutPlaceholder == null) {
        break missingId;
      }

      id = R.id.img_cloud;
      ImageView imgCloud = ViewBindings.findChildViewById(rootView, id);
      if (imgCloud == null) {
        break missingId;
      }

      id = R.id.img_logout_placeholder;
      AppCompatImageView imgLogoutPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (imgLogoutPlaceholder == null) {
        break missingId;
      }

      id = R.id.img_password_placeholder;
      AppCompatImageView imgPasswordPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (imgPasswordPlaceholder == null) {
        break missingId;
      }

      id = R.id.img_policy_placeholder;
      AppCompatImageView imgPolicyPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (imgPolicyPlaceholder == null) {
        break missingId;
      }

      id = R.id.img_share_placeholder;
      AppCompatImageView imgSharePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (imgSharePlaceholder == null) {
        break missingId;
      }

      id = R.id.img_terms_placeholder;
      AppCompatImageView imgTermsPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (imgTermsPlaceholder == null) {
        break missingId;
      }

      id = R.id.last_backup_box;
      ConstraintLayout lastBackupBox = ViewBindings.findChildViewById(rootView, id);
      if (lastBackupBox == null) {
        break missingId;
      }

      id = R.id.logout_card;
      MaterialCardView logoutCard = ViewBindings.findChildViewById(rootView, id);
      if (logoutCard == null) {
        break missingId;
      }

      id = R.id.non_pro_actions;
      LinearLayout nonProActions = ViewBindings.findChildViewById(rootView, id);
      if (nonProActions == null) {
        break missingId;
      }

      id = R.id.non_pro_actions_box;
      ConstraintLayout nonProActionsBox = ViewBindings.findChildViewById(rootView, id);
      if (nonProActionsBox == null) {
        break missingId;
      }

      id = R.id.password_card;
      MaterialCardView passwordCard = ViewBindings.findChildViewById(rootView, id);
      if (passwordCard == null) {
        break missingId;
      }

      // This ID is written in camel case, unlike its neighbours, so it must match the layout under
      // exactly that name.
      id = R.id.phoneCard;
      MaterialCardView phoneCard = ViewBindings.findChildViewById(rootView, id);
      if (phoneCard == null) {
        break missingId;
      }

      id = R.id.policy_card;
      MaterialCardView policyCard = ViewBindings.findChildViewById(rootView, id);
      if (policyCard == null) {
        break missingId;
      }

      id = R.id.pro_actions;
      LinearLayout proActions = ViewBindings.findChildViewById(rootView, id);
      if (proActions == null) {
        break missingId;
      }

      id = R.id.share_card;
      MaterialCardView shareCard = ViewBindings.findChildViewById(rootView, id);
      if (shareCard == null) {
        break missingId;
      }

      id = R.id.switch_cloud;
      MaterialSwitch switchCloud = ViewBindings.findChildViewById(rootView, id);
      if (switchCloud == null) {
        break missingId;
      }

      id = R.id.terms_card;
      MaterialCardView termsCard = ViewBindings.findChildViewById(rootView, id);
      if (termsCard == null) {
        break missingId;
      }

      id = R.id.top_cards_box;
      LinearLayout topCardsBox = ViewBindings.findChildViewById(rootView, id);
      if (topCardsBox == null) {
        break missingId;
      }

      id = R.id.tv_last_backup_title;
      MaterialTextView tvLastBackupTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLastBackupTitle == null) {
        break missingId;
      }

      id = R.id.tv_last_backup_value;
      MaterialTextView tvLastBackupValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLastBackupValue == null) {
        break missingId;
      }

      id = R.id.tv_more_cloud;
      MaterialTextView tvMoreCloud = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreCloud == null) {
        break missingId;
      }

      id = R.id.tv_more_cloud_subtitle;
      MaterialTextView tvMoreCloudSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreCloudSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_pro_detail;
      MaterialTextView tvProDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvProDetail == null) {
        break missingId;
      }

      id = R.id.tv_pro_price;
      MaterialTextView tvProPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvProPrice == null) {
        break missingId;
      }

      id = R.id.tv_pro_title;
      MaterialTextView tvProTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProTitle == null) {
        break missingId;
      }

      // Final lookup; passing it means all 31 views exist and the return below is reached.
      id = R.id.upgrade_pro_card;
      MaterialCardView upgradeProCard = ViewBindings.findChildViewById(rootView, id);
      if (upgradeProCard == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup has passed, so a root that is not a
      // ConstraintLayout fails with ClassCastException rather than with the missing-view error.
      return new FragmentMoreBinding((ConstraintLayout) rootView, aboutCard, backupProgress,
          btnBackupNow, btnGoPro, imgAboutPlaceholder, imgCloud, imgLogoutPlaceholder,
          imgPasswordPlaceholder, imgPolicyPlaceholder, imgSharePlaceholder, imgTermsPlaceholder,
          lastBackupBox, logoutCard, nonProActions, nonProActionsBox, passwordCard, phoneCard,
          policyCard, proActions, shareCard, switchCloud, termsCard, topCardsBox, tvLastBackupTitle,
          tvLastBackupValue, tvMoreCloud, tvMoreCloudSubtitle, tvProDetail, tvProPrice, tvProTitle,
          upgradeProCard);
    }
    // Reached only after a break; getResourceName turns the numeric ID into a full name, for
    // example pro.manager.attendance:id/about_card when the first lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps the @NonNull promise of bind: a caller gets either a complete binding or this
    // exception, never a partly filled one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
