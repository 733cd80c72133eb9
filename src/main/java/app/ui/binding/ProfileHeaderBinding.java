/*
 * Abstract data binding base that holds the views of a profile header: a cover image, a follow
 * button, an info layout, and text views for name, subtitle, stats, score, rank and level. Its
 * constructor forwards the binding basics to ViewDataBinding and stores each view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.MisliButton;

public abstract class ProfileHeaderBinding extends ViewDataBinding {

    public final ImageView coverImage;

    public final MisliButton followButton;

    public final CustomFontText nameText;

    public final RelativeLayout infoLayout;
    public final CustomFontText subtitleText;
    public final CustomFontText statsText;
    public final CustomFontText scoreText;
    public final CustomFontText rankText;
    public final CustomFontText levelText;

    /**
     * The RelativeLayout parameter named layout becomes infoLayout; six of the parameters share
     * the CustomFontText type, so their order alone decides which view each field holds.
     */
    public ProfileHeaderBinding(Object bindingComponent, View root, int localFieldCount, ImageView coverImage, MisliButton followButton, CustomFontText nameText, RelativeLayout layout, CustomFontText subtitleText, CustomFontText statsText, CustomFontText scoreText, CustomFontText rankText, CustomFontText levelText) {
        super(bindingComponent, root, localFieldCount);
        this.coverImage = coverImage;
        this.followButton = followButton;
        this.nameText = nameText;
        this.infoLayout = layout;
        this.subtitleText = subtitleText;
        this.statsText = statsText;
        this.scoreText = scoreText;
        this.rankText = rankText;
        this.levelText = levelText;
    }

}
