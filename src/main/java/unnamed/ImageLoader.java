package unnamed;

import java.io.IOException;
import javax.microedition.lcdui.Image;

/**
 * Loads images from the MIDlet's resources
 */
public final class ImageLoader {
    // Load the image at path, or null when it can't be read
    public static Image loadImage(String path, boolean flag) {
        try {
            return Image.createImage(path);
        } catch (IOException e) {
            // A missing or unreadable resource gives null rather than an exception.
            return null;
        }
    }
}
