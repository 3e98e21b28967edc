/*
 * Collects the sign-up terms screen's views into public final fields. inflate creates terms_access
 * with no parent and hands its root to bind. bind looks up the seven children one at a time and
 * builds the binding only when all of them exist. The class does not implement ViewBinding, so
 * callers reach the root through the root field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.tgtg.R;
import com.app.tgtg.activities.login.terms.TermsConsentView;
import com.app.tgtg.customview.TGTGLoadingView;

/**
 * The views of the sign-up terms screen (terms_access). Every field is non-null once built
 * through bind().
 */
public final class TermsAccessBinding {
  public final ConstraintLayout root;

  public final ConstraintLayout header;

  public final ImageButton btnBack;

  public final ScrollView content;

  /**
   * Bound to the view with id etCountryText.
   */
  public final TextView etCountry;

  public final TermsConsentView termsView;

  /**
   * Bound to the view with id btnContinue.
   */
  public final Button confirmButton;

  public final TGTGLoadingView loadingView;

  public TermsAccessBinding(ConstraintLayout root, ConstraintLayout header, ImageButton btnBack,
      ScrollView content, TextView etCountry, TermsConsentView termsView, Button confirmButton,
      TGTGLoadingView loadingView) {
    this.root = root;
    this.header = header;
    this.btnBack = btnBack;
    this.content = content;
    this.etCountry = etCountry;
    this.termsView = termsView;
    this.confirmButton = confirmButton;
    this.loadingView = loadingView;
  }

  public static TermsAccessBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.terms_access, null, false));
  }

  /** Looks up each child by id and fails fast if the layout lacks one. */
  public static TermsAccessBinding bind(View rootView) {
    // Set before each lookup, so when the block is left by a break it still holds the id of the
    // missing view.
    int id;
    missingId: {
      id = R.id.header;
      ConstraintLayout header = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        // Stops at the first absent view and skips the lookups after it. If header and loadingView
        // are both missing, the message names header.
        break missingId;
      }
      id = R.id.btnBack;
      ImageButton btnBack = (ImageButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }
      id = R.id.content;
      ScrollView content = (ScrollView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      id = R.id.etCountryText;
      TextView etCountry = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (etCountry == null) {
        break missingId;
      }
      id = R.id.termsView;
      TermsConsentView termsView = (TermsConsentView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (termsView == null) {
        break missingId;
      }
      id = R.id.btnContinue;
      Button confirmButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }
      id = R.id.loadingView;
      TGTGLoadingView loadingView = (TGTGLoadingView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // The cast needs a ConstraintLayout root. Any other class throws a ClassCastException, even
      // after all seven views were found.
      return new TermsAccessBinding((ConstraintLayout) rootView, header, btnBack, content, etCountry,
          termsView, confirmButton, loadingView);
    }
    // Reached only by a break. getResourceName turns the id into its package:type/name form for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
