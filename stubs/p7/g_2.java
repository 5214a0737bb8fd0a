// Stand-in for the purchases SDK's offerings: offering by id, null when there is none.
package p7;

import java.util.Map;

public class g_2 {
    private final Map<String, f_2> all;

    public g_2(Map<String, f_2> all) {
        this.all = all;
    }

    public f_2 a(String id) {
        return all.get(id);
    }
}
