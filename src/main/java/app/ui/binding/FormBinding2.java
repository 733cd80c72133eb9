/*
 * Abstract binding holder for a form layout whose view model is a KenoViewModel. It keeps public
 * references to two buttons, an input field with its layout, nested containers, two RecyclerViews,
 * a spinner and nine labels. Callers create it through the static inflate methods, which inflate
 * the layout resource through the data-binding runtime and cast the result to this type. The
 * concrete instance returned there supplies setViewModel. The constructor's parameter order
 * differs from the field declaration order, so callers must pass views in the constructor's order.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.keno.viewmodel.KenoViewModel;
import app.resources3.ResourceIdsPrimary;

import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.MisliButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FormBinding2 extends ViewDataBinding {
    public final CustomFontText titleText;
    public final EditText inputEdit;
    public final RelativeLayout formContainer;
    public final LinearLayout contentLayout;
    public final LinearLayout emptyContainer;
    public final ConstraintLayout headerLayout;
    public final MaterialCardView cardView;
    public final ConstraintLayout footerLayout;
    public final TextView label1;
    public final TextView label2;
    public final TextView label3;
    public final TextView label4;
    public final TextView label5;
    public final TextView label6;
    public final TextView label7;
    public final TextView label8;
    public final TextView label9;
    public final RecyclerView listView;
    /**
     * Public and non-final so the implementing setViewModel can store the model here.
     */
    public KenoViewModel mViewModel;
    public final RecyclerView secondList;
    public final Spinner spinner;
    public final MisliButton cancelButton;
    public final MisliButton confirmButton;
    public final TextInputLayout inputLayout;

    public abstract void setViewModel(KenoViewModel kenoViewModel);

    /**
     * Only stores the references and checks none of them for null, so each field holds exactly
     * what the caller supplies.
     */
    public FormBinding2(Object _bindingComponent, View _root, int localFieldCount, MisliButton cancelButton, MisliButton confirmButton, CustomFontText titleText, EditText inputEdit, TextInputLayout inputLayout, RelativeLayout formContainer, LinearLayout contentLayout, ConstraintLayout headerLayout, ConstraintLayout footerLayout, MaterialCardView cardView, RecyclerView listView, RecyclerView secondList, LinearLayout emptyContainer, Spinner spinner, TextView label1, TextView label2, TextView label3, TextView label4, TextView label5, TextView label6, TextView label7, TextView label8, TextView label9) {
        super(_bindingComponent, _root, localFieldCount);
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.titleText = titleText;
        this.inputEdit = inputEdit;
        this.inputLayout = inputLayout;
        this.formContainer = formContainer;
        this.contentLayout = contentLayout;
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.cardView = cardView;
        this.listView = listView;
        this.secondList = secondList;
        this.emptyContainer = emptyContainer;
        this.spinner = spinner;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
        this.label5 = label5;
        this.label6 = label6;
        this.label7 = label7;
        this.label8 = label8;
        this.label9 = label9;
    }

    /**
     * Convenience overload that delegates to the four-argument version with a null binding
     * component.
     */
    public static FormBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * inflateInternal inflates the layout resource, attaches it to root only when attachToRoot is
     * true, and returns the binding for it. The cast assumes that resource is bound to a
     * FormBinding2 subclass; otherwise a ClassCastException is thrown.
     */
    public static FormBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (FormBinding2) ViewDataBinding.inflateInternal(inflater, ResourceIdsPrimary.C3, root, attachToRoot, component);
    }
}
