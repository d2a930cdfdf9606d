/*
 * Holds one compile-time int constant, which callers inline when compiled.
 */
package resources;

public final class DimensionIds {
    public static final int DIMENSION_ID = 2131165371;
}
