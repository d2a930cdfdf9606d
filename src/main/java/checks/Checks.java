/*
 * Static precondition helpers that all funnel into fail, which always throws CheckFailedException;
 * a null message selects the no-argument constructor, so checkNotNull failures carry no message.
 */
package checks;

@Deprecated
public class Checks {

    public static void checkNotNull(Object reference) {
        checkNotNullWithMessage(null, reference);
    }

    public static void checkNotNullWithMessage(String message, Object reference) {
        checkCondition(message, reference != null);
    }

    public static void checkCondition(String message, boolean condition) {
        if (!condition) {
            fail(message);
        }
    }

    public static void fail(String message) {
        if (message == null) {
            throw new CheckFailedException();
        } else {
            throw new CheckFailedException(message);
        }
    }
}
