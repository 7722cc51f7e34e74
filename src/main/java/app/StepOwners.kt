/*
 * The owners a StepAction acts for: a wait owner whose state names the list to scroll, and a
 * progress owner whose step handler runs on a single step.
 */
package app

import app.core.BoardSource

interface OwnerNode

interface WaitOwner : OwnerNode {
    val state: ScrollTarget
}

/** The list that a wait owner scrolls. */
interface ScrollTarget {
    val target: BoardSource
}

interface ProgressOwner : OwnerNode {
    val stepHandler: Runnable?
}
