package text;

/**
 * Display formatting for single words taken from the server.
 */
public final class TextFormatter {
    private TextFormatter() {
    }

    /**
     * Capitalises the first letter and lower-cases the rest, so "EXECUTIVE" becomes "Executive".
     */
    public static String format(String text) {
        // Empty input is returned unchanged because substring(0, 1) would throw; null is not
        // accepted.
        if (text.isEmpty()) {
            return text;
        }
        return text.substring(0, 1).toUpperCase() + text.substring(1).toLowerCase();
    }
}
