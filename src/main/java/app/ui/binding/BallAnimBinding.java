/*
 * View binding for a relative layout that holds an animation view and a Compose view. inflate
 * builds the view tree and passes it to bind, which looks up both children by id and wraps them
 * together with the root.
 */
package app.ui.binding;

import app.resources3.LayoutIds;
import app.resources3.IdResources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.milavo.android.ui.views.BallAnim;

public final class BallAnimBinding implements ViewBinding {
    public final BallAnim ballAnimation;
    public final ComposeView composeView;
    public final RelativeLayout rootView;

    public BallAnimBinding(
            RelativeLayout rootView,
            BallAnim ballAnimation,
            ComposeView composeView) {
        this.rootView = rootView;
        this.ballAnimation = ballAnimation;
        this.composeView = composeView;
    }

    public static BallAnimBinding bind(View view) {
        // id always holds the id looked up last, so when a lookup returns null the exception below
        // names the first missing child; the Compose view is searched for only after the animation
        // view is found.
        int id = IdResources.ball_anim_view;
        BallAnim ballAnimation = (BallAnim) ViewBindings.findChildViewById(view, id);
        if (ballAnimation != null) {
            id = IdResources.ball_anim_compose_view;
            ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(view, id);
            if (composeView != null) {
                return new BallAnimBinding((RelativeLayout) view, ballAnimation, composeView);
            }
        }

        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static BallAnimBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with false lets the parent supply layout parameters without
        // adding the view; the add happens just after, only when asked, and a null parent with
        // attachToParent true fails at addView.
        View root = inflater.inflate(LayoutIds.ball_anim, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
