/*
 * Loading a picked file as an attachment, under the names AttachmentLimitSync uses: the load is
 * AppHelpers.readAttachment (modes 0 and 2 of AttachmentLoader both run it), which gives a Success
 * with the file or an ErrorResult with the reason it was refused.
 */
package app.core

import android.content.Context
import android.net.Uri

typealias LoadedAttachment = Success
typealias RejectedAttachment = ErrorResult

val ErrorResult.error: InputError get() = kind

@Suppress("UNUSED_PARAMETER")
fun uriSourceLoad(context: Context, uri: Uri, mode: Int): AttachmentResult = AppHelpers.readAttachment(context, uri)
