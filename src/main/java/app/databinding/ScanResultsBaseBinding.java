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
                                     RecyclerView quotesAndWishes,
                                     CardView scanStatus,
                                     TextView scanningStats,
                                     RecyclerView screenshots,
                                     TextView sizeNumber,
                                     Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.deleteBigFiles = deleteBigFiles;
        this.deleteWhatsappJunk = deleteWhatsappJunk;
        this.quotesAndWishes = quotesAndWishes;
        this.statusText = scanningStats;
        this.screenshots = screenshots;
        this.summaryText = sizeNumber;
    }

    // action buttons
    public final Button deleteBigFiles;
    public final Button deleteWhatsappJunk;
    public final RecyclerView quotesAndWishes;
    public final TextView statusText;
    public final RecyclerView screenshots;
    public final TextView summaryText;
}
