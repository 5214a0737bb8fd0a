// Stand-in for the purchases SDK's Offering: its packages.
package com.revenuecat.purchases;

import java.util.List;

public class Offering {
    public final List<Package> availablePackages;

    public Offering(List<Package> availablePackages) {
        this.availablePackages = availablePackages;
    }
}
