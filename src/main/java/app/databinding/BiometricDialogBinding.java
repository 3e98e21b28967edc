/*
 * Holds final references to a container, a logo image view and two text views, all set once in the
 * constructor; it has no binding logic of its own.
 */
package app.databinding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.biometric.u_2;

public final class BiometricDialogBinding {
    public final u_2 container;
    public final AppCompatImageView logo;
    public final AppCompatTextView subtitle;
    public final AppCompatTextView title;

    /**
     * The third argument becomes title and the fourth becomes subtitle, so callers pass the text
     * views in that order, not in field-declaration order.
     */
    public BiometricDialogBinding(u_2 dialogContainer, AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2) {
        this.container = dialogContainer;
        this.logo = appCompatImageView;
        this.title = appCompatTextView;
        this.subtitle = appCompatTextView2;
    }
}
