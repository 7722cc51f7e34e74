/*
 * Stands in for AndroidX's ViewModelStoreOwner under the bundled name the code looks it up by: the
 * owner set on a view tree under R.id.view_tree_view_model_store_owner.
 */
package app.core;

public interface ad0 {
}
