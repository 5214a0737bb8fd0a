// Stand-in for the ads SDK's ObjectWrapper.
package wrapper;

public class ObjectHolder {
    public final Object value;

    public ObjectHolder(Object value) {
        this.value = value;
    }
}
