/*
 * Exposes one shared DefaultValues instance as an interface constant.
 */
package unnamed;

public interface Defaults2 {
	DefaultValues EMPTY_INSTANCE = new DefaultValues();
}
