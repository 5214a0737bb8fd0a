// Stand-in for the purchases SDK's Offerings: offering by id, null when there is none.
package com.revenuecat.purchases;

import java.util.Map;

public class Offerings {
    private final Map<String, Offering> all;

    public Offerings(Map<String, Offering> all) {
        this.all = all;
    }

    public Offering get(String id) {
        return all.get(id);
    }
}
