/*
 * Stand-in for the Compose runtime's ParcelableSnapshotMutableState creator: reads back what
 * ParcelableMutableState.writeToParcel wrote, the value and then the policy index.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableMutableStateCreator implements Parcelable.ClassLoaderCreator<ParcelableMutableState> {
    @Override
    public ParcelableMutableState createFromParcel(Parcel parcel) {
        return createFromParcel(parcel, null);
    }

    @Override
    public ParcelableMutableState createFromParcel(Parcel parcel, ClassLoader loader) {
        Object value = parcel.readValue(loader == null ? getClass().getClassLoader() : loader);
        int index = parcel.readInt();
        SnapshotMutationPolicy policy;
        if (index == 0) {
            policy = SnapshotMutationPolicy.STRUCTURAL;
        } else if (index == 1) {
            policy = SnapshotMutationPolicy.REFERENTIAL;
        } else if (index == 2) {
            policy = SnapshotMutationPolicy.NEVER;
        } else {
            throw new IllegalStateException("Unsupported MutableState policy " + index + " was restored");
        }
        return new ParcelableMutableState(value, policy);
    }

    @Override
    public ParcelableMutableState[] newArray(int size) {
        return new ParcelableMutableState[size];
    }
}
