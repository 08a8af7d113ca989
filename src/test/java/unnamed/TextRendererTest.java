/*
 * Checks TextRenderer by drawing into a shared 120 by 80 offscreen image under a headless emulator
 * and comparing pixel arrays, so expected layouts are written as plain drawText calls at
 * precomputed positions. The font's cells are 15 by 16 pixels, and the expected coordinates below
 * derive from that.
 */
package unnamed;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class TextRendererTest {
    private static final int W = 120, H = 80;
    private static Image image;

    @BeforeClass
    public static void boot() {
        org.microemu.app.Headless.main(new String[0]);
        image = Image.createImage(W, H);
    }

    @Before
    public void loadFont() {
        TextRenderer.setGraphics(image.getGraphics());
        TextRenderer.loadFont("/font_w.png", 0xFF0000, 0, 0);
    }

    // Clear the image to black, run the draw and read the pixels back
    private static int[] pixels(Runnable draw) {
        Graphics g = image.getGraphics();
        g.setColor(0);
        g.fillRect(0, 0, W, H);
        TextRenderer.setGraphics(g);
        draw.run();
        int[] rgb = new int[W * H];
        image.getRGB(rgb, 0, W, 0, 0, W, H);
        // Drops the alpha byte so arrays compare on RGB only.
        for (int i = 0; i < rgb.length; i++) rgb[i] &= 0xFFFFFF;
        return rgb;
    }

    @Test
    public void loadedFontDrawsGlyphsInTheirCell() {
        int[] p = pixels(() -> TextRenderer.drawText("H", 30, 20, 0));
        int inside = 0;
        for (int i = 0; i < p.length; i++) {
            // The H cell starting at (30, 20) covers x 30 to 44 and y 20 to 35.
            boolean inCell = i % W >= 30 && i % W < 45 && i / W >= 20 && i / W < 36;
            if (p[i] != 0) {
                assertTrue("pixel outside the cell at " + i, inCell);
                inside++;
            }
        }
        assertTrue(inside > 0);

        // Loading another sheet afterwards is expected to leave the drawn pixels unchanged.
        TextRenderer.loadFont("/other.png", 0, 0, 0);
        assertArrayEquals(p, pixels(() -> TextRenderer.drawText("H", 30, 20, 0)));
    }

    @Test
    public void alignmentFlagsMoveTheText() {
        // RIGHT (8) is expected to shift x by half of the 30-pixel width, 50 to 35, and flag 2 by
        // all of it, 50 to 20; 4 with BOTTOM shifts y by half of 16, 30 to 22, and BOTTOM alone by
        // all of it, 40 to 24.
        assertArrayEquals(pixels(() -> TextRenderer.drawText("HH", 35, 20, 0)), pixels(() -> TextRenderer.drawAligned("HH", 50, 20, 0, Graphics.RIGHT)));
        assertArrayEquals(pixels(() -> TextRenderer.drawText("HH", 20, 20, 0)), pixels(() -> TextRenderer.drawAligned("HH", 50, 20, 0, 2)));
        assertArrayEquals(pixels(() -> TextRenderer.drawText("HH", 20, 22, 0)), pixels(() -> TextRenderer.drawAligned("HH", 20, 30, 0, 4 | Graphics.BOTTOM)));
        assertArrayEquals(pixels(() -> TextRenderer.drawText("HH", 20, 24, 0)), pixels(() -> TextRenderer.drawAligned("HH", 20, 40, 0, Graphics.BOTTOM)));
    }

    @Test
    public void lineDrawsIndentAndCentre() {
        String[] lines = {"H", "HHH", "H"};
        // Every line but the last starts 20 right of x 10, and lines step down 16.
        assertArrayEquals(pixels(() -> {
            TextRenderer.drawText("H", 30, 0, 0);
            TextRenderer.drawText("HHH", 30, 16, 0);
            TextRenderer.drawText("H", 10, 32, 0);
        }), pixels(() -> TextRenderer.drawLinesIndented(lines, 10, 0, 0, 20, 16)));
        // Each line is centered on 60 with half its width rounded down: 60 minus 7 for H, 60 minus
        // 22 for HHH.
        assertArrayEquals(pixels(() -> {
            TextRenderer.drawText("H", 53, 0, 0);
            TextRenderer.drawText("HHH", 38, 16, 0);
            TextRenderer.drawText("H", 53, 32, 0);
        }), pixels(() -> TextRenderer.drawLinesBlock(lines, 60, 0, 0, Graphics.RIGHT)));
    }

    @Test
    public void wrappingBreaksAtSpacesNewlinesAndWidth() {
        // Width 60 fits four cells, so abcdef breaks after d; spaces and newlines also break.
        assertArrayEquals(new String[] {"ab", "cd"}, TextRenderer.wrapTextLines("ab cd", 60, 0, 0, 0));
        assertArrayEquals(new String[] {"ab", "cd"}, TextRenderer.wrapToWidth("ab cd", 60));
        assertArrayEquals(new String[] {"a", "b"}, TextRenderer.wrapToWidth("a\nb", 100));
        assertArrayEquals(new String[] {"abcd", "ef"}, TextRenderer.wrapToWidth("abcdef", 60));
        // Here ab stands alone although ab cd, five cells or 75 pixels, fits in 90.
        assertArrayEquals(new String[] {"ab", "cd ef", "gh"}, TextRenderer.wrapTextLines("ab cd ef gh", 90, 0, 45, 1));
    }

    @Test
    public void measuresInCells() {
        assertEquals(45, TextRenderer.stringWidth("abc"));
        assertEquals(16, TextRenderer.getLineHeight());
        // Three null entries still give three lines of 16.
        assertEquals(48, TextRenderer.getBlockHeight(new String[3]));
    }

    @Test
    public void highlightAndBold() {
        // Style 2 fills the cell with the font color, red; after resetFontStyle a style 0 draw
        // leaves the corner black.
        assertEquals(0xFF0000, pixels(() -> TextRenderer.drawText("H", 10, 10, 2))[10 * W + 10]);
        TextRenderer.resetFontStyle(0, 0);
        assertEquals(0, pixels(() -> TextRenderer.drawText("H", 10, 10, 0))[10 * W + 10]);

        // The glyph drawn at x 10 and again at 11, which one draw must match after
        // setDefaultStyle(0).
        int[] twice = pixels(() -> {
            TextRenderer.drawText("H", 10, 10, 0);
            TextRenderer.drawText("H", 11, 10, 0);
        });
        TextRenderer.setDefaultStyle(0);
        assertArrayEquals(twice, pixels(() -> TextRenderer.drawText("H", 10, 10, 0)));
    }
}
