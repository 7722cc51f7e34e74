/*
 * Stand-in for material's Typography under the name screens cast the theme's type scale to: the
 * styles that screens read under their own names (header, title, body, caption, label and more).
 * TypeScale, TextStyles and AppTypography are its other names, one chain down to AppTheme, the
 * class that is made and fills these from its material styles. mz3 above it holds the scale by letter.
 */
package app.core;

public abstract class Typography extends mz3 {
    public TextStyle headline;
    public TextStyle headlineStyle;
    public TextStyle headerStyle;
    public TextStyle sectionStyle;
    public TextStyle titleStyle;
    public TextStyle title;
    public TextStyle itemTitleStyle;
    public TextStyle deviceNameStyle;
    public TextStyle nameStyle;
    public TextStyle subtitleStyle;
    public TextStyle bodyStyle;
    public TextStyle body;
    public TextStyle itemStyle;
    public TextStyle textStyle;
    public TextStyle previewStyle;
    public TextStyle colors;
    public TextStyle primaryStyle;
    public TextStyle secondaryStyle;
    public TextStyle mutedStyle;
    public TextStyle hintStyle;
    public TextStyle smallStyle;
    public TextStyle detailStyle;
    public TextStyle captionStyle;
    public TextStyle caption;
    public TextStyle labelStyle;
    public TextStyle label;
    public TextStyle roleStyle;
    public TextStyle groupStyle;
    public TextStyle statusStyle;
    public TextStyle footerStyle;
    public TextStyle badgeStyle;
    public TextStyle display;
}
