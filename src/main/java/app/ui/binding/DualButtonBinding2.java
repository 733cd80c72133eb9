/*
 * Base binding of a two-button message layout: the subclass passes in the positive and negative
 * buttons and the message text, and an ErrorDialog is held as viewModel.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.databinding.ViewDataBinding;

import app.dialog.ErrorDialog;

import com.milavo.android.ui.views.MisliButton;

public abstract class DualButtonBinding2 extends ViewDataBinding {
    @NonNull
    public final MisliButton positiveButton;
    @NonNull
    public final MisliButton negativeButton;
    @NonNull
    public final AppCompatTextView messageText;
    public ErrorDialog viewModel;

    /**
     * _localFieldCount goes to ViewDataBinding as the number of observable fields the subclass
     * tracks.
     */
    public DualButtonBinding2(Object _bindingComponent, View _root, int _localFieldCount, MisliButton positiveButton, MisliButton negativeButton, AppCompatTextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.messageText = messageText;
    }
}
