/*
 * Publishes the shared DefaultComponent.INSTANCE as the constant named value.
 */
package unnamed;

public interface ComponentConstants {

    DefaultComponent value = DefaultComponent.INSTANCE;
}
