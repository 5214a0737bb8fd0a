/*
 * A plain holder of three strings with no behaviour of its own.
 */
package app.riddles;

/**
 * One entry of the other-apps JSON list, filled by Gson.
 */
public class OurApp {
    public String name;
    public String packageName;
    public String logoFileName;
}
