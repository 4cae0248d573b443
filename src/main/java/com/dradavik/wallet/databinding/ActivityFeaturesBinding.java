/*
 * Binds the features screen's layout. inflate builds the view tree from the layout resource and
 * calls bind, which finds a bottom section, a get-started button and six cards by id, then passes
 * them to the private constructor. Each card has its own numbered field rather than a place in a
 * list, so code refers to cards by number. The lookup order in bind decides which id is named when
 * several views are missing. A missing view yields a NullPointerException, not a binding.
 */
package com.dradavik.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.dradavik.wallet.R;

public final class ActivityFeaturesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomSection;

  @NonNull
  public final MaterialButton btnGetStarted;

  /**
   * featureCard1 to featureCard6 are typed as CardView. bind's assignments fail with a
   * ClassCastException if the layout uses another class for any of them.
   */
  @NonNull
  public final CardView featureCard1;

  @NonNull
  public final CardView featureCard2;

  @NonNull
  public final CardView featureCard3;

  @NonNull
  public final CardView featureCard4;

  @NonNull
  public final CardView featureCard5;

  @NonNull
  public final CardView featureCard6;

  private ActivityFeaturesBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomSection, @NonNull MaterialButton btnGetStarted,
      @NonNull CardView featureCard1, @NonNull CardView featureCard2,
      @NonNull CardView featureCard3, @NonNull CardView featureCard4, @NonNull CardView featureCard5,
      @NonNull CardView featureCard6) {
    this.rootView = rootView;
    this.bottomSection = bottomSection;
    this.btnGetStarted = btnGetStarted;
    this.featureCard1 = featureCard1;
    this.featureCard2 = featureCard2;
    this.featureCard3 = featureCard3;
    this.featureCard4 = featureCard4;
    this.featureCard5 = featureCard5;
    this.featureCard6 = featureCard6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeaturesBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent: the root gets no layout params from a
    // container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeaturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only shapes layout params. The addView below
    // runs only when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_features, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeaturesBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bottomSection;
      LinearLayout bottomSection = ViewBindings.findChildViewById(rootView, id);
      if (bottomSection == null) {
        break missingId;
      }

      id = R.id.btnGetStarted;
      MaterialButton btnGetStarted = ViewBindings.findChildViewById(rootView, id);
      if (btnGetStarted == null) {
        break missingId;
      }

      // The six cards are checked in number order. If cards 2 and 5 are both absent, the exception
      // names featureCard2.
      id = R.id.featureCard1;
      CardView featureCard1 = ViewBindings.findChildViewById(rootView, id);
      if (featureCard1 == null) {
        break missingId;
      }

      id = R.id.featureCard2;
      CardView featureCard2 = ViewBindings.findChildViewById(rootView, id);
      if (featureCard2 == null) {
        break missingId;
      }

      id = R.id.featureCard3;
      CardView featureCard3 = ViewBindings.findChildViewById(rootView, id);
      if (featureCard3 == null) {
        break missingId;
      }

      id = R.id.featureCard4;
      CardView featureCard4 = ViewBindings.findChildViewById(rootView, id);
      if (featureCard4 == null) {
        break missingId;
      }

      id = R.id.featureCard5;
      CardView featureCard5 = ViewBindings.findChildViewById(rootView, id);
      if (featureCard5 == null) {
        break missingId;
      }

      id = R.id.featureCard6;
      CardView featureCard6 = ViewBindings.findChildViewById(rootView, id);
      if (featureCard6 == null) {
        break missingId;
      }

      return new ActivityFeaturesBinding((ConstraintLayout) rootView, bottomSection, btnGetStarted,
          featureCard1, featureCard2, featureCard3, featureCard4, featureCard5, featureCard6);
    }
    // Reached only through a break. id still holds the resource id of the failed lookup, which
    // getResourceName turns into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
