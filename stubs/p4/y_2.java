// Stand-in for Play services' status listener that completes a task from a pending result.
package p4;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import p5.j_2;

public class y_2 {
    private final BasePendingResult r;
    private final j_2<Void> s;
    private final z_2 c;
    private final x_2 x;

    public y_2(BasePendingResult r, j_2<Void> s, z_2 c, x_2 x) {
        this.r = r;
        this.s = s;
        this.c = c;
        this.x = x;
    }

    public void a(Status status) {
        if (status.E()) {
            s.a.u(c.a(r), null);
        } else {
            s.a.u(null, x.a(status));
        }
    }
}
