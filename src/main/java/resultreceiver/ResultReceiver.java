/*
 * Parcelable holder for a binder result callback. Reading from a parcel rebuilds the callback as
 * either the in-process object or a proxy around the remote binder. Writing creates a stub around
 * this object on first use and then writes that callback's binder.
 */
package resultreceiver;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

public class ResultReceiver implements Parcelable {
    public static final Parcelable.Creator<ResultReceiver> CREATOR = new android.support.v4.media.a_2(9);
    public ResultReceiverCallback receiver;

    public ResultReceiver(Parcel parcel) {
        IInterface queryLocalInterface;
        ResultReceiverCallback result = null;
        IBinder readStrongBinder = parcel.readStrongBinder();
        int transactionCode = ResultReceiverStub.transactionCode;
        // A null binder in the parcel leaves receiver null, so a later write wraps this object in
        // a new stub.
        if (readStrongBinder == null) {
            result = null;
        } else {
            // Use the local implementation when the binder lives in this process, otherwise wrap it in a proxy
            queryLocalInterface = readStrongBinder.queryLocalInterface("android.support.v4.os.IResultReceiver");
            if (queryLocalInterface == null || !(queryLocalInterface instanceof ResultReceiverCallback)) {
                result = new ResultReceiverProxy(readStrongBinder);
            } else {
                result = (ResultReceiverCallback) queryLocalInterface;
            }
        }
        receiver = result;
    }

    /**
     * Empty hook; subclasses override it to handle results.
     */
    public void onReceiveResult(int i, Bundle bundle) {
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The lock ensures that concurrent writes create at most one stub, so every parcel carries
        // the same binder.
        synchronized (this) {
            if (receiver == null) {
                // A receiver read from a parcel already holds a callback, so writing it again
                // forwards that binder rather than wrapping this object.
                receiver = new ResultReceiverStub(this);
            }
            parcel.writeStrongBinder(receiver.asBinder());
        }
    }
}
