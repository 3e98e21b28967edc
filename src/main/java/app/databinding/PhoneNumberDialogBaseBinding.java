/*
 * Abstract data-binding base for the phone-number dialog. It holds the title, hint and error
 * texts, the prefix and number inputs with their row, the logo animation, both buttons and the
 * layout passed as constraintLayout2. The concrete binding supplies these views and they never
 * change.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textfield.TextInputEditText;

public abstract class PhoneNumberDialogBaseBinding extends ViewDataBinding {
  public static final int DEFAULT_INDEX;

  public final Button btnNegative;

  /**
   * The positive action is an AppCompatImageButton, while the negative one is a plain Button.
   */
  public final AppCompatImageButton btnPositive;

  public final ConstraintLayout constraintLayout2;

  public final TextInputEditText etPhoneNumber;

  public final TextInputEditText etPhonePrefix;

  public final LinearLayout llInput;

  public final LottieAnimationView logo;

  public final TextView title;

  public final TextView tvError;

  public final TextView tvHint;

  static {
    DEFAULT_INDEX = 0;
  }

  public PhoneNumberDialogBaseBinding(Object component, View root, Button btnNegative,
      AppCompatImageButton btnPositive, ConstraintLayout constraintLayout2,
      TextInputEditText etPhoneNumber, TextInputEditText etPhonePrefix, LinearLayout llInput,
      LottieAnimationView logo, TextView title, TextView tvError, TextView tvHint) {
    // No local observable fields are tracked.
    super(component, root, 0);
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.constraintLayout2 = constraintLayout2;
    this.etPhoneNumber = etPhoneNumber;
    this.etPhonePrefix = etPhonePrefix;
    this.llInput = llInput;
    this.logo = logo;
    this.title = title;
    this.tvError = tvError;
    this.tvHint = tvHint;
  }
}
