/*
 * Abstract binding base for a search screen that stores the views it is handed: a search input
 * with a clear button, two linear layouts, a title, a nested scroll view, two lists and the
 * binding of an included layout. The constructor stores each argument in the same-named final
 * field without checks.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SearchListBinding extends ViewDataBinding {

    public final AppCompatEditText searchInput;

    public final LinearLayout firstLayout;
    public final LinearLayout secondLayout;

    public final AppCompatImageButton clearButton;

    /**
     * This is the binding of an included layout, not a view, so that layout's own views are
     * reached through it.
     */
    public final BadgeRowBinding contentInclude;

    public final AppCompatTextView titleText;

    public final NestedScrollView scrollView;
    public final RecyclerView listView;

    /**
     * A second list, kept apart from listView; the two are separate fields set from separate
     * arguments.
     */
    public final RecyclerView resultsList;

    public SearchListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                             AppCompatEditText searchInput, LinearLayout firstLayout,
                             LinearLayout secondLayout, AppCompatImageButton clearButton,
                             BadgeRowBinding contentInclude,
                             AppCompatTextView titleText, NestedScrollView scrollView, RecyclerView listView,
                             RecyclerView resultsList) {
        super(_bindingComponent, _root, _localFieldCount);

        this.searchInput = searchInput;

        this.firstLayout = firstLayout;

        this.secondLayout = secondLayout;

        this.clearButton = clearButton;

        this.contentInclude = contentInclude;

        this.titleText = titleText;

        this.scrollView = scrollView;
        this.listView = listView;

        this.resultsList = resultsList;
    }
}
