/*
 * Immutable value describing the bot's monitors, feed, unread count, the id of the running monitor
 * and the last error. Updates go through copy, which builds a new instance and never changes the
 * old one. equals and hashCode cover all five fields, with null allowed for the two strings. The
 * no-argument constructor gives the starting state.
 */
package app.core;

import kotlin.collections.EmptyList;

import java.util.List;

public final class ProactiveBotState {
    public final List monitors;
    public final List feed;
   public final int unreadCount;
  public final String runningMonitorId;
    public final String lastError;

    public ProactiveBotState(List monitors, List feed, int unreadCount, String runningMonitorId, String lastError) {
        this.monitors = monitors;
        this.feed = feed;
    this.unreadCount = unreadCount;
        this.runningMonitorId = runningMonitorId;
        this.lastError = lastError;
    }

    // Builds a copy; each set bit in mask takes that field from the given state instead of the argument.
    public static ProactiveBotState copy(ProactiveBotState state, List monitors, List feed, int unreadCount, String runningMonitorId, String lastError, int mask) {
        // For example, mask 0x18 keeps runningMonitorId and lastError from state and takes
        // monitors, feed and unreadCount from the arguments.
        List newMonitors = (mask & 1) != 0 ? state.monitors : monitors;
        List newFeed = (mask & 2) != 0 ? state.feed : feed;
        int newUnreadCount = (mask & 4) != 0 ? state.unreadCount : unreadCount;
        String newRunningMonitorId = (mask & 8) != 0 ? state.runningMonitorId : runningMonitorId;
        String newLastError = (mask & 0x10) != 0 ? state.lastError : lastError;
        return new ProactiveBotState(newMonitors, newFeed, newUnreadCount, newRunningMonitorId, newLastError);
    }

	public final boolean equals(Object other) {
        if (this == other) {
          return true;
     }
        if (!(other instanceof ProactiveBotState o)) {
		return false;
        }
       if (!Equality.areEqual(this.monitors, o.monitors)) {
          return false;
        }
        if (!Equality.areEqual(this.feed, o.feed)) {
            return false;
       }
	 if (this.unreadCount != o.unreadCount) {
            return false;
        }
      if (!Equality.areEqual(this.runningMonitorId, o.runningMonitorId)) {
            return false;
      }
		if (!Equality.areEqual(this.lastError, o.lastError)) {
			 return false;
     }
        return true;
   }

    public final int hashCode() {
        // Folds the fields in declaration order with multiplier 31, and the nullable strings add 0
        // when null. monitors is dereferenced directly, so it must not be null here.
        int h = HashUtils.hashWithObject(this.monitors.hashCode() * 31, 31, this.feed);
		 int iHashCode = (HashUtils.hashWithInt(this.unreadCount, h, 31) + (this.runningMonitorId == null ? 0 : this.runningMonitorId.hashCode())) * 31;
		String str = this.lastError;
		return iHashCode + (str != null ? str.hashCode() : 0);
	}

    public final String toString() {
        return "ProactiveBotState(monitors=" + this.monitors + ", feed=" + this.feed + ", unreadCount=" + this.unreadCount + ", runningMonitorId=" + this.runningMonitorId + ", lastError=" + this.lastError + ")";
    }
 /**
  * Starting state: both lists set to EmptyList.INSTANCE, zero unread, no running monitor and no error.
  */
 public ProactiveBotState() {
        this(EmptyList.INSTANCE, EmptyList.INSTANCE, 0, null, null);
    }
}
