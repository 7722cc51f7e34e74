/*
 * Stand-in for Compose foundation's Indication in its remembered-instance form: an indication that
 * remembers, at its place in the composition, the instance that draws it for the interactions.
 */
package app.core;

public interface IndicationProvider extends Indication {
    IndicationHandle rememberInstance(EventFlowHolder interactions, Composer composer);
}
