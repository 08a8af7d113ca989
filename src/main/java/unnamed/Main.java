/*
 * Shows a canvas that paints a title anchored at mid-width and a wrapped paragraph through
 * TextRenderer on a black screen; starting the MIDlet makes the canvas current, and destroying it
 * releases the renderer.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

/**
 * MIDlet that shows a title and a wrapped paragraph through TextRenderer
 */
public final class Main extends MIDlet {
    private String[] lines;

    private final Canvas canvas = new Canvas() {
        protected void paint(Graphics g) {
            TextRenderer.setGraphics(g);
            // Font loading and wrapping run only on the first paint, after the graphics are set;
            // lines then stays non-null, so later paints reuse the wrapped result.
            if (lines == null) {
                TextRenderer.loadFont("/font_w.png", 0xFFFFFF, 0, 0);
                lines = TextRenderer.wrapTextLines("Bitmap font text, drawn and wrapped to the width of the screen.", getWidth(), 0, 0, 0);
            }
            g.setColor(0x000000);
            g.fillRect(0, 0, getWidth(), getHeight());
            TextRenderer.drawAligned("Text layer", getWidth() / 2, 4, 0, Graphics.RIGHT);
            TextRenderer.drawLines(lines, 0, 28, 0);
        }
    };

    protected void startApp() {
        Display.getDisplay(this).setCurrent(canvas);
    }

    protected void pauseApp() {
    }

    protected void destroyApp(boolean unconditional) {
        TextRenderer.release();
    }
}
