// Stand-in for the JSR 184 (Mobile 3D Graphics) Image2D: it keeps the format and image it is given
// and renders nothing. Only the members that this project calls.
package javax.microedition.m3g;

public class Image2D {
    public static final int RGBA = 100;

    private final int format;
    private final Object image;

    /**
     * Unlike JSR 184, format and image type go unchecked.
     */
    public Image2D(int format, Object image) {
        if (image == null) throw new NullPointerException();
        this.format = format;
        this.image = image;
    }
}
