// Stand-in for the ads SDK's LoadAdError: b is the message.
package r3;

public class k_2 {
    public String b;
}
