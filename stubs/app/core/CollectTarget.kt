/*
 * Stands in for kotlinx.coroutines' Mutex under the name the lifecycle-repeat observer
 * (LifecycleCoroutineObserver) gives it; the library's Mutex does the work.
 */
package app.core

import kotlinx.coroutines.sync.Mutex

class CollectTarget : Mutex by Mutex()
