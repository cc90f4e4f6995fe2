package androidx.databinding;

import android.view.View;

import app.databinding.AnimationBinding;
import app.databinding.ProgressBinding;
import app.databinding.ScanResultsBinding;
import app.databinding.StatusBinding;

import com.selmevio.android.cleaner.R;

/** The layout-to-binding mapper that the data binding build step makes for the app. */
public class DataBinderMapperImpl {

    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        switch (layoutId) {
            case R.layout.activity_main:
                return new ScanResultsBinding(component, view);
            case R.layout.activity_scanning:
                return new StatusBinding(component, view);
            case R.layout.activity_cleaning:
                return new ProgressBinding(component, view);
            case R.layout.activity_result:
                return new AnimationBinding(component, view);
            default:
                return null;
        }
    }
}
