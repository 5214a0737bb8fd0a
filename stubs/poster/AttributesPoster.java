// Stand-in for the purchases SDK's attributes poster; without a server nothing is posted.
package poster;

public class AttributesPoster {
    public AttributesPoster(common.PurchasesBackend backend) {
    }
}
