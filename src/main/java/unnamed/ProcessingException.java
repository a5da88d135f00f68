package unnamed;

/**
 * Checked exception whose only state is the message passed to Exception.
 */
public final class ProcessingException extends Exception
{

	public ProcessingException(String errorMessage)
	{
		super(errorMessage);
	}
}
