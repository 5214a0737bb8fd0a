// Stand-in for Firebase's ComponentFactory (machine name).
package v6;

public interface f_2 {
    Object a(d_2 container);
}
