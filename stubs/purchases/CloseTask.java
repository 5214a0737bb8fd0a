// Stand-in for the purchases SDK's last close step (detaching its lifecycle observer); the stand-in client has none.
package purchases;

public class CloseTask implements Runnable {
    public CloseTask(PurchasesClient client) {
    }

    @Override
    public void run() {
    }
}
