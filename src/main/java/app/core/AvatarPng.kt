/*
 * An avatar image as PNG, in the base64 form the avatar API sends and takes; bytes decodes it.
 */
package app.core

import java.util.Base64

data class AvatarPng(@JvmField val base64: String) {
    @JvmField val bytes: ByteArray = Base64.getDecoder().decode(base64)
}
