/*
 * Groups animatable position, anchor, scale, rotation, skew and opacity values as public final
 * fields set once by the constructor. The no-argument form leaves every value null, so code
 * reading a field must allow for null.
 */
package animation.values;

import android.graphics.PointF;

import com.airbnb.lottie.LottieDrawable;

import lottie.layer.BaseLayer;
import com.airbnb.lottie.LottieComposition;

public final class AnimatableTransform implements content.ContentModel {
    /**
     * Starts false in every constructor, and nothing in this class changes it.
     */
    public boolean dirty;
    public final AnimatableFloatValue endOpacity;
    public final AnimatableFloatValue anchor;
    public final AnimatableFloatValue anchorSplit;
    public final AnimatablePathValue position;
    /**
     * Opacity is an AnimatableColorValue, so its keyframes are Integer rather than Float.
     */
    public final AnimatableColorValue opacity;
    public final AnimatableFloatValue rotation;
    public final AnimatableScaleValue scale;
    public final AnimatableFloatValue skew;
    public final AnimatableFloatValue skewAngle;
    public final AnimatableFloatValue skewSplit;
    public final AnimatableValue<PointF, PointF> splitPosition;
    public final AnimatableFloatValue startOpacity;

    public AnimatableTransform() {
        this(null, null, null, null, null, null, null, null, null, null, null, null);
    }

    @Override
    public final contents.Content toContent(LottieDrawable lottieDrawable, LottieComposition composition, BaseLayer layer) {
        return null;
    }

    /**
     * Arguments are stored in an order that differs from the field declarations: position,
     * splitPosition, scale, rotation, opacity, skew, skewAngle, startOpacity, endOpacity, anchor,
     * anchorSplit, skewSplit.
     */
    public AnimatableTransform(AnimatablePathValue animatablePathValue, AnimatableValue<PointF, PointF> animatableValue, AnimatableScaleValue animatableScaleValue, AnimatableFloatValue animatableFloatValue, AnimatableColorValue animatableColorValue, AnimatableFloatValue animatableFloatValue2, AnimatableFloatValue animatableFloatValue3, AnimatableFloatValue animatableFloatValue4, AnimatableFloatValue animatableFloatValue5, AnimatableFloatValue animatableFloatValue6, AnimatableFloatValue animatableFloatValue7, AnimatableFloatValue animatableFloatValue8) {
        this.dirty = false;
        this.position = animatablePathValue;
        this.splitPosition = animatableValue;
        this.scale = animatableScaleValue;
        this.rotation = animatableFloatValue;
        this.opacity = animatableColorValue;
        this.skew = animatableFloatValue2;
        this.skewAngle = animatableFloatValue3;
        this.startOpacity = animatableFloatValue4;
        this.endOpacity = animatableFloatValue5;
        this.anchor = animatableFloatValue6;
        this.anchorSplit = animatableFloatValue7;
        this.skewSplit = animatableFloatValue8;
    }
}
