package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.resources3.ResourceIdsPrimary;
import C1.g_2;
import C1.p_2;

/**
 * Binding for the framed list layout: a root LinearLayout, two frames and a RecyclerView.
 */
public abstract class AbstractFramedListBinding extends p_2 {

    public final LinearLayout rootLayout;
    public final FrameLayout firstFrame;
    public final FrameLayout secondFrame;
    public final RecyclerView recyclerView;

    public AbstractFramedListBinding(
            Object component, View root, int index,
            LinearLayout rootLayout,
            FrameLayout firstFrame,
            FrameLayout secondFrame,
            RecyclerView recyclerView) {

        super(component, root, index);
        this.rootLayout = rootLayout;
        this.firstFrame = firstFrame;
        this.secondFrame = secondFrame;
        this.recyclerView = recyclerView;
    }

    /**
     * Uses a null component and calls g_2.g() before delegating, unlike the four-argument
     * overload.
     */
    public static AbstractFramedListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        g_2.g();
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * The cast requires layout_framed_list to yield this binding type. Otherwise it throws
     * ClassCastException.
     */
    public static AbstractFramedListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (AbstractFramedListBinding) p_2.x(inflater, ResourceIdsPrimary.layout_framed_list, root, attachToRoot, component);
    }
}
