/*
 * Fills an empty-state view in one call, setting its title, message, icon and color from the four
 * bound values.
 */
package app.binding;

import com.milavo.android.ui.views.EmptyStateView;

public abstract class EmptyStateBindings {
    public static void bindState(EmptyStateView emptyStateView, String title, String description,
            int icon, int color) {
        emptyStateView.setTitle(title);
        emptyStateView.setMessage(description);
        emptyStateView.setIcon(icon);
        emptyStateView.setColor(color);
    }
}
