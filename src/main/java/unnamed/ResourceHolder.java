/*
 * Mutable holder with one public primary and one public secondary entry.
 */
package unnamed;

public final class ResourceHolder {
    public PrimaryEntry primary;
    public SecondaryEntry secondary;
}
