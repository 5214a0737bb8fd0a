// Stand-in for Play services' Task.
package p5;

public abstract class i_2<T> {
}
