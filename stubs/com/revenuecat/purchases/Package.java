// Stand-in for the purchases SDK's Package: a product in an offering.
package com.revenuecat.purchases;

public class Package {
    public final x7.a_2 product;
    public final String offering;

    public Package(x7.a_2 product, String offering) {
        this.product = product;
        this.offering = offering;
    }
}
