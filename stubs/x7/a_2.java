// Stand-in for the purchases SDK's Play store product: id (p), price amount and price text.
package x7;

import java.util.Locale;

public class a_2 {
    public final String p;
    private final double price;

    public a_2(String p, double price) {
        this.p = p;
        this.price = price;
    }

    public String a() {
        // Always US dollars; Play gives the user's currency.
        return String.format(Locale.US, "$%.2f", price);
    }

    public double b() {
        return price;
    }

    public String c() {
        return p;
    }

    @Override
    public String toString() {
        return p;
    }
}
