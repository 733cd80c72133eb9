/*
 * Holds a comment row's five views and its row model for a data-binding subclass, which supplies
 * the views through the constructor; this abstract class itself reads or binds nothing.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.milavo.android.ui.views.BasicOutcomeButton;
import com.milavo.android.ui.views.CircularImageView;
import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.list.models.eventdetail.EventDetailCommentRow;

public abstract class EventDetailCommentRowBinding extends ViewDataBinding {
    public final CustomFontText commentText;
    public final CircularImageView avatarView;
    public final CustomFontText nameText;
    public final CustomFontText timeText;
    public final BasicOutcomeButton actionButton;
    /**
     * Public and non-final, so it can be replaced at any time; assigning it here triggers no
     * rebind by itself.
     */
    public EventDetailCommentRow eventDetailCommentRow;

    /**
     * intField goes straight to ViewDataBinding as the count of local observable fields.
     */
    public EventDetailCommentRowBinding(Object bindingComponent, View root, int intField, CustomFontText commentText, CircularImageView avatarView, CustomFontText nameText, CustomFontText timeText, BasicOutcomeButton actionButton) {
        super(bindingComponent, root, intField);
        this.commentText = commentText;
        this.avatarView = avatarView;
        this.nameText = nameText;
        this.timeText = timeText;
        this.actionButton = actionButton;
    }
}
