// Stand-in for the purchases SDK's offerings listener.
package w7;

public interface g_2 {
    void b(p7.g_2 offerings);

    void a(p7.z0_2 error);
}
