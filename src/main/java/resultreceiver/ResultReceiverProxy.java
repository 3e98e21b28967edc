package resultreceiver;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * A {@link ResultReceiver} read from a parcel written in another process: a send goes over the
 * binder to that process's {@link ResultReceiverStub}, one way.
 */
public final class ResultReceiverProxy implements ResultReceiverCallback {
    private final IBinder remote;

    public ResultReceiverProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    @Override
    public void send(int resultCode, Bundle resultData) {
        Parcel data = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            data.writeInt(resultCode);
            if (resultData != null) {
                data.writeInt(1);
                resultData.writeToParcel(data, 0);
            } else {
                data.writeInt(0);
            }
            remote.transact(ResultReceiverStub.transactionCode, data, null, IBinder.FLAG_ONEWAY);
        } catch (RemoteException e) {
            // the receiving process is gone: the result has nowhere to go
        } finally {
            data.recycle();
        }
    }
}
