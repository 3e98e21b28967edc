/*
 * Holds typed references to the views of the terms_bottom_sheet layout. inflate builds the layout
 * without attaching it, adds it to the parent only if asked, and hands the root to bind. bind
 * looks up each required child by id and either builds the holder or throws an error naming the
 * first id it could not find. The fields are set once in the constructor and never reassigned.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.tgtg.R;
import com.app.tgtg.activities.login.terms.TermsConsentView;
import com.app.tgtg.customview.TGTGLoadingView;

/**
 * The third-party log-in's terms sheet: country, consent, continue; btnFacebookLogin is the hidden
 * button the Facebook log-in is attached to.
 */
public final class TermsBottomSheetBinding {
  public final ConstraintLayout root;

  public final TextView etCountryText;

  public final TermsConsentView termsView;

  public final Button btnContinue;

  public final Button btnFacebookLogin;

  public final TGTGLoadingView loading;

  public TermsBottomSheetBinding(ConstraintLayout root, TextView etCountryText,
      TermsConsentView termsView, Button btnContinue, Button btnFacebookLogin,
      TGTGLoadingView loading) {
    this.root = root;
    this.etCountryText = etCountryText;
    this.termsView = termsView;
    this.btnContinue = btnContinue;
    this.btnFacebookLogin = btnFacebookLogin;
    this.loading = loading;
  }

  public ConstraintLayout getRoot() {
    return root;
  }

  public static TermsBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach set to false and adding by hand makes inflate return the sheet's own
    // root rather than the parent, so bind gets the right view. If attachToParent is true and
    // parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.terms_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TermsBottomSheetBinding bind(View rootView) {
    int id;
    // The labelled block lets any failed lookup jump past the constructor. id keeps the last id
    // tried, so the error names the view that was missing. For example, if btnContinue is absent,
    // id holds R.id.btnContinue at the break.
    missingId: {
      id = R.id.etCountryText;
      TextView etCountryText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (etCountryText == null) {
        break missingId;
      }
      id = R.id.termsView;
      TermsConsentView termsView = (TermsConsentView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (termsView == null) {
        break missingId;
      }
      id = R.id.btnContinue;
      Button btnContinue = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }
      id = R.id.btnFacebookLogin;
      Button btnFacebookLogin = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnFacebookLogin == null) {
        break missingId;
      }
      id = R.id.loading;
      TGTGLoadingView loading = (TGTGLoadingView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // The cast expects the layout's top view to be a ConstraintLayout; any other root type
      // throws a ClassCastException here.
      return new TermsBottomSheetBinding((ConstraintLayout) rootView, etCountryText, termsView,
          btnContinue, btnFacebookLogin, loading);
    }
    // getResourceName turns the numeric id into its full "package:type/entry" name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
