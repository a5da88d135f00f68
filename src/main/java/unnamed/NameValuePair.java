/*
 * A read-only pairing of a name string with a value string.
 */
package unnamed;

public interface NameValuePair
{
	String getName();
	
	String getValue();
}
