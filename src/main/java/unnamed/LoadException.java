/*
 * IllegalStateException that carries a message and the failure that caused it.
 */
package unnamed;

public final class LoadException extends IllegalStateException
{
    public LoadException(String s, Throwable throwable)
    {
        super(s, throwable);
    }
}
