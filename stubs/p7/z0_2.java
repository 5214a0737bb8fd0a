// Stand-in for the purchases SDK's error: a code and a message.
package p7;

import com.revenuecat.purchases.d_2;

public class z0_2 {
    public final d_2 a;
    public final String b;

    public z0_2(d_2 a, String b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public String toString() {
        return a + ": " + b;
    }
}
