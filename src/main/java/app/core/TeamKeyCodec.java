/*
 * Turns JSON objects into deterministic bytes and uses them to derive and apply per-team
 * encryption keys. The create*Key methods assemble a KeyDerivation, and deriveSharedKey turns an
 * X25519 agreement plus that derivation into a 32-byte AES key. sealHandshake encrypts with that
 * key and packs the results into a SealedBox, and decryptEnvelope reverses this with the matching
 * private key. Both sides must build byte-identical canonical text, because it feeds the HMAC
 * extract key and the GCM associated data, and any mismatch makes decryption return null.
 */
package app.core;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.MathContext;
import java.math.RoundingMode;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

import org.bouncycastle.math.ec.rfc7748.X25519;
import org.bouncycastle.math.ec.rfc8032.Ed25519;
import kotlinx.serialization.json.JsonObjectBuilder;

// Canonical JSON, X25519 key agreement with HMAC-SHA256 derivation, and AES-GCM sealing of team keys.
public final class TeamKeyCodec {

    /**
     * Static entry points reach instance methods such as canonicalText through this shared object.
     */
    public static final TeamKeyCodec INSTANCE = new TeamKeyCodec();

    /**
     * Build the key-derivation parameters for a friend-space bootstrap.
     */
    public static KeyDerivation createBootstrapKey(long revision, String epoch, String team) {
        // The team argument goes into BindCommandHandler along with revision, while the header's
        // team field holds the epoch argument.
        JsonObjectBuilder headerBuilder = new JsonObjectBuilder();
        JsonBuilders.putString(headerBuilder, "kind", "friend-space-bootstrap");
        JsonBuilders.putString(headerBuilder, "team", epoch);
        headerBuilder.put("v", JsonElements.numberPrimitive(1));
        return createKey(headerBuilder.build(), "exampleapp-team-key-v1", 
            new BindCommandHandler(0, revision, team));
    }

    /**
     * AES-GCM with a 32-byte key, 12-byte nonce and 128-bit tag; mode is a Cipher mode constant.
     */
    public static byte[] aesGcmCrypt(int mode, byte[] keyBytes, byte[] iv, byte[] aad, byte[] input) {
        try {
            // Lengths are checked before the cipher is built: 32 bytes selects AES-256 and 12 is
            // the GCM nonce size, and any other length reaches Require.fail.
            if (keyBytes.length == 32 && iv.length == 12) {
                Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
                cipher.init(mode, new SecretKeySpec(keyBytes, "AES"), new GCMParameterSpec(128, iv));
                // The AAD must be supplied before doFinal; it is authenticated but not encrypted,
                // so decrypting with different AAD fails the tag check.
                cipher.updateAAD(aad);
                // Encrypting (mode 1) returns the ciphertext with the 16-byte tag appended;
                // decrypting (mode 2) expects that layout and throws AEADBadTagException on a
                // mismatch.
                return cipher.doFinal(input);
            }
            Require.fail("Failed requirement.");
            return null;
        } catch (Throwable thrown) {
            // Checked JCE exceptions leave unchanged through sneakyThrow, so callers can catch
            // GeneralSecurityException.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Decode URL-safe base64, rejecting input that does not re-encode to itself.
     */
    public static byte[] base64UrlDecode(String encoded) {
        byte[] decoded = Base64.getUrlDecoder().decode(encoded);
        // The round-trip check rejects padded or otherwise non-canonical text. For example, AA==
        // decodes to one zero byte that re-encodes as AA, so it is refused. Illegal characters
        // already make the JDK decoder throw IllegalArgumentException.
        if (base64UrlEncode(decoded).equals(encoded)) {
            return decoded;
        }
        Require.fail("Failed requirement.");
        return null;
    }

    /**
     * URL-safe base64 without padding characters.
     */
    public static String base64UrlEncode(byte[] input) {
        String base64 = Base64.getUrlEncoder().withoutPadding().encodeToString(input);
        return base64;
    }

    public static byte[] decodeBase64(String encoded) {
        return base64UrlDecode(encoded);
    }

    public static String encodeBase64(byte[] input) {
        return base64UrlEncode(input);
    }

    /**
     * Build the key-derivation parameters for a team epoch.
     */
    public static KeyDerivation createEpochKey(String team, int epoch, String recipient) {
        LinkedHashMap<String, JsonElement> map = new LinkedHashMap<>();
        JsonMaps.putString(team, map, "team");
        JsonPrimitive jsonElement = JsonElements.numberPrimitive(epoch);
        map.put("epoch", jsonElement);
        return createKey(new JsonObject(map), "exampleapp-team-key-v1", new MutationStep(recipient, 11));
    }

    /**
     * HMAC-SHA256 of the data under the given key.
     */
    public static byte[] hmacSha256(byte[] recipientKey, byte[] roleId) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(recipientKey, "HmacSHA256"));
            return mac.doFinal(roleId);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Convert a double to canonical string representation.
     */
    public static String canonicalNumber(double value) {
        // False for NaN and for both infinities, which therefore reach Require.fail.
        if (Math.abs(value) <= Double.MAX_VALUE) {
            // Also true for -0.0, so negative zero prints as 0.
            if (value == 0.0) {
                return "0";
            }
            if (value < 0.0) {
                return "-".concat(canonicalNumber(-value));
            }
            // Every integer below 2^53 is exact in a double, so whole values print as a long; for
            // example, 42.0 gives 42.
            if (value < 9.007199254740992E15) {
                long number = (long) value;
                if (number == value) {
                    return String.valueOf(number);
                }
            }
            // Holds the exact binary value; for example, 0.1 becomes a long expansion starting
            // 0.1000000000000000055.
            BigDecimal exact = new BigDecimal(value);
            // Shortest rounding (1 to 17 significant digits) that reads back as the same double.
            Iterator precisions = new IntStepRange(1, 17, 1).iterator();
            BigDecimal shortestWitness;
            do {
                IntStepIterator precisionIterator = (IntStepIterator) precisions;
                if (!precisionIterator.hasMore) {
                    shortestWitness = null;
                    break;
                }
                BigDecimal[] candidates = new BigDecimal[3];
                int precision = precisionIterator.nextInt();
                BigDecimal rounded = exact.round(new MathContext(precision, RoundingMode.HALF_EVEN));
                candidates[0] = rounded;
                // The neighbours one unit in the last place away are tried too. Rounding the exact
                // value can give a decimal that maps to an adjacent double, while a neighbour at
                // the same precision maps back.
                candidates[1] = rounded.subtract(rounded.ulp());
                candidates[2] = rounded.add(rounded.ulp());
                Iterator candidateIterator = ArrayViews.listOf(candidates).iterator();
                Object match;
                do {
                    if (!candidateIterator.hasNext()) {
                        match = null;
                        break;
                    }
                    match = candidateIterator.next();
                } while (((BigDecimal) match).doubleValue() != value);
                BigDecimal found = (BigDecimal) match;
                if (found != null) {
                    // A zero candidate is turned into a plain 0 with scale 0 instead of being
                    // stripped.
                    if (found.signum() == 0) {
                        shortestWitness = new BigDecimal(BigInteger.ZERO, 0);
                    } else {
                        shortestWitness = found.stripTrailingZeros();
                    }
                } else {
                    shortestWitness = null;
                }
            } while (shortestWitness == null);
            if (shortestWitness != null) {
                // Decimal exponent of the leading digit: for 0.1, precision 1 and scale 1 give -1;
                // for 1e21, unscaled 1 with scale -21 gives 21.
                int exponent = shortestWitness.precision() - shortestWitness.scale() - 1;
                // Exponents -6 to 20 print in plain form (0.000001, 0.1, 123). Outside that range
                // the point moves after the first digit and an e suffix follows, so 1e21 gives
                // 1e+21 and 1e-7 gives 1e-7.
                if (-6 <= exponent && exponent < 21) {
                    return shortestWitness.toPlainString();
                }
                return shortestWitness.movePointLeft(exponent).toPlainString() + "e" + (exponent >= 0 ? "+" : "") + exponent;
            }
            CollectionErrors.noSuchElement("No element of the collection was transformed to a non-null value.");
            return null;
        }
        Require.fail("Failed requirement.");
        return null;
    }

    /**
     * Verify an Ed25519 signature; the first argument is the 32-byte public key,
     * the last the 64-byte signature.
     */
    public static boolean verifySignature(byte[] signature, byte[] originalMessage, byte[] data) {
        // The length checks short-circuit, so a wrong-sized key or signature returns false without
        // reaching Ed25519.verify, which checks the whole message from offset 0.
        return signature.length == 32
                && data.length == 64
                && Ed25519.verify(data, 0, signature, 0, originalMessage, 0, originalMessage.length);
    }

    /**
     * Decrypt a bootstrap body; returns null when it cannot be decrypted.
     */
    public static byte[] decryptMessage(byte[] key, byte[] nonce, byte[] ciphertext,
                                        String team, long revision, String author) {
        try {
            // aesGcmCrypt throws this unchecked; the dead throw lets the catch below compile.
            if (false) {
                throw (GeneralSecurityException) null;
            }
            // A ciphertext shorter than the 16-byte GCM tag cannot be valid, so it maps to null
            // through the catch below.
            if (ciphertext.length < 16) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            // The AAD is the canonical bootstrap body for revision, team and author, so a body
            // sealed for any other combination fails authentication and returns null.
            return aesGcmCrypt(2, key, nonce, INSTANCE.canonicalBootstrapBytes(revision, team, author), ciphertext);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * Open a sealed box with the recipient's private key; returns null when it cannot be opened.
     */
    public static byte[] decryptEnvelope(byte[] verification, SealedBox key, KeyDerivation format) {
        try {
            // aesGcmCrypt throws this unchecked; the dead throw lets the catch below compile.
            if (false) {
                throw (GeneralSecurityException) null;
            }
            String ephemeralKey = key.ephemeralKey;
            String nonce = key.nonce;
            // 43 characters is unpadded base64url for 32 bytes, and 16 is unpadded base64url for
            // 12 bytes: the X25519 key and nonce sizes that deriveSharedKey and aesGcmCrypt
            // require.
            if (ephemeralKey.length() != 43 || nonce.length() != 16) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            TeamKeyCodec instance = INSTANCE;
            // Malformed base64 makes the JDK decoder throw IllegalArgumentException, which yields
            // null. The AAD must equal the canonical text that sealHandshake used for the same
            // KeyDerivation.
            return aesGcmCrypt(2, instance.deriveSharedKey(verification, base64UrlDecode(key.ephemeralKey), format),
                base64UrlDecode(nonce), TextBytes.encode(instance.canonicalText(format.user)),
                base64UrlDecode(key.ciphertext));
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * Build the key-derivation parameters for a chat channel.
     */
    public static KeyDerivation createChatKey(int epoch, String team, String recipient, String remoteUserId) {
        // team, channel and keyVersion form the input object; remoteUserId goes to MutationStep,
        // which receives the builder in createKey.
        JsonObjectBuilder builder = new JsonObjectBuilder();
        JsonBuilders.putString(builder, "team", team);
        JsonBuilders.putString(builder, "channel", recipient);
        builder.put("keyVersion", JsonElements.numberPrimitive(epoch));
        return createKey(builder.build(), "exampleapp-chat-key-v1", new MutationStep(remoteUserId, 10));
    }

    /**
     * Copies the object's fields into a fresh builder and puts v as 1. It then passes the builder
     * to params so it can add or change fields, before the result is built and wrapped with the
     * domain and the untouched input object.
     */
    public static KeyDerivation createKey(JsonObject uri, String domain, 
                                          Transform params) {
        JsonObjectBuilder headerBuilder = new JsonObjectBuilder();
        for (Map.Entry<String, JsonElement> entry : uri.entrySet()) {
            headerBuilder.put(entry.getKey(), entry.getValue());
        }
        headerBuilder.put("v", JsonElements.numberPrimitive(1));
        params.transform(headerBuilder);
        JsonObject key = headerBuilder.build();
        return new KeyDerivation(domain, uri, key);
    }

    /**
     * Key order here does not affect the result, because canonicalText sorts object keys.
     */
    public final byte[] canonicalBootstrapBytes(long revision, String team, String author) {
        JsonObjectBuilder headerBuilder = new JsonObjectBuilder();
        JsonBuilders.putString(headerBuilder, "kind", "friend-space-bootstrap-body");
        JsonBuilders.putString(headerBuilder, "team", team);
        headerBuilder.put("revision", JsonElements.numberPrimitive(revision));
        JsonBuilders.putString(headerBuilder, "by", author);
        headerBuilder.put("v", JsonElements.numberPrimitive(1));
        return TextBytes.encode(canonicalText(headerBuilder.build()));
    }

    public final byte[] canonicalBytes(JsonElement element) {
        return TextBytes.encode(canonicalText(element));
    }

    public final String canonicalize(JsonElement element) {
        return canonicalText(element);
    }

    public final String canonicalText(JsonElement element) {
        // Object keys are sorted before joining, so two objects with the same entries in different
        // insertion order give the same text.
        if (element instanceof JsonObject) {
            return IterableOps.joinToString(IterableOps
                .sorted(((JsonObject) element).keySet()), ",", "{", "}", new SwitchFunction(19, element), 24);
        }
        if (element instanceof JsonArray) {
            // Array elements keep their order, and each goes back through canonicalText.
            return IterableOps.joinToString((Iterable) element, ",", "[", "]",
                new DispatchLambda(1, this, TeamKeyCodec.class, "canonicalText",
                    "canonicalText(Lkotlinx/serialization/json/JsonElement;)Ljava/lang/String;", 0, 9), 24);
        }
        if (element instanceof JsonPrimitive) {
            JsonPrimitive primitive = (JsonPrimitive) element;
            if (primitive.isString()) {
                return escapeUnicode(primitive.getContent());
            }
            if (element != JsonNull.INSTANCE) {
                // Touches JsonElements before the literal is parsed.
                int marker = JsonElements.marker;
                // Content that parseOrNull rejects is treated as a number and rewritten through
                // canonicalNumber, so content 1.50 on that path comes out as 1.5. Everything else,
                // JsonNull included, is emitted as its raw content.
                if (Literals.parseOrNull(primitive.getContent()) == null) {
                    return canonicalNumber(Double.parseDouble(primitive.getContent()));
                }
            }
            return primitive.getContent();
        }
        // Reached only for a JsonElement that is neither an object, an array nor a primitive.
        Errors.noWhenBranchMatched();
        return null;
    }

    /**
     * JSON-quote the value and escape unpaired surrogates.
     */
    public static String escapeUnicode(String value) {
        String content = JsonElements.stringPrimitive(value).toString();
        StringBuilder builder = new StringBuilder();
        int length = content.length();
        for (int index = 0; index < length; index++) {
            char currentChar = content.charAt(index);
            // A high surrogate is kept only when a low one follows, and a low surrogate only when
            // a high one precedes; lone halves fall through to escaping.
            if (Character.isHighSurrogate(currentChar)) {
                if (index + 1 < content.length() && Character.isLowSurrogate(content.charAt(index + 1))) {
                    builder.append(currentChar);
                    continue;
                }
            } else if (!Character.isLowSurrogate(currentChar)
                    || (index - 1 >= 0 && Character.isHighSurrogate(content.charAt(index - 1)))) {
                builder.append(currentChar);
                continue;
            }
            RadixChecks.check(16);
            String hexValue = Integer.toString(currentChar, 16);
            builder.append("\\u" + EncodingUtil.padStart(hexValue, 4));
        }
        return builder.toString();
    }

    /**
     * Seal a payload to a peer's X25519 public key using the given private key and nonce.
     */
    public final SealedBox sealHandshake(byte[] lookup, byte[] input, byte[] verification,
                                         byte[] secret, KeyDerivation target) {
        // input is the sender's private key and lookup is the peer's public key. The public half
        // of input is sent in the box so the peer can redo the agreement.
        byte[] derived = deriveSharedKey(input, lookup, target);
        byte[] pub = new byte[32];
        X25519.generatePublicKey(input, 0, pub, 0);
        // The box holds the base64url public key, the base64url nonce, and the base64url
        // ciphertext with its tag; the AAD is the canonical text of target.user.
        return new SealedBox(base64UrlEncode(pub), base64UrlEncode(verification),
            base64UrlEncode(aesGcmCrypt(1, derived, verification,
                TextBytes.encode(canonicalText(target.user)), secret)));
    }

    public final SealedBox seal(byte[] peerPublicKey, byte[] privateKey, byte[] nonce, byte[] plaintext, KeyDerivation target) {
        return sealHandshake(peerPublicKey, privateKey, nonce, plaintext, target);
    }

    public final SealedBox createTeamHandshake(DeviceKeys identity, byte[] credential, byte[] id,
                                               byte[] pub, String remoteId, String epoch, int keyVersion) {
        // Only a 32-byte payload is sealed; any other length reaches Require.fail.
        if (pub.length == 32) {
            // The chat key is built with remoteId as team, epoch as channel and the identity id as
            // the remote user.
            return sealHandshake(base64UrlDecode(identity.boxKey), credential, id, pub,
                createChatKey(keyVersion, remoteId, epoch, identity.id));
        }
        Require.fail("Failed requirement.");
        return null;
    }

    public final SealedBox createEpochHandshake(DeviceKeys device, byte[] sealed, byte[] lookup,
                                                byte[] verification, String slot, int key) {
        if (verification.length == 32) {
            // slot becomes the team field and key becomes the epoch number.
            return sealHandshake(base64UrlDecode(device.boxKey), sealed, lookup, verification,
                createEpochKey(slot, key, device.id));
        }
        Require.fail("Failed requirement.");
        return null;
    }

    public final byte[] buildSignedPayload(int epoch, String team, String id, String sender) {
        JsonObjectBuilder builder = new JsonObjectBuilder();
        builder.put("v", JsonElements.numberPrimitive(1));
        JsonBuilders.putString(builder, "team", team);
        JsonBuilders.putString(builder, "id", id);
        JsonBuilders.putString(builder, "from", sender);
        builder.put("epoch", JsonElements.numberPrimitive(epoch));
        return TextBytes.encode(canonicalText(builder.build()));
    }

    /**
     * Takes SHA-256 over the canonical JSON of signKey, nonce and v. The 43-character base64url
     * digest is cut to 22 characters, keeping 132 bits.
     */
    public final String deriveSignKeyId(String signKey, String nonce) {
        try {
            JsonObjectBuilder builder = new JsonObjectBuilder();
            JsonBuilders.putString(builder, "signKey", signKey);
            JsonBuilders.putString(builder, "nonce", nonce);
            builder.put("v", JsonElements.numberPrimitive(1));
            byte[] utf8 = TextBytes.encode(canonicalText(builder.build()));
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(utf8);
            return EncodingUtil.take(base64UrlEncode(digest), 22);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * X25519 agreement, then HMAC-SHA256 extract and a single expand step.
     */
    public final byte[] deriveSharedKey(byte[] salt, byte[] lookup, KeyDerivation target) {
        // salt is the local private key and lookup is the peer's public key, and both must be 32
        // bytes.
        if (salt.length == 32 && lookup.length == 32) {
            byte[] raw = new byte[32];
            if (X25519.calculateAgreement(salt, 0, lookup, 0, raw, 0)) {
                // Extract step: the canonical text of target.origin keys an HMAC over the raw
                // shared secret.
                byte[] key = hmacSha256(TextBytes.encode(canonicalText(target.origin)), raw);
                byte[] context = TextBytes.encode(target.token);
                // Expand step: info is the token bytes followed by a single byte 1. One
                // HMAC-SHA256 block yields exactly 32 bytes, the key length aesGcmCrypt requires.
                byte[] info = Arrays.copyOf(context, context.length + 1);
                info[context.length] = 1;
                return hmacSha256(key, info);
            }
            Require.fail("Failed requirement.");
            return null;
        }
        Require.fail("Failed requirement.");
        return null;
    }

    public final String canonicalText2(JsonElement element) {
        return canonicalText(element);
    }

    public final String encode(JsonElement element) {
        return canonicalText(element);
    }

    public final String encodeToString(JsonElement element) {
        return canonicalText(element);
    }

    public static String encode(byte[] input) {
        return base64UrlEncode(input);
    }

    public static byte[] decode(String encoded) {
        return base64UrlDecode(encoded);
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
