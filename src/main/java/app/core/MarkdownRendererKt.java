/*
 * Renders a Markdown string as Compose UI. renderMarkdown splits the text into lines and groups
 * them into MarkdownBlock values: headings, paragraphs, tables, quotes, list items, code blocks
 * and horizontal rules. It keeps that list in the composer until the text changes, then lays the
 * blocks out in a column. Heading, paragraph, quote and list text goes through renderInline, which
 * builds an annotated string with spans for backtick, "**", "~~" and "*" runs and for links.
 * Tables go to markdownTable, code blocks marked "diff" go to diffView, and other code blocks go
 * to copyableText. Each composable computes change flags, runs its body or skips, and then stores
 * a restart object built from its own arguments.
 */
package app.core;

import androidx.compose.foundation.layout.LayoutWeightElement;

import com.torderel.app.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.core.af0;
import app.core.b23;
import app.core.c04;
import app.core.c23;
import app.core.cp;
import app.core.d12;
import app.core.db1;
import app.core.ea1;
import kotlinx.coroutines.CoroutineScope;
import app.core.fi3;
import app.core.fj1;
import app.core.fq;
import app.core.fz;
import app.core.gf0;
import app.core.gk3;
import app.core.gu2;
import app.core.gv2;
import app.core.h42;
import app.core.hl;
import app.core.hl2;
import app.core.i42;
import app.core.j02;
import app.core.jj1;
import app.core.jq1;
import app.core.jq3;
import app.core.k42;
import app.core.kv3;
import app.core.lb0;
import app.core.lp1;
import app.core.lp3;
import app.core.mf2;
import app.core.mi0;
import app.core.mp1;
import app.core.mz3;
import app.core.nb0;
import app.core.nf3;
import app.core.ob1;
import app.core.on;
import app.core.oz3;
import app.core.pu3;
import app.core.q02;
import app.core.qz;
import app.core.r41;
import app.core.sa0;
import app.core.sa1;
import app.core.sf3;
import app.core.sj3;
import app.core.ta0;
import app.core.tq;
import app.core.ua1;
import app.core.uf0;
import app.core.uk;
import app.core.um;
import app.core.ut1;
import app.core.vf0;
import kotlin.Pair;
import app.core.vm;
import app.core.w72;
import app.core.we0;
import app.core.wn1;
import app.core.xm;
import app.core.xo1;
import app.core.y70;
import app.core.z42;
import app.core.z72;
import app.core.za0;
import app.core.zj3;

public abstract class MarkdownRendererKt {
    /**
     * Shared pattern that renderMarkdown tests only against the trimmed line after a row
     * containing '|'. A table is started only when this test passes.
     */
    public static final gv2 tableSeparatorRegex = new gv2("");

    /**
     * Draws a text block with a copy affordance. It gathers several composition locals, a
     * coroutine scope kept for the life of the call site, the "copied" label resource and a
     * copied/callback pair tied to messageId. It then hands all of them to CopyableTextContent
     * inside AppComponents.LayoutDirectionProvider.
     */
    public static final void copyableText(String text, String messageId, gf0 $composer, int $changed) {
        $composer.c0(479611201);
        // Each parameter gets two bits: 4 or 2 for text, and 32 or 16 for messageId, chosen by
        // $composer.f. For example, with $changed 0, a changed text and an unchanged messageId,
        // dirty = 4 | 16 = 20.
        int dirty = ($composer.f(text) ? 4 : 2) | $changed | ($composer.f(messageId) ? 32 : 16);
        // The body runs unless the masked flags equal 18, meaning both arguments reported
        // unchanged. For dirty = 20, 20 & 0x13 = 16, so the body runs. For 2 | 16 = 18 the else
        // branch is taken.
        if ($composer.S(dirty & 1, (dirty & 0x13) != 18)) {
            y70 listener = (y70) $composer.j(vf0.e);
            fj1 attachmentList = (fj1) $composer.j(vf0.l);
            sf3 scope = (sf3) $composer.j(Assertions.LocalScope);
            Object remembered = $composer.P();
            // The scope is built by k42.f0 only when the slot holds the af0.a value, and it is
            // stored back with k0. No input is compared here, so later compositions reuse the
            // first scope.
            if (remembered == af0.a) {
                remembered = k42.f0($composer);
                $composer.k0(remembered);
            }
            CoroutineScope owner = (CoroutineScope) remembered;
            ThemeColors colors = (ThemeColors) $composer.j(AppTheme2.shapes);
            String copiedLabel = d12.t0(R.string.ai_action_copied, $composer);
            // The array holding messageId is the key passed to rememberArrayState. The pair's
            // first value decides whether the copied label shows, and the second is the callback
            // that sets it.
            Pair copiedState = Assertions.rememberArrayState(new Object[]{messageId}, $composer);
            boolean showCopied = (Boolean) copiedState.getFirst();
            db1 onCopied = (db1) copiedState.getSecond();
            AppComponents.LayoutDirectionProvider(fz.b0(-421272687, new CopyableTextContent(colors, text, attachmentList,
                    listener, messageId, onCopied, scope, owner, copiedLabel, showCopied), $composer), $composer, 6);
        } else {
            $composer.V();
        }
        // Runs on both the drawn and the skipped path, so a CopyableTextUpdate holding the same
        // text, messageId and $changed is always stored when a restart scope exists.
        gu2 restartScope = $composer.t();
        if (restartScope != null) {
            restartScope.d = new CopyableTextUpdate($changed, 0, text, messageId);
        }
    }

    /**
     * Lays out a table as a column. The first node is a header row of muted text, followed by a
     * divider. Then each data row is followed by its own divider. Every row has exactly
     * headers.size() cells, and the first column is weighted wider than the rest.
     */
    public static final void markdownTable(ArrayList headers, ArrayList rows, gf0 $composer, int $changed) {
        $composer.c0(609987258);
        // Flags for headers use bits 4 and 2, and flags for rows use bits 32 and 16, with the same
        // skip test as copyableText.
        int dirty = $changed | ($composer.f(headers) ? 4 : 2) | ($composer.f(rows) ? 32 : 16);
        if ($composer.S(dirty & 1, (dirty & 0x13) != 18)) {
            ThemeColors colors = (ThemeColors) $composer.j(AppTheme2.shapes);
            w72 emptyModifier = w72.J;
            // The outer column carries the test tag "markdown.table", which lets UI tests locate
            // the whole table.
            z72 tableModifier = androidx.compose.ui.platform.a.a(
                    androidx.compose.foundation.layout.d.e(emptyModifier, 1.0F), "markdown.table");
            nb0 columnPolicy = lb0.a(mf2.c, jj1.W, $composer, 0);
            int columnKey = Long.hashCode($composer.T);
            hl2 columnLocals = $composer.l();
            z72 columnModifier = xo1.f0($composer, tableModifier);
            uf0 nodeFactory = we0.b;
            // The same emission sequence recurs for every layout node in this file. First the node
            // is created through the factory or the existing one is reused. Then the measure
            // policy and locals are set, the composite key is set only when the node is new or its
            // stored key differs, and finally the modifier is set. Keep the setters in step with
            // the node being opened.
            $composer.e0();
            if ($composer.S) {
                $composer.k(nodeFactory);
            } else {
                $composer.n0();
            }
            hl setMeasurePolicy = we0.f;
            q02.P(columnPolicy, $composer, setMeasurePolicy);
            hl setLocals = we0.e;
            q02.P(columnLocals, $composer, setLocals);
            hl setCompositeKey = we0.g;
            if ($composer.S || !jq1.r($composer.P(), columnKey)) {
                nf3.u(columnKey, $composer, columnKey, setCompositeKey);
            }
            hl setModifier = we0.d;
            q02.P(columnModifier, $composer, setModifier);
            z72 headerRowModifier = androidx.compose.foundation.layout.c.k(
                    androidx.compose.foundation.layout.d.e(emptyModifier, 1.0F), 0.0F, 7.0F, 1);
            // Header cells sit in a row with 8-unit spacing. The row's materialized modifier comes
            // from headerRowModifier.
            c23 headerRowPolicy = b23.a(new fq(8.0F, new cp(1, (byte) 0)), jj1.T, $composer, 6);
            int headerRowKey = Long.hashCode($composer.T);
            hl2 headerRowLocals = $composer.l();
            z72 headerRowMaterialized = xo1.f0($composer, headerRowModifier);
            $composer.e0();
            if ($composer.S) {
                $composer.k(nodeFactory);
            } else {
                $composer.n0();
            }
            q02.P(headerRowPolicy, $composer, setMeasurePolicy);
            q02.P(headerRowLocals, $composer, setLocals);
            if ($composer.S || !jq1.r($composer.P(), headerRowKey)) {
                nf3.u(headerRowKey, $composer, headerRowKey, setCompositeKey);
            }
            q02.P(headerRowMaterialized, $composer, setModifier);
            $composer.b0(-1597440183);
            // Walks the headers by position. index counts columns separately so it can pick the
            // weight and alignment for column 0.
            int headerCount = headers.size();
            int index = 0;
            int position = 0;
            while (position < headerCount) {
                Object item = headers.get(position);
                position++;
                int nextIndex = index + 1;
                // index only grows from 0, so it is negative only after integer overflow, which
                // ends the loop through jq1.A0 and a throw.
                if (index < 0) {
                    jq1.A0();
                    throw null;
                }
                String header = (String) item;
                kv3 headerStyle = ((mz3) $composer.j(oz3.a)).n;
                long headerColor = colors.mutedTextColor;
                // Column 0 uses alignment value 5 and every other column uses 6, matching the
                // cells below so headers and values line up.
                int alignment = index == 0 ? 5 : 6;
                // The first column is wider than the others
                float weight;
                if (index == 0) {
                    // With three columns the weights are 1.85, 0.85 and 0.85, a total of 3.55. The
                    // first column gets about 52% of the width and the others about 24% each.
                    weight = 1.85F;
                } else {
                    weight = 0.85F;
                }
                // weight is always 1.85 or 0.85 here, so this check never calls wn1.a.
                if (!(weight > 0.0)) {
                    wn1.a("invalid weight; must be greater than zero");
                }
                // The weight is capped at Float.MAX_VALUE before LayoutWeightElement is built. The
                // trailing true is the fill flag of Compose's weight. Headers pass 1 in the
                // argument where cells pass 2.
                pu3.b(header, new LayoutWeightElement(weight = weight > Float.MAX_VALUE ? Float.MAX_VALUE : weight, true),
                        headerColor, 0L, null, null, 0L, new lp3(alignment), 0L, 2, false, 1, 0, headerStyle, $composer,
                        0, 3120, 54776);
                index = nextIndex;
            }
            // Closes the header-loop group and then the header row node, in reverse order of
            // opening.
            $composer.p(false);
            $composer.p(true);
            ut1.g(null, 1.0F, colors.dividerColor, $composer, 48, 1);
            $composer.b0(-1331054236);
            int rowCount = rows.size();
            int rowPosition = 0;
            // Each element of rows is one list of cell strings, produced by splitTableRow in
            // renderMarkdown.
            while (rowPosition < rowCount) {
                Object item = rows.get(rowPosition);
                rowPosition++;
                List cells = (List) item;
                z72 rowModifier = androidx.compose.foundation.layout.c.k(
                        androidx.compose.foundation.layout.d.e(emptyModifier, 1.0F), 0.0F, 8.0F, 1);
                // Data rows use 8-unit spacing like the header row, but with vertical alignment
                // jj1.U instead of jj1.T.
                c23 rowPolicy = b23.a(new fq(8.0F, new cp(1, (byte) 0)), jj1.U, $composer, 54);
                int rowKey = Long.hashCode($composer.T);
                hl2 rowLocals = $composer.l();
                z72 rowMaterialized = xo1.f0($composer, rowModifier);
                uf0 rowNodeFactory = we0.b;
                $composer.e0();
                if ($composer.S) {
                    $composer.k(rowNodeFactory);
                } else {
                    $composer.n0();
                }
                q02.P(rowPolicy, $composer, we0.f);
                q02.P(rowLocals, $composer, we0.e);
                hl rowSetCompositeKey = we0.g;
                if ($composer.S || !jq1.r($composer.P(), rowKey)) {
                    nf3.u(rowKey, $composer, rowKey, rowSetCompositeKey);
                }
                q02.P(rowMaterialized, $composer, we0.d);
                $composer.b0(1391264509);
                // One cell per header column; missing cells render empty
                Iterator iterator = new mp1(0, headers.size() - 1, 1).iterator();
                while (true) {
                    // The column range goes from 0 to headers.size() - 1. Rows with extra cells
                    // lose them, and short rows are padded.
                    lp1 columnIterator = (lp1) iterator;
                    if (!columnIterator.L) {
                        break;
                    }
                    int column = columnIterator.nextInt();
                    // A column past the end of the row reads as "". For example, a two-cell row
                    // under three headers draws an empty third cell.
                    String cell = (String) (column >= 0 && column < cells.size() ? cells.get(column) : "");
                    // Every "**" in the cell is removed. If the raw cell contained "**" anywhere,
                    // the whole cell is drawn with ua1.N instead of ua1.L. For example, "a **b**
                    // c" shows "a b c" entirely in that weight.
                    String cellText = gk3.B0(cell, "**", "");
                    boolean bold = zj3.H0(cell, "**", false);
                    // The cell style starts from the theme style field k, passed through
                    // AppTheme2.adjustTextStyle. Only the font weight is replaced.
                    kv3 cellStyle = kv3.a(AppTheme2.adjustTextStyle(((mz3) $composer.j(oz3.a)).k), 0L, 0L,
                            bold ? ua1.N : ua1.L, null, 0L, 0L, null, null, 16777211);
                    long cellColor = colors.textColor;
                    int alignment = column == 0 ? 5 : 6;
                    float weight;
                    if (column == 0) {
                        weight = 1.85F;
                    } else {
                        weight = 0.85F;
                    }
                    if (!(weight > 0.0)) {
                        wn1.a("invalid weight; must be greater than zero");
                    }
                    pu3.b(cellText, new LayoutWeightElement(weight = weight > Float.MAX_VALUE ? Float.MAX_VALUE : weight,
                            true), cellColor, 0L, null, null, 0L, new lp3(alignment), 0L, 2, false, 2, 0, cellStyle,
                            $composer, 0, 3120, 54776);
                }
                // Closes the cell-loop group and the row node before drawing the divider under
                // that row.
                $composer.p(false);
                $composer.p(true);
                ut1.g(null, 1.0F, colors.dividerColor, $composer, 48, 1);
            }
            // Closes the rows group and then the outer column.
            $composer.p(false);
            $composer.p(true);
        } else {
            $composer.V();
        }
        gu2 restartScope = $composer.t();
        if (restartScope != null) {
            // MarkdownTableUpdate keeps the same header and row lists so the table can be
            // recomposed with them.
            restartScope.d = new MarkdownTableUpdate(headers, rows, $changed, 29);
        }
    }

    /**
     * Renders one block of text with inline Markdown. The text is scanned once from left to right
     * into an annotated string, which is cached until text, linkColor or codeBackground changes.
     * When link annotations exist, the text is drawn clickable through fz.b. Otherwise it is drawn
     * inside j02.e with InlineTextContent. A modifier is used only when bit 0x20 of $default is
     * clear.
     */
    public static final void renderInline(String text, kv3 style, long linkColor, long codeBackground, uk uriHandler,
            z72 modifier, gf0 $composer, int $changed, int $default) {
        $composer.c0(950437904);
        // Bit pairs per parameter: text 4/2, style 32/16, linkColor 256/128, codeBackground
        // 2048/1024 and uriHandler 16384/8192. modifier adds 131072/65536 below.
        int changedFlags = $changed | ($composer.f(text) ? 4 : 2) | ($composer.f(style) ? 32 : 16)
                | ($composer.e(linkColor) ? 256 : 128) | ($composer.e(codeBackground) ? 2048 : 1024)
                | ($composer.f(uriHandler) ? 16384 : 8192);
        // When the modifier was defaulted, its bits are forced to 0x30000, and the body swaps in
        // w72.J. Callers in this file pass 32 for that reason when they send null.
        int modifierDefault = $default & 0x20;
        int dirty;
        z72 currentModifier;
        if (modifierDefault != 0) {
            dirty = changedFlags | 0x30000;
            currentModifier = modifier;
        } else {
            currentModifier = modifier;
            dirty = changedFlags | ($composer.f(modifier) ? 131072 : 65536);
        }
        if ($composer.S(dirty & 1, (dirty & 0x12493) != 74898)) {
            if (modifierDefault != 0) {
                currentModifier = w72.J;
            }
            // Only text, linkColor and codeBackground feed the annotated string. style and
            // uriHandler are left out because they are applied after the string is built.
            int inputsChanged = ((dirty & 0xe) == 4 ? 1 : 0) | ((dirty & 0x380) == 256 ? 1 : 0)
                    | ((dirty & 0x1c00) == 2048 ? 1 : 0);
            Object remembered = $composer.P();
            on empty = af0.a;
            if (inputsChanged != 0 || remembered == empty) {
                vm builder = new vm();
                int position = 0;
                // position always moves forward. Each recognized construct jumps past its closing
                // marker, and anything unrecognized falls to the end of the loop and advances by
                // one character.
                while (position < text.length()) {
                    boolean atBacktick = gk3.C0(text, "`", position, false);
                    StringBuilder buffer = builder.J;
                    int end;
                    if (atBacktick) {
                        // For "a `b` c", the backtick is found at 2, start = 3 and end = 4. "b" is
                        // emitted between the isolate marks. The span runs from the length before
                        // the marks to the length after them, so it covers the marks too. position
                        // becomes 5.
                        int start = position + 1;
                        end = zj3.N0(text, '`', start, 4);
                        // An opening backtick with nothing before the next one, or with none
                        // found, is not code. It falls through and is copied literally.
                        if (end > start) {
                            int length = buffer.length();
                            // Inline code is wrapped in left-to-right isolate marks
                            builder.b('\u2066');
                            builder.c(text.substring(start, end));
                            builder.b('\u2069');
                            builder.a(new fi3(0L, 0L, null, null, null, ea1.d, null, 0L, null, null, null, codeBackground,
                                    null, null, 63455), length, buffer.length());
                            position = end + 1;
                            continue;
                        }
                    } else if (gk3.C0(text, "**", position, false)) {
                        // For "**x**" at position 0, start = 2 and close = 3. "x" gets the span
                        // built with ua1.O, and position moves to 5. An unclosed "**" is copied
                        // one character at a time.
                        int start = position + 2;
                        int close = zj3.O0(text, "**", start, false, 4);
                        if (close > start) {
                            int length = buffer.length();
                            builder.c(text.substring(start, close));
                            builder.a(new fi3(0L, 0L, ua1.O, null, null, null, null, 0L, null, null, null, 0L, null, null,
                                    65531), length, buffer.length());
                            position = close + 2;
                            continue;
                        }
                    } else if (gk3.C0(text, "~~", position, false)) {
                        // A "~~" run is handled like "**", but its span carries jq3.d and the
                        // markers are dropped the same way.
                        int start = position + 2;
                        int close = zj3.O0(text, "~~", start, false, 4);
                        if (close > start) {
                            int length = buffer.length();
                            builder.c(text.substring(start, close));
                            builder.a(new fi3(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, jq3.d, null,
                                    61439), length, buffer.length());
                            position = close + 2;
                            continue;
                        }
                    } else if (!gk3.C0(text, "*", position, false) || gk3.C0(text, "**", position, false)) {
                        if (text.charAt(position) == '[') {
                            int labelStart = position + 1;
                            int labelEnd = zj3.N0(text, ']', labelStart, 4);
                            if (labelEnd > labelStart) {
                                int parenIndex = labelEnd + 1;
                                if (parenIndex < text.length() && text.charAt(parenIndex) == '(') {
                                    // For "[docs](x)", labelEnd = 5, the '(' is at 6, urlStart = 7
                                    // and urlEnd = 8. The label "docs" is emitted and position
                                    // moves to 9. If any step fails, the '[' is copied literally.
                                    int urlStart = labelEnd + 2;
                                    int urlEnd = zj3.N0(text, ')', urlStart, 4);
                                    if (urlEnd > urlStart) {
                                        String label = text.substring(labelStart, labelEnd);
                                        String url = text.substring(urlStart, urlEnd);
                                        int length = buffer.length();
                                        // Labels that look like URLs or paths are isolated as left-to-right text
                                        int isolate;
                                        if (!gk3.D0(label, "http://", true) && !gk3.D0(label, "https://", true)
                                                && !zj3.I0(label, '/')) {
                                            isolate = 0;
                                        } else {
                                            isolate = 1;
                                        }
                                        if (isolate != 0) {
                                            builder.b('\u2066');
                                        }
                                        builder.c(label);
                                        if (isolate != 0) {
                                            builder.b('\u2069');
                                        }
                                        builder.a(new fi3(linkColor, 0L, null, null, null, null, null, 0L, null, null,
                                                null, 0L, jq3.c, null, 61438), length, buffer.length());
                                        int linkEnd = buffer.length();
                                        // The "URL" annotation covers exactly the emitted label,
                                        // including any isolate marks. Its presence later selects
                                        // the clickable rendering path.
                                        um link = new um(length, linkEnd, new sj3(url), "URL");
                                        builder.K.add(link);
                                        // Skips past the closing ')' so the URL itself never
                                        // appears in the visible text.
                                        position = urlEnd + 1;
                                        continue;
                                    }
                                }
                            }
                        } else if (text.regionMatches(true, position, "https://", 0, 8)
                                || text.regionMatches(true, position, "http://", 0, 7)) {
                            int urlEnd;
                            // The scan stops at '<', ')', ']', '"', '\'' or a character that ut1.K
                            // accepts.
                            for (urlEnd = position; urlEnd < text.length(); urlEnd++) {
                                char charAt = text.charAt(urlEnd);
                                if (ut1.K(charAt) || charAt == '<' || charAt == ')' || charAt == ']' || charAt == '"'
                                        || charAt == '\'') {
                                    break;
                                }
                            }
                            // Drop trailing characters that do not belong to the URL
                            for (; urlEnd > position
                                    && tq.p0(new Character[]{}).contains(text.charAt(urlEnd - 1)); urlEnd--) {}
                            // A bare URL is wrapped in isolate marks, but no span or "URL"
                            // annotation is added to it.
                            if (urlEnd > position) {
                                builder.b('\u2066');
                                builder.c(text.substring(position, urlEnd));
                                builder.b('\u2069');
                                position = urlEnd;
                                continue;
                            }
                        }
                    } else {
                        // For "*x*", start = 1 and end = 2. "x" gets the span built with sa1(1),
                        // and position moves to 3.
                        int start = position + 1;
                        end = zj3.N0(text, '*', start, 4);
                        if (end > start) {
                            int length = buffer.length();
                            builder.c(text.substring(start, end));
                            builder.a(new fi3(0L, 0L, null, new sa1(1), null, null, null, 0L, null, null, null, 0L, null,
                                    null, 65527), length, buffer.length());
                            position = end + 1;
                            continue;
                        }
                    }
                    // Fallback for every unmatched marker and for ordinary characters. One
                    // character is copied and the scan advances.
                    builder.b(text.charAt(position));
                    position++;
                }
                // The finished string is built once and stored with k0, so recompositions with the
                // same three inputs reuse it.
                remembered = builder.f();
                $composer.k0(remembered);
            }
            xm annotated = (xm) remembered;
            // The clickable path is chosen only when at least one "URL" annotation exists across
            // the whole string.
            if (!annotated.b(0, "URL", annotated.length()).isEmpty()) {
                $composer.b0(2071696039);
                long color;
                // The style's own color is kept unless it equals za0.g. In that case the color
                // comes from the mi0.a composition local. The result is written back into
                // linkStyle.
                if (!c04.a(style.b(), za0.g)) {
                    $composer.b0(-1457187307);
                    $composer.p(false);
                    color = style.b();
                } else {
                    $composer.b0(-1457186377);
                    color = ((za0) $composer.j(mi0.a)).a;
                    $composer.p(false);
                }
                kv3 linkStyle = kv3.a(style, color, 0L, null, null, 0L, 0L, null, null, 16777214);
                // The click handler is rebuilt when the annotated string changes or when
                // uriHandler's flag pair reads 16384.
                boolean handlerChanged = $composer.f(annotated) | (dirty & 0xe000) == 16384;
                Object onClick = $composer.P();
                if (handlerChanged || onClick == empty) {
                    onClick = new LinkClickHandler(2, annotated, uriHandler);
                    $composer.k0(onClick);
                }
                // dirty >> 12 & 0x70 moves the modifier flag bits into the slot fz.b expects for
                // its second argument.
                fz.b(annotated, currentModifier, linkStyle, false, 0, 0, null, (ob1) onClick, $composer,
                        dirty >> 12 & 0x70);
                $composer.p(false);
            } else {
                $composer.b0(2072275677);
                // dirty >> 15 & 0xe carries the modifier flags into j02.e, and 0x30 marks the
                // content lambda.
                j02.e(currentModifier, fz.b0(1647401943, new InlineTextContent(0, annotated, style), $composer),
                        $composer, dirty >> 15 & 0xe | 0x30, 0);
                $composer.p(false);
            }
        } else {
            $composer.V();
        }
        gu2 restartScope = $composer.t();
        if (restartScope != null) {
            restartScope.d = new RenderInlineUpdate(text, style, linkColor, codeBackground, uriHandler, currentModifier,
                    $changed, $default);
        }
    }

    // The form its restart block (ControlContent) calls, with the composer under its ComposerImpl name.
    public static void renderMarkdown(String text, z72 modifier, kv3 style, String testTag, ComposerImpl composer, int changed, int defaults) {
        // The cast only changes the static type, so this call resolves to the gf0 overload. The
        // composer object must be a gf0, or a ClassCastException is thrown.
        renderMarkdown(text, modifier, style, testTag, (gf0) composer, changed, defaults);
    }

    // The form a turn item (AiTraceItem) calls, with the composer under its UiComposer name.
    public static void renderMarkdown(String text, z72 modifier, kv3 style, String testTag, UiComposer composer, int changed, int defaults) {
        renderMarkdown(text, modifier, style, testTag, (gf0) composer, changed, defaults);
    }

    /**
     * Renders a full Markdown document. The line parser runs only when text changes and produces a
     * cached list of MarkdownBlock values. A single paragraph with no inline markers takes a
     * plain-text path and returns early. Otherwise each block is drawn in a column with 10-unit
     * spacing, tagged with testTag when one is set.
     */
    public static final void renderMarkdown(String text, z72 modifier, kv3 style, String testTag, gf0 $composer,
            int $changed, int $default) {
        $composer.c0(-704847385);
        // text uses bits 4/2 and style uses 256/128. modifier always contributes 0x30, so it never
        // decides whether the body runs.
        int dirty = ($composer.f(text) ? 4 : 2) | $changed | 0x30 | ($composer.f(style) ? 256 : 128);
        // When bit 8 of $default is set, testTag was defaulted. Its flags are forced to 0xc00, and
        // the tag becomes null in the body.
        int testTagDefault = $default & 8;
        String currentTestTag;
        if (testTagDefault != 0) {
            dirty |= 0xc00;
            currentTestTag = testTag;
        } else if (($changed & 0xc00) == 0) {
            currentTestTag = testTag;
            dirty |= $composer.f(testTag) ? 2048 : 1024;
        } else {
            currentTestTag = testTag;
        }
        z72 currentModifier;
        if ($composer.S(dirty & 1, (dirty & 0x493) != 1170)) {
            $composer.X();
            z72 emptyModifier = w72.J;
            // The first branch keeps the incoming modifier when bit 1 of $changed is set and
            // $composer.A() is false. The other two branches use w72.J.
            if (($changed & 1) != 0 && !$composer.A()) {
                $composer.V();
                currentModifier = modifier;
            } else if (testTagDefault != 0) {
                currentModifier = emptyModifier;
                currentTestTag = null;
            } else {
                currentModifier = emptyModifier;
            }
            $composer.q();
            // Only a change to text reparses. The style is applied at draw time, so a new style
            // reuses the cached blocks.
            int textChanged = (dirty & 0xe) == 4 ? 1 : 0;
            Object remembered = $composer.P();
            MarkdownBlock.HorizontalRule horizontalRule = MarkdownBlock.HorizontalRule.INSTANCE;
            on empty = af0.a;
            if (textChanged != 0 || remembered == empty) {
                // "\r\n" becomes "\n" before splitting, so Windows line endings produce the same
                // blocks.
                List lines = zj3.b1(gk3.B0(text, "\r\n", "\n"), new char[]{}, 0, 6);
                ArrayList blocks = new ArrayList<>();
                remembered = blocks;
                ArrayList paragraphLines = new ArrayList<>();
                ArrayList codeLines = new ArrayList<>();
                int lineIndex = 0;
                // inCodeBlock is 0 or 1. While it is 1, lines are collected verbatim and no other
                // block rule applies.
                int inCodeBlock = 0;
                String codeLanguage = "";
                while (lineIndex < lines.size()) {
                    String line = (String) lines.get(lineIndex);
                    String trimmed = zj3.k1(line).toString();
                    // A fence check is made on the trimmed line, so an indented fence still opens
                    // or closes a block.
                    if (gk3.D0(trimmed, "```", false)) {
                        if (inCodeBlock == 0) {
                            flushParagraph(paragraphLines, blocks);
                            // The language is whatever follows "```" on the opening line, trimmed.
                            // For "```diff" it is "diff", and for a bare fence it stays empty.
                            codeLanguage = zj3.i1(zj3.X0("```", trimmed)).toString();
                            codeLines.clear();
                            inCodeBlock = 1;
                        } else {
                            // A closing fence joins the collected lines with "\n" into one
                            // CodeBlock and resets the language for the next fence.
                            String code = sa0.W0(codeLines, "\n", null, null, null, 62);
                            blocks.add(new MarkdownBlock.CodeBlock(codeLanguage, code));
                            codeLines.clear();
                            inCodeBlock = 0;
                            codeLanguage = "";
                        }
                        lineIndex++;
                        continue;
                    }
                    if (inCodeBlock != 0) {
                        // Code lines keep their original indentation, because line is stored
                        // rather than trimmed.
                        codeLines.add(line);
                    } else {
                        if (trimmed.length() != 0) {
                            // A table starts with a row containing '|' followed by a separator row
                            if (zj3.I0(trimmed, '|')) {
                                // A row containing '|' begins a table only if the following line
                                // exists and passes tableSeparatorRegex. Otherwise it falls
                                // through to the other rules as ordinary text.
                                int nextLineIndex = lineIndex + 1;
                                if (nextLineIndex < lines.size()) {
                                    String separator = zj3.i1((String) lines.get(nextLineIndex)).toString();
                                    if (tableSeparatorRegex.b(separator)) {
                                        flushParagraph(paragraphLines, blocks);
                                        ArrayList headers = splitTableRow(trimmed);
                                        ArrayList rows = new ArrayList<>();
                                        // Skips both the header row and the separator. Body rows
                                        // are taken while the trimmed line contains '|' and is not
                                        // empty.
                                        lineIndex += 2;
                                        for (; lineIndex < lines.size()
                                                && zj3.I0(zj3.i1((String) lines.get(lineIndex)).toString(), '|')
                                                && zj3.i1((String) lines.get(lineIndex)).toString().length() > 0; lineIndex++) {
                                            rows.add(splitTableRow((String) lines.get(lineIndex)));
                                        }
                                        // A header that splits into no cells yields no Table
                                        // block, but its lines are still consumed.
                                        if (!headers.isEmpty()) {
                                            blocks.add(new MarkdownBlock.Table(headers, rows));
                                        }
                                        // continue skips the lineIndex++ at the bottom, because
                                        // the row loop has already moved lineIndex past the table.
                                        continue;
                                    }
                                }
                            }
                            // Hash codes of "***", "---" and "___": a horizontal rule
                            int hashCode = trimmed.hashCode();
                            // Each hash-code branch is followed by an equals check, so another
                            // string with the same hash is not taken for a rule.
                            if (hashCode != 41706
                                    ? hashCode != 44685 ? hashCode != 94335 || !trimmed.equals("___") : !trimmed.equals("---")
                                    : !trimmed.equals("***")) {
                                // The heading pattern is compiled anew for each line that gets
                                // this far. A match flushes the paragraph first so text order is
                                // kept.
                                Pattern headingPattern = Pattern.compile("");
                                Matcher headingMatcher = headingPattern.matcher(trimmed);
                                i42 headingMatch;
                                if (!headingMatcher.matches()) {
                                    headingMatch = null;
                                } else {
                                    headingMatch = new i42(headingMatcher, trimmed);
                                }
                                if (headingMatch != null) {
                                    flushParagraph(paragraphLines, blocks);
                                    // The level is the length of the first captured group, and the
                                    // heading text is the second group, trimmed.
                                    int level = ((String) ((h42) headingMatch.a()).get(1)).length();
                                    String headingText = zj3.i1((String) ((h42) headingMatch.a()).get(2)).toString();
                                    blocks.add(new MarkdownBlock.Heading(headingText, level));
                                } else if (gk3.D0(trimmed, "> ", false)) {
                                    flushParagraph(paragraphLines, blocks);
                                    String quoteText = zj3.i1(zj3.X0("> ", trimmed)).toString();
                                    blocks.add(new MarkdownBlock.Quote(quoteText));
                                } else {
                                    Pattern listPattern = Pattern.compile("");
                                    Matcher listMatcher = listPattern.matcher(trimmed);
                                    i42 listMatch;
                                    if (!listMatcher.matches()) {
                                        listMatch = null;
                                    } else {
                                        listMatch = new i42(listMatcher, trimmed);
                                    }
                                    if (listMatch != null) {
                                        flushParagraph(paragraphLines, blocks);
                                        // When the first group is "-" or "*", the marker becomes
                                        // empty. Otherwise that group text is kept as the marker
                                        // shown before the item.
                                        String marker = tq.p0(new String[]{"-", "*"}).contains(((h42) listMatch.a()).get(1))
                                                ? "" : (String) ((h42) listMatch.a()).get(1);
                                        String itemText = zj3.i1((String) ((h42) listMatch.a()).get(2)).toString();
                                        blocks.add(new MarkdownBlock.ListItem(marker, itemText));
                                    } else {
                                        // Unmatched lines are added untrimmed to the paragraph, so
                                        // consecutive lines join into one Paragraph with "\n"
                                        // between them.
                                        paragraphLines.add(line);
                                    }
                                }
                            } else {
                                flushParagraph(paragraphLines, blocks);
                                blocks.add(horizontalRule);
                            }
                            lineIndex++;
                            continue;
                        }
                        // A blank line outside a fence ends the current paragraph. For example,
                        // "a\nb\n\nc" gives Paragraph("a\nb") and then Paragraph("c").
                        flushParagraph(paragraphLines, blocks);
                    }
                    lineIndex++;
                }
                // An unterminated code fence still yields a code block
                if (inCodeBlock != 0) {
                    String code = sa0.W0(codeLines, "\n", null, null, null, 62);
                    blocks.add(new MarkdownBlock.CodeBlock(codeLanguage, code));
                }
                // A final flush keeps trailing paragraph text that no blank line or block closed.
                flushParagraph(paragraphLines, blocks);
                $composer.k0(remembered);
            }
            List parsedBlocks = (List) remembered;
            // A single paragraph without inline markup is rendered as plain text
            if (parsedBlocks.size() == 1 && parsedBlocks.get(0) instanceof MarkdownBlock.Paragraph
                    && !zj3.I0(text, '*') && !zj3.H0(text, "`", false)
                    && !zj3.H0(text, "~~", false) && !zj3.H0(text, "](", false) && !zj3.H0(text, "http://", true)
                    && !zj3.H0(text, "https://", true)) {
                $composer.b0(-12768655);
                j02.e(currentModifier, fz.b0(433258089, new PlainTextContent(11, currentTestTag, text, style), $composer),
                        $composer, 54, 0);
                $composer.p(false);
                gu2 restartScope = $composer.t();
                if (restartScope != null) {
                    // The early return stores a ControlContent with last argument 0. The full path
                    // below uses 1.
                    restartScope.d = new ControlContent(text, (Modifier2) currentModifier, (TextStyle) style, currentTestTag, $changed,
                            $default, 0);
                    return;
                }
                return;
            }
            $composer.b0(-12451525);
            $composer.p(false);
            // Link and code colors are read once and passed to every renderInline call.
            ThemeColors colors = (ThemeColors) $composer.j(AppTheme2.shapes);
            long linkColor = colors.linkColor;
            long codeBackground = colors.codeBackground;
            uk uriHandler = (uk) $composer.j(vf0.r);
            // The test tag goes on the column itself and is added after the caller's modifier.
            z72 columnModifier = currentModifier.W(currentTestTag != null
                    ? androidx.compose.ui.platform.a.a(emptyModifier, currentTestTag) : emptyModifier);
            cp columnAlignment = new cp(1, (byte) 0);
            nb0 columnPolicy = lb0.a(new fq(10.0F, columnAlignment), jj1.W, $composer, 6);
            int columnKey = Long.hashCode($composer.T);
            hl2 columnLocals = $composer.l();
            z72 columnMaterialized = xo1.f0($composer, columnModifier);
            uf0 nodeFactory = we0.b;
            $composer.e0();
            if ($composer.S) {
                $composer.k(nodeFactory);
            } else {
                $composer.n0();
            }
            q02.P(columnPolicy, $composer, we0.f);
            q02.P(columnLocals, $composer, we0.e);
            hl setCompositeKey = we0.g;
            if ($composer.S || !jq1.r($composer.P(), columnKey)) {
                nf3.u(columnKey, $composer, columnKey, setCompositeKey);
            }
            q02.P(columnMaterialized, $composer, we0.d);
            $composer.b0(445691972);
            // Blocks are drawn in parse order. Each type opens its own group key, which keeps
            // per-block state apart when types change between compositions.
            for (MarkdownBlock block : (List<MarkdownBlock>) parsedBlocks) {
                if (block instanceof MarkdownBlock.Heading) {
                    $composer.b0(931555911);
                    MarkdownBlock.Heading heading = (MarkdownBlock.Heading) block;
                    int level = heading.level;
                    kv3 headingStyle;
                    // Level 1 uses theme style f, level 2 uses g, and every other level uses h.
                    // Each gets the text color and weight ua1.N.
                    if (level != 1) {
                        if (level != 2) {
                            $composer.b0(445699580);
                            headingStyle = ((mz3) $composer.j(oz3.a)).h;
                            $composer.p(false);
                        } else {
                            $composer.b0(445697403);
                            headingStyle = ((mz3) $composer.j(oz3.a)).g;
                            $composer.p(false);
                        }
                    } else {
                        $composer.b0(445695230);
                        headingStyle = ((mz3) $composer.j(oz3.a)).f;
                        $composer.p(false);
                    }
                    ua1 weight = ua1.N;
                    kv3 styledHeading = kv3.a(headingStyle, colors.textColor, 0L, weight, null, 0L, 0L, null, null,
                            16777210);
                    // Heading, paragraph and quote text pass null as the modifier with $default
                    // 32, so renderInline uses w72.J.
                    renderInline(heading.text, styledHeading, linkColor, codeBackground, uriHandler, null, $composer, 0, 32);
                    $composer.p(false);
                    continue;
                }
                if (block instanceof MarkdownBlock.Paragraph) {
                    $composer.b0(932041402);
                    renderInline(((MarkdownBlock.Paragraph) block).text,
                            kv3.a(style, colors.textColor, 0L, null, null, 0L, 0L, null, null, 16777214), linkColor,
                            codeBackground, uriHandler, null, $composer, 0, 32);
                    $composer.p(false);
                } else if (block instanceof MarkdownBlock.Table) {
                    $composer.b0(932225945);
                    MarkdownBlock.Table table = (MarkdownBlock.Table) block;
                    // Table blocks go to markdownTable with the header and row lists built by
                    // splitTableRow.
                    markdownTable(table.headers, table.rows, $composer, 0);
                    $composer.p(false);
                } else if (block instanceof MarkdownBlock.Quote) {
                    $composer.b0(932378434);
                    long barColor = colors.quoteBarColor;
                    z72 quoteWidth = androidx.compose.foundation.layout.d.e(emptyModifier, 1.0F);
                    boolean barColorChanged = $composer.e(barColor);
                    Object drawBar = $composer.P();
                    // The bar drawer is rebuilt only when the bar color changes, so recompositions
                    // keep the same draw callback.
                    if (barColorChanged || drawBar == empty) {
                        drawBar = new QuoteBarDrawer(3, barColor);
                        $composer.k0(drawBar);
                    }
                    z72 quoteModifier = androidx.compose.foundation.layout.c.m(
                            androidx.compose.ui.draw.a.a(quoteWidth, (ob1) drawBar), 12.0F, 2.0F, 0.0F, 2.0F, 4);
                    z42 boxPolicy = qz.c(jj1.K, false);
                    int boxKey = Long.hashCode($composer.T);
                    hl2 boxLocals = $composer.l();
                    z72 boxMaterialized = xo1.f0($composer, quoteModifier);
                    uf0 boxNodeFactory = we0.b;
                    $composer.e0();
                    if ($composer.S) {
                        $composer.k(boxNodeFactory);
                    } else {
                        $composer.n0();
                    }
                    q02.P(boxPolicy, $composer, we0.f);
                    q02.P(boxLocals, $composer, we0.e);
                    hl boxSetCompositeKey = we0.g;
                    if ($composer.S || !jq1.r($composer.P(), boxKey)) {
                        nf3.u(boxKey, $composer, boxKey, boxSetCompositeKey);
                    }
                    q02.P(boxMaterialized, $composer, we0.d);
                    // Quote text is drawn in the muted color inside a box whose modifier draws the
                    // bar.
                    renderInline(((MarkdownBlock.Quote) block).text,
                            kv3.a(style, colors.mutedTextColor, 0L, null, null, 0L, 0L, null, null, 16777214), linkColor,
                            codeBackground, uriHandler, null, $composer, 0, 32);
                    $composer.p(true);
                    $composer.p(false);
                } else if (block instanceof MarkdownBlock.ListItem) {
                    $composer.b0(933403201);
                    // A list item is a row with 10-unit spacing. The marker sits in the first
                    // slot, and the text takes the remaining width.
                    cp rowAlignment = new cp(1, (byte) 0);
                    c23 rowPolicy = b23.a(new fq(10.0F, rowAlignment), jj1.T, $composer, 6);
                    int rowKey = Long.hashCode($composer.T);
                    hl2 rowLocals = $composer.l();
                    z72 rowMaterialized = xo1.f0($composer, emptyModifier);
                    uf0 rowNodeFactory = we0.b;
                    $composer.e0();
                    if ($composer.S) {
                        $composer.k(rowNodeFactory);
                    } else {
                        $composer.n0();
                    }
                    q02.P(rowPolicy, $composer, we0.f);
                    q02.P(rowLocals, $composer, we0.e);
                    hl rowSetCompositeKey = we0.g;
                    if ($composer.S || !jq1.r($composer.P(), rowKey)) {
                        nf3.u(rowKey, $composer, rowKey, rowSetCompositeKey);
                    }
                    q02.P(rowMaterialized, $composer, we0.d);
                    MarkdownBlock.ListItem listItem = (MarkdownBlock.ListItem) block;
                    String marker = listItem.marker;
                    kv3 markerStyle = AppTheme2.adjustTextStyle(style);
                    ua1 weight = ua1.N;
                    // The marker is drawn in the muted color with weight ua1.N, using the style
                    // passed through AppTheme2.adjustTextStyle. An empty marker still takes a slot
                    // in the row.
                    pu3.b(marker, null, colors.mutedTextColor, 0L, weight, null, 0L, null, 0L, 0, false, 0, 0,
                            markerStyle, $composer, 196608, 0, 65498);
                    // The list text gets a weight of 1 with fill, so long items wrap inside the
                    // remaining width and do not push the marker.
                    renderInline(listItem.text, kv3.a(style, colors.textColor, 0L, null, null, 0L, 0L, null, null,
                            16777214), linkColor, codeBackground, uriHandler, new LayoutWeightElement(1.0F, true),
                            $composer, 0, 0);
                    $composer.p(true);
                    $composer.p(false);
                } else if (block instanceof MarkdownBlock.CodeBlock) {
                    $composer.b0(933995487);
                    MarkdownBlock.CodeBlock codeBlock = (MarkdownBlock.CodeBlock) block;
                    String language = codeBlock.language;
                    String code = codeBlock.code;
                    // The file name stays "diff" unless a header line yields a name that zj3.Q0
                    // rejects.
                    String fileName = "diff";
                    // Only a language that gk3.x0 matches against "diff" gets the diff view. Other
                    // fenced code goes to copyableText.
                    if (gk3.x0(language, "diff")) {
                        $composer.b0(934064462);
                        // The file name comes from the first header line of the diff, if any
                        Iterator iterator = zj3.U0(code).iterator();
                        Object found;
                        String candidate;
                        do {
                            if (!iterator.hasNext()) {
                                found = null;
                                break;
                            }
                            found = iterator.next();
                            candidate = (String) found;
                        } while (!gk3.D0(candidate, "", false) && !gk3.D0(candidate, "+++ ", false));
                        String headerLine = (String) found;
                        String parsedName;
                        if (headerLine != null) {
                            // The header line is passed through zj3.X0 twice and then trimmed. One
                            // of the two X0 calls uses "+++ ", which lies between it and the name.
                            parsedName = zj3.i1(zj3.X0("+++ ", zj3.X0("", headerLine))).toString();
                        } else {
                            parsedName = null;
                        }
                        if (parsedName == null) {
                            parsedName = "";
                        }
                        if (!zj3.Q0(parsedName)) {
                            fileName = parsedName;
                        }
                        // diffView receives the code again as its own list of lines, since it
                        // filters and counts them itself.
                        diffView(fileName, zj3.U0(code), 0, null, $composer, 0);
                        $composer.p(false);
                    } else {
                        $composer.b0(934291878);
                        // The language and code strings fill copyableText's two string parameters
                        // in that order.
                        copyableText(language, code, $composer, 0);
                        $composer.p(false);
                    }
                    $composer.p(false);
                } else {
                    // Any block that is not one of the handled types and not the shared
                    // HorizontalRule instance closes its group and leaves through r41.j().
                    if (!jq1.r(block, horizontalRule)) {
                        $composer.b0(445693078);
                        $composer.p(false);
                        r41.j();
                        return;
                    }
                    $composer.b0(445785537);
                    // A horizontal rule is a divider in the theme's divider color.
                    ut1.g(null, 0.0F, colors.dividerColor, $composer, 0, 3);
                    $composer.p(false);
                }
            }
            $composer.p(false);
            $composer.p(true);
        } else {
            $composer.V();
            currentModifier = modifier;
        }
        // The skipped path and the full path both store ControlContent with last argument 1. It
        // holds the modifier and test tag resolved above.
        gu2 restartScope = $composer.t();
        if (restartScope != null) {
            restartScope.d = new ControlContent(text, (Modifier2) currentModifier, (TextStyle) style, currentTestTag, $changed, $default, 1);
        }
    }

    /**
     * Renders a diff code block. Lines starting with "--- ", "+++ " or "@@" are removed. Lines
     * starting with "+" and "-" are counted. The file name, the two counts and the remaining lines
     * are handed to DiffRowContent. mode and modifier add no change flags of their own.
     */
    public static final void diffView(String fileName, List lines, int mode, z72 modifier, gf0 $composer, int $changed) {
        $composer.c0(1885758316);
        // 0xd80 marks mode and modifier as fixed, so only fileName and lines can make the body
        // run.
        int dirty = $changed | ($composer.f(fileName) ? 4 : 2) | ($composer.f(lines) ? 32 : 16) | 0xd80;
        int removedCount = 0;
        z72 currentModifier;
        if ($composer.S(dirty & 1, (dirty & 0x493) != 1170)) {
            ThemeColors colors = (ThemeColors) $composer.j(AppTheme2.shapes);
            // The filtered list is rebuilt only when the lines flag pair reads 32, meaning the
            // caller passed a changed list.
            int linesChanged = (dirty & 0x70) != 32 ? 0 : 1;
            Object remembered = $composer.P();
            on empty = af0.a;
            if (linesChanged != 0 || remembered == empty) {
                // Diff header lines are not shown
                ArrayList contentLines = new ArrayList<>();
                remembered = contentLines;
                Iterator iterator = lines.iterator();
                while (iterator.hasNext()) {
                    Object element = iterator.next();
                    String line = (String) element;
                    // Removing the header lines first keeps "+++ " and "--- " from being counted
                    // as an addition or a removal. For "--- a", "+++ b", "@@ -1 +1 @@", "-x", "+y"
                    // and " z", the remaining lines are "-x", "+y" and " z".
                    if (!gk3.D0(line, "--- ", false) && !gk3.D0(line, "+++ ", false) && !gk3.D0(line, "@@", false)) {
                        contentLines.add(element);
                    }
                }
                $composer.k0(remembered);
            }
            List contentLines = (List) remembered;
            boolean addedChanged = $composer.f(contentLines);
            Object rememberedAdded = $composer.P();
            if (addedChanged || rememberedAdded == empty) {
                int addedCount;
                // An empty list gives 0 without walking it. The same example gives added = 1.
                if (contentLines != null && contentLines.isEmpty()) {
                    addedCount = 0;
                } else {
                    Iterator iterator = contentLines.iterator();
                    addedCount = 0;
                    while (iterator.hasNext()) {
                        // The count only becomes negative after integer overflow. That case ends
                        // through jq1.z0 and a throw rather than storing a wrong total.
                        if (gk3.D0((String) iterator.next(), "+", false) && ++addedCount < 0) {
                            jq1.z0();
                            throw null;
                        }
                    }
                }
                rememberedAdded = addedCount;
                $composer.k0(rememberedAdded);
            }
            int added = ((Number) rememberedAdded).intValue();
            boolean removedChanged = $composer.f(contentLines);
            Object rememberedRemoved = $composer.P();
            if (removedChanged || rememberedRemoved == empty) {
                // removedCount starts at 0 at the top of the method, so an empty list stores 0
                // here.
                if (contentLines == null || !contentLines.isEmpty()) {
                    Iterator iterator = contentLines.iterator();
                    removedCount = 0;
                    while (iterator.hasNext()) {
                        if (gk3.D0((String) iterator.next(), "-", false) && ++removedCount < 0) {
                            jq1.z0();
                            throw null;
                        }
                    }
                }
                rememberedRemoved = removedCount;
                $composer.k0(rememberedRemoved);
            }
            int removed = ((Number) rememberedRemoved).intValue();
            AppComponents.LayoutDirectionProvider(fz.b0(-444593732,
                    new DiffRowContent(colors, fileName, added, removed, contentLines, 1), $composer), $composer, 6);
            // On the drawn path, the restart object gets w72.J and mode 1 rather than the passed
            // values.
            currentModifier = w72.J;
            mode = 1;
        } else {
            $composer.V();
            currentModifier = modifier;
        }
        gu2 restartScope = $composer.t();
        if (restartScope != null) {
            restartScope.d = new DiffViewUpdate(fileName, lines, mode, currentModifier, $changed, 12);
        }
    }

    /**
     * Turns the pending paragraph lines into one Paragraph joined with "\n" and empties the
     * buffer. It does nothing when the buffer is empty. Callers flush before adding any other
     * block, so paragraph text stays ahead of what follows it.
     */
    public static final void flushParagraph(ArrayList paragraphLines, ArrayList blocks) {
        if (!paragraphLines.isEmpty()) {
            blocks.add(new MarkdownBlock.Paragraph(sa0.W0(paragraphLines, "\n", null, null, null, 62)));
            paragraphLines.clear();
        }
    }

    /**
     * Builds the cell list for one table row. The row is trimmed and passed through zj3.X0 and
     * zj3.Y0 with "|", then split with zj3.b1, and each resulting cell is trimmed. A new list is
     * returned, and the input line is not changed.
     */
    public static final ArrayList splitTableRow(String line) {
        Iterable cells = zj3.b1(zj3.Y0(zj3.X0("|", zj3.i1(line).toString()), "|"), new char[]{}, 0, 6);
        ArrayList result = new ArrayList<>(ta0.D0(cells, 10));
        for (String cell : (Iterable<String>) cells) {
            result.add(zj3.i1(cell).toString());
        }
        return result;
    }
}
