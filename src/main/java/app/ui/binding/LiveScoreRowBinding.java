/*
 * Abstract binding base for a live-score row layout. It holds six non-null views set positionally
 * in the constructor. It also holds three nullable variables, a RowClickListener, a LiveScoreRow
 * and an Integer score index, which subclasses assign when variables are set.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.ui.listeners.RowClickListener;

import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.list.models.livescores.LiveScoreRow;

public abstract class LiveScoreRowBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout leftLayout;
    /**
     * Typed RowClickListener despite its name, and null until a subclass assigns it.
     */
    @Nullable
    public RowClickListener liveScoreState;
    @Nullable
    public LiveScoreRow liveScoreRow;
    @Nullable
    public Integer scoreIndex;
    @NonNull
    public final RelativeLayout scoreLayout;
    @NonNull
    public final RelativeLayout timeLayout;
    @NonNull
    public final LinearLayout teamLayout;
    @NonNull
    public final RelativeLayout statusLayout;
    @NonNull
    public final CustomFontText titleText;


    /**
     * Views arrive by position in this order. localFieldCount is forwarded unchanged to
     * ViewDataBinding.
     */
    public LiveScoreRowBinding(Object bindingComponent, View view, int localFieldCount, LinearLayout leftLayout, RelativeLayout scoreLayout, RelativeLayout timeLayout, LinearLayout teamLayout, RelativeLayout statusLayout, CustomFontText titleText) {
        super(bindingComponent, view, localFieldCount);
        this.leftLayout=leftLayout;
        this.scoreLayout=scoreLayout;
        this.timeLayout=timeLayout;
        this.teamLayout=teamLayout;
        this.statusLayout=statusLayout;
        this.titleText=titleText;
    }
}
