/*
 * Declares the view fields and the view-model slot for a data-bound phone entry sheet, and leaves
 * the binding logic to a concrete subclass. A subclass constructor passes in views it has already
 * located. The constructor stores each one once in a final field, so callers can reach the
 * buttons, the phone input and its layout, and the title texts directly. A PhoneDialog reaches the
 * binding through setViewModel, which each concrete subclass must implement.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.CustomIconButton;
import com.milavo.android.ui.views.MisliButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.dialog.PhoneDialog;
import androidx.databinding.ViewDataBinding;

public abstract class ActionSheetBinding extends ViewDataBinding {

	public PhoneDialog mViewModel;

	public final MisliButton continueButton;

	public final MisliButton resendButton;

	public final MisliButton confirmButton;

	public final AppCompatTextView textCountryCode;

	public final TextInputEditText editPhoneNumber;

	public final LinearLayout layoutRoot;

	public final TextInputLayout layoutPhoneNumber;

	public final AppCompatTextView textTitle;

	public final CustomFontText textSubtitle;

	public final LinearLayout layoutButtons;

	public final CustomIconButton actionButton;

	public ActionSheetBinding(Object _bindingComponent, View _root, int _localFieldCount, MisliButton continueButton, MisliButton resendButton, MisliButton confirmButton,
	                          AppCompatTextView textCountryCode, TextInputEditText editPhoneNumber, LinearLayout layoutRoot, TextInputLayout layoutPhoneNumber, AppCompatTextView textTitle,
	                          CustomFontText textSubtitle, LinearLayout layoutButtons, CustomIconButton actionButton) {
		// Must run first, because ViewDataBinding records the component, the root view and how
		// many observable fields the subclass tracks.
		super(_bindingComponent, _root, _localFieldCount);
		this.continueButton = continueButton;
		this.resendButton = resendButton;
		this.confirmButton = confirmButton;
		this.textCountryCode = textCountryCode;
		this.editPhoneNumber = editPhoneNumber;
		this.layoutRoot = layoutRoot;
		this.layoutPhoneNumber = layoutPhoneNumber;
		this.textTitle = textTitle;
		this.textSubtitle = textSubtitle;
		this.layoutButtons = layoutButtons;
		this.actionButton = actionButton;
	}

	/**
	 * Abstract, so each concrete subclass defines what supplying a PhoneDialog does to mViewModel
	 * and the views.
	 */
	public abstract void setViewModel(PhoneDialog viewModel);
}
