/*
 * Keeps each view as a public final field that the constructor assigns once, and keeps the
 * SmsOtpDialog in a mutable field. The constructor's parameter order differs from the field
 * declaration order, so a subclass must follow the parameters, not the fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.dialog.SmsOtpDialog;

import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.CustomIconButton;
import com.milavo.android.ui.views.MisliButton;
import com.milavo.android.ui.views.PinEntryEditText;

/**
 * Abstract holder for a PIN entry layout's sixteen views and an SmsOtpDialog view model. Subclasses
 * supply the binding through setViewModel.
 */
public abstract class PinEntryBindingBase extends ViewDataBinding {

    /**
     * Unlike the other bindings in this package, these fields carry no nullability annotations.
     * Each holds whatever view the subclass passed, which may be null.
     */
    public final MisliButton confirmButton;
    public final AppCompatTextView countdownText;
    public final CustomFontText footerText;
    public final CustomFontText headerText;
    public final CustomIconButton helpButton;
    public final ImageView iconImage;
    public final LinearLayout leftPanel;
    public final CustomFontText messageText;
    public final AppCompatTextView hintText;
    public final AppCompatTextView subtitleText;
    public final LinearLayout pinLayout;
    public final PinEntryEditText pinEntry;
    public final AppCompatTextView resendText;
    public final AppCompatTextView timerText;
    public final AppCompatTextView titleText;
    public final LinearLayout rightPanel;

    /**
     * The constructor leaves this null. The abstract setViewModel, which subclasses implement, is
     * the method that takes the value.
     */
    public SmsOtpDialog viewModel;

    /**
     * Several parameters share a type, such as the six AppCompatTextView ones. Swapped arguments
     * of the same type still compile but land in the wrong field.
     */
    public PinEntryBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            MisliButton confirmButton,
            AppCompatTextView countdownText,
            LinearLayout leftPanel,
            AppCompatTextView hintText,
            AppCompatTextView subtitleText,
            AppCompatTextView resendText,
            AppCompatTextView timerText,
            PinEntryEditText pinEntry,
            CustomFontText footerText,
            ImageView iconImage,
            LinearLayout pinLayout,
            LinearLayout rightPanel,
            CustomFontText headerText,
            CustomFontText messageText,
            AppCompatTextView titleText,
            CustomIconButton helpButton) {
        // _localFieldCount tells ViewDataBinding how many observable objects the subclass will
        // register.
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.countdownText = countdownText;
        this.leftPanel = leftPanel;
        this.hintText = hintText;
        this.subtitleText = subtitleText;
        this.resendText = resendText;
        this.timerText = timerText;
        this.pinEntry = pinEntry;
        this.footerText = footerText;
        this.iconImage = iconImage;
        this.pinLayout = pinLayout;
        this.rightPanel = rightPanel;
        this.headerText = headerText;
        this.messageText = messageText;
        this.titleText = titleText;
        this.helpButton = helpButton;
    }

    /**
     * Accepts null.
     */
    public abstract void setViewModel(@Nullable SmsOtpDialog viewModel);
}
