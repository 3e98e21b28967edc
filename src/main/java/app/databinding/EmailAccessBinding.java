/*
 * Holds the e-mail log-in screen's views. The root is exposed as a public field, since the class
 * implements no binding interface. inflate builds the layout without a parent and hands it to
 * bind, which looks up seven children in a fixed order. Each lookup records its id before checking
 * the result, so the first miss can be reported by name.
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
import com.app.tgtg.customview.TGTGLoadingView;
import com.google.android.material.textfield.TextInputEditText;

/**
 * The views of the e-mail log-in screen (email_access). Every field is non-null once built
 * through bind().
 */
public final class EmailAccessBinding {
  public final ConstraintLayout root;

  public final ConstraintLayout header;

  public final ImageButton btnBack;

  public final ScrollView content;

  public final TextInputEditText emailInput;

  public final TextView tvEmailError;

  public final Button btnContinue;

  public final TGTGLoadingView loadingView;

  public EmailAccessBinding(ConstraintLayout root, ConstraintLayout header, ImageButton btnBack,
      ScrollView content, TextInputEditText emailInput, TextView tvEmailError, Button btnContinue,
      TGTGLoadingView loadingView) {
    this.root = root;
    this.header = header;
    this.btnBack = btnBack;
    this.content = content;
    this.emailInput = emailInput;
    this.tvEmailError = tvEmailError;
    this.btnContinue = btnContinue;
    this.loadingView = loadingView;
  }

  public static EmailAccessBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.email_access, null, false));
  }

  /** Looks up each child by id and fails fast if the layout lacks one. */
  public static EmailAccessBinding bind(View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed.
    int id;
    // A break out of this block skips the return below and falls through to the throw.
    missingId: {
      id = R.id.header;
      ConstraintLayout header = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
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
      // The layout ids etEmail and tvError feed fields named emailInput and tvEmailError.
      id = R.id.etEmail;
      TextInputEditText emailInput = (TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }
      id = R.id.tvError;
      TextView tvEmailError = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvEmailError == null) {
        break missingId;
      }
      id = R.id.btnContinue;
      Button btnContinue = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }
      id = R.id.loadingView;
      TGTGLoadingView loadingView = (TGTGLoadingView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // Reached only when all seven lookups succeeded. The root cast throws ClassCastException if
      // the layout's root is not a ConstraintLayout.
      return new EmailAccessBinding((ConstraintLayout) rootView, header, btnBack, content, emailInput,
          tvEmailError, btnContinue, loadingView);
    }
    // getResourceName gives a name of the form package:id/entry. For example, if etEmail is
    // missing, the message ends in ":id/etEmail".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
