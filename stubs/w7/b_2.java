// Stand-in for the purchases SDK's purchase listener's error path.
package w7;

public interface b_2 {
    void b(p7.z0_2 error, boolean userCancelled);
}
