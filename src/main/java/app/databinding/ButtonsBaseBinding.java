package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Only the header, action button and title become fields; logo and titleLayout are accepted
 * without one.
 */
public abstract class ButtonsBaseBinding extends ViewDataBinding {

    public ButtonsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout headerLayout ,ImageView logo, Button actionButton, TextView title, LinearLayout titleLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerLayout = headerLayout;
        this.actionButton = actionButton;
        this.titleText = title;
    }

    // views
    public final LinearLayout headerLayout;
    public final Button actionButton;
    public final TextView titleText;
}
