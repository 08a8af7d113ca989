/*
 * Wraps M3G Texture2D objects as a Resource, built either from PNG files or from the first texture
 * of another instance. Any construction failure leaves the array null, so getTextures callers must
 * handle null.
 */
package unnamed;

import javax.microedition.lcdui.Image;
import javax.microedition.m3g.Image2D;
import javax.microedition.m3g.Texture2D;

public final class TextureArray extends Resource {
    private Texture2D[] textures;

    public TextureArray(TextureArray copy) {
	if (copy != null) {
	    // The copy has a single texture that shares the source's Image2D, blended with REPLACE
	    // instead of MODULATE.
	    this.textures = new Texture2D[1];
	    try {
		// Create texture from the first texture's image
		Image2D img = copy.textures[0].getImage();
		this.textures[0] = new Texture2D(img);
		this.textures[0].setBlending(Texture2D.FUNC_REPLACE);
		this.textures[0].setWrapping(Texture2D.WRAP_REPEAT, Texture2D.WRAP_REPEAT);
	    } catch (Exception e) {
		this.textures = null;
	    }
	}
    }

    public TextureArray(String[] paths) {
	if (paths != null) {
	    this.textures = new Texture2D[paths.length];
	    for (int i = 0; i < paths.length; ++i) {
		try {
		    // ".png" is appended to each path.
		    Image img = ImageLoader.loadImage(paths[i] + ".png", false);
		    Image2D image2d = new Image2D(Image2D.RGBA, img);
		    this.textures[i] = new Texture2D(image2d);
		    this.textures[i].setBlending(Texture2D.FUNC_MODULATE);
		    this.textures[i].setWrapping(Texture2D.WRAP_REPEAT, Texture2D.WRAP_REPEAT);
		} catch (Exception e) {
		    // A failure on any path discards the whole array. Later iterations then also fail and
		    // leave it null.
		    this.textures = null;
		}
	    }
	}
    }

    public final Texture2D[] getTextures() {
	return this.textures;
    }

    public final void releaseTextures() {
	if (this.textures != null) {
	    for (int i = 0; i < this.textures.length; ++i) {
		// Entries are cleared first because callers may still hold the array returned by
		// getTextures.
		this.textures[i] = null;
	    }
	    this.textures = null;
	}
    }
}
