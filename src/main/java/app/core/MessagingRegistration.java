/*
 * A Parcelable registration record with seven fields, which writeToParcel writes in field-numbered
 * form through ParcelWriter between beginObject and finishObject.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

public final class MessagingRegistration extends ParcelableBase {
    /**
     * Instances are rebuilt from a parcel by ParcelCreator(29).
     */
    public static final Parcelable.Creator<MessagingRegistration> CREATOR = new ParcelCreator(29);
    public final String appId;

    public final String clientVersion;
    public final String instanceId;
    public final String scope;

    public final String subtype;
    public final String token;
    public int priority;

    /**
     * This constructor fixes clientVersion to a built-in constant and leaves priority at 0.
     */
    public MessagingRegistration(String aAppId, String aInstanceId, String aToken, String aSubtype, String aScope) {
        this.appId = aAppId;
        this.instanceId = aInstanceId;
        this.token = aToken;
        this.subtype = aSubtype;
        this.scope = aScope;
        this.clientVersion = "fcm-26.0.3";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The header returned by beginObject must be passed to finishObject, so that the object's
        // length can be filled in after all fields are written.
        int header = ParcelWriter.beginObject(parcel, 20293);
        ParcelWriter.writeString(parcel, 1, this.appId);
        ParcelWriter.writeString(parcel, 2, this.instanceId);
        ParcelWriter.writeString(parcel, 3, this.token);
        ParcelWriter.writeString(parcel, 4, this.subtype);
        ParcelWriter.writeString(parcel, 5, this.scope);
        int priority = this.priority;
        // priority is the only field written by hand: a field-6 header with size 4, followed by
        // the int itself.
        ParcelWriter.writeHeader(parcel, 6, 4);
        parcel.writeInt(priority);
        ParcelWriter.writeString(parcel, 7, this.clientVersion);
        ParcelWriter.finishObject(parcel, header);
    }

    public MessagingRegistration(String aAppId, String aInstanceId, String aToken, String aSubtype, String aScope, int aPriority, String aClientVersion) {
        this.appId = aAppId;
        this.instanceId = aInstanceId;
        this.token = aToken;
        this.subtype = aSubtype;
        this.scope = aScope;
        this.priority = aPriority;
        this.clientVersion = aClientVersion;
    }
}
