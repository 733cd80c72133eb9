/*
 * Abstract data-binding base for a panel with an action bar, a RecyclerView list, a title, a
 * subtitle and an action button. The constructor forwards the first three arguments to
 * ViewDataBinding and stores the five views.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

public abstract class RecyclerPanelBinding3 extends ViewDataBinding {
    public final com.milavo.android.ui.views.CustomActionBarView actionBar;
    public final com.milavo.android.ui.views.MisliButton actionButton;
    public final RecyclerView itemsList;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView titleText;

    /**
     * The argument order differs from the field order: the button comes first, then the list, then
     * the action bar. Callers must match these positions.
     */
    public RecyclerPanelBinding3(Object bindingComponent, View view, int localFieldCount, com.milavo.android.ui.views.MisliButton misliButton, RecyclerView recyclerView, com.milavo.android.ui.views.CustomActionBarView customActionBarView, AppCompatTextView titleText, AppCompatTextView subtitleText) {
        super(bindingComponent, view, localFieldCount);
        this.actionButton = misliButton;
        this.itemsList = recyclerView;
        this.actionBar = customActionBarView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
