/*
 * Passes a boolean choice flag straight through to a choice button view.
 */
package app.binding;

import com.milavo.android.ui.views.SPChoiceButton;

public abstract class ChoiceButtonBindings {

    public static void bindChoiced(SPChoiceButton choiceButton, boolean isChoiced) {
        choiceButton.setChoiced(isChoiced);
    }

}
