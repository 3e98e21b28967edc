/*
 * Declares the eight view references of the email prompt dialog and a static inflate that builds a
 * binding from that dialog layout. Subclasses such as EmailDialogBinding locate the views and pass
 * them up, and the fields do not change after the constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textfield.TextInputEditText;

public abstract class EmailDialogBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final Button negativeButton;
    public final AppCompatImageButton positiveButton;
    public final ConstraintLayout rootLayout;
    public final LottieAnimationView logoView;
    public final TextInputEditText emailField;
    public final TextView titleText;
    public final TextView errorText;
    public final TextView hintText;

    static {
        DEFAULT_VALUE = 0;
    }

    public EmailDialogBaseBinding(Object obj, View root, Button negativeButton,
            AppCompatImageButton positiveButton, ConstraintLayout rootLayout,
            LottieAnimationView logoView, TextInputEditText emailField, TextView titleText,
            TextView errorText, TextView hintText) {
        // The 0 is the count of observed local fields. None are tracked, which matches
        // EmailDialogBinding's onFieldChange returning false.
        super(obj, root, 0);
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
        this.rootLayout = rootLayout;
        this.logoView = logoView;
        this.emailField = emailField;
        this.titleText = titleText;
        this.errorText = errorText;
        this.hintText = hintText;
    }

    public static EmailDialogBaseBinding inflate(LayoutInflater inflater) {
        // Inflates prompt_for_user_email_dialog with no parent and without attaching it, so the
        // caller must place the root view itself. The null last argument means no binding
        // component is used.
        return ViewDataBinding.inflateInternal(inflater, com.app.tgtg.R.layout.prompt_for_user_email_dialog, null, false, null);
    }
}
