/*
 * Stand-in for the options parcel a Play services result carries next to its credentials.
 */
package app.core;

import android.os.Parcelable;

public abstract class ConnectionOptions implements Parcelable {
}
