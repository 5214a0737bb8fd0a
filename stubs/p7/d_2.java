// Stand-in for the purchases SDK's default cache fetch policy constant.
package p7;

public class d_2 {
    public static final int a = 1;
}
