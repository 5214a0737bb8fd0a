// Stand-in for the purchases SDK's dispatcher: holds the background executor the client shuts down on close.
package common;

import java.util.concurrent.ScheduledExecutorService;

public class TaskDispatcher {
    public final ScheduledExecutorService executor;

    public TaskDispatcher(ScheduledExecutorService executor) {
        this.executor = executor;
    }
}
