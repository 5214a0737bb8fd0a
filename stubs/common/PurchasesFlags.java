// Stand-in for the purchases SDK's global flags: debugLogs turns on the SDK's log lines.
package common;

public class PurchasesFlags {
    public static boolean debugLogs;
}
