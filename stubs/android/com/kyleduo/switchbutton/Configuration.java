// Stand-in for SwitchButton 1.x (com.kyleduo.switchbutton): only 2.1.0 is served, and it has no
// Configuration. Holds the track drawables for off and on, and the thumb.
package com.kyleduo.switchbutton;

import android.graphics.drawable.Drawable;
import android.view.View;

public class Configuration {
    Drawable offDrawable;
    Drawable onDrawable;
    Drawable thumbDrawable;
    private final View view;

    Configuration(View view) {
        this.view = view;
    }

    public void setBackDrawable(Drawable offDrawable, Drawable onDrawable) {
        this.offDrawable = offDrawable;
        this.onDrawable = onDrawable;
        view.invalidate();
    }

    public void setThumbDrawable(Drawable thumbDrawable) {
        this.thumbDrawable = thumbDrawable;
        view.invalidate();
    }
}
