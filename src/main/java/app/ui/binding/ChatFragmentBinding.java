/*
 * Holds the five views of the chat fragment layout in final fields and inflates that layout
 * through the data-binding framework. Both inflate overloads end in inflateInternal with
 * ResourceIdsPrimary.chatFragment, and the result is cast to this abstract type, so the binding
 * made for that layout has to be a subclass of ChatFragmentBinding. The constructor passes the
 * component, root and local field count up to ViewDataBinding and stores the views as given.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.milavo.android.ui.views.ChatView;

import app.resources3.ResourceIdsPrimary;

public abstract class ChatFragmentBinding extends ViewDataBinding {

    public final ChatView chatView;
    public final ConstraintLayout rootLayout;
    public final RecyclerView messageList;
    public final LinearLayout inputBar;
    public final TextView titleText;

    public ChatFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  ChatView chatView, ConstraintLayout rootLayout, RecyclerView messageList, LinearLayout inputBar, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chatView = chatView;
        this.rootLayout = rootLayout;
        this.messageList = messageList;
        this.inputBar = inputBar;
        this.titleText = titleText;
    }

    /**
     * With attachToRoot true the inflated view is added to root. With false, root only supplies
     * layout parameters.
     */
    public static ChatFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Calls DataBindingUtil.getDefaultComponent() first, then the four-argument overload with a null component.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * component is passed on to inflateInternal unchanged and may be null.
     */
    public static ChatFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ((ChatFragmentBinding) (inflateInternal(inflater, ResourceIdsPrimary.chatFragment, root, attachToRoot, component)));
    }

}
