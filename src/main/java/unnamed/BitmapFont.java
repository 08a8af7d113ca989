package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Monospaced font drawn from a sheet of glyph cells, ASCII 32 to 127 in rows of 16
 */
public final class BitmapFont {
    /**
     * Static, so every font draws to the context set last, whether by setGraphics or by any
     * constructor.
     */
    private static Graphics g;
    private final Image sheet;
    private final int color;
    private final int w;
    private final int h;
    private int set;
    private int style;
    public boolean styleFlag;

    public BitmapFont(String path, Graphics graphics, int color, int w, int h) {
        sheet = ImageLoader.loadImage(path, false);
        g = graphics;
        this.color = color;
        this.w = w;
        this.h = h;
    }

    // Set the graphics context that every draw goes to
    public static void setGraphics(Graphics graphics) {
        g = graphics;
    }

    // Get line height
    public int getHeight() {
        return h;
    }

    // Get width of the characters from start to end
    public int substringWidth(String text, int start, int end) {
        // Counts cells only, so every character is w wide: 3 characters at w 15 give 45.
        return (end - start) * w;
    }

    // Get string width
    public int stringWidth(String text) {
        return substringWidth(text, 0, text.length());
    }

    // Draw text with its top-left corner at (x, y), highlighted while styleFlag is set
    public void drawString(String text, int x, int y) {
        if (styleFlag) {
            g.setColor(color);
            // Filled before the glyphs so they draw over the highlight.
            g.fillRect(x, y, stringWidth(text), h);
        }
        for (int i = 0; i < text.length(); i++) {
            int c = text.charAt(i) - 32;
            // Each set takes 6 rows of 16 cells; 'A' (c 33) in set 1 is row 6 + 2 = 8.
            int row = set * 6 + c / 16;
            // A character that the sheet lacks takes its cell and draws nothing
            if (c < 0 || c >= 96) continue;
            // Bold (style bit 1) draws each glyph a second time one pixel to the right
            for (int b = 0; b <= (style & 1); b++) {
                g.drawRegion(sheet, c % 16 * w, row * h, w, h, 0, x + i * w + b, y, Graphics.TOP | Graphics.LEFT);
            }
        }
    }

    // Draw text so that it ends at x
    public void drawStringRight(String text, int x, int y) {
        drawString(text, x - stringWidth(text), y);
    }

    // Set font style; -2 ends the highlight
    public void setFontStyle(int fontStyle) {
        // Any other value leaves the highlight as it is.
        if (fontStyle == -2) {
            styleFlag = false;
        }
    }

    // Select the glyph set
    public void selectFont(int index) {
        set = index;
    }

    // Set style bits; bit 1 draws bold
    public void setStyle(int bits) {
        style = bits;
    }
}
