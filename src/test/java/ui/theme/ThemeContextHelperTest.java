/*
 * Checks ThemeContextHelper.wrapWithStyle against attribute sets built in Robolectric on a light
 * Material activity. Without a materialThemeOverlay it returns the context untouched. With one it
 * wraps the context once, and wrapping again is a no-op. An android:theme in the same set is
 * applied over the overlay.
 */
package ui.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import pk.gov.elsatix.rahbar.android.R;

@RunWith(RobolectricTestRunner.class)
public class ThemeContextHelperTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Reads isLightTheme from the context's theme and defaults to true when the attribute is
     * unset, so a false result means a dark overlay is in effect.
     */
    private static boolean isLight(Context context) {
        TypedArray a = context.obtainStyledAttributes(new int[]{R.attr.isLightTheme});
        boolean light = a.getBoolean(0, true);
        a.recycle();
        return light;
    }

    @Test
    public void wrapsOnceInTheOverlayWithTheExplicitThemeOnTop() {
        activity.setTheme(R.style.Theme_MaterialComponents_Light);
        AttributeSet none = Robolectric.buildAttributeSet().build();
        assertSame(activity, ThemeContextHelper.wrapWithStyle(activity, none, 0, 0));

        AttributeSet overlay = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.materialThemeOverlay, "@style/ThemeOverlay.MaterialComponents.Dark").build();
        Context wrapped = ThemeContextHelper.wrapWithStyle(activity, overlay, 0, 0);
        assertEquals(R.style.ThemeOverlay_MaterialComponents_Dark, ((ContextThemeWrapper) wrapped).getThemeResId());
        assertEquals(false, isLight(wrapped));
        // Passing the already wrapped context back in returns it as is, with no second wrapper
        // layer.
        assertSame(wrapped, ThemeContextHelper.wrapWithStyle(wrapped, overlay, 0, 0));

        AttributeSet overlayAndTheme = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.materialThemeOverlay, "@style/ThemeOverlay.MaterialComponents.Dark")
                .addAttribute(android.R.attr.theme, "@style/ThemeOverlay.MaterialComponents.Light").build();
        // The dark overlay alone would give false here, so true shows that the light android:theme
        // takes precedence.
        assertEquals(true, isLight(ThemeContextHelper.wrapWithStyle(activity, overlayAndTheme, 0, 0)));
    }
}
