// Stand-in for SwitchButton 1.x (com.kyleduo.switchbutton): a small switch that draws its text,
// then at its end the off or on track of its Configuration with the thumb at the left (off) or
// right (on); a tap toggles it.
package com.kyleduo.switchbutton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.CompoundButton;

public class SwitchButton extends CompoundButton {
    private final Configuration configuration = new Configuration(this);

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public Configuration getConfiguration() {
        return configuration;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int start = getWidth() - 2 * getHeight();
        Drawable track = isChecked() ? configuration.onDrawable : configuration.offDrawable;
        if (track != null) {
            track.setBounds(start, 0, getWidth(), getHeight());
            track.draw(canvas);
        }
        Drawable thumb = configuration.thumbDrawable;
        if (thumb != null) {
            int left = isChecked() ? getWidth() - getHeight() : start;
            thumb.setBounds(left, 0, left + getHeight(), getHeight());
            thumb.draw(canvas);
        }
    }
}
