/*
 * Carries a recorded composition stack in place of a JVM stack trace. fillInStackTrace leaves the
 * trace empty, and getMessage prints each snapshot line of a ChangeSet, each one prefixed with
 * "\tat " and placed on its own line: one line a recorded frame, its source information and, when
 * it has one, ":" and its group's index.
 */
package app.core;

import java.util.List;

public final class CompositionStackException extends RuntimeException {
    public final List frames;

    public CompositionStackException(List recordedStack) {
        this.frames = recordedStack;
    }

    @Override
    public final Throwable fillInStackTrace() {
        // The JVM stack is not captured; the trace is set to empty and the recorded frames are
        // what the message shows.
        setStackTrace(new StackTraceElement[0]);
        return this;
    }

    @Override
    public final String getMessage() {
        StringBuilder sb = new StringBuilder("Composition stack when thrown:\n");
        ChangeSet changeSet = Equality.newChangeSet();
        IndexedList frameList = new IndexedList(frames);
        for (int i = 0; i < frameList.count(); i++) {
            ComposeNode frame = (ComposeNode) frameList.get(i);
            changeSet.add(frame.index != null ? frame.sourceInfo + ":" + frame.index : String.valueOf(frame.sourceInfo));
        }
        IndexedList lines = new IndexedList(Equality.snapshot(changeSet));
        int count = lines.count();
        for (int i = 0; i < count; i++) {
            sb.append("\tat " + (String) lines.get(i));
            sb.append('\n');
        }
        return sb.toString();
    }
}
