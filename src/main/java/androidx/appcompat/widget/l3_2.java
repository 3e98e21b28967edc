package androidx.appcompat.widget;

import android.os.Parcel;
import android.os.Parcelable;

import app.pager.SavedState;

/**
 * The app's saved-state creators, which the release build merged into one class under this name
 * (nothing of appcompat is in it); {@code kind} tells which state it creates (7 the pager's
 * app.pager.SavedState).
 */
@SuppressWarnings("unchecked")
public final class l3_2<T> implements Parcelable.ClassLoaderCreator<T> {
    public final int kind;

    public l3_2(int kind) {
        this.kind = kind;
    }

    @Override
    public T createFromParcel(Parcel in, ClassLoader loader) {
        switch (kind) {
            case 7:
                return (T) new SavedState(in, loader);
            default:
                throw new IllegalStateException("no saved state of kind " + kind);
        }
    }

    @Override
    public T createFromParcel(Parcel in) {
        return createFromParcel(in, null);
    }

    @Override
    public T[] newArray(int size) {
        switch (kind) {
            case 7:
                return (T[]) new SavedState[size];
            default:
                throw new IllegalStateException("no saved state of kind " + kind);
        }
    }
}
