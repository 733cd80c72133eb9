package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import app.R;
import app.webview.GameWebViewViewModel;

import com.airbnb.lottie.LottieAnimationView;
import com.milavo.android.ui.views.BallAnim;

/**
 * This class establishes bindings between view elements and data model
 */
public class BallAnimationBinding extends AbstractBallAnimBinding {
    public static final C1.p_2.i_2 sIncludes = new C1.p_2.i_2(8);
    static {
        // The included dialog_digital_games layout fills slot 1, which the constructor casts to
        // BallAnimHolder.
        sIncludes.a(0, new String[]{"dialog_digital_games"}, new int[]{1}, new int[]{R.layout.dialog_digital_games});
    }
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.webView, 2);
        sViewsWithIds.put(R.id.Moto, 3);
        sViewsWithIds.put(R.id.twoViewAnim, 4);
        sViewsWithIds.put(R.id.lottie_animation_view, 5);
        sViewsWithIds.put(R.id.fourViewAnim, 6);
        sViewsWithIds.put(R.id.exit_button, 7);
    }

    public long mDirtyFlags = -1L;

    public BallAnimationBinding(C1.f_2 bindingComponent, View view) {
        // 8 slots: root 0, include 1, mapped ids 2 to 7.
        this(bindingComponent, view, C1.p_2.B(bindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    public BallAnimationBinding(C1.f_2 bindingComponent, View view, Object[] bindings) {
        // localFieldCount is 1. Field 0 is the included binding, which C() routes to onChangeAnim.
        super(bindingComponent, view, 1
                , (ImageView) bindings[7]
                , (BallAnim) bindings[4]
                , (BallAnimHolder) bindings[1]
                , (WebView) bindings[2]
                , (ConstraintLayout) bindings[0]
                , (ImageView) bindings[3]
                , (ImageView) bindings[6]
                , (LottieAnimationView) bindings[5]
        );
        this.K(anim);
        this.rootLayout.setTag(null);
        M(view);
        y();
    }

    @Override
    public void y() {
        synchronized (this) {
            // 0x4 is the initial bit. The included binding is reset in the same call.
            mDirtyFlags = 0x4L;
        }
        anim.y();
        this.G();
    }

    @Override
    public boolean w() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts as pending here.
        if (anim.w()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean N(int variableId, Object variable) {
        boolean variableSet = true;
        if (265 == variableId) {
            setModel((GameWebViewViewModel) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(GameWebViewViewModel Model) {

        // j() never reads the model, so this setter sets no flag.
        this.model = Model;
    }

    @Override
    public void L(LifecycleOwner lifecycleOwner) {

        super.L(lifecycleOwner);
        // The lifecycle owner is passed on to the included binding as well.
        this.anim.L(lifecycleOwner);
    }

    @Override
    public boolean C(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAnim((BallAnimHolder) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAnim(BallAnimHolder Anim, int fieldId) {
        // Only field id 0 sets bit 0x1. Any other field id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public void j() {
        // Flags are cleared without being read. The only remaining work is the call with the
        // included binding.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        l(anim);
    }
}
