/*
 * Passes each value an androidx Observer receives to one of two views. The int given to the
 * constructor picks the view: 0 hands a List to an IssuerListSpinnerView, and any other value
 * hands TimerData to a QRCodeView.
 */
package com.adyen.checkout.issuerlist;

import androidx.lifecycle.Observer;

import com.adyen.checkout.components.ui.view.AdyenLinearLayout;
import com.adyen.checkout.qrcode.QRCodeView;
import com.adyen.checkout.qrcode.TimerData;

import java.util.List;

public final class a_2 implements Observer {

    // Selects which view's update is run: 0 for the issuer list, anything else for the QR code timer
    public final int b;
    public final AdyenLinearLayout c;

    /**
     * The caller must pair index 0 with an IssuerListSpinnerView and any other index with a
     * QRCodeView, or onChanged throws ClassCastException.
     */
    public a_2(AdyenLinearLayout adyenLinearLayout, int i) {
        this.b = i;
        this.c = adyenLinearLayout;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.b;
        AdyenLinearLayout adyenLinearLayout = this.c;
        switch (i) {
            case 0:
                ((IssuerListSpinnerView) adyenLinearLayout).onIssuersChanged((List) obj);
                return;
            default:
                QRCodeView.b((QRCodeView) adyenLinearLayout, (TimerData) obj);
                return;
        }
    }
}
