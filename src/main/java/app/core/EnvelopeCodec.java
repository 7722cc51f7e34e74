package app.core;

import java.security.SecureRandom;
import java.util.AbstractMap;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;
import kotlinx.serialization.json.JsonObjectBuilder;

public final class EnvelopeCodec {
   public static final EnvelopeCodec INSTANCE = new EnvelopeCodec();
   public static final SecureRandom RANDOM = new SecureRandom();
   public static final BlockedPattern ID_PATTERN = new BlockedPattern("[a-f0-9]{8}-[a-f0-9]{4}-[a-f0-9]{4}-[a-f0-9]{4}-[a-f0-9]{12}");
   public static final BlockedPattern MENTION_PATTERN = new BlockedPattern("[a-zA-Z0-9_-]{22}");
   public static final Set ENVELOPE_KEYS = CollectionFactories.setOf(new String[]{"v", "channel", "id", "author", "seq", "at", "keyVersion", "body", "sig"});

   // Decrypts and verifies an envelope; any malformed or unauthenticated envelope yields null.
   public static JsonObject openEnvelope(EnvelopeState envelopeState, String id, String author, byte[] envelope, Transform predicate) {
      CryptoUtils crypto = CryptoUtils.INSTANCE;
      JsonObject result = null;

      try {
         Object senderValue = envelopeState.keys.get(author);
         if (senderValue == null) {
            throw new IllegalArgumentException("Required value was null.");
         }

         DeviceKeys senderKey = (DeviceKeys) senderValue;
         if (!ID_PATTERN.matches(id) || envelope.length > 131072) {
            throw new IllegalArgumentException("Failed requirement.");
         }

         JsonObject outer = JsonElements.jsonObject(JsonFormat.DEFAULT.parse(StringUtils.decodeUtf8(envelope, true)));
         ChatHeader header = new ChatHeader(envelopeState.keyVersion, envelopeState.origin, envelopeState.channel, id, author);

         for (Map.Entry<String, JsonElement> entry : header.toJsonObject().entrySet()) {
            String key = entry.getKey();
            JsonElement value = entry.getValue();
            if (!Equality.areEqual(outer.get(key), value)) {
               throw new IllegalArgumentException("Failed requirement.");
            }
         }

         byte[] key = envelopeState.key;
         byte[] nonce = CryptoUtils.decodeBase64Url(readString("nonce", outer));
         byte[] ciphertext = CryptoUtils.decodeBase64Url(readString("ct", outer));
         byte[] plaintext = null;

         try {
            if (ciphertext.length < 16) {
               throw new IllegalArgumentException("Failed requirement.");
            }

            plaintext = CryptoUtils.crypt(2, key, nonce, StringUtils.encodeUtf8(crypto.canonicalize(header.toJsonObject())), ciphertext);
         } catch (Exception e) {
            // a failed decryption leaves the plaintext null
         }

         if (plaintext == null) {
            throw new IllegalArgumentException("Required value was null.");
         }

         if (plaintext.length > 65536) {
            throw new IllegalArgumentException("Failed requirement.");
         }

         JsonObject inner = JsonElements.jsonObject(JsonFormat.DEFAULT.parse(StringUtils.decodeUtf8(plaintext, true)));
         if (!Equality.areEqual(inner.keySet(), ENVELOPE_KEYS) || !Equality.areEqual(inner.get("v"), JsonElements.numberPrimitive(1)) || !Equality.areEqual(readString("id", inner), id) || !Equality.areEqual(readString("author", inner), author) || !Equality.areEqual(readString("channel", inner), envelopeState.channel) || !Equality.areEqual(inner.get("keyVersion"), JsonElements.numberPrimitive(envelopeState.keyVersion))) {
            throw new IllegalArgumentException("Failed requirement.");
         }

         if (readLong("seq", inner) < 1L || readLong("at", inner) < 0L || !(Boolean) predicate.transform(JsonElements.jsonObject((JsonElement) MapUtils.getValue("body", inner)))) {
            throw new IllegalArgumentException("Failed requirement.");
         }

         byte[] publicKey = CryptoUtils.decodeBase64Url(senderKey.publicKey);
         Map unsigned = MapUtils.minusKey("sig", inner);
         if (!CryptoUtils.verify(publicKey, StringUtils.encodeUtf8(crypto.canonicalize(new JsonObject(unsigned))), CryptoUtils.decodeBase64Url(readString("sig", inner)))) {
            throw new IllegalArgumentException("Failed requirement.");
         }

         result = inner;
      } catch (Exception e) {
      }

      return result;
   }

   public static long readLong(String key, JsonObject body) {
      JsonPrimitive value = JsonElements.jsonPrimitive((JsonElement) MapUtils.getValue(key, body));
      if (!value.isString()) {
         long number = JsonElements.longValue(value);
         // 2^53: larger integers are not exact in JSON numbers
         if (0L <= number && number < 9007199254740992L) {
            return JsonElements.longValue(value);
         }
      }

      Require.fail("Failed requirement.");
      return 0L;
   }

   public static EnvelopeParts sealEnvelope(EnvelopeState envelopeState, CollabIdentity senderIdentity, long seq, long at, JsonObject body, String id, byte[] nonce, Transform predicate) {
      LinkedHashMap keys = envelopeState.keys;
      DeviceKeys publicIdentity = senderIdentity.publicIdentity;
      String author = publicIdentity.id;
      if (Equality.areEqual(keys.get(author), publicIdentity) && ID_PATTERN.matches(id)) {
         if (0L <= at && at < 9007199254740992L && 1L <= seq && seq < 9007199254740992L && (Boolean) predicate.transform(body)) {
            ChatHeader header = new ChatHeader(envelopeState.keyVersion, envelopeState.origin, envelopeState.channel, id, publicIdentity.id);
            JsonObjectBuilder builder = new JsonObjectBuilder();
            builder.put("v", JsonElements.numberPrimitive(1));
            JsonBuilders.putString(builder, "channel", envelopeState.channel);
            JsonBuilders.putString(builder, "id", id);
            JsonBuilders.putString(builder, "author", author);
            builder.put("seq", JsonElements.numberPrimitive(seq));
            builder.put("at", JsonElements.numberPrimitive(at));
            builder.put("keyVersion", JsonElements.numberPrimitive(envelopeState.keyVersion));
            builder.put("body", body);
            JsonObject unsigned = builder.build();
            CryptoUtils crypto = CryptoUtils.INSTANCE;
            JsonPrimitive signature = JsonElements.stringPrimitive(senderIdentity.sign(StringUtils.encodeUtf8(crypto.canonicalize(unsigned))));
            Map signedFields;
            if (unsigned.isEmpty()) {
               signedFields = Collections.singletonMap("sig", signature);
            } else {
               AbstractMap<String, JsonElement> copy = new LinkedHashMap<>(unsigned);
               copy.put("sig", signature);
               signedFields = copy;
            }

            JsonObject signed = new JsonObject(signedFields);
            if (StringUtils.encodeUtf8(crypto.canonicalize(signed)).length <= 65536) {
               byte[] key = envelopeState.key;
               byte[] ciphertext = CryptoUtils.crypt(1, key, nonce, StringUtils.encodeUtf8(crypto.canonicalize(header.toJsonObject())), StringUtils.encodeUtf8(crypto.canonicalize(signed)));
               JsonObjectBuilder outer = new JsonObjectBuilder();

               for (Map.Entry<String, JsonElement> entry : header.toJsonObject().entrySet()) {
                  outer.put(entry.getKey(), entry.getValue());
               }

               String encodedNonce = Base64.getUrlEncoder().withoutPadding().encodeToString(nonce);
               JsonBuilders.putString(outer, "nonce", encodedNonce);
               String encodedCiphertext = Base64.getUrlEncoder().withoutPadding().encodeToString(ciphertext);
               JsonBuilders.putString(outer, "ct", encodedCiphertext);
               JsonObject envelope = outer.build();
               return new EnvelopeParts(signed, envelope);
            }

            Require.fail("Failed requirement.");
            return null;
         }

         Require.fail("Failed requirement.");
         return null;
      }

      Require.fail("Failed requirement.");
      return null;
   }

   public static String readString(String key, JsonObject body) {
      JsonPrimitive value = JsonElements.jsonPrimitive((JsonElement) MapUtils.getValue(key, body));
      if (value.isString()) {
         return value.getContent();
      }

      Require.fail("Failed requirement.");
      return null;
   }

   public static boolean isValidBody(JsonObject body) {
      Map<String, JsonElement> fields = body;
      String kind = readString("kind", body);
      boolean isRead = Equality.areEqual(kind, "read");
      BlockedPattern idPattern = ID_PATTERN;
      if (isRead) {
         if (!Equality.areEqual(fields.keySet(), CollectionFactories.setOf(new String[]{"kind", "upTo"})) || !idPattern.matches(readString("upTo", body))) {
            return false;
         }
      } else {
         if (!Equality.areEqual(kind, "recall")) {
            if (!Equality.areEqual(kind, "text") && !Equality.areEqual(kind, "edit")) {
               return false;
            }

            Set allowed = Equality.areEqual(kind, "text") ? CollectionFactories.setOf(new String[]{"kind", "text", "mentions", "replyTo"}) : CollectionFactories.setOf(new String[]{"kind", "text", "mentions", "target"});
            String text = readString("text", body);

            for (String field : fields.keySet()) {
               if (!allowed.contains(field)) {
                  return false;
               }
            }

            if (!Strings.isBlank(text) && text.length() <= 8000) {
               // control characters other than tab, line feed and carriage return are rejected
               for (int i = 0; i < text.length(); i++) {
                  char ch = text.charAt(i);
                  if (ch >= '\0' && ch < '\t' || '\u000b' <= ch && ch < '\r' || '\u000e' <= ch && ch < ' ') {
                     return false;
                  }
               }

               if (Equality.areEqual(kind, "edit") && !idPattern.matches(readString("target", body)) || body.containsKey("replyTo") && !idPattern.matches(readString("replyTo", body))) {
                  return false;
               }

               JsonElement mentionsValue = body.get("mentions");
               if (mentionsValue != null) {
                  JsonArray mentions = JsonElements.jsonArray(mentionsValue);
                  List<JsonElement> list = mentions;
                  if (list.size() <= 50 && CollectionUtils.toSet(mentions).size() == list.size()) {
                     if (list.isEmpty()) {
                        return true;
                     }

                     for (JsonElement item : list) {
                        if (!JsonElements.jsonPrimitive(item).isString()) {
                           return false;
                        }

                        if (!Equality.areEqual(JsonElements.jsonPrimitive(item).getContent(), "all")) {
                           String mention = JsonElements.jsonPrimitive(item).getContent();
                           if (!MENTION_PATTERN.matches(mention)) {
                              return false;
                           }
                        }
                     }

                     return true;
                  }

                  return false;
               }

               return true;
            }

            return false;
         }

         if (!Equality.areEqual(fields.keySet(), CollectionFactories.setOf(new String[]{"kind", "target"})) || !idPattern.matches(readString("target", body))) {
            return false;
         }
      }

      return true;
   }
}
