/*
 * Holds the seven views of the onboarding_fragment layout. inflate inflates the layout, attaches
 * it to the parent itself only when asked, and passes the root to bind. bind looks up the six
 * children by id, in order; the first one missing ends the lookup and throws an exception naming
 * that id. The root view is cast to ConstraintLayout, so the layout's root must be one.
 */
package com.app.tgtg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.app.tgtg.R;
import com.google.android.material.tabs.TabLayout;

/**
 * The views of the onboarding pages (onboarding_fragment). Every field is non-null once built
 * through bind().
 */
public final class OnboardingFragmentBinding {
  public final ConstraintLayout root;

  public final ViewPager2 onboardingViewPager;

  public final TabLayout onboardingTabLayout;

  public final ImageButton btnBack;

  public final Button btnNext;

  public final Button btnSkip;

  public final Button btnGotIt;

  /**
   * Stores the views as given; null checks happen only in bind.
   */
  public OnboardingFragmentBinding(ConstraintLayout root, ViewPager2 onboardingViewPager,
      TabLayout onboardingTabLayout, ImageButton btnBack, Button btnNext, Button btnSkip,
      Button btnGotIt) {
    this.root = root;
    this.onboardingViewPager = onboardingViewPager;
    this.onboardingTabLayout = onboardingTabLayout;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.btnSkip = btnSkip;
    this.btnGotIt = btnGotIt;
  }

  public ConstraintLayout getRoot() {
    return root;
  }

  public static OnboardingFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching so the call returns the layout root itself, not the parent, which
    // bind needs; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.onboarding_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Looks up each child by id and fails fast if the layout lacks one. */
  public static OnboardingFragmentBinding bind(View rootView) {
    // Declared outside the block so that, after a break, it still holds the id of the view that
    // was not found.
    int id;
    // A break leaves this block and goes straight to the exception below.
    missingId: {
      id = R.id.onboardingViewPager;
      ViewPager2 onboardingViewPager = (ViewPager2) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (onboardingViewPager == null) {
        break missingId;
      }
      id = R.id.onboardingTabLayout;
      TabLayout onboardingTabLayout = (TabLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (onboardingTabLayout == null) {
        break missingId;
      }
      id = R.id.btnBack;
      ImageButton btnBack = (ImageButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }
      id = R.id.btnNext;
      Button btnNext = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }
      id = R.id.btnSkip;
      Button btnSkip = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }
      id = R.id.btnGotIt;
      Button btnGotIt = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnGotIt == null) {
        break missingId;
      }
      // Reached only when all six views were found.
      return new OnboardingFragmentBinding((ConstraintLayout) rootView, onboardingViewPager,
          onboardingTabLayout, btnBack, btnNext, btnSkip, btnGotIt);
    }
    // Gives the id's full resource name; a missing btnSkip, for example, yields a message ending
    // in "id/btnSkip".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
