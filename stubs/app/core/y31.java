/*
 * Stand-in for Kotlin's EnumEntries type under the letter name its callers use: the read-only
 * list of an enum's constants (EnumEntryList is the one kind).
 */
package app.core;

import java.util.AbstractList;

public abstract class y31 extends AbstractList {
}
