/*
 * Base of the compliance data attached to transport log events (ComplianceData).
 */
package app.core;

public abstract class ComplianceBase {
}
