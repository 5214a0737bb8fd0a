// Stand-in for the purchases SDK's subscriber attributes syncer; without a server nothing is synced.
package sync;

import attributes.AttributesCache;
import attribution.AttributionIdFetcher;
import poster.AttributesMigrator;
import poster.AttributesPoster;

public class AttributesSync {
    public AttributesSync(AttributesCache cache, AttributesPoster poster, AttributionIdFetcher fetcher, AttributesMigrator migrator) {
    }
}
