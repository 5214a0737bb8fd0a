// Stand-in for Play services' StatusConverter: failed status -> exception.
package p4;

import com.google.android.gms.common.api.Status;

public interface x_2 {
    Exception a(Status s);
}
