/*
 * The labels a team todo card gives its evidence: what kind of evidence decided the item's state,
 * which provisional action it proposes, and how each operation counted.
 */
package app.core

enum class EvidenceKind { PROVISIONAL, PARTIAL, SUPERSEDED, DESIGNATED }

enum class ProvisionalAction { ACCEPT, DECLINE, DONE }

enum class OperationMark { WINNING, SUPERSEDED, PARTIAL, PROVISIONAL, FORK }
