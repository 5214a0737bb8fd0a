// Stand-in for the ads SDK's AdSize: width and height in dp.
package r3;

public class f_2 {
    public final int width;
    public final int height;

    public f_2(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
