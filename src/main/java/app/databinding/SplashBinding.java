package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import uk.co.chrisjenx.calligraphy.R;

public class SplashBinding extends ButtonsBaseBinding {

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;
    // views
    public final RelativeLayout rootLayout;

    public SplashBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sViewsWithIds));
    }

    private SplashBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Given sViewsWithIds, headerLayout is initializing_text (5), actionButton is
        // start_scanning (3) and titleText is terms (4).
        super(bindingComponent, root, 0, (LinearLayout) bindings[5]
                , (ImageView) bindings[2]
                , (Button) bindings[3]
                , (TextView) bindings[4]
                , (LinearLayout) bindings[1]);

        rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag((Object) null);

        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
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

    static {
        sViewsWithIds = new SparseIntArray();
        // This id comes from the imported R, while the rest name the app's R in full. Slots must
        // stay 1 to 5 to fit the count of 6.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(com.selmevio.android.cleaner.R.id.logo, 2);
        sViewsWithIds.put(com.selmevio.android.cleaner.R.id.start_scanning, 3);
        sViewsWithIds.put(com.selmevio.android.cleaner.R.id.terms, 4);
        sViewsWithIds.put(com.selmevio.android.cleaner.R.id.initializing_text, 5);
    }
}
