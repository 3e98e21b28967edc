/*
 * Rebuilds three of the app's parcelable types, picked by the kind fixed at construction: 9 a
 * ResultReceiver, 28 a PlaceholderItem, 29 a SupportParams. createFromParcel and newArray switch
 * on the same kinds and throw IllegalStateException for any other. Values come off the parcel in
 * order, so one read out of step shifts every later field.
 */
package android.support.v4.media;

import android.os.Parcel;
import android.os.Parcelable;

import app.support.ContactMethod;
import app.support.ContactUsReason;
import app.support.ContactUsTopicGroup;
import app.support.SupportParams;
import app.userreferral.model.PlaceholderItem;

import com.app.tgtg.model.remote.Order;

import resultreceiver.ResultReceiver;

/**
 * Parcelable.Creator shared by several of the app's classes; kind picks the class. Each branch
 * reads back exactly what that class's writeToParcel writes.
 */
public final class a_2 implements Parcelable.Creator {
    public final int kind;

    public a_2(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.kind) {
            case 9:
                return new ResultReceiver(parcel);
            case 28:
                // Booleans travel as ints: any nonzero value reads as true.
                return new PlaceholderItem(parcel.readInt() != 0);
            case 29: {
                ContactUsTopicGroup supportType = ContactUsTopicGroup.valueOf(parcel.readString());
                // Each nullable field is preceded by an int: 0 means null and nothing more is read
                // for it.
                ContactUsReason province = parcel.readInt() == 0 ? null : ContactUsReason.valueOf(parcel.readString());
                boolean isRequired = parcel.readInt() != 0;
                ContactMethod category = parcel.readInt() == 0 ? null : ContactMethod.valueOf(parcel.readString());
                boolean isEnabled = parcel.readInt() != 0;
                // Order's own creator reads the order's fields from the same parcel position.
                Order order = parcel.readInt() == 0 ? null : Order.CREATOR.createFromParcel(parcel);
                boolean isExpanded = parcel.readInt() != 0;
                // These two strings have no null flag; readString returns them as written, null
                // included.
                String enterFrom = parcel.readString();
                String referrer = parcel.readString();
                return new SupportParams(supportType, province, isRequired, category, isEnabled, order, isExpanded, enterFrom, referrer);
            }
            default:
                throw new IllegalStateException("No creator for kind " + this.kind);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (this.kind) {
            case 9:
                return new ResultReceiver[size];
            case 28:
                return new PlaceholderItem[size];
            case 29:
                return new SupportParams[size];
            default:
                throw new IllegalStateException("No creator for kind " + this.kind);
        }
    }
}
