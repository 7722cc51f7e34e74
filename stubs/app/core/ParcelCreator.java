/*
 * Stand-in for the Play services parcelables' creators, one class told apart by kind: each reads
 * the numbered fields that ParcelWriter wrote (see there) and builds the object; a field it does
 * not know is skipped. Kind 13 is a StringListParcelable, 19 an IntentParcel and 29 a
 * MessagingRegistration.
 */
package app.core;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class ParcelCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    /** The size of the field whose header was just read. */
    private static int sizeOf(Parcel parcel, int header) {
        return (header & 0xFFFF0000) == 0xFFFF0000 ? parcel.readInt() : (header >>> 16) & 0xFFFF;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        int objectHeader = parcel.readInt();
        int end = parcel.dataPosition() + sizeOf(parcel, objectHeader);
        String[] strings = new String[8];
        ArrayList<String> list = null;
        Intent intent = null;
        int number = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            int id = header & 0xFFFF;
            int size = sizeOf(parcel, header);
            int next = parcel.dataPosition() + size;
            if (kind == 13 && id == 1) {
                list = parcel.createStringArrayList();
            } else if (kind == 19 && id == 1) {
                intent = Intent.CREATOR.createFromParcel(parcel);
            } else if (kind == 29 && id == 6) {
                number = parcel.readInt();
            } else if (id < strings.length) {
                strings[id] = parcel.readString();
            }
            parcel.setDataPosition(next);
        }
        parcel.setDataPosition(end);
        switch (kind) {
            case 13:
                return new StringListParcelable(strings[2], list);
            case 19:
                return new IntentParcel(intent);
            case 29:
                return new MessagingRegistration(strings[1], strings[2], strings[3], strings[4], strings[5], number, strings[7]);
            default:
                throw new IllegalStateException("No parcelable of kind " + kind);
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (kind) {
            case 13:
                return new StringListParcelable[size];
            case 19:
                return new IntentParcel[size];
            case 29:
                return new MessagingRegistration[size];
            default:
                return new Object[size];
        }
    }
}
