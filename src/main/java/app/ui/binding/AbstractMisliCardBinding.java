package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.milavo.android.ui.views.MisliButton;

import app.resources3.ResourceIdsPrimary;
import C1.g_2;
import C1.p_2;

/**
 * Binding for the button card: a MisliButton, an icon and two texts.
 */
public abstract class AbstractMisliCardBinding extends p_2 {

    public final MisliButton button;
    public final AppCompatImageView icon;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;

    public AbstractMisliCardBinding(
            Object component, View root, int index,
            MisliButton button,
            AppCompatImageView icon,
            AppCompatTextView titleText,
            AppCompatTextView subtitleText) {

        super(component, root, index);
        this.button = button;
        this.icon = icon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * Passes a null component and calls g_2.g() before delegating, unlike the other overload.
     */
    public static AbstractMisliCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        g_2.g();
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * Throws ClassCastException if layout_button_card does not yield this binding type.
     */
    public static AbstractMisliCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (AbstractMisliCardBinding) p_2.x(inflater, ResourceIdsPrimary.layout_button_card, root, attachToRoot, component);
    }
}
