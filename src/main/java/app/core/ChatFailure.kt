/*
 * A failed bot run in a direct room: the ClientException the inference client throws, whose
 * FailureKind picks the message ConversationSyncJob shows.
 */
package app.core

typealias ChatFailure = ClientException
