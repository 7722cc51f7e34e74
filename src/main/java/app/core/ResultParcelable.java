/*
 * Parcelable result that holds a status code, credentials and connection options; CREATOR rebuilds
 * it from a parcel.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

public final class ResultParcelable extends ParcelableBase {
    public static final Parcelable.Creator<ResultParcelable> CREATOR = new ParcelCreator(14);
    public final int statusCode;
    public final Credentials credentials;
    public final ConnectionOptions options;

    public ResultParcelable(int statusCode, Credentials credentials, ConnectionOptions options) {
        this.statusCode = statusCode;
        this.credentials = credentials;
        this.options = options;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The offset returned here must be passed to finishHeader at the end so that the header
        // opened here is closed.
        int beginOffset = ParcelWriter.beginHeader(parcel, 20293);
        // Field 1 is written with an explicit 4-byte header because it is a plain int. Fields 2
        // and 3 are written through writeParcelable, and all three field numbers must match what
        // the reader expects.
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(statusCode);
        ParcelWriter.writeParcelable(parcel, 2, credentials, flags);
        ParcelWriter.writeParcelable(parcel, 3, options, flags);
        ParcelWriter.finishHeader(parcel, beginOffset);
    }
}
