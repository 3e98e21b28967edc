// Stand-in for Adyen Checkout 4's TimerData (com.adyen.checkout:qr-code, not served by the
// registry): one tick of a QR code payment's countdown. Only what the app's copies
// (com/adyen/checkout/issuerlist/a_2.java) use.
package com.adyen.checkout.qrcode;

public final class TimerData {
    public final long millisUntilFinished;
    /** Share of the time left, 0 to 100. */
    public final int progress;

    public TimerData(long millisUntilFinished, int progress) {
        this.millisUntilFinished = millisUntilFinished;
        this.progress = progress;
    }
}
