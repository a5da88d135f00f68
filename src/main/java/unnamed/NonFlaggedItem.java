/*
 * Feature flag that always reports unavailable, whatever two strings it is built with.
 */
package unnamed;

public class NonFlaggedItem extends FeatureFlag {
    @Override
    public final boolean isAvailable() {
        return false;
    }

    public NonFlaggedItem(String str, String str2) {
        super(str, str2);
    }
}
