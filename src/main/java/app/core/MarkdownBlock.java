/*
 * One block of a message's markdown as renderMarkdown splits it: a heading (level 1 to 6), a
 * paragraph, a table (header cells and rows of cells), a quote, a list item (with its number, or
 * an empty marker for a bullet), a fenced code block (with its language) or a horizontal rule.
 */
package app.core;

import java.util.ArrayList;

public abstract class MarkdownBlock {
    private MarkdownBlock() {
    }

    public static final class Heading extends MarkdownBlock {
        public final String text;
        public final int level;

        public Heading(String text, int level) {
            this.text = text;
            this.level = level;
        }
    }

    public static final class Paragraph extends MarkdownBlock {
        public final String text;

        public Paragraph(String text) {
            this.text = text;
        }
    }

    public static final class Table extends MarkdownBlock {
        public final ArrayList headers;
        public final ArrayList rows;

        public Table(ArrayList headers, ArrayList rows) {
            this.headers = headers;
            this.rows = rows;
        }
    }

    public static final class Quote extends MarkdownBlock {
        public final String text;

        public Quote(String text) {
            this.text = text;
        }
    }

    public static final class ListItem extends MarkdownBlock {
        public final String marker;
        public final String text;

        public ListItem(String marker, String text) {
            this.marker = marker;
            this.text = text;
        }
    }

    public static final class CodeBlock extends MarkdownBlock {
        public final String language;
        public final String code;

        public CodeBlock(String language, String code) {
            this.language = language;
            this.code = code;
        }
    }

    public static final class HorizontalRule extends MarkdownBlock {
        public static final HorizontalRule INSTANCE = new HorizontalRule();

        private HorizontalRule() {
        }
    }
}
