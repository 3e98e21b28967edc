/*
 * Parcelable pager state holding the inherited super state, the current position and the adapter's
 * own saved state, with CREATOR rebuilding it from a parcel.
 */
package app.pager;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.appcompat.widget.l3_2;

import app.state.BaseSavedState;

import org.bouncycastle.jcajce.provider.digest.a_2;

public final class SavedState extends BaseSavedState {
   public static final Parcelable.Creator<SavedState> CREATOR = new l3_2(7);
   public int position;
   public Parcelable adapterState;

   public SavedState(Parcel in, ClassLoader loader) {
      super(in, loader);
      // A null loader falls back to this class's loader, so readParcelable can still create the
      // adapter's state type.
      if (loader == null) {
         loader = SavedState.class.getClassLoader();
      }

      this.position = in.readInt();
      this.adapterState = in.readParcelable(loader);
   }

   public void writeToParcel(Parcel out, int flags) {
      // Writes must keep the order in which the parcel is consumed on reading: super state first,
      // through the base constructor, then position, then adapter state.
      out.writeParcelable(this.superState, flags);
      out.writeInt(this.position);
      out.writeParcelable(this.adapterState, flags);
   }

   public String toString() {
      return a_2.v(new StringBuilder("FragmentPager.SavedState{")
            .append(Integer.toHexString(System.identityHashCode(this))).append(" position="), this.position, "}");
   }
}
