// Stand-in for the ads SDK's AdError.
package r3;

public class a_2 {
}
