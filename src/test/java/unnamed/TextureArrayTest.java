/*
 * Checks TextureArray under a headless emulator: one texture per loaded path with distinct images,
 * a copy holding one texture that shares the first image, and a release that clears the entries.
 */
package unnamed;

import static org.junit.Assert.*;

import javax.microedition.m3g.Texture2D;
import org.junit.BeforeClass;
import org.junit.Test;

public class TextureArrayTest {
    @BeforeClass
    public static void boot() {
        org.microemu.app.Headless.main(new String[0]);
    }

    @Test
    public void loadsCopiesAndReleasesTextures() {
        TextureArray array = new TextureArray(new String[] {"/tex1", "/tex2"});
        Texture2D[] textures = array.getTextures();
        assertEquals(2, textures.length);
        assertNotNull(textures[0].getImage());
        assertNotSame(textures[0].getImage(), textures[1].getImage());

        Texture2D[] copy = new TextureArray(array).getTextures();
        assertEquals(1, copy.length);
        assertSame(textures[0].getImage(), copy[0].getImage());

        // releaseTextures nulls the entries of the very array getTextures returned earlier, after
        // which getTextures gives null.
        array.releaseTextures();
        assertNull(textures[0]);
        assertNull(textures[1]);
        assertNull(array.getTextures());
    }

    @Test
    public void missingImageLeavesNoTextures() {
        // One unreadable path among three leaves no textures at all.
        assertNull(new TextureArray(new String[] {"/tex1", "/missing", "/tex2"}).getTextures());
    }
}
