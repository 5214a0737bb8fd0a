// Stand-in for the store's product setup: the offerings the shop lists with product ids and prices, and the entitlements held.
package purchases;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.revenuecat.purchases.Offering;
import com.revenuecat.purchases.Offerings;
import com.revenuecat.purchases.Package;

public final class Catalogue {
    // Active entitlements by product name, what restore answers: empty unless a test puts one.
    public static final Map<String, Object> entitlements = new HashMap<>();

    // Offering id, then product id and price pairs (product ids of strings.xml).
    private static final String[][] OFFERINGS = {
            {"coins", "coins_pack_800", "0.99", "coins_pack_3000", "2.99", "coins_pack_6000", "4.99", "coins_pack_20000", "14.99"},
            {"coins_when_ads_off", "coins_pack_800", "0.99", "coins_pack_3000", "2.99", "coins_pack_6000_cheaper", "3.99", "coins_pack_20000_cheaper", "11.99"},
            {"ads", "off_ads", "2.49"}};

    public static Offerings offerings() {
        Map<String, Offering> offerings = new HashMap<>();
        for (String[] offering : OFFERINGS) {
            List<Package> packages = new ArrayList<>();
            for (int i = 1; i < offering.length; i += 2) {
                packages.add(new Package(new x7.a_2(offering[i], Double.parseDouble(offering[i + 1])), offering[0]));
            }
            offerings.put(offering[0], new Offering(packages));
        }
        return new Offerings(offerings);
    }
}
