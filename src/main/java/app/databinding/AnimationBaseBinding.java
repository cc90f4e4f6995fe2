package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Base for a binding over a layout holding one Lottie animation view; it declares no fields of its
 * own.
 */
public abstract class AnimationBaseBinding extends ViewDataBinding {

    public AnimationBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LottieAnimationView animationView) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
