/*
 * Holds one immutable snapshot of a device list, where each device carries tasks and decisions,
 * along with load, sync and submission bookkeeping, and answers queries over that snapshot. New
 * states come from copy, which takes a bitmask naming the fields to carry over from an existing
 * instance, while the no-argument constructor gives the starting state. Most queries start with
 * findDevice: stateOf, findTask, hasNotice and findPendingNotice all look up a device by id first.
 * isAvailableFor and isActive both rely on hasNotice for tasks whose id begins with "ws-".
 */
package app.core;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.core.w21;

public final class DesktopsState {
    public final List<DeviceInfo> devices;
    public final int unreadableCount;
    public final int omittedCount;
    /**
     * False until a copy is made without bit 8 in its mask; stateOf reads this together with
     * loadFailure to tell loading apart from failure.
     */
    public final boolean loaded;
    public final boolean refreshing;
    public final DesktopFailure loadFailure;
    /**
     * Null means no sync time is recorded, and then computeDelay adds no time elapsed since sync.
     */
    public final Long lastSyncMillis;
    /**
     * Server clock value that computeDelay measures against each device's lastSeenTime.
     */
    public final long serverTime;
    /**
     * Values are Boundary objects, keyed by DecisionKey for decisions and by PromptKey for room
     * requests, so this one map serves both isSubmissionDone and findPendingNotice.
     */
    public final Map<Key3, Boundary> submissions;
    public final Map notices;
    public final JournalFailure journalFailure;
    public final Map downloads;
    public final int draftRevision;
    /**
     * Keyed by RoomRequest and read through pendingAttachmentsFor, so a missing key yields w21.J
     * rather than null.
     */
    public final Map pendingAttachments;
    public final Map attachmentErrors;

    public DesktopsState(List devices, int unreadableCount, int omittedCount, boolean loaded, boolean refreshing, DesktopFailure loadFailure, Long lastSyncMillis, long serverTime, Map submissions, Map notices, JournalFailure journalFailure, Map downloads, int draftRevision, Map pendingAttachments, Map attachmentErrors) {
        this.devices = devices;
        this.unreadableCount = unreadableCount;
        this.omittedCount = omittedCount;
        this.loaded = loaded;
        this.refreshing = refreshing;
        this.loadFailure = loadFailure;
        this.lastSyncMillis = lastSyncMillis;
        this.serverTime = serverTime;
        this.submissions = submissions;
        this.notices = notices;
        this.journalFailure = journalFailure;
        this.downloads = downloads;
        this.draftRevision = draftRevision;
        this.pendingAttachments = pendingAttachments;
        this.attachmentErrors = attachmentErrors;
    }

    public DesktopsState() {
        // Starts with loaded false and no failure, so stateOf reports LOADING for every device
        // until a copy sets loaded.
        this(w21.J, 0, 0, false, false, null, null, 0L, EmptyMap.INSTANCE, EmptyMap.INSTANCE, null, EmptyMap.INSTANCE, 0, EmptyMap.INSTANCE, EmptyMap.INSTANCE);
    }

    // Each set bit in mask keeps the value of instance; "loaded" has no argument and becomes true unless kept.
    public static DesktopsState copy(DesktopsState instance, ArrayList devices, int unreadableCount, int omittedCount, boolean refreshing, DesktopFailure loadFailure, Long lastSyncMillis, long serverTime, Map submissions, Map notices, JournalFailure journalFailure, Map downloads, int draftRevision, Map pendingAttachments, Map attachmentErrors, int mask) {
        // Bits follow field order, from 1 for devices to 16384 for attachmentErrors; for example,
        // mask 9 keeps devices and loaded from instance and takes every other field from the
        // arguments.
        List deviceList = devices;
        if ((mask & 1) != 0) {
            deviceList = instance.devices;
        }
        if ((mask & 2) != 0) {
            unreadableCount = instance.unreadableCount;
        }
        if ((mask & 4) != 0) {
            omittedCount = instance.omittedCount;
        }
        // Defaulting to true means any copy that does not keep bit 8 marks the state loaded, even
        // when a loadFailure is passed in, which stateOf then reports as NOT_CONNECTED.
        boolean loaded = true;
        if ((mask & 8) != 0) {
            loaded = instance.loaded;
        }
        if ((mask & 16) != 0) {
            refreshing = instance.refreshing;
        }
        if ((mask & 32) != 0) {
            loadFailure = instance.loadFailure;
        }
        if ((mask & 64) != 0) {
            lastSyncMillis = instance.lastSyncMillis;
        }
        if ((mask & 128) != 0) {
            serverTime = instance.serverTime;
        }
        if ((mask & 256) != 0) {
            submissions = instance.submissions;
        }
        if ((mask & 512) != 0) {
            notices = instance.notices;
        }
        if ((mask & 1024) != 0) {
            journalFailure = instance.journalFailure;
        }
        if ((mask & 2048) != 0) {
            downloads = instance.downloads;
        }
        if ((mask & 4096) != 0) {
            draftRevision = instance.draftRevision;
        }
        if ((mask & 8192) != 0) {
            pendingAttachments = instance.pendingAttachments;
        }
        if ((mask & 16384) != 0) {
            attachmentErrors = instance.attachmentErrors;
        }
        return new DesktopsState(deviceList, unreadableCount, omittedCount, loaded, refreshing, loadFailure, lastSyncMillis, serverTime, submissions, notices, journalFailure, downloads, draftRevision, pendingAttachments, attachmentErrors);
    }

    public final List pendingAttachmentsFor(RoomRequest request) {
        List value = (List) this.pendingAttachments.get(request);
        return value != null ? value : w21.J;
    }

    /**
     * Returns null when the device exists and is enabled and online. Otherwise the checks run in
     * order: not loaded gives NOT_LOADED if a failure is recorded and LOADING if not, loaded with
     * a failure gives NOT_CONNECTED, an unknown id gives UNAVAILABLE, then DISABLED, then OFFLINE.
     */
    public final DeviceStatus stateOf(String deviceId) {
        Object result;
        if (!this.loaded) {
            result = this.loadFailure != null ? DeviceStatus.NOT_LOADED : DeviceStatus.LOADING;
        } else {
            if (this.loadFailure != null) {
                return DeviceStatus.NOT_CONNECTED;
            }
            DeviceInfo device = findDevice(deviceId);
            if (device == null) {
                return DeviceStatus.UNAVAILABLE;
            }
            if (!device.enabled) {
                return DeviceStatus.DISABLED;
            }
            if (!device.online) {
                return DeviceStatus.OFFLINE;
            }
            result = null;
        }
        return (DeviceStatus) result;
    }

    /**
     * Only tasks whose id starts with "ws-" can be unavailable: they pass while RUNNING, or while
     * WAITING with an open decision found by hasNotice, and every other task returns true whatever
     * its state.
     */
    public final boolean isAvailableFor(String deviceId, RemoteTask task) {
        Object status = task.status;
        if (StringUtils.startsWith(task.id, "ws-", false)) {
            if (status != TerminalState.RUNNING && (status != TerminalState.WAITING || !hasNotice(deviceId, task))) {
                return false;
            }
        }
        return true;
    }

    public final boolean isActive(String deviceId, RemoteTask task) {
        TerminalState status = task.status;
        // A task with an empty turnId is never active.
        if (task.turnId.length() > 0) {
            boolean active;
            // Tasks without the "ws-" prefix are active in RUNNING or WAITING.
            if (!StringUtils.startsWith(task.id, "ws-", false)) {
                Set states = CommandManager.attachmentErrors;
                active = Equality.setOf(new TerminalState[]{TerminalState.RUNNING, TerminalState.WAITING}).contains(status);
            } else {
                // The first two states always count; the third only while no open decision exists.
                int ordinal = status.ordinal();
                // The && binds tighter than ||, so hasNotice is only called when the ordinal is 2.
                active = ordinal == 0 || ordinal == 1 || ordinal == 2 && !hasNotice(deviceId, task);
            }
            if (active) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DesktopsState)) {
            return false;
        }
        DesktopsState state = (DesktopsState) other;
        // journalFailure is compared by identity, while the other object fields go through
        // Equality.areEqual; hashCode must cover the same fields for the two methods to stay
        // consistent.
        return Equality.areEqual(this.devices, state.devices) && this.unreadableCount == state.unreadableCount && this.omittedCount == state.omittedCount && this.loaded == state.loaded && this.refreshing == state.refreshing && Equality.areEqual(this.loadFailure, state.loadFailure) && Equality.areEqual(this.lastSyncMillis, state.lastSyncMillis) && this.serverTime == state.serverTime && Equality.areEqual(this.submissions, state.submissions) && Equality.areEqual(this.notices, state.notices) && this.journalFailure == state.journalFailure && Equality.areEqual(this.downloads, state.downloads) && this.draftRevision == state.draftRevision && Equality.areEqual(this.pendingAttachments, state.pendingAttachments) && Equality.areEqual(this.attachmentErrors, state.attachmentErrors);
    }

    /**
     * Scans linearly and returns the first device whose id matches, or null when none does,
     * including for a null deviceId, since equals(null) is false.
     */
    public final DeviceInfo findDevice(String deviceId) {
        for (Object element : this.devices) {
            DeviceInfo device = (DeviceInfo) element;
            if (device.id.equals(deviceId)) {
                return device;
            }
        }
        return null;
    }

    /**
     * Reads the submission stored under the decision's key: true once it is completed or its state
     * is APPLIED, and false when no submission exists.
     */
    public final boolean isSubmissionDone(String deviceId, String decisionId) {
        DecisionKey localKey = new DecisionKey(deviceId, decisionId);
        Boundary submission = (Boundary) this.submissions.get(localKey);
        return submission != null && (submission.isCompleted() || submission.state == CommandState.APPLIED);
    }

    /**
     * Finds the decision a room request is waiting on. The request's pending submission must carry
     * a command whose result names a non-empty task and turn.
     */
    public final RemoteDecision findPendingNotice(RoomRequest request) {
        String deviceId = request.deviceId;
        PromptKey promptKey = new PromptKey(request);
        Boundary submission = (Boundary) this.submissions.get(promptKey);
        if (submission != null && submission.isPending()) {
            RemoteCommand command = submission.command;
            if (command != null) {
                CommandResult result = command.result;
                String taskId = result.taskId;
                String turnId = result.turnId;
                // The submission's own deviceId must equal the request's, so a submission recorded
                // for another device yields null.
                if (Equality.areEqual(submission.deviceId, deviceId) && taskId.length() != 0 && turnId.length() != 0) {
                    DeviceInfo device = findDevice(deviceId);
                    if (device != null) {
                        RemoteTask targetTask = null;
                        for (Object element : device.tasks) {
                            RemoteTask task = (RemoteTask) element;
                            if (task.id.equals(taskId)) {
                                targetTask = task;
                                break;
                            }
                        }
                        // The task must belong to the request's room, still be on the submitted
                        // turn and be WAITING; otherwise null is returned.
                        if (targetTask != null && targetTask.workspaceId.equals(request.roomId) && Equality.areEqual(targetTask.turnId, turnId) && targetTask.status == TerminalState.WAITING) {
                            for (Object element : device.decisions) {
                                RemoteDecision decision = (RemoteDecision) element;
                                // Decisions already submitted are skipped, so the first unanswered
                                // decision for that task and turn wins.
                                if (decision.threadId.equals(targetTask.id) && decision.turnId.equals(turnId) && !isSubmissionDone(device.id, decision.id)) {
                                    return decision;
                                }
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order with multiplier 31. loadFailure, lastSyncMillis
        // and journalFailure are null-checked, but the collections are dereferenced directly, so
        // they must not be null.
        int result = (HashUtils.mixBoolean(this.refreshing, HashUtils.mixBoolean(this.loaded, HashUtils.mixInt(this.omittedCount, HashUtils.mixInt(this.unreadableCount, this.devices.hashCode() * 31, 31), 31), 31), 31) + (this.loadFailure == null ? 0 : this.loadFailure.hashCode())) * 31;
        return this.attachmentErrors.hashCode() + (this.pendingAttachments.hashCode() + HashUtils.mixInt(this.draftRevision, (this.downloads.hashCode() + ((this.journalFailure == null ? 0 : this.journalFailure.hashCode()) + ((this.notices.hashCode() + ((this.submissions.hashCode() + HashUtils.mixLong((result + (this.lastSyncMillis == null ? 0 : this.lastSyncMillis.hashCode())) * 31, 31, this.serverTime)) * 31)) * 31)) * 31), 31)) * 31;
    }

    /**
     * Adds how far the server clock is past the device's last sighting to the time elapsed since
     * the last sync, each clamped at zero; for example, serverTime 10000, lastSeenTime 7000, now
     * 20000 and lastSyncMillis 18500 give 3000 + 1500 = 4500.
     */
    public final long computeDelay(DeviceInfo device, long now) {
        long serverDiff = Math.max(0L, this.serverTime - device.lastSeenTime);
        Long lastSync = this.lastSyncMillis;
        // With no sync recorded, now is subtracted from itself, so this term is zero.
        long opDiff = Math.max(0L, now - (lastSync != null ? lastSync.longValue() : now));
        return serverDiff + opDiff;
    }

    // The time since the device's last sync as the desktop's status rows show it.
    public final long lastSyncInfo(DeviceInfo device, long now) {
        return computeDelay(device, now);
    }

    public final long syncAgeOf(DeviceInfo device, long now) {
        return computeDelay(device, now);
    }

    /**
     * Returns null both when the device is unknown and when it has no task with that id.
     */
    public final RemoteTask findTask(String deviceId, String taskId) {
        DeviceInfo device = findDevice(deviceId);
        Object target = null;
        if (device != null) {
            RemoteTask result = null;
            for (Object element : device.tasks) {
                RemoteTask task = (RemoteTask) element;
                if (task.id.equals(taskId)) {
                    result = task;
                    break;
                }
            }
            target = result;
        }
        return (RemoteTask) target;
    }

    /**
     * True when the device has a decision on the same task id and turn that reports itself open.
     * An unknown device falls back to w21.J and yields false.
     */
    public final boolean hasNotice(String deviceId, RemoteTask task) {
        DeviceInfo device = findDevice(deviceId);
        List notices = device != null ? device.decisions : null;
        if (notices == null) {
            notices = w21.J;
        }
        if (!notices.isEmpty()) {
            for (Object element : notices) {
                RemoteDecision notice = (RemoteDecision) element;
                if (notice.threadId.equals(task.id) && notice.turnId.equals(task.turnId) && notice.isOpen()) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    @Override
    public final String toString() {
        // The labels unreadable and omitted are shorter than their field names.
        return "DesktopsState(devices=" + this.devices + ", unreadable=" + this.unreadableCount + ", omitted=" + this.omittedCount + ", loaded=" + this.loaded + ", refreshing=" + this.refreshing + ", loadFailure=" + this.loadFailure + ", lastSyncMillis=" + this.lastSyncMillis + ", serverTime=" + this.serverTime + ", submissions=" + this.submissions + ", notices=" + this.notices + ", journalFailure=" + this.journalFailure + ", downloads=" + this.downloads + ", draftRevision=" + this.draftRevision + ", pendingAttachments=" + this.pendingAttachments + ", attachmentErrors=" + this.attachmentErrors + ")";
    }
}
