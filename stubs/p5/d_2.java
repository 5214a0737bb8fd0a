// Stand-in for Play services' OnCompleteListener.
package p5;

public interface d_2<T> {
    void e(i_2<T> task);
}
