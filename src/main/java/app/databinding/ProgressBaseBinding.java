package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import me.tankery.lib.circularseekbar.CircularSeekBar;

/**
 * Only the animation and root views become fields; the text and seek bar views passed in are not
 * exposed.
 */
public abstract class ProgressBaseBinding extends ViewDataBinding {

    public ProgressBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LottieAnimationView animationView
            , TextView percent
            , CircularSeekBar circularSeekBar
            , RelativeLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.animationView = animationView;
        this.rootLayout = rootLayout;
    }

    // views
    public final LottieAnimationView animationView;
    public final RelativeLayout rootLayout;
}
