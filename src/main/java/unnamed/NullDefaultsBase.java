/*
 * Base for ValueContainer subclasses that start with all three constructor values null.
 */
package unnamed;

public abstract class NullDefaultsBase extends ValueContainer{
	
	protected NullDefaultsBase(){
		super(null,null,null);
	}
}
