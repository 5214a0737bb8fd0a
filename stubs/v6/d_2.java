// Stand-in for Firebase's ComponentContainer (machine name), passed to component factories.
package v6;

public interface d_2 {
}
