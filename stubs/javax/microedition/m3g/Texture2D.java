// Stand-in for the JSR 184 (Mobile 3D Graphics) Texture2D: it keeps the image, blending and wrapping
// it is given and renders nothing. Only the members that this project calls.
package javax.microedition.m3g;

public class Texture2D {
    public static final int FUNC_MODULATE = 227;
    public static final int FUNC_REPLACE = 228;
    public static final int WRAP_REPEAT = 241;

    private final Image2D image;
    private int blending;
    private int wrapS, wrapT;

    /**
     * Unlike JSR 184, power-of-two sizes go unchecked.
     */
    public Texture2D(Image2D image) {
        if (image == null) throw new NullPointerException();
        this.image = image;
    }

    public Image2D getImage() {
        return image;
    }

    public void setBlending(int func) {
        blending = func;
    }

    public void setWrapping(int wrapS, int wrapT) {
        this.wrapS = wrapS;
        this.wrapT = wrapT;
    }
}
