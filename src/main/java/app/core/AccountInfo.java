/*
 * One device signed in to the account, as the account's device list reports it: id, name, client
 * id, status, presence, when it was last used (seconds, may be null) and whether it is this
 * device.
 */
package app.core;

public final class AccountInfo {
    public static final BlockedPattern idPattern = new BlockedPattern("[A-Za-z0-9._:-]{1,128}");

    public final String deviceId;
    public final String name;
    public final String clientId;
    public final String status;
    public final String presence;
    public final Long lastUsedAtSeconds;
    public final boolean current;

    public AccountInfo(String deviceId, String name, String clientId, String status, String presence, Long lastUsedAtSeconds, boolean current) {
        this.deviceId = deviceId;
        this.name = name;
        this.clientId = clientId;
        this.status = status;
        this.presence = presence;
        this.lastUsedAtSeconds = lastUsedAtSeconds;
        this.current = current;
    }
}
