/*
 * Checks that the Checks helpers return quietly on non-null or true input and otherwise throw
 * CheckFailedException carrying the given message.
 */
package checks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class ChecksTest {

    @Test
    public void failingChecksThrowWithTheirMessageAndPassingOnesDoNot() {
        Checks.checkNotNull("value");
        Checks.checkCondition("never", true);
        // A plain null check has no message, so getMessage is null.
        assertNull(assertThrows(CheckFailedException.class, () -> Checks.checkNotNull(null)).getMessage());
        assertEquals("no center", assertThrows(CheckFailedException.class,
                () -> Checks.checkNotNullWithMessage("no center", null)).getMessage());
        assertEquals("closed", assertThrows(CheckFailedException.class, () -> Checks.checkCondition("closed", false)).getMessage());
        // Built directly with null, the exception reports an empty message rather than null.
        assertEquals("", new CheckFailedException(null).getMessage());
    }
}
