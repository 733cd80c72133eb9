/*
 * Static setters that apply bound values to views: layout sizes and margins, colors, fonts, text
 * styling, images, animations, tab setup and text input. Many return early on null, empty or zero
 * input and leave the view unchanged instead of clearing it. The listener and decoration helpers
 * add rather than replace, so each call stacks another watcher or decoration. Images load through
 * Glide or a shared utility, and the blinking in bindAnimationVisible comes from
 * createFadeAnimation.
 */
package app.binding;

import app.account.TicketStatus;
import androidx.databinding.InverseBindingListener;
import androidx.core.content.res.ResourcesCompat;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import app.resources3.DrawableResources;
import app.resources3.IdentifierResources;
import androidx.core.content.ContextCompat;
import com.bumptech.glide.request.target.Target;
import app.util.RangeInputFilter;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.StrikethroughSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.milavo.android.models.BasicOutcomeData;
import com.milavo.android.models.EventDetailHeaderItem;
import com.milavo.android.models.ScoreboardViewItem;
import com.milavo.android.models.observables.CouponSuccessItem;
import com.milavo.android.models.observables.CustomScoreboardViewItem;
import com.milavo.android.models.observables.EventSlipItem;
import com.milavo.android.models.observables.MainHeaderViewItem;
import com.milavo.android.models.statistic.StatisticMatch;
import com.milavo.android.ui.views.BasicOutcomeButton;
import com.milavo.android.ui.views.CircularImageView;
import com.milavo.android.ui.views.CouponSuccessView;
import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.CustomScoreboardView;
import com.milavo.android.ui.views.DetailedScoreView;
import com.milavo.android.ui.views.EventDetailHeaderView;
import com.milavo.android.ui.views.EventSlipView;
import com.milavo.android.ui.views.MainHeaderView;
import com.milavo.android.ui.views.ScoreboardView;
import com.milavo.android.ui.views.WelbeZoCouponEventChoiceView;
import com.milavo.android.ui.views.tablayout.base.BaseTabLayout;
import com.milavo.android.ui.views.tablayout.base.TabLayoutConfig;
import com.milavo.android.utils.Utils;
import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ViewBindings {

    public static void bindEventSlipItem(EventSlipView view, EventSlipItem item) {
        view.setEventSlipItem(item);
    }
    public static void bindSelected(View view, boolean selected) {
        view.setSelected(selected);
    }

    public static void bindLayoutWeight(CustomFontText view, float weight) {
        // A zero width plus a weight lets a horizontal LinearLayout parent split its spare width
        // by weight, so siblings weighted 1 and 2 get one third and two thirds; the height fills
        // the parent.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, weight);
        view.setLayoutParams(params);
    }

    public static void bindFocusChangeListener(View view, View.OnFocusChangeListener focusChangeListener) {
        view.setOnFocusChangeListener(focusChangeListener);
    }

    public static void bindBackgroundResource(View view, int resource) {
        // A resource id of 0 means no resource, so the current background is kept.
        if (resource == 0) return;
        view.setBackground(ContextCompat.getDrawable(view.getContext(), resource));
    }

    public static void bindBackgroundGradientColor(View target, String mColor) {
        if (mColor == null) return;
        // The view's background must already be a GradientDrawable or the cast throws, and
        // recoloring it keeps its shape. Color.parseColor takes "#RRGGBB" or "#AARRGGBB" and
        // throws IllegalArgumentException on unknown text.
        android.graphics.drawable.GradientDrawable drawable = (android.graphics.drawable.GradientDrawable)target.getBackground();
        drawable.setColor(android.graphics.Color.parseColor(mColor));
    }

    public static void bindBitmap(ImageView imageView, Bitmap imageBitmap) {
        imageView.setImageBitmap(imageBitmap);
    }

    public static void bindFillHeightFlag(View view, boolean fillHeight) {
        // The view must already have layout params, because the height is changed in place and
        // then reassigned so the layout is redone; true fills the parent and false wraps the
        // content.
        final ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = fillHeight ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
        view.setLayoutParams(layoutParams);
    }

    public static void bindFullHeight(View view, boolean fullHeight) {
        // Uses the same height rule as bindFillHeightFlag: true gives MATCH_PARENT and false gives
        // WRAP_CONTENT.
        final ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = fullHeight ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
        view.setLayoutParams(layoutParams);
    }

    // Shows the status icon only for paid or won tickets.
    public static void bindTicketStatusIcon(CustomFontText view, String status) {
        // A null status keeps whatever drawable was set before, while any status other than the
        // two listed clears all four compound drawables; the icon goes in the left slot with its
        // intrinsic size.
        if (status == null) {
            return;
        }
        if (!status.equals(TicketStatus.PAID.getValue()) && !status.equals(TicketStatus.WON.getValue())) {
            view.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            return;
        }
        view.setCompoundDrawablesWithIntrinsicBounds(DrawableResources.wonStatusIcon, 0, 0, 0);
    }

    public static void bindTypeface(CustomFontText customFontText, boolean textStyle) {
        Typeface typeface;
        // True picks the primary font resource and false the secondary one, loaded through
        // ResourcesCompat.getFont from the view's context.
        if (textStyle) {
            typeface = ResourcesCompat.getFont(customFontText.getContext(), IdentifierResources.primaryFont);
        } else {
            typeface = ResourcesCompat.getFont(customFontText.getContext(), IdentifierResources.secondaryFont);
        }
        customFontText.setTypeface(typeface);
    }


    public static void bindCardBackgroundColor(CardView view, int cardBackgroundColor) {
        // The int is a color resource id resolved against the view's context, not a color value,
        // so passing a raw ARGB value fails the resource lookup.
        view.setCardBackgroundColor(ContextCompat.getColor(view.getContext(), cardBackgroundColor));
    }

    public static void bindImageResource(ImageView imageView, int resource) {
        imageView.setImageResource(resource);
    }

    public static void bindAnimationVisible(View view, boolean visible) {
        // The view's attached animation stands in for the running state. When visible is true and
        // nothing is attached, a new fade loop starts. Otherwise any attached animation is
        // cancelled and detached.
        Animation anim = view.getAnimation();
        if (visible && (anim == null)) {
            anim = createFadeAnimation();
            view.startAnimation(anim);
        } else if (anim != null) {
            anim.cancel();
            view.setAnimation(null);
        }
    }

    public static void bindScrollFlags(CollapsingToolbarLayout collapsingToolbar, int scrollFlag) {
        // The toolbar's params are cast to AppBarLayout.LayoutParams, so it must sit directly in
        // an AppBarLayout; reassigning the params makes the new scroll flags take effect.
        AppBarLayout.LayoutParams params 
            = (AppBarLayout.LayoutParams) collapsingToolbar.getLayoutParams();
        params.setScrollFlags(scrollFlag);
        collapsingToolbar.setLayoutParams(params);
    }

    public static void bindWidthDp(View view, int sizeDp) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // A view that has no layout params yet is left alone.
        if (params == null) {
            return;
        }

        // -1 means wrap content. Other values are converted from dp with the display density and
        // truncated to int: 48 dp at density 2.75 gives 132 px, and 15 dp at 1.5 gives 22.5,
        // stored as 22.
        if (sizeDp == -1) {
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            params.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                sizeDp, view.getContext().getResources().getDisplayMetrics());
        }
        view.setLayoutParams(params);
    }

    public static void bindInputError(final TextInputLayout textInputLayout, final String inputError) {
        // A null message clears the error that TextInputLayout shows.
        textInputLayout.setError(inputError);
    }

    public static void bindItemDecoration(RecyclerView recyclerView,
            RecyclerView.ItemDecoration itemDecoration) {
        // Each call adds another decoration and nothing here removes one added earlier, so
        // rebinding stacks decorations.
        if (itemDecoration != null) {
            recyclerView.addItemDecoration(itemDecoration);
        }
    }

    public static void bindTextChangedCallback(AppCompatEditText editText, final InverseBindingListener callBack) {
        // Each call adds a new watcher without removing earlier ones. Only afterTextChanged
        // notifies, so the inverse callback fires once per edit, after the text is final.
        if (callBack != null) {
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    callBack.onChange();
                }
            });
        }
    }

    public static void bindRightMargin(View view, int marginEnd) {
        final ViewGroup.LayoutParams layoutParams = view.getLayoutParams();

        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            final ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
            // Setting both the absolute right margin and the relative end margin makes the value
            // apply in either layout direction, and requestLayout makes the parent remeasure;
            // params that are not MarginLayoutParams are ignored.
            marginLayoutParams.rightMargin = marginEnd;
            marginLayoutParams.setMarginEnd(marginEnd);
            view.requestLayout();
        }
    }

    public static void bindLeftMargin(View view, int marginStart) {
        final ViewGroup.LayoutParams layoutParams = view.getLayoutParams();

        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            final ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
            // Mirrors bindRightMargin for the left and start sides.
            marginLayoutParams.leftMargin = marginStart;
            marginLayoutParams.setMarginStart(marginStart);
            view.requestLayout();
        }
    }

    public static void bindTopMargin(View view, int topMargin) {
        final ViewGroup.LayoutParams layoutParams = view.getLayoutParams();

        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            final ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
            // The top margin has no relative counterpart, so only topMargin changes; params that
            // are not MarginLayoutParams are ignored.
            marginLayoutParams.topMargin = topMargin;
            view.requestLayout();
        }
    }

    /**
     * Shows a positive integer string as is and leaves the field empty for zero, negative,
     * unparsable, null or empty input. The early returns skip setText when the field already
     * matches, because setText would fire the text watchers, including the inverse callback from
     * bindTextChangedCallback, and move the cursor.
     */
    public static void bindIntegerText(final AppCompatEditText editText, final String text) {
        if (text != null && !text.isEmpty()) {
            // Zero is shown as an empty field, so "0" against an empty field is already in sync.
            if (editText.getText().toString().equals("") && text.equals("0")) {
                return;
            }

            if (editText.getText().toString().equals(text)) {
                return;
            }

            // For example, "12" shows "12"; "0" and "-4" clear the field; "abc" fails to parse and
            // "99999999999" overflows int, so both also clear it.
            try {
                int value = Integer.parseInt(text);
                if (value <= 0) {
                    editText.setText("");
                } else {
                    editText.setText(text);
                }
            } catch (NumberFormatException nfe) {
                editText.setText("");
            }

        } else {
            // Null or empty input clears the field only if it holds text, which avoids a needless
            // change event.
            if (!editText.getText().toString().isEmpty()) {
                editText.setText("");
            }
        }
    }

    public static void bindCustomScoreboard(CustomScoreboardView scoreboardView, CustomScoreboardViewItem customscoreboard) {
        // A null item keeps the scoreboard's current data.
        if (customscoreboard != null) {
            scoreboardView.setCustomScoreboardData(customscoreboard);
        }
    }

    public static void bindStatisticMatch(DetailedScoreView scoreView, StatisticMatch match) {
        scoreView.setStatisticMatch(match);
    }


    public static void bindStrikeFlagText(TextView textView, String strikeText) {
        // Null or empty input leaves the old text and flags. The strike flag is ORed into the
        // paint flags and is not removed here, so it stays once set.
        if (strikeText == null || strikeText.isEmpty()) {
            return;
        }

        textView.setText(strikeText);
        textView.setPaintFlags(textView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    public static void bindStrikeSpanText(TextView textView, String strikeText) {
        // Null shows an empty string. Otherwise one span covers the whole text, for example 0 to 5
        // for "12.50", and SPAN_EXCLUSIVE_EXCLUSIVE means text later inserted at either edge is
        // not struck through.
        if (strikeText == null) {
            textView.setText("");
        } else {
            SpannableString spannableText = new SpannableString(strikeText);
            StrikethroughSpan strikeSpan = new StrikethroughSpan();
            spannableText.setSpan(strikeSpan, 0, strikeText.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(spannableText);
        }
    }

    public static void bindBackgroundColor(View view, int backgroundColor) {
        // As in bindBackgroundResource, 0 means no color resource and is skipped; other values are
        // color resource ids.
        if (backgroundColor == 0) return;
        view.setBackgroundColor(ContextCompat.getColor(view.getContext(), backgroundColor));
    }

    public static void bindGradientColor(ImageView view, String gradientValue) {
        if (gradientValue == null) return;
        // As in bindBackgroundGradientColor, the image view's background must be a
        // GradientDrawable.
        GradientDrawable mGradient = (GradientDrawable) view.getBackground();
        mGradient.setColor(Color.parseColor(gradientValue));
    }


    public static void bindOutcomeData(BasicOutcomeButton basicOutcomeButton, BasicOutcomeData data) {
        // Null data leaves the button unchanged.
        if (data != null) {
            basicOutcomeButton.setData(data);
        }
    }

    public static void bindTextSize(TextView textView, int size) {
        // A size of 0 is skipped. The unit is dip, so the user's font scale does not change it: 14
        // at density 2 is 28 px at any font scale.
        if (size != 0) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
        }
    }

    public static void bindTextSelected(CustomFontText view, boolean isSelected) {
        view.setSelected(isSelected);
    }

    public static void bindMaskedText(EditText editText, int maxValue) {
        // setFilters replaces every filter the field had, such as a maximum length from XML, with
        // one RangeInputFilter whose bounds are passed as strings, so maxValue 20 gives "1" and
        // "20".
        editText.setFilters(new InputFilter[]{new RangeInputFilter("1", Integer.toString(maxValue))});
    }

    public static void bindChoiceSelection(WelbeZoCouponEventChoiceView choiceView, String position, String choice) {
        // Without a position nothing changes; choice is passed on even when it is null.
        if (position == null) {
            return;
        }

        choiceView.setChoiceState(position, choice);
    }

    @SuppressWarnings("deprecation")
    public static void bindHtmlText(CustomFontText view, String htmlString) {
        if (htmlString != null && !htmlString.isEmpty()) {
            view.setText(Html.fromHtml(htmlString));
        }
    }

    public static void bindTabItems(BaseTabLayout tabView, TabLayoutConfig data) {
        if (data == null) {
            return;
        }

        // The steps run in order: the tab items exist before the pager is attached, the initial
        // tab is selected next, and the listener is attached last, after that selection. A null
        // config changes nothing.
        tabView.setTabItems(data.getTabItems());
        tabView.setupViewPager(data.getPager());
        tabView.setTabSelection(data.getInitialTab());
        tabView.setTabSelectedListener(data.getTabListener());
    }

    public static void bindTextColorResource(CustomFontText menuItemView, int resource) {
        // 0 is skipped; other values are color resource ids resolved against the view's context.
        if (resource == 0) return;
        menuItemView.setTextColor(ContextCompat.getColor(menuItemView.getContext(), resource));
    }

    public static void bindTextColorString(CustomFontText menuItemView, String textColor) {
        // Null or empty text is skipped; otherwise the text is parsed with Color.parseColor, which
        // throws on unknown text.
        if (textColor == null || textColor.isEmpty()) return;
        menuItemView.setTextColor(Color.parseColor(textColor));
    }

    public static void bindEventDetailHeader(EventDetailHeaderView customFontText,
            EventDetailHeaderItem item) {
        customFontText.setHeaderItem(item);
    }

    public static void bindCircularImage(CircularImageView circularImageView, String url,
            int placeholder) {
        // Only a positive id sets a placeholder, and it is set before the URL is passed on; 0
        // keeps the view's current placeholder.
        if (placeholder > 0) {
            circularImageView.setPlaceHolder(placeholder);
        }
        circularImageView.setBitmapFromUrl(url);
    }

    public static void bindImageUrl(ImageView view, String url) {
        Utils.loadImage(view, url);
    }

    public static void bindDrawableFromUrl(TextView textView, String url) {
        // Glide loads the URL as a 14 by 14 dp drawable through submit, which has no view target,
        // so the listener does the display work. On success the drawable is posted to the text
        // view's message queue and set as its left compound drawable. On failure the view is left
        // as it is. Both callbacks return false, which leaves Glide's own handling of the request
        // in place.
        Glide
            .with(textView.getContext())
            .asDrawable()
            .load(url)
            .listener(new RequestListener<Drawable>() {
                @Override
                public boolean onResourceReady(Drawable resource, Object model
                        , Target<Drawable> target, DataSource dataSource, boolean isFirstResource
                ) {
                    return applyDrawable(resource, model, target, dataSource, isFirstResource);
                }

                @Override
                public boolean onLoadFailed(GlideException e, Object model
                        , Target<Drawable> target, boolean isFirstResource) {
                    return false;
                }

                public boolean applyDrawable(Drawable drawable, Object model, Target<Drawable> target,
                        DataSource dataSource,
                        boolean isFirstResource) {
                    textView.post(() -> textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null));
                    return false;
                }
            })
            .submit(Utils.dpToPx(14.0F), Utils.dpToPx(14.0F));
    }


    public static void bindCouponSuccess(CouponSuccessView couponSuccessView, CouponSuccessItem item) {
        if(item == null){
            return;
        }
        couponSuccessView.setCouponSuccessItem(item);
    }

    public static void bindRelativeSelected(RelativeLayout relativeLayout, boolean isSelected) {
        relativeLayout.setSelected(isSelected);
    }

    public static void bindSelectedAnimation(View view, boolean isSelected, Animation animation) {
        // Without an animation nothing changes, not even the selected state. The animation plays
        // only when the view goes from unselected to selected; staying selected or being
        // deselected does not replay it.
        if (animation == null) return;
        if (isSelected) {
            if (!view.isSelected()) {
                view.startAnimation(animation);
            }
            view.setSelected(true);
        } else {
            view.setSelected(false);
        }
    }

    public static void bindMainHeader(MainHeaderView view, MainHeaderViewItem mainHeaderViewItem) {
        view.setMainHeaderItem(mainHeaderViewItem);
    }


    public static void bindScoreboard(ScoreboardView view, ScoreboardViewItem item) {
        view.setScoreboardViewItem(item);
    }

    public static Animation createFadeAnimation() {
        // Alpha runs from 1 to 0 in 500 ms and then back in reverse, endlessly, giving a
        // one-second blink cycle after a 200 ms delay; linear interpolation keeps the fade speed
        // even.
        Animation anim = new AlphaAnimation(1.0f, 0.0f);
        anim.setDuration(500);
        anim.setRepeatCount(Animation.INFINITE);
        anim.setRepeatMode(Animation.REVERSE);
        anim.setInterpolator(new LinearInterpolator());
        anim.setStartOffset(200L);
        return anim;
    }

    public static String readText(AppCompatEditText editText) {
        // Returns the field's text, or "" when the field is empty.
        if (!editText.getText().toString().isEmpty()) {
            return editText.getText().toString();
        }
        return "";
    }

    public static void bindTextWatcher(final AppCompatEditText view, final TextWatcher watcher) {
        // As in bindTextChangedCallback, each non-null watcher is added on top of the earlier
        // ones.
        if (watcher != null) {
            view.addTextChangedListener(watcher);
        }
    }


}
