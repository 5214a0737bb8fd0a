// Stand-in for the ads SDK's client config with its flag store.
package adsinternal;

public class AdsClientConfig {
    public static final AdsClientConfig instance = new AdsClientConfig();

    public final FlagStore flagStore = new FlagStore();

    public static class FlagStore {
        public <T> T read(AdsFlag<T> flag) {
            return flag.value;
        }
    }
}
