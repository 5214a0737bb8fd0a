/*
 * AppUtils.logEvent stores an Integer value as an int and any other value as text.
 */
package events;

/**
 * One analytics event parameter: a name and its value.
 */
public class EventParam {
    public final String name;
    public final Object value;

    public EventParam(String name, Object value) {
        this.name = name;
        this.value = value;
    }
}
