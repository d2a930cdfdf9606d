package app.centers;

/**
 * View modes: map or cities.
 */

public enum ViewMode {
    /**
     * Shows the centers on a map.
     */
    MAP,
    /**
     * Shows the centers as a list of cities.
     */
    CITIES
}
