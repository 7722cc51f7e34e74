/*
 * Stands in for Compose's AndroidComposeView as the layout nodes' owner: its drag-and-drop
 * manager and the handler of the platform views it hosts.
 */
package app.core;

public interface OwnerView {
    Object getDragAndDropManager();

    Object getAndroidViewsHandler$ui_release();
}
