/*
 * Abstract data binding base holding a left button, a right button and a public
 * ForgotPasswordViewModel field. The constructor forwards its first three arguments to
 * ViewDataBinding and stores the two buttons.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.milavo.android.ui.views.MisliButton;

import app.login.forgotpassword.ForgotPasswordViewModel;

public abstract class TwoButtonRowBinding extends ViewDataBinding {
    public ForgotPasswordViewModel viewModel;
    public final MisliButton leftButton;
    public final MisliButton rightButton;

    public TwoButtonRowBinding(Object bindingComponent, View view, int localFieldCount, MisliButton leftButton, MisliButton rightButton) {
        super(bindingComponent, view, localFieldCount);
        this.leftButton = leftButton;
        this.rightButton = rightButton;
    }
}
