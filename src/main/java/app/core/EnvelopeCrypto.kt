/*
 * The team envelope crypto as the Kotlin files name it: sealed boxes opened with a device's
 * agreement secret (TeamKeyCodec), canonical JSON text (CryptoUtils) and the random source that
 * makes nonces. The local device's identity is CollabIdentity.
 */
package app.core

import java.security.SecureRandom

typealias LocalIdentity = CollabIdentity

typealias DecryptContext = KeyDerivation

/** This device's public keys, with its id. */
val CollabIdentity.device: DeviceKeys
    get() = publicIdentity

/** The X25519 secret that sealed boxes addressed to this device are opened with. */
val CollabIdentity.privateKey: ByteArray
    get() = agreementSecret

object EnvelopeCrypto {
    @JvmField
    val random: SecureRandom = TeamCrypto.secureRandom

    @JvmField
    val canonicalizer: CryptoUtils = CryptoUtils.INSTANCE

    /** The plaintext of box sealed to privateKey's owner under context, or null if it does not open. */
    fun open(privateKey: ByteArray, box: SealedBox, context: DecryptContext): ByteArray? =
        TeamKeyCodec.decryptEnvelope(privateKey, box, context)
}
