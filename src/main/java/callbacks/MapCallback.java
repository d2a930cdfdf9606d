package callbacks;

/**
 * Empty marker type for holders of the map fragment.
 */
public interface MapCallback {
}
