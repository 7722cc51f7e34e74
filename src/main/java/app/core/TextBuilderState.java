/*
 * Holds mutable label and value strings plus one final StringBuilder.
 */
package app.core;

public final class TextBuilderState {

    public String label = "";
    public String value = "";
    public final StringBuilder builder = new StringBuilder();
}
