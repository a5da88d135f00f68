/*
 * A singleton zero-argument function that returns a random int of at least 65536.
 */
package unnamed;

public final class RandomPortSupplier extends FunctionImpl implements Invocable
{
	public static final RandomPortSupplier INSTANCE = new RandomPortSupplier(0);
	
	@Override
	public final Object invoke()
	{
		final DefaultRandom companion = Randoms.DEFAULT;
		// 2147418112 + 65536 is exactly 2^31, so with an exclusive bound the sum tops out at
		// Integer.MAX_VALUE without overflowing.
		return Randoms.platform.impl().nextInt(2147418112) + 65536;
	}
	
	public RandomPortSupplier(final int arity)
	{
		super(arity);
	}
}
