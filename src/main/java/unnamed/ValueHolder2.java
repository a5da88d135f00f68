/*
 * Plain mutable holder for two floats, an index, an object and a flag.
 */
package unnamed;

public final class ValueHolder2 {
    public float x;
    public float y;
    public int index;
    public Object value;
    public boolean flag;
}
