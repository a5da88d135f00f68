/*
 * Callback for an int status result and for readiness.
 */
package unnamed;

public interface StatusCallback {
   void onStatusChanged(int result);

   void onReady();
}
