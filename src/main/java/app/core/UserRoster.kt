/*
 * The relay triple's second, as OpenSessionJob hands it to the team's roster and history: the
 * owner's session over the collaboration groups document (CollabGroupStore.createSession).
 */
package app.core

typealias UserRoster = DocumentSync
