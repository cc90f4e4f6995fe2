/*
 * Binds only the content's first child; the library binds every added root.
 */
package androidx.databinding;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the data binding runtime (androidx.databinding:databinding-runtime), which no
 * registry here serves: sets an activity's layout and binds it through the app's mapper.
 */
public class DataBindingUtil {
    private static final DataBinderMapperImpl sMapper = new DataBinderMapperImpl();

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        View root = content.getChildAt(0);
        return (T) sMapper.getDataBinder(null, root, layoutId);
    }
}
