// Stand-in for the purchases SDK's store product to Play product conversion; every stand-in product is a Play product.
package v4;

public class a_2 {
    public static x7.a_2 b(x7.a_2 product) {
        return product;
    }
}
