// Stand-in for Adyen Checkout 4's IssuerListSpinnerView (com.adyen.checkout:issuer-list, not served
// by the registry): a spinner of the banks (issuers) a payment method offers. Only what the app's
// copies (com/adyen/checkout/issuerlist/a_2.java) use.
package com.adyen.checkout.issuerlist;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.adyen.checkout.components.ui.view.AdyenLinearLayout;

import java.util.List;

public class IssuerListSpinnerView extends AdyenLinearLayout {
    private final ArrayAdapter<Object> issuersAdapter;

    public IssuerListSpinnerView(Context context) {
        super(context);
        issuersAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item);
        Spinner spinner = new Spinner(context);
        spinner.setAdapter(issuersAdapter);
        addView(spinner);
    }

    /** Shows [issuers] in the spinner in place of the ones shown before. */
    public void onIssuersChanged(List issuers) {
        issuersAdapter.clear();
        if (issuers != null) {
            issuersAdapter.addAll(issuers);
        }
    }
}
