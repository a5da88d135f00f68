package unnamed;

public abstract class Defaults
{
	public static final Mode defaultMode = Mode.DEFAULT;
	public static final Policy defaultPolicy;
	
	static
	{
		// read only so that RuntimeConfig is initialised before defaultPolicy
		final int value = RuntimeConfig.value;
		defaultPolicy = Policy.DEFAULT;
	}
}
