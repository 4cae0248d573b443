/*
 * Connects the item_onboarding_page layout, rooted in a ScrollView, to typed fields for its icon,
 * its background view, three text views and three feature cards. bind looks up each child by id in
 * a fixed order. Each card's view is passed straight to ItemFeatureCardBinding.bind, so the page
 * binding holds nested bindings rather than raw card views. Any missing child, on the page or
 * inside a card, stops binding with a NullPointerException, so a caller gets either a complete
 * binding or none.
 */
package com.dradavik.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradavik.wallet.R;

public final class ItemOnboardingPageBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Nested binding already checked to hold its own icon, title and description views.
   */
  @NonNull
  public final ItemFeatureCardBinding featureCard1;

  @NonNull
  public final ItemFeatureCardBinding featureCard2;

  @NonNull
  public final ItemFeatureCardBinding featureCard3;

  /**
   * Typed only as View, so a caller needs a cast for anything beyond View methods.
   */
  @NonNull
  public final View iconBackground;

  @NonNull
  public final TextView pageDescription;

  @NonNull
  public final TextView pageHighlight;

  @NonNull
  public final ImageView pageIcon;

  @NonNull
  public final TextView pageTitle;

  private ItemOnboardingPageBinding(@NonNull ScrollView rootView,
      @NonNull ItemFeatureCardBinding featureCard1, @NonNull ItemFeatureCardBinding featureCard2,
      @NonNull ItemFeatureCardBinding featureCard3, @NonNull View iconBackground,
      @NonNull TextView pageDescription, @NonNull TextView pageHighlight,
      @NonNull ImageView pageIcon, @NonNull TextView pageTitle) {
    this.rootView = rootView;
    this.featureCard1 = featureCard1;
    this.featureCard2 = featureCard2;
    this.featureCard3 = featureCard3;
    this.iconBackground = iconBackground;
    this.pageDescription = pageDescription;
    this.pageHighlight = pageHighlight;
    this.pageIcon = pageIcon;
    this.pageTitle = pageTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOnboardingPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither given container layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnboardingPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params, and attachment is done by addView below, so the root
    // is added at most once.
    View root = inflater.inflate(R.layout.item_onboarding_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnboardingPageBinding bind(@NonNull View rootView) {
    // id tracks the id looked up last, so after a break it identifies the first page-level view
    // that was missing.
    int id;
    missingId: {
      id = R.id.featureCard1;
      // Looked up as a plain View, because the nested bind does the typed child lookups and the
      // CardView cast.
      View featureCard1 = ViewBindings.findChildViewById(rootView, id);
      if (featureCard1 == null) {
        break missingId;
      }
      // Binding the card at once means a card missing an inner view throws from the nested bind,
      // naming that inner id, before any page child checked later is looked at.
      ItemFeatureCardBinding binding_featureCard1 = ItemFeatureCardBinding.bind(featureCard1);

      id = R.id.featureCard2;
      View featureCard2 = ViewBindings.findChildViewById(rootView, id);
      if (featureCard2 == null) {
        break missingId;
      }
      ItemFeatureCardBinding binding_featureCard2 = ItemFeatureCardBinding.bind(featureCard2);

      id = R.id.featureCard3;
      View featureCard3 = ViewBindings.findChildViewById(rootView, id);
      if (featureCard3 == null) {
        break missingId;
      }
      ItemFeatureCardBinding binding_featureCard3 = ItemFeatureCardBinding.bind(featureCard3);

      id = R.id.iconBackground;
      View iconBackground = ViewBindings.findChildViewById(rootView, id);
      if (iconBackground == null) {
        break missingId;
      }

      id = R.id.pageDescription;
      TextView pageDescription = ViewBindings.findChildViewById(rootView, id);
      if (pageDescription == null) {
        break missingId;
      }

      id = R.id.pageHighlight;
      TextView pageHighlight = ViewBindings.findChildViewById(rootView, id);
      if (pageHighlight == null) {
        break missingId;
      }

      id = R.id.pageIcon;
      ImageView pageIcon = ViewBindings.findChildViewById(rootView, id);
      if (pageIcon == null) {
        break missingId;
      }

      id = R.id.pageTitle;
      TextView pageTitle = ViewBindings.findChildViewById(rootView, id);
      if (pageTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a ScrollView.
      return new ItemOnboardingPageBinding((ScrollView) rootView, binding_featureCard1,
          binding_featureCard2, binding_featureCard3, iconBackground, pageDescription, pageHighlight,
          pageIcon, pageTitle);
    }
    // Example: if every view through pageHighlight is found but pageIcon is not, id is
    // R.id.pageIcon when the block is left, and that resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
