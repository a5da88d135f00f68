package unnamed;

/**
 * Checked exception base; the message is stored as a String.
 */
public abstract class MessageException extends Exception {
    /** Constructor with message.
     @param msg exception message
     @param tag not used
     */
    public MessageException(final CharSequence msg, final String tag) {
        // A null message stays null instead of becoming "null".
        super(msg != null ? msg.toString() : null);
    }
}
