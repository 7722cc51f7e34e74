/*
 * What a dialog helper's DispatchTask 7 is built for (Play services' error dialog's pending
 * resolution); it carries nothing the task reads, as that kind only throws.
 */
package app.core;

public final class DialogInfo {
}
