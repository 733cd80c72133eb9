/*
 * Forwards almost every Drawable query and setting to one wrapped drawable held in a public field,
 * so a subclass overrides only the calls it wants to change. The wrapper also registers itself as
 * the wrapped drawable's callback, so invalidate and schedule requests from the child are raised
 * again as the wrapper's own and reach whatever view or parent holds the wrapper. Tint, hotspot
 * and auto-mirror calls go through DrawableCompat, which handles platform levels that lack those
 * methods.
 */
package app.drawable;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;

public abstract class DrawableWrapper extends Drawable implements Drawable.Callback {
    /**
     * Most methods below dereference this field directly, so it must be non-null before the
     * wrapper is drawn, measured or configured.
     */
    public Drawable drawable;

    /**
     * Accepts null, in which case setDrawable leaves no child and registers no callback.
     */
    public DrawableWrapper(Drawable drawable) {
        setDrawable(drawable);
    }

    /**
     * Clearing the old child's callback first stops it from invalidating or scheduling on this
     * wrapper after it is replaced; the new child then routes its requests here.
     */
    public void setDrawable(Drawable newDrawable) {
        Drawable oldDrawable = this.drawable;
        if (oldDrawable != null) {
            oldDrawable.setCallback(null);
        }
        this.drawable = newDrawable;
        if (newDrawable != null) {
            newDrawable.setCallback(this);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        this.drawable.draw(canvas);
    }

    @Override
    public int getChangingConfigurations() {
        return this.drawable.getChangingConfigurations();
    }

    /**
     * Returns the child's current drawable, not the wrapper itself.
     */
    @Override
    public Drawable getCurrent() {
        return this.drawable.getCurrent();
    }

    @Override
    public int getIntrinsicHeight() {
        return this.drawable.getIntrinsicHeight();
    }

    @Override
    public int getIntrinsicWidth() {
        return this.drawable.getIntrinsicWidth();
    }

    @Override
    public int getMinimumHeight() {
        return this.drawable.getMinimumHeight();
    }

    @Override
    public int getMinimumWidth() {
        return this.drawable.getMinimumWidth();
    }

    @Override
    public int getOpacity() {
        return this.drawable.getOpacity();
    }

    @Override
    public boolean getPadding(Rect rect) {
        return this.drawable.getPadding(rect);
    }

    @Override
    public int[] getState() {
        return this.drawable.getState();
    }

    @Override
    public Region getTransparentRegion() {
        return this.drawable.getTransparentRegion();
    }

    /**
     * Ignores which drawable asked and invalidates the wrapper itself, so the redraw request
     * climbs to this wrapper's own callback.
     */
    @Override
    public void invalidateDrawable(Drawable who) {
        invalidateSelf();
    }

    @Override
    public boolean isAutoMirrored() {
        return DrawableCompat.isAutoMirrored(this.drawable);
    }

    @Override
    public boolean isStateful() {
        return this.drawable.isStateful();
    }

    @Override
    public void jumpToCurrentState() {
        this.drawable.jumpToCurrentState();
    }

    /**
     * The child gets exactly the wrapper's bounds, so it draws over the same rectangle.
     */
    @Override
    public void onBoundsChange(Rect rect) {
        this.drawable.setBounds(rect);
    }

    /**
     * Returns the child's answer so Drawable.setLevel knows whether a redraw is needed.
     */
    @Override
    public boolean onLevelChange(int level) {
        return this.drawable.setLevel(level);
    }

    /**
     * Scheduling and unscheduling pass to the wrapper's own callback under the wrapper's identity,
     * in step with invalidateDrawable.
     */
    @Override
    public void scheduleDrawable(Drawable who, Runnable runnable, long when) {
        scheduleSelf(runnable, when);
    }

    @Override
    public void setAlpha(int alpha) {
        this.drawable.setAlpha(alpha);
    }

    @Override
    public void setAutoMirrored(boolean mirrored) {
        DrawableCompat.setAutoMirrored(this.drawable, mirrored);
    }

    @Override
    public void setChangingConfigurations(int configs) {
        this.drawable.setChangingConfigurations(configs);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        this.drawable.setColorFilter(colorFilter);
    }

    @Override
    public void setDither(boolean dither) {
        this.drawable.setDither(dither);
    }

    @Override
    public void setFilterBitmap(boolean filter) {
        this.drawable.setFilterBitmap(filter);
    }

    @Override
    public void setHotspot(float x, float y) {
        DrawableCompat.setHotspot(this.drawable, x, y);
    }

    @Override
    public void setHotspotBounds(int left, int top, int right, int bottom) {
        DrawableCompat.setHotspotBounds(this.drawable, left, top, right, bottom);
    }

    @Override
    public boolean setState(int[] stateSet) {
        return this.drawable.setState(stateSet);
    }

    @Override
    public void setTint(int tintColor) {
        DrawableCompat.setTint(this.drawable, tintColor);
    }

    @Override
    public void setTintList(ColorStateList colorStateList) {
        DrawableCompat.setTintList(this.drawable, colorStateList);
    }

    @Override
    public void setTintMode(PorterDuff.Mode mode) {
        DrawableCompat.setTintMode(this.drawable, mode);
    }

    @Override
    public boolean setVisible(boolean visible, boolean restart) {
        return super.setVisible(visible, restart) || this.drawable.setVisible(visible, restart);
    }

    @Override
    public void unscheduleDrawable(Drawable who, Runnable runnable) {
        unscheduleSelf(runnable);
    }
}
