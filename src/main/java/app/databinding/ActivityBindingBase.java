package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Shared base for activity bindings. It adds no fields and only forwards the constructor.
 */
public abstract class ActivityBindingBase extends ViewDataBinding {

    public ActivityBindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
