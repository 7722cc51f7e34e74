/*
 * The defaults on TV devices (leanback).
 */
package app.core;

public final class TvDefaults {
    public final static Object value = "tv";

    private TvDefaults() {
    }
}
