/*
 * An entry of a message's receipts (Receipt).
 */
package app.core;

public interface ReceiptEntry {
}
