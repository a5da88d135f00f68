/*
 * Single-method callback through which a ResultData is handed to its receiver.
 */
package unnamed;

public interface EventCallback {
    void onEventReceived(ResultData resultData);
}
