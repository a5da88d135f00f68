/*
 * Holds two drawable resource ids as compile-time int constants.
 */
package unnamed;

public abstract class IconResources {

	public static final int ic_arrow_down_24dp = 2131165474;
	
	public static final int preference_list_divider_material = 2131165649;
}
