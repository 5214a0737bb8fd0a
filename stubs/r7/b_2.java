// Stand-in for the purchases SDK's kinds of per-user attribute entries in the device cache.
package r7;

public enum b_2 {
    SUBSCRIBER_ATTRIBUTES
}
