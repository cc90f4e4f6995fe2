package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Exposes six of the twelve views passed in; the toolbar, cards, char size and remaining buttons
 * get no field.
 */
public abstract class ScanResultsBaseBinding extends ViewDataBinding {

    public ScanResultsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     Button activateDeepCleaner,
                                     LinearLayout bigFilesCard,
                                     TextView charSize,
                                     Button deleteBigFiles,
                                     Button deleteWhatsappJunk,
                                     LinearLayout forceStopApps,
                                     RecyclerView primaryList,
                                     CardView scanStatus,
                                     TextView scanningStats,
                                     RecyclerView secondList,
                                     TextView sizeNumber,
                                     Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        // Field names differ from parameter names: firstButton is deleteBigFiles, secondButton is
        // deleteWhatsappJunk, statusText is scanningStats and summaryText is sizeNumber.
        this.firstButton = deleteBigFiles;
        this.secondButton = deleteWhatsappJunk;
        this.primaryList = primaryList;
        this.statusText = scanningStats;
        this.secondList = secondList;
        this.summaryText = sizeNumber;
    }

    // action buttons
    public final Button firstButton;
    public final Button secondButton;
    public final RecyclerView primaryList;
    public final TextView statusText;
    public final RecyclerView secondList;
    public final TextView summaryText;
}
