/*
 * The modifier node that SwitchFunction's kind 11 reads a composition local for (the context, in
 * the scope of its observed reads) and hands to its observer. Nothing in the first commit makes
 * that kind, so only what it reads is here.
 */
package app.core;

public abstract class LocalReadNode extends ModifierNode {
    public Observer observer;

    public interface Observer {
        void observe(ReadScope scope, Object value);
    }
}
