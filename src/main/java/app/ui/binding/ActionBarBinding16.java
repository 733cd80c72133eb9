/*
 * Declares the abstract data-binding holder for a layout with a button, a custom action bar, a
 * title, two subtitles, an info text, an amount text and a divider, plus a CouponViewModel
 * variable. The constructor only stores the views it is handed, and a concrete subclass must
 * implement setViewModel.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.solridex.CouponViewModel;

import com.milavo.android.ui.views.CustomActionBarView;
import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.MisliButton;

public abstract class ActionBarBinding16 extends ViewDataBinding {
    /**
     * Public and non-final so the implementing setViewModel can store the model here; it stays
     * null until that happens.
     */
    public CouponViewModel mViewModel;
    public final MisliButton button;
    public final CustomActionBarView actionBar;
    public final CustomFontText titleText;
    public final AppCompatTextView subtitleOne;
    public final AppCompatTextView subtitleTwo;
    public final CustomFontText infoText;
    public final AppCompatTextView amountText;
    public final View divider;

    public abstract void setViewModel(CouponViewModel CouponViewModel);

    public ActionBarBinding16(Object _bindingComponent, View _root, int localFieldCount, MisliButton button, CustomActionBarView actionBar, CustomFontText titleText, AppCompatTextView subtitleOne, AppCompatTextView subtitleTwo, CustomFontText infoText, AppCompatTextView amountText, View divider) {
        super(_bindingComponent, _root, localFieldCount);
        this.button = button;
        this.actionBar = actionBar;
        this.titleText = titleText;
        this.subtitleOne = subtitleOne;
        this.subtitleTwo = subtitleTwo;
        this.infoText = infoText;
        this.amountText = amountText;
        this.divider = divider;
    }
}
