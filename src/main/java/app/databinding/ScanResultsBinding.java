package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selmevio.android.cleaner.R;

public class ScanResultsBinding extends ScanResultsBaseBinding {

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;
    // views
    public final CoordinatorLayout rootLayout;

    public ScanResultsBinding(DataBindingComponent bindingComponent, View root) {
        // 13 slots: the root at 0 plus the twelve ids in sViewsWithIds, numbered 1 to 12.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sViewsWithIds));
    }

    private ScanResultsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parameter order, not slot order. Each index must equal its id's
        // value in sViewsWithIds, so slot 7 becomes quotesAndWishes and slot 6 screenshots.
        super(bindingComponent, root, 0

                , (Button) bindings[11]
                , (LinearLayout) bindings[8]
                , (TextView) bindings[3]
                , (Button) bindings[9]
                , (Button) bindings[12]
                , (LinearLayout) bindings[10]

                , (RecyclerView) bindings[7]
                , (CardView) bindings[1]

                , (TextView) bindings[4]
                , (RecyclerView) bindings[6]

                , (TextView) bindings[2]
                , (Toolbar) bindings[5]);

        rootLayout = (CoordinatorLayout) bindings[0];
        // The keyed tag set next is separate from this plain tag, so clearing it leaves the
        // binding lookup on the root intact.
        this.rootLayout.setTag((Object) null);

        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Set before requestRebind so the first pass is seen as pending until executeBindings
        // clears it.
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
        sViewsWithIds.put(R.id.scan_status, 1);
        sViewsWithIds.put(R.id.size_number, 2);
        sViewsWithIds.put(R.id.char_size, 3);
        sViewsWithIds.put(R.id.scanning_stats, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.screenshots, 6);
        sViewsWithIds.put(R.id.quotes_and_wishes, 7);
        sViewsWithIds.put(R.id.big_files_card, 8);
        sViewsWithIds.put(R.id.delete_big_files, 9);
        sViewsWithIds.put(R.id.force_stop_apps, 10);
        sViewsWithIds.put(R.id.activate_deep_cleaner, 11);
        sViewsWithIds.put(R.id.delete_whatsapp_junk, 12);
    }
}
