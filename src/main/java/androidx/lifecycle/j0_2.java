// R8 short name of androidx.lifecycle.MutableLiveData, used by the compiled consent dialog binding
// (app/databinding/TrackingConsentBinding3.java); passes through to it: d() is getValue().
package androidx.lifecycle;

public class j0_2<T> extends MutableLiveData<T> {
    public T d() {
        return getValue();
    }
}
