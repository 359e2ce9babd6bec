/*
 * Holds four drawable id constants set in a static block. Because of that they are not
 * compile-time constants and cannot be switch case labels.
 */
package res.drawable;

public final class ImageIds {
    public static final int drawableStart;
    public static final int drawableEnd;
    public static final int drawableTop;
    public static final int drawableBottom;
    static {
        drawableStart = 2131231081;
        drawableEnd = 2131231082;
        drawableTop = 2131231168;
        drawableBottom = 2131231169;
    }
}
