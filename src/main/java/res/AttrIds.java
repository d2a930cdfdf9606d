package res;

import pk.gov.elsatix.rahbar.android.R;

/**
 * The two theme attribute ids that ThemeContextHelper reads.
 */
public final class AttrIds {
    /**
     * These names are the only attribute ids ThemeContextHelper reads.
     */
    public static final int theme = R.attr.theme;
    public static final int themeOverlay = R.attr.materialThemeOverlay;
}
