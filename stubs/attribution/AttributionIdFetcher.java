// Stand-in for the purchases SDK's advertising id fetcher; the stand-in fetches no ids.
package attribution;

import common.TaskDispatcher;

public class AttributionIdFetcher {
    public AttributionIdFetcher(TaskDispatcher dispatcher) {
    }
}
