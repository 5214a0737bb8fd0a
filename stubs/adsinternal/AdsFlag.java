// Stand-in for one of the ads SDK's flags: a value.
package adsinternal;

public class AdsFlag<T> {
    public final T value;

    public AdsFlag(T value) {
        this.value = value;
    }
}
