/*
 * Four cache policies, each carrying a fixed int code from 0 to 3 in declaration order.
 */
package unnamed;

public enum CachePolicy
{
	DEFAULT(0),
	NEVER(1),
	ALWAYS(2),
	CACHED(3);
	
	public final int value;
	
	CachePolicy(final int value)
	{
		this.value = value;
	}
}
