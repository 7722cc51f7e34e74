/*
 * Holds one device's Ed25519 signing seed and X25519 agreement secret, both 32 bytes, and derives
 * the public DeviceKeys from them at construction. Signed claims are built from those public keys,
 * turned into canonical text and signed with the seed. The three open methods decrypt a SealedBox
 * with the agreement secret under different derived keys and accept only a 32-byte plaintext.
 * toString keeps the secrets out of logs.
 */
package app.core;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

import org.bouncycastle.math.ec.rfc7748.X25519;
import org.bouncycastle.math.ec.rfc8032.Ed25519;
import kotlinx.serialization.json.JsonObjectBuilder;

public final class CollabIdentity {
  public final byte[] agreementSecret;
  public final byte[] seed;
  public final DeviceKeys publicIdentity;
  public final DeviceKeys localMember;

  public CollabIdentity(byte[] seed, byte[] agreementSecret) {
    try {
      this.seed = seed;
      this.agreementSecret = agreementSecret;
      // Both arrays must be exactly 32 bytes before either public key is derived.
      if (seed.length != 32 || agreementSecret.length != 32) {
        Require.fail("Failed requirement.");
        throw null;
      }
      byte[] signingPublicKey = new byte[32];
      Ed25519.generatePublicKey(seed, 0, signingPublicKey, 0);
      byte[] agreementPublicKey = new byte[32];
      X25519.generatePublicKey(agreementSecret, 0, agreementPublicKey, 0);
      // The device ID comes from SHA-256 of the signing public key. Its 32 bytes encode to 43
      // unpadded base64url characters, which are then passed to EncodingUtil.truncate with 22.
      byte[] hash = MessageDigest.getInstance("SHA-256").digest(signingPublicKey);
      hash.getClass();
      String encode = Base64.getUrlEncoder().withoutPadding().encodeToString(hash);
      encode.getClass();
      this.publicIdentity = new DeviceKeys(EncodingUtil.truncate(encode, 22), Base64.getUrlEncoder().withoutPadding().encodeToString(signingPublicKey), Base64.getUrlEncoder().withoutPadding().encodeToString(agreementPublicKey));
      this.localMember = this.publicIdentity;
    } catch (NoSuchAlgorithmException e) {
      // Every Java platform must provide SHA-256, so this path is not expected. sneakyThrow
      // rethrows the exception unchecked.
      throw CollabIdentity.<RuntimeException>sneakyThrow(e);
    }
  }

  public final JsonObject createSignedClaim(String accountId, long issuedAtMillis, byte[] nonce) {
    accountId.getClass();
    // Each character must lie between '!' (33) and '~' (126), which rejects spaces, control
    // characters and non-ASCII text; an empty ID is rejected too.
    if (accountId.length() > 0) {
      for (int i = 0; i < accountId.length(); i++) {
        char c = accountId.charAt(i);
        if ('!' > c || c >= 127) {
          Require.fail("Failed requirement.");
          return null;
        }
      }
      // the timestamp must be a JSON-safe integer (below 2^53)
      boolean inRange = false;
      if (0 <= issuedAtMillis && issuedAtMillis < 9007199254740992L) {
        inRange = true;
      }
      if (!inRange || nonce.length != 24) {
        Require.fail("Failed requirement.");
        return null;
      }
      // The payload holds accountId, both public keys, issuedAt and the base64url nonce. The
      // signature covers its canonical text, and sig is then added to a copy so the signed fields
      // stay unchanged.
      JsonObjectBuilder builder = new JsonObjectBuilder();
      JsonBuilders.putString(builder, "accountId", accountId);
      DeviceKeys deviceKeys = this.publicIdentity;
      JsonBuilders.putString(builder, "devicePublicKey", deviceKeys.devicePublicKey);
      JsonBuilders.putString(builder, "x25519PublicKey", deviceKeys.x25519PublicKey);
      builder.put("issuedAt", JsonElements.ofLong(issuedAtMillis));
      JsonBuilders.putString(builder, "nonce", TeamKeyCodec.base64UrlEncode(nonce));
      JsonObject payloadText = builder.build();
      JsonPrimitive text2 = JsonElements.ofString(sign(StringUtils.toBytes(TeamKeyCodec.INSTANCE.canonicalText2(payloadText))));
      Map signedMap;
      if (payloadText.isEmpty()) {
        signedMap = Collections.singletonMap("sig", text2);
      } else {
        Map copy = new LinkedHashMap<>(payloadText);
        copy.put("sig", text2);
        signedMap = copy;
      }
      return new JsonObject(signedMap);
    }
    Require.fail("Failed requirement.");
    return null;
  }

  public final String sign(byte[] domain) {
    byte[] key = this.seed;
    if (key.length == 32) {
      // Ed25519 signatures are 64 bytes, which encode to 86 unpadded base64url characters.
      byte[] signature = new byte[64];
      Ed25519.sign(key, 0, domain, 0, domain.length, signature, 0);
      String encoded = Base64.getUrlEncoder().withoutPadding().encodeToString(signature);
      encoded.getClass();
      return encoded;
    }
    Require.fail("Failed requirement.");
    return null;
  }

  public final byte[] openTimed(SealedBox box, String currentTeamId, long nowMillis) {
    currentTeamId.getClass();
    // The key is derived from the time, the team and this device's ID. A failed decryption or a
    // plaintext that isn't 32 bytes yields null.
    byte[] opened = TeamKeyCodec.decryptEnvelope(this.agreementSecret, box, TeamKeyCodec.createBootstrapKey(nowMillis, currentTeamId, this.publicIdentity.deviceId));
    if (opened != null && opened.length == 32) {
      return opened;
    }
    return null;
  }

  public final byte[] openIndexed(SealedBox box, String teamId, int epoch) {
    box.getClass();
    teamId.getClass();
    // Same result rules as openTimed, with the key derived from the team, the epoch and the device
    // ID.
    byte[] opened = TeamKeyCodec.decryptEnvelope(this.agreementSecret, box, TeamKeyCodec.createEpochKey(teamId, epoch, this.publicIdentity.deviceId));
    if (opened != null && opened.length == 32) {
      return opened;
    }
    return null;
  }

  public final byte[] openScoped(SealedBox box, String teamId, String channelId, int epoch) {
    box.getClass();
    teamId.getClass();
    channelId.getClass();
    // The key also takes the channel ID; the result rules match openTimed.
    byte[] opened = TeamKeyCodec.decryptEnvelope(this.agreementSecret, box, TeamKeyCodec.createChatKey(epoch, teamId, channelId, this.publicIdentity.deviceId));
    if (opened != null && opened.length == 32) {
      return opened;
    }
    return null;
  }

  @Override
  public String toString() {
    return "CollabIdentity([REDACTED])";
  }

  // rethrows a checked exception without wrapping it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
