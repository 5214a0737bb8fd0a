// Stand-in for Play services' sign-in options extension (none are used).
package k4;

public class a_2 {
}
