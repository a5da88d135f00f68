/*
 * A ClientSettings that forwards invoke to another ClientSettings after casting its argument to
 * DeferredResult, so any other argument type fails with ClassCastException.
 */
package unnamed;

public final class CallbackWrapper implements ClientSettings
{
	public final ClientSettings delegate;
	
	public CallbackWrapper(final ClientSettings delegate)
	{
		super();
		this.delegate = delegate;
	}
	
	@Override
	public final void invoke(final Object arg)
	{
		delegate.invoke((DeferredResult) arg);
	}
}
