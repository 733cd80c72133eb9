package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.keno.ui.ShareLinkViewModel;
import resources.IdResources;

import com.milavo.android.ui.views.CustomFontButton;
import com.milavo.android.ui.views.CustomFontText;

public class DetailScreenBinding2 extends BetDetailsBinding {
  public static final C1.p_2.i_2 sIncludes = null;

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slots 1–35 come from this map and slot 0 is the root, which is why 36 is passed below.
    // Moving an id to another slot changes which cast it meets.
    sViewsWithIds.put(IdResources.k, 1);
    sViewsWithIds.put(IdResources.y1, 2);
    sViewsWithIds.put(IdResources.l, 3);
    sViewsWithIds.put(IdResources.Y4, 4);
    sViewsWithIds.put(IdResources.Mv, 5);
    sViewsWithIds.put(IdResources.Yt, 6);
    sViewsWithIds.put(IdResources.a5, 7);
    sViewsWithIds.put(IdResources.sx, 8);
    sViewsWithIds.put(IdResources.ge, 9);
    sViewsWithIds.put(IdResources.Gv, 10);
    sViewsWithIds.put(IdResources.Ov, 11);
    sViewsWithIds.put(IdResources.Jm, 12);
    sViewsWithIds.put(IdResources.ze, 13);
    sViewsWithIds.put(IdResources.de, 14);
    sViewsWithIds.put(IdResources.mv, 15);
    sViewsWithIds.put(IdResources.eu, 16);
    sViewsWithIds.put(IdResources.Cm, 17);
    sViewsWithIds.put(IdResources.Bm, 18);
    sViewsWithIds.put(IdResources.me, 19);
    sViewsWithIds.put(IdResources.Au, 20);
    sViewsWithIds.put(IdResources.Bu, 21);
    sViewsWithIds.put(IdResources.Am, 22);
    sViewsWithIds.put(IdResources.Nl, 23);
    sViewsWithIds.put(IdResources.fu, 24);
    sViewsWithIds.put(IdResources.zu, 25);
    sViewsWithIds.put(IdResources.Ol, 26);
    sViewsWithIds.put(IdResources.Hv, 27);
    sViewsWithIds.put(IdResources.St, 28);
    sViewsWithIds.put(IdResources.Aq, 29);
    sViewsWithIds.put(IdResources.Sp, 30);
    sViewsWithIds.put(IdResources.Wt, 31);
    sViewsWithIds.put(IdResources.qc, 32);
    sViewsWithIds.put(IdResources.Uq, 33);
    sViewsWithIds.put(IdResources.vq, 34);
    sViewsWithIds.put(IdResources.dd, 35);
  }

  public long mDirtyFlags = -1L;

  public final LinearLayout rootLayout;

  public DetailScreenBinding2(C1.f_2 bindingComponent, View root) {
    this(bindingComponent, root, C1.p_2.B(bindingComponent, root, 36, sIncludes, sViewsWithIds));
  }
  public DetailScreenBinding2(C1.f_2 bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass parameter order, not slot order. For example, slot 3 is
    // passed before slot 2, and slot 32 sits between 7 and 35.
    super(bindingComponent, root, 0
        , (RelativeLayout) bindings[1]
        , (CustomFontText) bindings[3]
        , (CustomFontButton) bindings[2]
        , (CustomFontText) bindings[4]
        , (CustomFontText) bindings[7]
        , (ImageView) bindings[32]
        , (ImageView) bindings[35]
        , (LinearLayout) bindings[14]
        , (RelativeLayout) bindings[9]
        , (RelativeLayout) bindings[19]
        , (RelativeLayout) bindings[13]
        , (RelativeLayout) bindings[23]
        , (LinearLayout) bindings[26]
        , (RecyclerView) bindings[22]
        , (RecyclerView) bindings[18]
        , (LinearLayout) bindings[17]
        , (RecyclerView) bindings[12]
        , (TextView) bindings[34]
        , (AppCompatTextView) bindings[29]
        , (TextView) bindings[33]
        , (TextView) bindings[30]
        , (CustomFontText) bindings[28]
        , (TextView) bindings[31]
        , (CustomFontText) bindings[6]
        , (CustomFontText) bindings[16]
        , (CustomFontText) bindings[24]
        , (TextView) bindings[25]
        , (CustomFontText) bindings[20]
        , (CustomFontText) bindings[21]
        , (CustomFontText) bindings[15]
        , (CustomFontText) bindings[10]
        , (CustomFontText) bindings[27]
        , (CustomFontText) bindings[5]
        , (CustomFontText) bindings[11]
        , (View) bindings[8]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    M(root);
    y();
  }

  @Override
  public boolean C(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean N(int variableId, Object variable) {
    boolean variableSet = true;
    // 265 is the only variable id accepted; any other id returns false.
    if (265 == variableId) {
      setDetailsModel((ShareLinkViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  /**
   * This only stores the model. No dirty bit is set and j() reads nothing from it, so setting it
   * changes no view in this class.
   */
  @Override
  public void setDetailsModel(ShareLinkViewModel DetailsModel) {
    this.detailsModel = DetailsModel;
  }

  @Override
  public void j() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  @Override
  public boolean w() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void y() {
    synchronized(this) {
      // 0x2 is the only bit this class ever sets. w() reports pending work until the next j()
      // clears it.
      mDirtyFlags = 0x2L;
    }
    G();
  }
}
