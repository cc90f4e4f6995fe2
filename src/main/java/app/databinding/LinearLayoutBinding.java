package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LinearLayoutBinding extends ActivityBindingBase {
    /**
     * Nonzero means a rebind is pending. The constructor sets it to 1 and executeBindings clears
     * it to 0.
     */
    public long mDirtyFlags = -1L;
    // views
    public final LinearLayout rootLayout;

    public LinearLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // No id map is passed, so slot 0 (the root) is the only slot read.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null));
    }

    private LinearLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);

        rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag((Object) null);

        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Set under the lock before requestRebind, so hasPendingBindings reports true until the
        // first execution.
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }
}
