package app.centers;

/**
 * Debug configuration flag.
 */

public final class AppConfig {
    // Whether caught exceptions print their stack traces.
    public static boolean debugLogging = false;
}
