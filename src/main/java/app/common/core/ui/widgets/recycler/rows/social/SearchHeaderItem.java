package app.common.core.ui.widgets.recycler.rows.social;

import com.milavo.android.R;
import com.milavo.android.ui.views.list.models.JustViewRow;

/**
 * The title above the events a social search found, missing from the tree and written from
 * SocialSearchViewModel: a row that only shows its layout.
 */
public class SearchHeaderItem extends JustViewRow {

    public SearchHeaderItem() {
        super(R.layout.item_social_search_header);
    }
}
