package app.core;

import java.util.LinkedHashMap;

public final class TodoOrigin {
    /**
     * The map keeps insertion order for toString, but map equality ignores order.
     */
    public final LinkedHashMap bindings;
    public final String channel;
    public final String assigner;
    public final String person;
    public final String team;
    public final LinkedHashMap devices;
    public final String generation;
    public final String task;
    public final String designated;

    public TodoOrigin(String team, String task, String generation, String assignmentHash, String designated, String assigner, String person, LinkedHashMap bindings, LinkedHashMap devices, String channel) {
        this.team = team;
        this.task = task;
        this.generation = generation;
        this.assignmentHash = assignmentHash;
        this.designated = designated;
        this.assigner = assigner;
        this.person = person;
        this.bindings = bindings;
        this.devices = devices;
        this.channel = channel;
    }

    /**
     * Declared after the constructor, but it is still a final field assigned there. Its position
     * does not affect equals or hashCode.
     */
    public final String assignmentHash;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TodoOrigin)) {
            return false;
        }
        TodoOrigin todoOrigin = (TodoOrigin) obj;
        // The nullable strings are compared through Equality.areEqual. assignmentHash, bindings
        // and devices are compared with equals called on this object's fields, so those must be
        // non-null.
        return Equality.areEqual(this.team, todoOrigin.team) && Equality.areEqual(this.task, todoOrigin.task) && Equality.areEqual(this.generation, todoOrigin.generation) && this.assignmentHash.equals(todoOrigin.assignmentHash) && Equality.areEqual(this.designated, todoOrigin.designated) && Equality.areEqual(this.assigner, todoOrigin.assigner) && Equality.areEqual(this.person, todoOrigin.person) && this.bindings.equals(todoOrigin.bindings) && this.devices.equals(todoOrigin.devices) && Equality.areEqual(this.channel, todoOrigin.channel);
    }

    @Override
    public final int hashCode() {
        // team must be non-null because its hashCode is called directly. The nested combine calls
        // then fold in task through person, in field order, each step using 31.
        int fieldsHash = HashCodes.combine(HashCodes.combine(HashCodes.combine(HashCodes.combine(HashCodes.combine(HashCodes.combine(this.team.hashCode() * 31, this.task, 31), this.generation, 31), this.assignmentHash, 31), this.designated, 31), this.assigner, 31), this.person, 31);
        // Each map's hash is added and the sum is multiplied by 31 before the next field, the same
        // step as the combine chain above.
        int withBindings = (this.bindings.hashCode() + fieldsHash) * 31;
        int withDevices = (this.devices.hashCode() + withBindings) * 31;
        String str = this.channel;
        // A null channel contributes 0.
        return withDevices + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder builder = TextBuilders.startBuilder("TodoOrigin(team=", this.team, ", task=", this.task, ", generation=");
        TextBuilders.appendFields(builder, this.generation, ", assignmentHash=", this.assignmentHash, ", designated=");
        TextBuilders.appendFields(builder, this.designated, ", assigner=", this.assigner, ", person=");
        builder.append(this.person);
        builder.append(", bindings=");
        builder.append(this.bindings);
        builder.append(", devices=");
        builder.append(this.devices);
        builder.append(", channel=");
        return builder.append(this.channel).append(')').toString();
    }
}
