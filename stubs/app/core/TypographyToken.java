/*
 * Stand-in for material's TypographyKeyTokens: names one style of the type scale; the order is
 * the one StateFlowSelectorsKt.selectFlow switches on.
 */
package app.core;

public enum TypographyToken {
    BodyLarge, BodyMedium, BodySmall, DisplayLarge, DisplayMedium, DisplaySmall, HeadlineLarge, HeadlineMedium,
    HeadlineSmall, LabelLarge, LabelMedium, LabelSmall, TitleLarge, TitleMedium, TitleSmall
}
