/*
 * Abstract binding base for a score-item layout holding an icon, home and away team texts, home
 * and away score views, a time view and a status view. The constructor receives these seven views
 * by position, stores each in a final field, and forwards the component, root and localFieldCount
 * to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.milavo.android.ui.views.CustomFontText;

public abstract class ScoreItemBinding2 extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final CustomFontText homeTeamText;

    @NonNull
    public final CustomFontText awayTeamText;

    @NonNull
    public final AppCompatTextView homeScoreView;

    @NonNull
    public final AppCompatTextView awayScoreView;

    @NonNull
    public final AppCompatTextView timeView;

    @NonNull
    public final AppCompatTextView statusView;

    /**
     * Parameter order matches field order here, so a subclass passes the icon first and the status
     * view last.
     */
    public ScoreItemBinding2(Object bindingComponent, View view, int localFieldCount,
                             AppCompatImageView iconView,
                             CustomFontText homeTeamText,
                             CustomFontText awayTeamText,
                             AppCompatTextView homeScoreView,
                             AppCompatTextView awayScoreView,
                             AppCompatTextView timeView,
                             AppCompatTextView statusView) {
        super(bindingComponent, view, localFieldCount);
        this.iconView=iconView;
        this.homeTeamText=homeTeamText;
        this.awayTeamText=awayTeamText;
        this.homeScoreView=homeScoreView;
        this.awayScoreView=awayScoreView;
        this.timeView=timeView;
        this.statusView=statusView;

    }
}
