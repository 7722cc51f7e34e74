/*
 * What TeamProtocol.buildNextPublication returns: the verified next state, the device list signed
 * for the new revision and the new publication.
 */
package app.core;

import kotlinx.serialization.json.JsonObject;

public final class DeviceUpdate {
    public final ApiResponse response;
    public final JsonObject roster;
    public final JsonObject publication;

    public DeviceUpdate(ApiResponse response, JsonObject roster, JsonObject publication) {
        this.response = response;
        this.roster = roster;
        this.publication = publication;
    }
}
