/*
 * Exception carrying only a message, which it passes to AppException3.
 */
package unnamed;

public final class MessageException2 extends AppException3 {
    public MessageException2(String message) {
        super(message);
    }
}
