/*
 * Holds the views of activity_menu in fields and binds no data. A static table gives each view id
 * a slot from 1 to 18. mapBindings fills a 19-slot array from the root's view tree, with the root
 * in slot 0, and the constructor casts each slot to its field. Because there are no variables or
 * observed fields, every binding callback returns false or does nothing.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.milavo.android.R;

/** Binding of activity_menu: the views MenuActivity shows, hides and listens to. */
public class ActivityMenuBinding extends ViewDataBinding {

    /**
     * Maps a view id to its slot in the array mapBindings fills.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        int[] ids = {R.id.menu_login_button, R.id.menu_register_button, R.id.menu_deposit_layout,
                R.id.menu_withdraw_layout, R.id.menu_contact_layout, R.id.menu_verify_button,
                R.id.menu_live_layout, R.id.menu_home_layout, R.id.menu_close_image,
                R.id.menu_responsible_image, R.id.menu_items_list, R.id.menu_facebook,
                R.id.menu_youtube, R.id.menu_instagram, R.id.menu_tiktok, R.id.menu_twitter,
                R.id.menu_telegram, R.id.menu_threads};
        for (int i = 0; i < ids.length; i++) {
            // Slot 0 is the root, hence i + 1: menu_login_button, first in the list, gets slot 1,
            // and menu_threads, the eighteenth, gets slot 18.
            viewsWithIds.put(ids[i], i + 1);
        }
    }

    public final View loginButton, registerButton, headerLayout, rootLayout, bannerLayout,
            depositButton, liveLayout, homeLayout, favoriteImage, backImage;
    public final RecyclerView itemsRecyclerView;
    public final View facebookButton, youtubeButton, instagramButton, tiktokButton, twitterButton,
            telegramButton, threadsButton;

    public ActivityMenuBinding(DataBindingComponent component, View root) {
        // 19 is the 18 ids plus the root's slot 0.
        this(component, root, mapBindings(component, root, 19, null, viewsWithIds));
    }

    private ActivityMenuBinding(DataBindingComponent component, View root, Object[] views) {
        super(component, root, 0);
        loginButton = (View) views[1];
        registerButton = (View) views[2];
        headerLayout = (View) views[3];
        rootLayout = (View) views[4];
        bannerLayout = (View) views[5];
        depositButton = (View) views[6];
        liveLayout = (View) views[7];
        homeLayout = (View) views[8];
        favoriteImage = (View) views[9];
        backImage = (View) views[10];
        itemsRecyclerView = (RecyclerView) views[11];
        facebookButton = (View) views[12];
        youtubeButton = (View) views[13];
        instagramButton = (View) views[14];
        tiktokButton = (View) views[15];
        twitterButton = (View) views[16];
        telegramButton = (View) views[17];
        threadsButton = (View) views[18];
        ((View) views[0]).setTag(null);
        // Stores this binding on the root so DataBindingUtil can find it from the view.
        setRootTag(root);
        // The override below is empty, so this schedules no rebind.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, so executePendingBindings has nothing to run.
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable is declared, so every id is refused.
        return false;
    }
}
