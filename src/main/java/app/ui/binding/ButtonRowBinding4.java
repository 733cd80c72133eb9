/*
 * Holds the views of a row with a button, a title, two icons and a subtitle, all supplied by a
 * concrete subclass. It passes the first three arguments to ViewDataBinding and stores each view
 * in a public final field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.databinding.ViewDataBinding;

import com.milavo.android.ui.views.CustomFontButton;

public abstract class ButtonRowBinding4 extends ViewDataBinding {
    public final CustomFontButton actionButton;

    public final TextView titleText;

    public final AppCompatImageView leftIcon;

    public final AppCompatImageView rightIcon;

    public final AppCompatTextView subtitleText;

    public ButtonRowBinding4(Object _bindingComponent, View _root, int _localFieldCount,
            CustomFontButton actionButton, TextView titleText, AppCompatImageView leftIcon,
            AppCompatImageView rightIcon, AppCompatTextView subtitleText) {
        // leftIcon and rightIcon share a type, so swapping them at a call site still compiles but
        // binds each field to the other icon.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.subtitleText = subtitleText;
    }
}
