/*
 * The colour scheme's composition local under the name DecisionAcceptContent reads it by.
 */
package app.core;

public abstract class LocalChipStyle {
    public static final SlotFlow INSTANCE = LocalSpacingKey.local;
}
