/*
 * One Transform implementation that stands in for many small, unrelated functions, with the kind
 * fixed at construction choosing which body transform runs. Inputs are cast without checks, so
 * each caller must pass the type its kind expects. Bodies range from label and mapping helpers,
 * through strict JSON response validators that report failures through Require, to side-effect
 * actions that return the shared unit value.
 */
package app.core;

import android.content.ContentResolver;
import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import app.core.PushService.Releasable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

public final class ActionMapper implements UnaryCallback {

   /**
    * Selects the branch in transform; any value not listed in the switch falls through to the bot
    * key branch.
    */
   public final int kind;


   public ActionMapper(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object transform(Object input) {
      int index = 0;
      Object result = null;
      UnitValue unit = UnitValue.INSTANCE;
      switch(this.kind) {
      case 0: {
         AiAttachment attachment = (AiAttachment)input;
         String name = EncodingUtil.trim(attachment.name).toString();
         // Trims the name and substitutes a generic label when it is blank: "  notes.txt " gives
         // [notes.txt], and "   " gives [attachment].
         return "[" + (EncodingUtil.isBlank(name) ? "attachment" : name) + "]";
      }
      case 1:
         // Copies the chat entry with its status set to STOPPED.
         return ChatEntry.copyWith((ChatEntry)input, null, null, MessageStatus.STOPPED, null, null, null, 247);
      case 2:
         FieldWriter.markPrimary((PropertyOwner)input);
         return unit;
      case 3:
         FieldWriter.markSecondary((PropertyOwner)input);
         return unit;
      case 4: {
         JsonObject object = (JsonObject)input;
         // Accepts only a response whose status is exactly the JSON string revoked; anything else
         // is reported as a failed requirement, and null is returned if that report returns.
         if(Equality.areEqual(object.get("status"), JsonElements.ofString("revoked"))) {
            result = unit;
         } else {
            Require.illegalArgument("Failed requirement.");
         }

         return result;
      }
      case 5: {
         JsonObject object = (JsonObject)input;
         // Validates a device list: data must be present and must be an array, and each of its
         // elements must be an object.
         JsonArray data = JsonElements.asArray((JsonElement)CollectionUtils01.getValue("data", object));
         // at most 200 devices, each with a distinct id
         if(data.size() > 200) {
            Require.illegalArgument("Failed requirement.");
            return result;
         }

         ArrayList<AccountInfo> devices = new ArrayList<>(CollectionUtils2.collectionSizeOrDefault(data, 10));
         for(JsonElement element : data) {
            JsonObject entry = JsonElements.asObject(element);
            // device_id, device_name, client_id and status are mandatory strings, and device_id
            // must match AccountInfo.idPattern; the first missing or malformed field aborts the
            // whole list.
            String deviceId = WebFeature.optString("device_id", entry);
            if(deviceId == null) {
               Require.illegalArgument("Required value was null.");
               return result;
            }

            if(!AccountInfo.idPattern.matches(deviceId)) {
               Require.illegalArgument("Failed requirement.");
               return result;
            }

            String deviceName = WebFeature.optString("device_name", entry);
            if(deviceName == null) {
               Require.illegalArgument("Required value was null.");
               return result;
            }

            String clientId = WebFeature.optString("client_id", entry);
            if(clientId == null) {
               Require.illegalArgument("Required value was null.");
               return result;
            }

            String status = WebFeature.optString("status", entry);
            if(status == null) {
               Require.illegalArgument("Required value was null.");
               return result;
            }

            String presence = WebFeature.optString("presence", entry);
            JsonElement lastUsedElement = entry.get("last_used_at");
            Long lastUsedAt;
            if(lastUsedElement != null) {
               JsonPrimitive primitive = JsonElements.asPrimitive(lastUsedElement);
               // A quoted timestamp is discarded, so "last_used_at": "1700" yields null while a
               // bare 1700 yields 1700; a number that is not a whole number is also left null.
               if(primitive.isString()) {
                  primitive = null;
               }

               if(primitive != null) {
                  lastUsedAt = null;
                  try {
                     lastUsedAt = JsonElements.asLong(primitive);
                  } catch (JsonParseException e) {
                     // not a whole number: left unset
                  }
               } else {
                  lastUsedAt = null;
               }
            } else {
               lastUsedAt = null;
            }

            // current is true only for the JSON boolean true; an absent value, false or the string
            // "true" all give false.
            boolean current = Equality.areEqual(entry.get("current"), JsonElements.ofBoolean(Boolean.TRUE));
            devices.add(new AccountInfo(deviceId, deviceName, clientId, status, presence, lastUsedAt, current));
         }

         ArrayList<Object> ids = new ArrayList<>(CollectionUtils2.collectionSizeOrDefault(devices, 10));
         int size = devices.size();
         while(index < size) {
            AccountInfo device = devices.get(index);
            index++;
            ids.add(device.deviceId);
         }

         // Duplicate ids collapse in the set: ids a, b, a give a set of 2 against 3 devices, which
         // fails the requirement.
         if(CollectionUtils.toSet(ids).size() == devices.size()) {
            return devices;
         }

         Require.illegalArgument("Failed requirement.");
         return result;
      }
      case 6:
         return unit;
      case 7: {
         JsonObject object = (JsonObject)input;
         // Accepts only the seven-day period; hours may be omitted, but if present it must equal
         // 168, the number of hours in seven days.
         if(Equality.areEqual(object.get("period"), JsonElements.ofString("7d"))) {
            if(object.get("hours") != null && !Equality.areEqual(object.get("hours"), JsonElements.ofNumber(168))) {
               Require.illegalArgument("Failed requirement.");
            } else {
               JsonObject summary = JsonElements.asObject((JsonElement)CollectionUtils01.getValue("summary", object));
               // requests and total_tokens are read from the summary object into the result.
               result = new UsageSummary(Coroutines.readNumber("requests", summary), Coroutines.readNumber("total_tokens", summary));
            }
         } else {
            Require.illegalArgument("Failed requirement.");
         }

         return result;
      }
      case 8:
         return unit;
      case 9:
         return unit;
      case 10:
         // Filter predicate that keeps every item that is not a HiddenItem.
         return !(input instanceof HiddenItem);
      case 11:
         // Kinds 11 to 14 each build a different client around the same SessionManager.
         return new ModelCatalogClient((SessionManager)input);
      case 12:
         return new RemoteClient((SessionManager)input);
      case 13:
         return new InferenceClient((SessionManager)input);
      case 14:
         return new ComputeClient((SessionManager)input);
      case 15:
         return ((ValueHolder)input).getValue();
      case 16: {
         DefaultIcon icons = new DefaultIcon();
         icons.addAll((List)input);
         return icons;
      }
      case 17:
         ((PropertyOwner)input).set(PropertyFlags.enabled, Boolean.TRUE);
         return unit;
      case 18:
         // Matches map entries whose ChannelRecord value has mode all.
         return Equality.areEqual(((ChannelRecord)((Map.Entry)input).getValue()).mode, "all");
      case 19:
         // Sort key: the entry's key, cast to Comparable.
         return (Comparable)((Map.Entry)input).getKey();
      case 20:
         ((PropertyOwner)input).set(PropertyKeyTable.styleKey, StyleDefaults.standard);
         return unit;
      case 21: {
         ContentResolver contentResolver = ((Context)input).getContentResolver();
         return new ContentReader(contentResolver);
      }
      case 22:
         return unit;
      case 23:
         return (Long)input;
      case 24:
         ((Releasable)input).release();
         return unit;
      case 25:
         return unit;
      case 26:
         return unit;
      case 27:
         return unit;
      case 28: {
         ComposeContext node = (ComposeContext)input;
         Object mode;
         // TV devices get their own defaults
         if(!((Context)ColorUtils.currentValue(node, AndroidCompositionLocals_androidKt.getLocalContext())).getPackageManager().hasSystemFeature("android.software.leanback")) {
            mode = StandardDefaults.value;
         } else {
            mode = TvDefaults.value;
         }

         return mode;
      }
      default:
         // Builds a key from the persona id, so id x1 gives bot:x1.
         return "bot:".concat(((BotPersona)input).id);
      }
   }

    /**
     * Keeps a lookahead alignment line's position in the delegate's cache of measured lines. The
     * stand-in has no lookahead pass and no such cache, so this fails plainly.
     */
    public static void recordAlignment(int value, AlignmentLine line) {
        throw new UnsupportedOperationException("the lookahead alignment cache: the stand-in has no lookahead pass");
    }
}
