// Stand-in for Play services' StatusPendingResult.
package o4;

import com.google.android.gms.common.api.c_2;
import com.google.android.gms.common.api.internal.BasePendingResult;

public class j_2 extends BasePendingResult {
    public j_2(c_2 client) {
    }
}
