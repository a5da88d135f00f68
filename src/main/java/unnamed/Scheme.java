/*
 * The two URL schemes, each holding its lowercase name, which toString returns.
 */
package unnamed;

public enum Scheme
{
	HTTP("http"),
	HTTPS("https");
	
	public final String value;
	
	Scheme(final String value)
	{
		SystemBarsHelper.checkNotNull(value, "id");
		this.value = value;
	}
	
	@Override
	public final String toString()
	{
		return value;
	}
}
