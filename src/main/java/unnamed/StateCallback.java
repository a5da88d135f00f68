/*
 * Receives notifications when some operation begins, is cancelled or ends.
 */
package unnamed;

public interface StateCallback {
    void begin();

    void cancel();

    void end();
}
