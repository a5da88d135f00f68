/*
 * Final exception type that only carries a message, passed on to AppException4.
 */
package unnamed;

public final class AppException2 extends AppException4 {
    public AppException2(String msg) {
        super(msg);
    }
}
