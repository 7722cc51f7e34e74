/*
 * Value type describing a remote host model by id and name, with an optional source and an
 * optional availability flag. isAvailable turns the three-state flag into a boolean, and equals,
 * hashCode and toString cover all four fields.
 */
package app.core;

public final class RemoteHostModel {
    public final Boolean available;
    public final String id;
    public final String name;
    public final String source;

    public RemoteHostModel(String id, String name, String source, Boolean available) {
        // id and name must be non-null; source and available may be null.
        id.getClass();
        name.getClass();
        this.id = id;
        this.name = name;
        this.source = source;
        this.available = available;
    }

    public final boolean isAvailable() {
        // Only an explicit false marks the model unavailable; a null flag counts as available, so
        // available null gives true.
        return !Equality.areEqual(this.available, Boolean.FALSE);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RemoteHostModel)) {
            return false;
        }
        RemoteHostModel remoteHostModel = (RemoteHostModel) obj;
        if (!Equality.areEqual(this.id, remoteHostModel.id)) {
            return false;
        }
        if (!Equality.areEqual(this.name, remoteHostModel.name)) {
            return false;
        }
        if (!Equality.areEqual(this.source, remoteHostModel.source)) {
            return false;
        }
        return Equality.areEqual(this.available, remoteHostModel.available);
    }

    public final int hashCode() {
        int hash = HashUtils.mixString(this.id.hashCode() * 31, this.name, 31);
        String source = this.source;
        // A null source and a null available each add 0, so two models missing the same fields
        // hash alike on those fields.
        int combined = (hash + (source == null ? 0 : source.hashCode())) * 31;
        Boolean available = this.available;
        return combined + (available != null ? available.hashCode() : 0);
    }

    public final String toString() {
        String id = this.id;
        String name = this.name;
        String source = this.source;
        Boolean available = this.available;
        StringBuilder builder = ComposerUtil.startBuilder("RemoteHostModel(id=", id, ", name=", name, ", source=");
        builder.append(source);
        builder.append(", available=");
        builder.append(available);
        builder.append(")");
        return builder.toString();
    }
}
