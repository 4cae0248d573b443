/*
 * Binds the consent screen's layout to typed fields. inflate builds the view tree from the layout
 * resource and passes its root to bind. bind looks up ten child views by id and hands them, with
 * the root, to the private constructor. Callers then reach the checkboxes, links and continue
 * button through one final field each, with no findViewById calls of their own. If any view is
 * missing, bind throws a NullPointerException naming it, so a binding is either complete or not
 * created at all.
 */
package com.dradavik.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.dradavik.wallet.R;

public final class ActivityConsentBinding implements ViewBinding {
  /**
   * The root, typed as ConstraintLayout. bind casts the given view to this type, so a layout with
   * a different root class fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomSection;

  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final CheckBox checkAge;

  @NonNull
  public final CheckBox checkCookies;

  @NonNull
  public final CheckBox checkPrivacy;

  @NonNull
  public final CheckBox checkTerms;

  @NonNull
  public final CheckBox checkUpdates;

  @NonNull
  public final TextView linkCookies;

  @NonNull
  public final TextView linkPrivacy;

  @NonNull
  public final TextView linkTerms;

  /**
   * Only bind calls this, and only after every lookup has returned non-null. Each field is
   * therefore set exactly once, to a view found under the same root.
   */
  private ActivityConsentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomSection, @NonNull MaterialButton btnContinue,
      @NonNull CheckBox checkAge, @NonNull CheckBox checkCookies,
      @NonNull CheckBox checkPrivacy, @NonNull CheckBox checkTerms,
      @NonNull CheckBox checkUpdates, @NonNull TextView linkCookies,
      @NonNull TextView linkPrivacy, @NonNull TextView linkTerms) {
    this.rootView = rootView;
    this.bottomSection = bottomSection;
    this.btnContinue = btnContinue;
    this.checkAge = checkAge;
    this.checkCookies = checkCookies;
    this.checkPrivacy = checkPrivacy;
    this.checkTerms = checkTerms;
    this.checkUpdates = checkUpdates;
    this.linkCookies = linkCookies;
    this.linkPrivacy = linkPrivacy;
    this.linkTerms = linkTerms;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConsentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConsentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a given parent only supplies layout params. The view
    // is attached only by the addView below, which needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_consent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConsentBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bottomSection;
      LinearLayout bottomSection = ViewBindings.findChildViewById(rootView, id);
      if (bottomSection == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.checkAge;
      CheckBox checkAge = ViewBindings.findChildViewById(rootView, id);
      if (checkAge == null) {
        break missingId;
      }

      id = R.id.checkCookies;
      CheckBox checkCookies = ViewBindings.findChildViewById(rootView, id);
      if (checkCookies == null) {
        break missingId;
      }

      id = R.id.checkPrivacy;
      CheckBox checkPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (checkPrivacy == null) {
        break missingId;
      }

      id = R.id.checkTerms;
      CheckBox checkTerms = ViewBindings.findChildViewById(rootView, id);
      if (checkTerms == null) {
        break missingId;
      }

      id = R.id.checkUpdates;
      CheckBox checkUpdates = ViewBindings.findChildViewById(rootView, id);
      if (checkUpdates == null) {
        break missingId;
      }

      id = R.id.linkCookies;
      TextView linkCookies = ViewBindings.findChildViewById(rootView, id);
      if (linkCookies == null) {
        break missingId;
      }

      id = R.id.linkPrivacy;
      TextView linkPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (linkPrivacy == null) {
        break missingId;
      }

      id = R.id.linkTerms;
      TextView linkTerms = ViewBindings.findChildViewById(rootView, id);
      if (linkTerms == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed. The cast requires the root of activity_consent
      // to be a ConstraintLayout.
      return new ActivityConsentBinding((ConstraintLayout) rootView, bottomSection, btnContinue,
          checkAge, checkCookies, checkPrivacy, checkTerms, checkUpdates, linkCookies, linkPrivacy,
          linkTerms);
    }
    // getResourceName gives the full name, including package, type and entry, so the message
    // points at the exact view. For example, if the first three views were found, the message
    // names checkPrivacy.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
