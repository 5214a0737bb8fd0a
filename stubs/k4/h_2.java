// Stand-in for Play services' sign-out call.
package k4;

import com.google.android.gms.common.api.c_2;
import com.google.android.gms.common.api.internal.BasePendingResult;

public class h_2 extends BasePendingResult {
    public h_2(c_2 client) {
    }
}
