// Stand-in for Kotlin's string concatenation helper.
package h;

public class f_2 {
    public static String a(String a, String b) {
        return a + b;
    }
}
