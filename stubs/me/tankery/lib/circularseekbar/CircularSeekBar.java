package me.tankery.lib.circularseekbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for me.tankery.lib:circularSeekBar, which no registry here serves: a plain View that
 * layouts can inflate. The app sets nothing on it.
 */
public class CircularSeekBar extends View {

    public CircularSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
