package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import me.tankery.lib.circularseekbar.CircularSeekBar;

public abstract class StatusBaseBinding extends ViewDataBinding {

    /**
     * Only animationView, statusText and rootLayout are kept; status and circularSeekBar are
     * accepted without a field.
     */
    public StatusBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LottieAnimationView animationView
            , TextView status
            , TextView statusText
            , CircularSeekBar circularSeekBar
            , RelativeLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.animationView = animationView;
        this.statusText = statusText;
        this.rootLayout = rootLayout;
    }

    // views
    public final LottieAnimationView animationView;
    public final TextView statusText;
    public final RelativeLayout rootLayout;
}
