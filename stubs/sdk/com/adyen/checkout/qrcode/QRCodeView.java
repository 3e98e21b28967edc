// Stand-in for Adyen Checkout 4's QRCodeView (com.adyen.checkout:qr-code, not served by the
// registry): the view of a QR code payment, with the time left to pay. Only what the app's copies
// (com/adyen/checkout/issuerlist/a_2.java) use.
package com.adyen.checkout.qrcode;

import android.content.Context;
import android.text.format.DateUtils;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.adyen.checkout.components.ui.view.AdyenLinearLayout;

import java.util.concurrent.TimeUnit;

public class QRCodeView extends AdyenLinearLayout {
    private final TextView timerText;
    private final ProgressBar progressIndicator;

    public QRCodeView(Context context) {
        super(context);
        timerText = new TextView(context);
        progressIndicator = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressIndicator.setMax(100);
        addView(timerText);
        addView(progressIndicator);
    }

    /** The countdown's tick (the SDK's timer observer): time left as m:ss and its share. */
    public static void b(QRCodeView view, TimerData timerData) {
        view.timerText.setText(DateUtils.formatElapsedTime(TimeUnit.MILLISECONDS.toSeconds(timerData.millisUntilFinished)));
        view.progressIndicator.setProgress(timerData.progress);
    }
}
