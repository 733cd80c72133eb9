/*
 * Holds typed references to the views a concrete subclass passes in, plus a slot for a
 * CampaignsViewModel. The constructor hands the first three arguments to ViewDataBinding and
 * stores each view in the field of the same name. There is no binding logic here. Applying the
 * model is left to the subclass through the abstract setViewModel.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.campaigns.CampaignsViewModel;

import com.milavo.android.ui.views.CircularImageView;
import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.MisliButton;

public abstract class BaseLayoutBinding2 extends ViewDataBinding {
    /**
     * Every view field is public and final, so it is fixed at construction and readable by any
     * caller. Pointing a field at another view means building a new binding.
     */
    public final LinearLayout containerTop;

    public final LinearLayout containerSecond;

    /**
     * titleText, subtitleText and labelText are declared as plain TextView, so they accept any
     * TextView subclass. This differs from the AppCompatTextView fields further down.
     */
    public final TextView titleText;

    public final LinearLayout containerThird;

    public final TextView subtitleText;

    public final LinearLayout containerFour;

    public final LinearLayout containerFive;

    public final RelativeLayout relativeBlock;

    public final ImageView iconImage;

    /**
     * arrowImage is the only AppCompatImageView field. The other image fields accept any
     * ImageView.
     */
    public final AppCompatImageView arrowImage;

    public final ImageView imageOne;

    public final ImageView imageTwo;

    public final ImageView imageThree;

    public final ImageView imageFour;

    public final LinearLayout linearBlockJ;

    public final ConstraintLayout constraintTop;

    public final ConstraintLayout constraintBottom;

    public final TextView labelText;

    /**
     * containerN and containerN2 are separate fields, and so are fontTextV and fontV2. Each one is
     * set from its own constructor argument.
     */
    public final LinearLayout containerN;

    public final ImageView imageO;

    public final CustomFontText fontTextP;

    public final CustomFontText fontTextQ;

    public final CustomFontText fontTextR;

    public final LinearLayout containerS;

    public final LinearLayout containerT;

    public final CircularImageView circularImage;

    public final CustomFontText fontTextV;

    public final CustomFontText fontTextW;

    public final LinearLayout containerX;

    public final RelativeLayout relativeY;

    public final LinearLayout containerZ;

    public final LinearLayout containerA;

    /**
     * actionButton and actionButton2 share the MisliButton type. If a subclass swaps their
     * arguments, the code still compiles but each field then refers to the other button.
     */
    public final MisliButton actionButton;

    public final RelativeLayout relativeC;

    public final LinearLayout containerD;

    public final AppCompatTextView textE;

    public final LinearLayout containerF;

    public final LinearLayout containerG;

    public final AppCompatTextView textH;

    public final AppCompatTextView textI;

    public final RelativeLayout relativeJ;

    public final AppCompatTextView textK;

    public final AppCompatTextView textL;

    public final LinearLayout containerM;

    public final LinearLayout containerN2;

    public final LinearLayout containerO;

    public final RelativeLayout relativeP;

    public final RelativeLayout relativeQ;

    public final LinearLayout containerR;

    public final CustomFontText fontS;

    public final CustomFontText fontT;

    public final CustomFontText fontU;

    public final CustomFontText fontV2;

    public final ImageView imageW;

    public final ImageView imageX;

    public final CustomFontText fontY;

    /**
     * toggleSwitch is the only SwitchCompat field, and so the only CompoundButton held here.
     */
    public final SwitchCompat toggleSwitch;

    public final CustomFontText fontA1;

    public final CustomFontText fontB1;

    public final AppCompatTextView textC1;

    public final AppCompatTextView textD1;

    public final MisliButton actionButton2;

    /**
     * dividerView is typed as plain View, so any view subclass fits.
     */
    public final View dividerView;

    /**
     * Not final and never assigned in this class, so it is null until other code sets it. Since it
     * is public, readers should expect null.
     */
    public CampaignsViewModel viewModel;

    /**
     * The parameters follow the order of the field declarations, and many neighbours share a type,
     * such as runs of LinearLayout, CustomFontText and AppCompatTextView. A subclass that passes
     * two same-typed views in the wrong order still compiles, but each field then holds the other
     * view.
     */
    public BaseLayoutBinding2(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout containerTop, LinearLayout containerSecond, TextView titleText,
            LinearLayout containerThird, TextView subtitleText, LinearLayout containerFour,
            LinearLayout containerFive, RelativeLayout relativeBlock, ImageView iconImage,
            AppCompatImageView arrowImage, ImageView imageOne, ImageView imageTwo,
            ImageView imageThree, ImageView imageFour, LinearLayout linearBlockJ,
            ConstraintLayout constraintTop, ConstraintLayout constraintBottom,
            TextView labelText, LinearLayout containerN, ImageView imageO,
            CustomFontText fontTextP, CustomFontText fontTextQ, CustomFontText fontTextR,
            LinearLayout containerS, LinearLayout containerT, CircularImageView circularImage,
            CustomFontText fontTextV, CustomFontText fontTextW, LinearLayout containerX,
            RelativeLayout relativeY, LinearLayout containerZ, LinearLayout containerA,
            MisliButton actionButton, RelativeLayout relativeC, LinearLayout containerD,
            AppCompatTextView textE, LinearLayout containerF, LinearLayout containerG,
            AppCompatTextView textH, AppCompatTextView textI, RelativeLayout relativeJ,
            AppCompatTextView textK, AppCompatTextView textL, LinearLayout containerM,
            LinearLayout containerN2, LinearLayout containerO, RelativeLayout relativeP,
            RelativeLayout relativeQ, LinearLayout containerR, CustomFontText fontS,
            CustomFontText fontT, CustomFontText fontU, CustomFontText fontV2, ImageView imageW,
            ImageView imageX, CustomFontText fontY, SwitchCompat toggleSwitch,
            CustomFontText fontA1, CustomFontText fontB1, AppCompatTextView textC1,
            AppCompatTextView textD1, MisliButton actionButton2, View dividerView) {
        // The first three arguments go to ViewDataBinding unchanged. Each view argument is then stored exactly
        // as given, with no null check.
        super(_bindingComponent, _root, _localFieldCount);
        this.containerTop = containerTop;
        this.containerSecond = containerSecond;
        this.titleText = titleText;
        this.containerThird = containerThird;
        this.subtitleText = subtitleText;
        this.containerFour = containerFour;
        this.containerFive = containerFive;
        this.relativeBlock = relativeBlock;
        this.iconImage = iconImage;
        this.arrowImage = arrowImage;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.imageFour = imageFour;
        this.linearBlockJ = linearBlockJ;
        this.constraintTop = constraintTop;
        this.constraintBottom = constraintBottom;
        this.labelText = labelText;
        this.containerN = containerN;
        this.imageO = imageO;
        this.fontTextP = fontTextP;
        this.fontTextQ = fontTextQ;
        this.fontTextR = fontTextR;
        this.containerS = containerS;
        this.containerT = containerT;
        this.circularImage = circularImage;
        this.fontTextV = fontTextV;
        this.fontTextW = fontTextW;
        this.containerX = containerX;
        this.relativeY = relativeY;
        this.containerZ = containerZ;
        this.containerA = containerA;
        this.actionButton = actionButton;
        this.relativeC = relativeC;
        this.containerD = containerD;
        this.textE = textE;
        this.containerF = containerF;
        this.containerG = containerG;
        this.textH = textH;
        this.textI = textI;
        this.relativeJ = relativeJ;
        this.textK = textK;
        this.textL = textL;
        this.containerM = containerM;
        this.containerN2 = containerN2;
        this.containerO = containerO;
        this.relativeP = relativeP;
        this.relativeQ = relativeQ;
        this.containerR = containerR;
        this.fontS = fontS;
        this.fontT = fontT;
        this.fontU = fontU;
        this.fontV2 = fontV2;
        this.imageW = imageW;
        this.imageX = imageX;
        this.fontY = fontY;
        this.toggleSwitch = toggleSwitch;
        this.fontA1 = fontA1;
        this.fontB1 = fontB1;
        this.textC1 = textC1;
        this.textD1 = textD1;
        this.actionButton2 = actionButton2;
        this.dividerView = dividerView;
    }

    /**
     * Abstract, so each subclass decides how a new model is stored and whether it triggers a
     * rebind. This class never calls it.
     */
    public abstract void setViewModel(CampaignsViewModel viewModel);
}
