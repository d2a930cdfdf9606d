/*
 * Wraps a context in a theme overlay read from a view's attributes and layers any explicitly set
 * theme on top. wrapWithStyle resolves the overlay style first, and it resolves and applies the
 * theme attribute only when a new wrapper is needed.
 */
package ui.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import res.AttrIds;

import androidx.appcompat.view.ContextThemeWrapper;

public class ThemeContextHelper {
    private static final int[] themeAttrs = new int[]{android.R.attr.theme, AttrIds.theme};
    private static final int[] styleAttrs = new int[]{AttrIds.themeOverlay};

    /**
     * Index 0 is android:theme and index 1 is AttrIds.theme, in themeAttrs order. The platform
     * attribute wins when both are set, and 0 means neither is set.
     */
    private static int resolveThemeId(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, themeAttrs);
        int id = a.getResourceId(0, 0);
        int fallback = a.getResourceId(1, 0);
        a.recycle();
        return id != 0 ? id : fallback;
    }

    private static int resolveStyleId(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray a = context.obtainStyledAttributes(attrs, styleAttrs, defStyleAttr, defStyleRes);
        int id = a.getResourceId(0, 0);
        a.recycle();
        return id;
    }

    public static Context wrapWithStyle(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        int styleId = resolveStyleId(context, attrs, defStyleAttr, defStyleRes);
        boolean alreadyWrapped = context instanceof ContextThemeWrapper
                && ((ContextThemeWrapper) context).getThemeResId() == styleId;
        // Returns the context unchanged when no overlay is found or the context already carries
        // that exact overlay, so repeated calls do not nest wrappers.
        if (styleId == 0 || alreadyWrapped) {
            return context;
        }

        ContextThemeWrapper wrapped = new ContextThemeWrapper(context, styleId);
        int themeId = resolveThemeId(context, attrs);
        if (themeId != 0) {
            // Passing force as true lets the theme's values override those the overlay set.
            wrapped.getTheme().applyStyle(themeId, true);
        }
        return wrapped;
    }
}
