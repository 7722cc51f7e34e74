/*
 * A receipt frame from the relay (Receipt) under the name the receipt implements.
 */
package app.core;

public interface ReceiptEntry extends SyncEvent {
}
