/*
 * Stand-in for Compose's AnnotatedString: a text with styles (SpanStyle-like TextStyles) over
 * ranges of it. toSpanned gives the Android form that a text layout draws.
 */
package app.core;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DensityScale implements xm {
    public final String text;
    /** Ranges, each an Object[] {style, start, end}. */
    public final List spanStyles;

    public DensityScale(String text) {
        this(text, Collections.emptyList());
    }

    public DensityScale(String text, List spanStyles) {
        this.text = text;
        this.spanStyles = spanStyles;
    }

    @Override
    public String getText() {
        return text;
    }

    @Override
    public List spanRanges() {
        if (spanStyles.isEmpty()) {
            return null;
        }
        ArrayList ranges = new ArrayList();
        for (Object o : spanStyles) {
            Object[] span = (Object[]) o;
            ranges.add(new wm(span[0], (Integer) span[1], (Integer) span[2]));
        }
        return ranges;
    }

    @Override
    public int length() {
        return text.length();
    }

    @Override
    public char charAt(int index) {
        return text.charAt(index);
    }

    @Override
    public DensityScale subSequence(int start, int end) {
        ArrayList spans = new ArrayList();
        for (Object o : spanStyles) {
            Object[] span = (Object[]) o;
            int s = Math.max(start, (Integer) span[1]);
            int e = Math.min(end, (Integer) span[2]);
            if (s < e) {
                spans.add(new Object[]{span[0], s - start, e - start});
            }
        }
        return new DensityScale(text.substring(start, end), spans);
    }

    /** The text with its styles as Android spans, at the given density. */
    public CharSequence toSpanned(Density density) {
        if (spanStyles.isEmpty()) {
            return text;
        }
        SpannableString out = new SpannableString(text);
        for (Object o : spanStyles) {
            Object[] span = (Object[]) o;
            TextStyle style = (TextStyle) span[0];
            int s = (Integer) span[1];
            int e = (Integer) span[2];
            int flags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;
            if (style.color != Colors.UNSPECIFIED) {
                out.setSpan(new ForegroundColorSpan(Colors.toArgb(style.color)), s, e, flags);
            }
            if (style.background != Colors.UNSPECIFIED) {
                out.setSpan(new BackgroundColorSpan(Colors.toArgb(style.background)), s, e, flags);
            }
            if (!TextUnits.isUnspecified(style.fontSize)) {
                out.setSpan(new AbsoluteSizeSpan(Math.round(density.spToPx(style.fontSize))), s, e, flags);
            }
            int weight = style.fontWeight != null ? style.fontWeight.getWeight() : 400;
            int typefaceStyle = (weight >= 600 ? android.graphics.Typeface.BOLD : 0) | (style.fontStyle == 1 ? android.graphics.Typeface.ITALIC : 0);
            if (typefaceStyle != 0) {
                out.setSpan(new StyleSpan(typefaceStyle), s, e, flags);
            }
            if (style.textDecoration instanceof jq3) {
                int mask = ((jq3) style.textDecoration).a;
                if ((mask & 1) != 0) {
                    out.setSpan(new android.text.style.UnderlineSpan(), s, e, flags);
                }
                if ((mask & 2) != 0) {
                    out.setSpan(new android.text.style.StrikethroughSpan(), s, e, flags);
                }
            }
            if (style.fontFamily instanceof FontFamily2) {
                out.setSpan(new TypefaceSpan(((FontFamily2) style.fontFamily).name), s, e, flags);
            }
        }
        return out;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DensityScale && ((DensityScale) other).text.equals(text) && ((DensityScale) other).spanStyles.equals(spanStyles);
    }

    @Override
    public int hashCode() {
        return text.hashCode();
    }

    @Override
    public String toString() {
        return text;
    }
}
