/*
 * Adapts a View click listener into a callback that also gets the index fixed at construction, so
 * one callback can serve many views.
 */
package app.ui.listeners;

import android.view.View;

/**
 * Forwards click events to a callback with its index.
 */
public final class IndexedClickListener implements View.OnClickListener {

    public interface ClickCallback {
        void onIndexClicked(int position, View view);
    }

    public final ClickCallback callback;
    public final int index;

    public IndexedClickListener(ClickCallback callback, int index) {
        this.callback = callback;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        callback.onIndexClicked(index, v);
    }
}
