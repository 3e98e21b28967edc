/*
 * View binding for the address form. inflate builds the layout against the parent for its layout
 * params, attaches it only on request, then calls bind. bind looks up all 17 children by id and
 * passes them straight to the private constructor. A missing id leaves that field null instead of
 * failing. Each lookup is cast to its constructor parameter's type, so a view of the wrong type
 * throws ClassCastException inside bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.tgtg.R;
import com.app.tgtg.customview.manufactureaddressfragment.AddressEditText;

/**
 * View binding of layout fragment_manufacture_address: the address form of the checkout's address
 * step (one AddressEditText block per address field, the phone pair under one label, the state
 * picker with its province list), the submit button and the spacer kept above the keyboard.
 */
public final class FragmentManufactureAddressBinding implements ViewBinding {
   private final LinearLayout rootView;
   public final ScrollView formScrollView;
   /**
    * Each address field is an AddressEditText block. The phone number, by contrast, is two plain
    * EditTexts under one label.
    */
   public final AddressEditText nameEtBlock;
   public final AddressEditText emailEtBlock;
   public final TextView phoneLabel;
   public final EditText phoneCountryCodeEditText;
   public final EditText phoneNumberEditText;
   public final AddressEditText address1EtBlock;
   public final AddressEditText address2EtBlock;
   public final AddressEditText nlHouseNumberEtBlock;
   public final AddressEditText nlHNAdditionEtBlock;
   public final AddressEditText postalCodeEtBlock;
   public final AddressEditText cityEtBlock;
   /** The state field: a text the province list fills. */
   public final TextView checkoutViewModel;
   public final TextView provinceText;
   /**
    * The province list is a RecyclerView. Its rows come from whatever adapter the caller sets.
    */
   public final RecyclerView provinceList;
   public final Button submitButton;
   /**
    * A plain View, so only View methods are available without a cast.
    */
   public final View keyboardContainer;

   /**
    * Private, so instances come only from bind or inflate.
    */
   private FragmentManufactureAddressBinding(LinearLayout rootView, ScrollView formScrollView,
         AddressEditText nameEtBlock, AddressEditText emailEtBlock, TextView phoneLabel,
         EditText phoneCountryCodeEditText, EditText phoneNumberEditText, AddressEditText address1EtBlock,
         AddressEditText address2EtBlock, AddressEditText nlHouseNumberEtBlock,
         AddressEditText nlHNAdditionEtBlock, AddressEditText postalCodeEtBlock, AddressEditText cityEtBlock,
         TextView checkoutViewModel, TextView provinceText, RecyclerView provinceList, Button submitButton,
         View keyboardContainer) {
      this.rootView = rootView;
      this.formScrollView = formScrollView;
      this.nameEtBlock = nameEtBlock;
      this.emailEtBlock = emailEtBlock;
      this.phoneLabel = phoneLabel;
      this.phoneCountryCodeEditText = phoneCountryCodeEditText;
      this.phoneNumberEditText = phoneNumberEditText;
      this.address1EtBlock = address1EtBlock;
      this.address2EtBlock = address2EtBlock;
      this.nlHouseNumberEtBlock = nlHouseNumberEtBlock;
      this.nlHNAdditionEtBlock = nlHNAdditionEtBlock;
      this.postalCodeEtBlock = postalCodeEtBlock;
      this.cityEtBlock = cityEtBlock;
      this.checkoutViewModel = checkoutViewModel;
      this.provinceText = provinceText;
      this.provinceList = provinceList;
      this.submitButton = submitButton;
      this.keyboardContainer = keyboardContainer;
   }

   @Override
   public LinearLayout getRoot() {
      return rootView;
   }

   public static FragmentManufactureAddressBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Passing the parent lets the layout's root attributes resolve against it. false keeps the
      // view detached, so attaching happens only on the next line.
      View root = inflater.inflate(R.layout.fragment_manufacture_address, parent, false);
      if (attachToParent) {
         // A null parent with attachToParent true throws NullPointerException here.
         parent.addView(root);
      }
      return bind(root);
   }

   public static FragmentManufactureAddressBinding bind(View rootView) {
      // Arguments bind by position. The lookup order must match the constructor's parameter order,
      // since several AddressEditTexts, TextViews and EditTexts share a type. The root cast throws
      // ClassCastException if the layout's root is not a LinearLayout.
      return new FragmentManufactureAddressBinding((LinearLayout) rootView,
            ViewBindings.findChildViewById(rootView, R.id.formScrollView),
            ViewBindings.findChildViewById(rootView, R.id.nameEtBlock),
            ViewBindings.findChildViewById(rootView, R.id.emailEtBlock),
            ViewBindings.findChildViewById(rootView, R.id.phoneLabel),
            ViewBindings.findChildViewById(rootView, R.id.phoneCountryCodeEditText),
            ViewBindings.findChildViewById(rootView, R.id.phoneNumberEditText),
            ViewBindings.findChildViewById(rootView, R.id.address1EtBlock),
            ViewBindings.findChildViewById(rootView, R.id.address2EtBlock),
            ViewBindings.findChildViewById(rootView, R.id.nlHouseNumberEtBlock),
            ViewBindings.findChildViewById(rootView, R.id.nlHNAdditionEtBlock),
            ViewBindings.findChildViewById(rootView, R.id.postalCodeEtBlock),
            ViewBindings.findChildViewById(rootView, R.id.cityEtBlock),
            ViewBindings.findChildViewById(rootView, R.id.checkoutViewModel),
            ViewBindings.findChildViewById(rootView, R.id.provinceText),
            ViewBindings.findChildViewById(rootView, R.id.provinceList),
            ViewBindings.findChildViewById(rootView, R.id.submitButton),
            ViewBindings.findChildViewById(rootView, R.id.keyboardContainer));
   }
}
