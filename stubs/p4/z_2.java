// Stand-in for Play services' result converter to Void.
package p4;

import com.google.android.gms.common.api.internal.BasePendingResult;

public class z_2 {
    public Void a(BasePendingResult r) {
        return null;
    }
}
