/*
 * A mutable holder for two int values with no behaviour.
 */
package unnamed;

public final class IntPair
{
	public int first;
	public int second;
}
