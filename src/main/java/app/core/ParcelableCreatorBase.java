/*
 * Abstract marker over Parcelable.Creator that adds no members of its own.
 */
package app.core;

import android.os.Parcelable;

public abstract class ParcelableCreatorBase implements Parcelable.Creator {
}
