/*
 * Draws game text through one shared bitmap font, keeping that font and the Graphics context in
 * static fields that every method reads. setGraphics must come before loadFont, because the font
 * is only built when a context already exists. Every drawing and measuring method dereferences the
 * font, so they all require a successful loadFont. Wrapping is done by repeatedly calling fitLine
 * on the remaining text. The count of lines narrowed by an indent is computed the same way by
 * wrapTextLines and drawLinesIndented, so the narrowed lines are also the indented ones.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Text renderer with bitmap font support
 */
public final class TextRenderer {
    private static BitmapFont font;
    private static Graphics graphics;

    // Release resources
    public static void release() {
        if (font != null) {
            // After this, drawing or measuring needs another loadFont first.
            font = null;
        }
        System.gc();
    }

    // Set graphics context
    public static void setGraphics(Graphics g) {
        graphics = g;
        // BitmapFont holds its own static context, which is only refreshed while a font exists.
        if (font != null) {
            BitmapFont.setGraphics(graphics);
        }
    }

    // Load font from path; only the "font_w.png" font is supported
    public static void loadFont(String path, int r, int g, int b) {
        if (!path.endsWith("font_w.png")) return;

        // If no context has been set yet, the call does nothing and the font stays as it was.
        if (graphics != null) {
            font = new BitmapFont(path, graphics, r, 15, 16);
        }
    }

    // Reset font style
    public static void resetFontStyle(int color, int flags) {
        font.setFontStyle(-2);
    }

    // Draw text
    public static void drawText(String text, int x, int y, int anchor) {
        // styleFlag is only ever set to true in this class, never cleared.
        if (anchor == 2) {
            font.styleFlag = true;
        }
        font.drawString(text, x, y);
    }

    // Draw with positioning flags
    public static void drawAligned(String text, int x, int y, int anchor, int f) {
        if (anchor == 2) {
            font.styleFlag = true;
        }

        // The RIGHT bit centres horizontally here, moving x left by half the text width.
        if ((f & Graphics.RIGHT) != 0) {
            x -= font.stringWidth(text) >> 1;
        }
        if ((f & 4) != 0) {
            y -= font.getHeight() >> 1;
        } else if ((f & Graphics.BOTTOM) != 0) {
            y -= font.getHeight();
        }

        // Bit 2 draws right-aligned at x and ignores any horizontal shift above.
        if ((f & 2) != 0) {
            font.drawStringRight(text, x, y);
        } else {
            font.drawString(text, x, y);
        }
    }

    // Draw multiple lines
    public static void drawLines(String[] lines, int x, int y, int anchor) {
        if (anchor == 2) {
            font.styleFlag = true;
        }
        for (int i = 0; i < lines.length; i++) {
            font.drawString(lines[i], x, y + i * getLineHeight());
        }
    }

    // Draw lines, indenting the lines that fall within the limit height
    public static void drawLinesIndented(String[] lines, int x, int y, int anchor, int indent, int limit) {
        if (anchor == 2) {
            font.styleFlag = true;
        }

        // The limit in pixels becomes a count of lines. For example, limit 30 with a 12-pixel line
        // height gives 30/12+1 = 3 indented lines.
        int limitCount = limit <= 0 ? 0 : limit / getLineHeight() + 1;

        for (int i = 0; i < lines.length; i++) {
            int offsetX = i < limitCount ? x + indent : x;
            font.drawString(lines[i], offsetX, y + i * getLineHeight());
        }
    }

    // Draw text block
    public static void drawLinesBlock(String[] lines, int x, int y, int anchor, int f) {
        int lineHeight = getLineHeight();

        if (anchor == 2) {
            font.styleFlag = true;
        }

        int offsetX = 0;

        for (int i = 0; i < lines.length; i++) {
            // offsetX is reset only when the RIGHT bit is set; otherwise it stays 0 for every
            // line.
            if ((f & Graphics.RIGHT) != 0) {
                offsetX = -(font.stringWidth(lines[i]) >> 1);
            }

            if ((f & 2) != 0) {
                font.drawStringRight(lines[i], x, y + i * lineHeight);
            } else {
                font.drawString(lines[i], x + offsetX, y + i * lineHeight);
            }
        }
    }

    // Get string width
    public static int stringWidth(String text) {
        return stringWidth(text, 0);
    }

    // Get string width with flags
    public static int stringWidth(String text, int f) {
        return font.stringWidth(text);
    }

    // Select font style
    public static void selectFont(int style) {
        font.selectFont(0);
    }

    // Select font type and size
    public static void selectFont(int type, int size) {
        font.selectFont(0);
    }

    // Get line height
    public static int getLineHeight() {
        return font.getHeight();
    }

    // Get block height
    public static int getBlockHeight(String[] lines) {
        return lines.length * font.getHeight();
    }

    // Set default style
    public static void setDefaultStyle(int style) {
        font.setStyle(1 + 2 + 8);
    }

    // Set default style with flag
    public static void setDefaultStyle(int style, int flag) {
        font.setStyle(1 + 2 + 8);
    }

    // Wrap text to lines, narrowing the lines that fall within the limit height
    public static String[] wrapTextLines(String text, int width, int f, int indent, int limit) {
        int lineCount = 0;
        // The trailing newline makes fitLine always stop on a newline at the end of the text, so
        // each call consumes at least one character.
        String masterText = text + "\n";

        // Calculate line count with limit
        int limitCount = limit > 0 ? limit / getLineHeight() + 1 : 0;

        String line;
        // The first pass only counts lines so the array can be sized. It must choose widths
        // exactly as the second pass does, or the counts will not match.
        for (int i = 0; i < masterText.length(); i += line.length()) {
            line = fitLine(masterText.substring(i, masterText.length()), lineCount < limitCount ? width - indent : width, f, false);
            ++lineCount;
        }

        String[] lines = new String[lineCount];
        int i = 0;

        for (int j = 0; j < lineCount; ++j) {
            lines[j] = fitLine(masterText.substring(i, masterText.length()), j < limitCount ? width - indent : width, f, false);
            i += lines[j].length();
            // Trimming happens after the length is consumed, so the spaces that replaced newlines
            // still advance the position.
            lines[j] = lines[j].trim();
        }

        return lines;
    }

    // Wrap text to width
    public static String[] wrapToWidth(String text, int width) {
        int lineCount = 0;
        String masterText = text + "\n";

        for (int i = 0; i < masterText.length(); i += fitLine(masterText.substring(i, masterText.length()), width, 0, false).length()) {
            ++lineCount;
        }

        String[] lines = new String[lineCount];
        int i = 0;

        for (int j = 0; j < lineCount; ++j) {
            lines[j] = fitLine(masterText.substring(i, masterText.length()), width, 0, false);
            i += lines[j].length();
            lines[j] = lines[j].trim();
        }

        return lines;
    }

    // Fit single line to width
    public static String fitLine(String text, int width, int f, boolean breakAnywhere) {
        int breakIndex = 0;
        int lineWidth = 0;

        // With every character 6 pixels wide, width 20 and text "ab cd\n", the width reaches 24 at
        // 'c', so the last space (index 2) gives "ab ".
        for (int i = 0; i < text.length(); ++i) {
            if (breakAnywhere || (text.charAt(i) == ' ') || (text.charAt(i) == '\n') || (text.charAt(i) == '\r')) {
                breakIndex = i;
            }

            lineWidth += font.substringWidth(text, i, i + 1);

            if (lineWidth >= width) {
                // A break at index 0 is ignored, so the text is cut just after the current
                // character.
                return 0 < breakIndex ? text.substring(0, breakIndex + 1) : text.substring(0, i + 1);
            }

            if (text.charAt(i) == '\n' || text.charAt(i) == '\r') {
                // The line break is kept but turned into a space, so the caller's trim removes it.
                return text.charAt(i) == '\n'
                    ? text.substring(0, i + 1).replace('\n', ' ')
                    : text.substring(0, i + 1).replace('\r', ' ');
            }
        }

        // Text longer than one character is returned whole. Text of zero or one character gives
        // "".
        if (0 < text.length() - 1) {
            return text;
        }

        return "";
    }
}
