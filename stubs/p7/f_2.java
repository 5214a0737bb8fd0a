// Stand-in for the purchases SDK's offering: its packages (y).
package p7;

import java.util.List;

public class f_2 {
    public final List<h_2> y;

    public f_2(List<h_2> y) {
        this.y = y;
    }
}
