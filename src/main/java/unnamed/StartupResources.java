/*
 * Holds the androidx_startup resource id as a compile-time int constant.
 */
package unnamed;

public abstract class StartupResources{
	
    public static final int androidx_startup = 2131756115;

}
