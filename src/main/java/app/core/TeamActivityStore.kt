/*
 * The team activity's store under the name loadTeamActivity takes it (its state flow, the
 * dispatcher loads run on and the version token of the latest load), and the failure of a team
 * request whose detail the activity screen shows instead of a generic load failure.
 */
package app.core

typealias TeamActivityStore = SearchStore

class TeamRequestException(@JvmField val detail: String) : Exception(detail)

/** The rows the activity shows, under the name the copy's entries argument gives them. */
val TeamActivityState.entries: List<*> get() = rows
