/*
 * Builds and updates the background drawable of a MaterialButton. rebuildBackground wraps an inset
 * LayerDrawable of two ShapedDrawables, a surface layer under a tinted and stroked background, in
 * a RippleDrawable with a separate mask. It then installs the result on the button. The getters
 * find those layers again by index. setShapeAppearance and updateStrokeColors change the existing
 * layers in place and do nothing to drawables before the first rebuild. updateInsets rebuilds
 * unless updates are suspended.
 */
package material.button;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.view.View;

import com.google.android.gms.internal.ads.it0;
import com.google.android.material.button.MaterialButton;
import com.videotoaudio.videotomp3.R;

import java.util.WeakHashMap;

import graphics.DrawableTinting;
import ripple.RippleColors;
import shape.ShapeHolder;
import shape.ShapeModel;
import shape.ShapedDrawable;
import viewcompat.ViewAnimator;
import viewcompat.ViewHelper;

public final class MaterialButtonHelper {
    public final MaterialButton button;
    public boolean checkable;
    /**
     * Used as the stroke width of both layers, in rebuildBackground and in updateStrokeColors.
     */
    public int cornerRadius;
    /**
     * Applied to the background layer after every rebuild.
     */
    public int elevation;
    public ShapeModel shapeAppearance;
    public ColorStateList strokeColor;
    public PorterDuff.Mode tintMode;
    public ColorStateList tintList;
    /**
     * The insets wrap only the layer stack inside the ripple; the ripple mask is not inset.
     */
    public int insetBottom;
    public int insetLeft;
    public int insetRight;
    public int insetTop;
    /**
     * When true, updateInsets skips the rebuild and only shifts padding.
     */
    public boolean updatesSuspended = false;
    public boolean invalidated = false;
    public boolean toggleable = true;
    public ColorStateList rippleColor;
    public RippleDrawable rippleDrawable;
    public ShapedDrawable maskDrawable;
    public int unusedInset;
    /**
     * When true, the surface stroke color is it0.e(button, R.attr.colorSurface); otherwise it is
     * 0.
     */
    public boolean useSurfaceColor = false;

    public MaterialButtonHelper(MaterialButton materialButton, ShapeModel shapeModel) {
        this.button = materialButton;
        this.shapeAppearance = shapeModel;
    }

    /**
     * Returns layer 2 when the ripple has three or more layers, and layer 1 when it has two. It
     * returns null with fewer layers or no ripple. For the ripple built here, with content plus
     * mask, that is the mask at index 1.
     */
    public final ShapeHolder getForegroundShape() {
        RippleDrawable rippleDrawable = this.rippleDrawable;
        if (rippleDrawable != null && rippleDrawable.getNumberOfLayers() > 1) {
            return (ShapeHolder) (this.rippleDrawable.getNumberOfLayers() > 2 ? this.rippleDrawable.getDrawable(2) : this.rippleDrawable.getDrawable(1));
        }
        return null;
    }

    // Layer 0 of the inset layer stack is the surface fill, layer 1 the stroked background.
    public final ShapedDrawable getLayerShape(boolean surface) {
        RippleDrawable rippleDrawable = this.rippleDrawable;
        // Returns null until rebuildBackground has installed the ripple. Passing surface as true
        // selects the surface layer.
        if (rippleDrawable != null && rippleDrawable.getNumberOfLayers() > 0) {
            InsetDrawable insetDrawable = (InsetDrawable) this.rippleDrawable.getDrawable(0);
            return (ShapedDrawable) ((LayerDrawable) insetDrawable.getDrawable()).getDrawable(!surface ? 1 : 0);
        }
        return null;
    }

    public final void rebuildBackground() {
        // Background layer: tinted with tintList and the optional tintMode, stroked with
        // cornerRadius as width and strokeColor.
        ShapedDrawable background = new ShapedDrawable(this.shapeAppearance);
        MaterialButton button = this.button;
        background.initElevationOverlay(button.getContext());
        DrawableTinting.Api21.setTintList(background, this.tintList);
        PorterDuff.Mode mode = this.tintMode;
        if (mode != null) {
            DrawableTinting.Api21.setTintMode(background, mode);
        }
        float strokeWidth = this.cornerRadius;
        ColorStateList strokeColor = this.strokeColor;
        background.drawableState.strokeWidth = strokeWidth;
        background.invalidateSelf();
        ShapedDrawable.DrawableState state = background.drawableState;
        // onStateChange runs only when the stroke color reference changes, so reassigning the same
        // ColorStateList triggers no refresh.
        if (state.strokeColor != strokeColor) {
            state.strokeColor = strokeColor;
            background.onStateChange(background.getState());
        }
        ShapedDrawable surface = new ShapedDrawable(this.shapeAppearance);
        // The surface layer gets tint color 0, and its stroke uses the same cornerRadius width as
        // the background.
        surface.setTint(0);
        float surfaceStrokeWidth = this.cornerRadius;
        int surfaceColor = this.useSurfaceColor ? it0.e(button, R.attr.colorSurface) : 0;
        surface.drawableState.strokeWidth = surfaceStrokeWidth;
        surface.invalidateSelf();
        ColorStateList surfaceStroke = ColorStateList.valueOf(surfaceColor);
        ShapedDrawable.DrawableState surfaceState = surface.drawableState;
        if (surfaceState.strokeColor != surfaceStroke) {
            surfaceState.strokeColor = surfaceStroke;
            surface.onStateChange(surface.getState());
        }
        // The mask is tinted -1, which is opaque white as an ARGB int, so the ripple covers the
        // whole shape.
        DrawableTinting.Api21.setTint(this.maskDrawable = new ShapedDrawable(this.shapeAppearance), -1);
        ColorStateList rippleColors = RippleColors.sanitize(this.rippleColor);
        // Order matters: the surface is drawn first and the background over it, matching indices 0
        // and 1 in getLayerShape.
        Drawable[] layers = {surface, background};
        LayerDrawable layerDrawable = new LayerDrawable(layers);
        InsetDrawable insetDrawable = new InsetDrawable(layerDrawable, this.insetLeft, this.insetTop, this.insetRight, this.insetBottom);
        ShapedDrawable mask = this.maskDrawable;
        button.setInternalBackground(this.rippleDrawable = new RippleDrawable(rippleColors, insetDrawable, mask));
        // Elevation and the button's current drawable state are applied after installation, and
        // only to the background layer.
        ShapedDrawable layerShape = this.getLayerShape(false);
        if (layerShape != null) {
            layerShape.setElevation(this.elevation);
            layerShape.setState(button.getDrawableState());
        }
    }

    public final void setShapeAppearance(ShapeModel shapeModel) {
        this.shapeAppearance = shapeModel;
        // Each layer present is reshaped in place, so the change shows without a rebuild; absent
        // layers are skipped.
        ShapedDrawable layerShape = this.getLayerShape(false);
        if (layerShape != null) {
            layerShape.setShapeAppearanceModel(shapeModel);
        }
        if ((layerShape = this.getLayerShape(true)) != null) {
            layerShape.setShapeAppearanceModel(shapeModel);
        }
        // Also reshapes the ripple's foreground layer, which is the mask for the two-layer ripple
        // built here.
        if (this.getForegroundShape() != null) {
            this.getForegroundShape().setShapeAppearanceModel(shapeModel);
        }
    }

    /**
     * top and bottom are the new insets. Padding shifts by their change so content keeps its place
     * inside the inset shape. For example, moving insetTop from 4 to 10 with paddingTop 12 gives
     * paddingTop 18.
     */
    public final void updateInsets(int top, int bottom) {
        WeakHashMap<View, ViewAnimator> animators = ViewHelper.animators;
        View view = this.button;
        int paddingStart = ViewHelper.Api17.getPaddingStart(view);
        int paddingTop = view.getPaddingTop();
        int paddingEnd = ViewHelper.Api17.getPaddingEnd(view);
        int paddingBottom = view.getPaddingBottom();
        // The old values are read before the fields change so that the padding delta can be
        // computed.
        int oldTop = this.insetTop;
        int oldBottom = this.insetBottom;
        this.insetBottom = bottom;
        this.insetTop = top;
        if (!this.updatesSuspended) {
            this.rebuildBackground();
        }
        ViewHelper.Api17.setPaddingRelative(view, paddingStart, paddingTop + top - oldTop, paddingEnd, paddingBottom + bottom - oldBottom);
    }

    /**
     * Re-applies stroke width and colors to the existing layers. The surface layer is updated only
     * when the background layer also exists.
     */
    public final void updateStrokeColors() {
        int defaultColor = 0;
        ShapedDrawable background = this.getLayerShape(false);
        ShapedDrawable surface = this.getLayerShape(true);
        if (background != null) {
            float strokeWidth = this.cornerRadius;
            ColorStateList strokeColor = this.strokeColor;
            background.drawableState.strokeWidth = strokeWidth;
            background.invalidateSelf();
            ShapedDrawable.DrawableState state = background.drawableState;
            if (state.strokeColor != strokeColor) {
                state.strokeColor = strokeColor;
                background.onStateChange(background.getState());
            }
            if (surface != null) {
                float surfaceStrokeWidth = this.cornerRadius;
                int surfaceColor = this.useSurfaceColor ? it0.e(this.button, R.attr.colorSurface) : defaultColor;
                surface.drawableState.strokeWidth = surfaceStrokeWidth;
                surface.invalidateSelf();
                ColorStateList surfaceStroke = ColorStateList.valueOf(surfaceColor);
                ShapedDrawable.DrawableState surfaceState = surface.drawableState;
                if (surfaceState.strokeColor != surfaceStroke) {
                    surfaceState.strokeColor = surfaceStroke;
                    surface.onStateChange(surface.getState());
                }
            }
        }
    }
}
