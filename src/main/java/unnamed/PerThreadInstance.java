/*
 * Gives each thread its own ThreadState, created on first get().
 */
package unnamed;

public final class PerThreadInstance extends ThreadLocal
{
    @Override
    public final Object initialValue()
    {
        return new ThreadState();
    }
}
