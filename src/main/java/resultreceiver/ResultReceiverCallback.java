package resultreceiver;

import android.os.Bundle;
import android.os.IInterface;

/**
 * The binder interface a {@link ResultReceiver} travels as ("android.support.v4.os.IResultReceiver"):
 * one one-way call carrying a result code and its data.
 */
public interface ResultReceiverCallback extends IInterface {
    String DESCRIPTOR = "android.support.v4.os.IResultReceiver";

    void send(int resultCode, Bundle resultData);
}
