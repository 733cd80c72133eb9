/*
 * Holds the views of one league row, a flag image, a circular league image and a name text inside
 * a LinearLayout, together with the QuickChangeLeagueRow model it shows.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.milavo.android.ui.views.CircularImageView;
import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.list.models.QuickChangeLeagueRow;

public abstract class QuickChangeLeagueRowBinding extends ViewDataBinding {
    public final ImageView flagImage;
    /**
     * Not set by the constructor, so it is null until assigned; unlike the view fields, it can be
     * replaced at any time.
     */
    public QuickChangeLeagueRow mLeague;
    public final LinearLayout rowLayout;
    public final CircularImageView leagueImage;
    public final CustomFontText nameText;
    public QuickChangeLeagueRowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView flagImage, LinearLayout rowLayout, CircularImageView leagueImage, CustomFontText nameText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flagImage = flagImage;
        this.rowLayout = rowLayout;
        this.leagueImage = leagueImage;
        this.nameText = nameText;
    }
}
