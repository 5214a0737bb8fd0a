// Stand-in for the purchases SDK's attribution data migrator; the stand-in has no attribution data.
package poster;

public class AttributesMigrator {
}
