/*
 * Plain mutable holder for two SlotEntry values and a ConfigValues array.
 */
package unnamed;

public final class ItemSlots {
    public SlotEntry first;
    public SlotEntry second;
    public ConfigValues[] items;
}
