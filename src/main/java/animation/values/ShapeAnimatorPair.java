/*
 * Pairs a PairedAnimatableValues with a TransformKeyframeAnimators, so both travel as one object
 * with final fields.
 */
package animation.values;

public final class ShapeAnimatorPair {
    public final PairedAnimatableValues shapeValues;
    public final TransformKeyframeAnimators transformValues;

    public ShapeAnimatorPair(PairedAnimatableValues shapeValues, TransformKeyframeAnimators transformValues) {
        this.shapeValues = shapeValues;
        this.transformValues = transformValues;
    }
}
