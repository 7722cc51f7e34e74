/*
 * Collects repository updates into a fresh list through ItemFlowCollector, passing flag 0 when
 * mode is 0 and 1 for any other mode.
 */
package app.core

class ItemCollector(
    private val repository: ItemRepository,
    private val sink: ItemSink,
    private val mode: Int,
) {

    suspend operator fun invoke() {
        val result = ArrayList<Any?>()

        when (mode) {
            0 -> repository.updates.collect(ItemFlowCollector(result, sink, 0))
            else -> repository.updates.collect(ItemFlowCollector(result, sink, 1))
        }
    }
}
