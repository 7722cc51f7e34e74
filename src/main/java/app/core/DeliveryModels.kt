/*
 * What a checked send works with: the message, the transport that carries it, the receipt it
 * gives back, and the failure that tells whether anything went out.
 */
package app.core

interface OutgoingMessage {
    fun canSend(): Boolean
}

interface DeliveryReceipt

fun interface MessageTransport {
    suspend fun send(message: OutgoingMessage): DeliveryReceipt
}

enum class SendFailureReason {
    // Nothing reached the other side.
    NOT_SENT,

    // The request may or may not have reached the other side.
    AMBIGUOUS,
}

class SendFailure(val reason: SendFailureReason) : Exception(reason.name)

/** A device's delivery state of one message. */
enum class DeliveryState { PENDING, HELD, RECEIVED, READ }
