// Stand-in for the purchases SDK's customer info listener (restore answers through it).
package w7;

public interface h_2 {
    void a(p7.z0_2 error);

    void b(p7.i_2 customerInfo);
}
