/*
 * Gives typed access to the nine views of post_purchase_phone_prompt_view, hintText among them.
 * inflate inflates the layout and passes the root to bind. bind finds every child by id beneath
 * the root and throws a NullPointerException naming the layout if even one is missing. Only then
 * does it build the instance around the root cast to LinearLayout. inputContainer is bound as a
 * field of its own, next to the fields nested under it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.tgtg.R;

/**
 * View binding of layout post_purchase_phone_prompt_view: the post-purchase phone number prompt: header, country code and number fields in their container, the error line, continue and skip, the footer.
 */
public final class PostPurchasePhonePromptViewBinding implements ViewBinding {
   private final LinearLayout rootView;
   public final TextView headerView;
   public final LinearLayout inputContainer;
   public final EditText etCountryCode;
   public final EditText etPhoneNumber;
   public final TextView errorText;
   public final Button btnContinue;
   public final Button btnSkip;
   public final TextView footerView;
   public final TextView hintText;

   private PostPurchasePhonePromptViewBinding(LinearLayout rootView, TextView headerView, LinearLayout inputContainer, EditText etCountryCode, EditText etPhoneNumber, TextView errorText, Button btnContinue, Button btnSkip, TextView footerView, TextView hintText) {
      this.rootView = rootView;
      this.headerView = headerView;
      this.inputContainer = inputContainer;
      this.etCountryCode = etCountryCode;
      this.etPhoneNumber = etPhoneNumber;
      this.errorText = errorText;
      this.btnContinue = btnContinue;
      this.btnSkip = btnSkip;
      this.footerView = footerView;
      this.hintText = hintText;
   }

   @Override
   public LinearLayout getRoot() {
      return rootView;
   }

   /**
    * This overload passes no parent, so the inflated root gets no layout parameters from a parent
    * and is never attached.
    */
   public static PostPurchasePhonePromptViewBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   /**
    * Inflation never attaches the view; attachment happens afterwards via addView, so bind always
    * receives the layout's own root rather than the parent. attachToParent true needs a non-null
    * parent.
    */
   public static PostPurchasePhonePromptViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.post_purchase_phone_prompt_view, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   /**
    * Each lookup searches below rootView only. A view with the right id but a different class
    * fails with ClassCastException at its assignment, before the null check is reached.
    */
   public static PostPurchasePhonePromptViewBinding bind(View rootView) {
      TextView headerView = ViewBindings.findChildViewById(rootView, R.id.headerView);
      LinearLayout inputContainer = ViewBindings.findChildViewById(rootView, R.id.inputContainer);
      EditText etCountryCode = ViewBindings.findChildViewById(rootView, R.id.etCountryCode);
      EditText etPhoneNumber = ViewBindings.findChildViewById(rootView, R.id.etPhoneNumber);
      TextView errorText = ViewBindings.findChildViewById(rootView, R.id.errorText);
      Button btnContinue = ViewBindings.findChildViewById(rootView, R.id.btnContinue);
      Button btnSkip = ViewBindings.findChildViewById(rootView, R.id.btnSkip);
      TextView footerView = ViewBindings.findChildViewById(rootView, R.id.footerView);
      TextView hintText = ViewBindings.findChildViewById(rootView, R.id.hintText);
      // All nine views are required: a layout variant that lacks any one of them, even hintText,
      // makes bind throw instead of returning a partial binding.
      if (headerView == null || inputContainer == null || etCountryCode == null || etPhoneNumber == null || errorText == null || btnContinue == null || btnSkip == null || footerView == null || hintText == null) {
         throw new NullPointerException("Missing required view in post_purchase_phone_prompt_view");
      }
      // The root must be a LinearLayout, which getRoot then returns with that type.
      return new PostPurchasePhonePromptViewBinding((LinearLayout) rootView, headerView, inputContainer, etCountryCode, etPhoneNumber, errorText, btnContinue, btnSkip, footerView, hintText);
   }
}
