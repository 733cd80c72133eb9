/*
 * Abstract binding base for a program row layout: it keeps the one choice button view it is given
 * and a program row model field, and passes the rest to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.milavo.android.ui.views.SPChoiceButton;
import com.milavo.android.ui.views.list.models.SPActiveProgramRow;

public abstract class ActiveProgramItemBinding extends ViewDataBinding {

    // views
    public final SPChoiceButton choiceButton;

    public SPActiveProgramRow programRow;

    public ActiveProgramItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    SPChoiceButton choiceButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.choiceButton = choiceButton;
    }
}
