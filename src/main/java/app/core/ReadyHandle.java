/*
 * Value type for a ready result carrying a handle and a file name, both required to be non-null.
 */
package app.core;

public final class ReadyHandle implements ReadyInfo {
    public final String fileName;
    public final String handle;

    public ReadyHandle(String handle, String fileName) {
        handle.getClass();
        fileName.getClass();
        this.handle = handle;
        this.fileName = fileName;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReadyHandle)) {
            return false;
        }
        ReadyHandle readyHandle = (ReadyHandle) obj;
        if (!Equality.areEqual(this.handle, readyHandle.handle)) {
            return false;
        }
        return Equality.areEqual(this.fileName, readyHandle.fileName);
    }

    @Override
    public final int hashCode() {
        // Equals 31 times the handle hash plus the file name hash; for example, hashes 2 and 5
        // give 67. It uses the same two fields as equals.
        return this.fileName.hashCode() + (this.handle.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return ComposerUtil.concat("Ready(handle=", this.handle, ", fileName=", this.fileName, ")");
    }
}
