/*
 * Stands in for AndroidX's SavedStateRegistryOwner as bundled into app.core: the owner set on a
 * view tree under R.id.view_tree_saved_state_registry_owner.
 */
package app.core;

public interface SavedStateOwner {
}
