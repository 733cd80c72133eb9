/*
 * Abstract binding base for a PIN-entry layout. It stores ten views (OK, cancel and close buttons,
 * a PinEntryEditText, title, message, hint and caption texts, and the buttons and footer layouts)
 * in final fields assigned once in the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.CustomIconButton;
import com.milavo.android.ui.views.MisliButton;
import com.milavo.android.ui.views.PinEntryEditText;

public abstract class PinEntryBinding2 extends ViewDataBinding {
    @NonNull
    public final MisliButton cancelButton;
    @NonNull
    public final LinearLayout buttonsLayout;
    @NonNull
    public final AppCompatTextView captionView;
    @NonNull
    public final CustomIconButton closeButton;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final CustomFontText hintView;
    @NonNull
    public final CustomFontText messageView;
    @NonNull
    public final MisliButton okButton;
    @NonNull
    public final PinEntryEditText pinEntry;
    @NonNull
    public final AppCompatTextView titleView;

    /**
     * The argument order differs from the field order: the fourth view becomes buttonsLayout and
     * the sixth becomes messageView. Subclasses must pass views by these positions.
     */
    public PinEntryBinding2(Object bindingComponent, View view, int localFieldCount, MisliButton okButton, MisliButton cancelButton, PinEntryEditText pinEntryEditText, LinearLayout linearLayout, AppCompatTextView titleView, CustomFontText customFontText, CustomFontText hintView, AppCompatTextView captionView, LinearLayout footerLayout, CustomIconButton closeButton) {
        super(bindingComponent, view, localFieldCount);
        this.okButton = okButton;
        this.cancelButton = cancelButton;
        this.pinEntry = pinEntryEditText;
        this.buttonsLayout = linearLayout;
        this.titleView = titleView;
        this.messageView = customFontText;
        this.hintView = hintView;
        this.captionView = captionView;
        this.footerLayout = footerLayout;
        this.closeButton = closeButton;
    }
}
