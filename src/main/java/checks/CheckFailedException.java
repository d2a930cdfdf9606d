/*
 * Error type for failed checks; its message constructor replaces a null message with an empty one.
 */
package checks;

public class CheckFailedException extends AssertionError {

    public CheckFailedException() {
        super();
    }

    public CheckFailedException(String message) {
        super(nullToEmpty(message));
    }

    private static String nullToEmpty(String message) {
        return message == null ? "" : message;
    }
}
