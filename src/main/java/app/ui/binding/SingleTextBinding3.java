package app.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Binding that exposes a single TextView for the singleTextItem layout.
 */
public abstract class SingleTextBinding3 extends C1.p_2 {

    public final TextView textView;

    public SingleTextBinding3(final Object bindingComponent, final android.view.View root, final int superIndex
            , final TextView textView) {
        super(bindingComponent, root, superIndex);
        this.textView = textView;
    }

    public static SingleTextBinding3 inflate(final LayoutInflater inflater, final ViewGroup root
            , final boolean attachToRoot) {
        C1.g_2.g();
        // Delegates with a null binding component.
        return inflate(inflater, root, attachToRoot, null);
    }

    public static SingleTextBinding3 inflate(final LayoutInflater inflater, final ViewGroup root
            , final boolean attachToRoot, final Object bindingComponent) {
        // The cast holds only because the layout is fixed to singleTextItem.
        return (SingleTextBinding3) C1.p_2.x(inflater, ResourceIds.LayoutIds.singleTextItem, root, attachToRoot, bindingComponent);
    }
}
