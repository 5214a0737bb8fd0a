// Stand-in for Play services' TaskCompletionSource: holds the task it completes.
package p5;

public class j_2<T> {
    public final w_2<T> a = new w_2<>();
}
