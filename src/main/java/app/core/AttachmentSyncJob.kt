/*
 * Builds an AttachmentSyncResult keyed by the verified attachment's account id. Its list joins, in
 * this order, one matching publication per roster member, the owned groups, and the non-null
 * loaders from the merger's team entries.
 */
package app.core

class AttachmentSyncJob(
    private val fetcher: CollabOp,
    private val repository: RosterRepository,
    private val service: GroupManager,
    private val merger: InviteSync,
) {
    suspend fun run(): AttachmentSyncResult {
        val attachment = fetcher.bindAndVerify()
        val key = attachment.account.id
        val roster = repository.fetchTeam()
        // Lookups run one at a time, in roster order, so results keep that order.
        val results = roster.map { item ->
            val id = item.user.id
            repository.findMatchingPublication(id)
        }
        val list = service.listOwnedGroups()
        val merged = results + list
        val filtered = merger.loadTeam()
        val collected = ArrayList<PageItem>()
        for (entry in filtered) {
            val loader = entry.loader
            if (loader != null) {
                collected.add(loader)
            }
        }
        val list2 = merged + collected
        return AttachmentSyncResult(key, list2)
    }
}
