/*
 * Stands in for a Play services request object that is written into a binder transaction.
 */
package app.core;

import android.os.Parcelable;

public interface ParcelableRequest extends Parcelable {
}
