/*
 * Adds nothing of its own and only hands the owner to BaseInputFilter.
 */
package unnamed;

public final class EmojiInputFilter2 extends BaseInputFilter {
    public EmojiInputFilter2(FilterOwner owner) {
        super(owner);
    }
}
