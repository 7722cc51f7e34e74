/*
 * Stands in for AndroidX profile installer's diagnostics callback as bundled into app.core: told
 * each result code of a profile install, with its detail.
 */
package app.core;

public interface InstallResultCallback {
    void reportResult(int code, Object detail);
}
