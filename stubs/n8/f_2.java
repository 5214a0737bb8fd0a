// Stand-in for Kotlin's String.isBlank.
package n8;

public class f_2 {
    public static boolean e(String text) {
        return text.isBlank();
    }
}
