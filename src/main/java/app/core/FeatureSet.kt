/*
 * The collaboration features turned on from the connect sheet; the collab screen shows each one
 * that is enabled.
 */
package app.core

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class FeatureSet {
    @JvmField val enabled = MutableStateFlow<Set<FeatureType>>(emptySet())

    fun enable(feature: FeatureType) {
        enabled.update { it + feature }
    }
}
