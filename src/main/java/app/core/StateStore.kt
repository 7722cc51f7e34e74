/*
 * One owner's group states as GroupManager keeps them: the ThreadIndex document under
 * "team.sessions.v1", under the name the Java screens hold it by.
 */
package app.core

class StateStore(storage: LogStore, owner: String) : ThreadIndex(storage, owner) {
    // The owner whose states these are; JsonMapper2's kind 20 selects a store by it.
    @JvmField val value: String = owner

    init {
        require(owner.isNotBlank() && owner.length <= 1024)
    }
}
