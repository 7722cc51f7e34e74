/*
 * Parcelable holding an optional list of strings and a session id.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public final class StringListParcelable extends ParcelableBase {
   public static final Parcelable.Creator<StringListParcelable> CREATOR = new ParcelCreator(13);
   public final List types;
   public final String sessionId;

   public StringListParcelable(String sessionId, ArrayList types) {
      super();
      this.types = types;
      this.sessionId = sessionId;
   }

   @Override
   public final void writeToParcel(Parcel out, int flags) {
      // The outer header is opened before any field is written and closed last, so both fields sit
      // inside it.
      int start = ResultKt.beginHeader(out, 20293);
      List list = this.types;
      // A null list is omitted entirely rather than written as empty, so readers must treat a
      // missing field 1 as absent.
      if (list != null) {
         int fieldStart = ResultKt.beginHeader(out, 1);
         out.writeStringList(list);
         ResultKt.endHeader(out, fieldStart);
      }

      // The session id is always written as field 2, after field 1.
      ResultKt.writeString(out, 2, this.sessionId);
      ResultKt.endHeader(out, start);
   }
}
