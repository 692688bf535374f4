/*
 * Approximates types for substitution: approximateFlexible rebuilds a TypeConstructorSubstitution
 * by passing each argument with its parameter through approximateProjection, and wraps every other
 * type in FlexibleTypeWrapper.
 */
package type.projection.approximation

import capture.CapturedType
import capture.CapturedTypeConstructor
import capture.FlexibleTypeWrapper
import descriptors.TypeParameterDescriptor
import storage.LockBasedStorageManager
import types.LazyWrappedType
import types.TypeAttributes
import types.TypeConstructorSubstitution
import types.TypeProjection
import types.TypeProjectionImpl
import types.UnwrappedType
import types.Variance

// Projections whose kind matches the parameter's variance are kept as plain projections; others are captured.
fun approximateProjection(projection: TypeProjection, typeParameter: TypeParameterDescriptor?): TypeProjection {
    // A missing parameter or an invariant projection is returned as the same object, not a copy.
    if (typeParameter == null || projection.projectionKind == Variance.INVARIANT) {
        return projection
    }

    if (typeParameter.variance == projection.projectionKind) {
        if (projection.isStarProjection) {
            // Star projections get a lazily computed wrapper, so projection.type is read on first
            // use, without locking.
            return TypeProjectionImpl(LazyWrappedType(LockBasedStorageManager.NO_LOCKS) { projection.type })
        } else {
            return TypeProjectionImpl(projection.type)
        }
    } else {
        return TypeProjectionImpl(
            CapturedType(projection, CapturedTypeConstructor(projection), false, TypeAttributes.EMPTY)
        )
    }
}

fun approximateFlexible(type: UnwrappedType): UnwrappedType {
    return if (type is TypeConstructorSubstitution) {
        val parameters = type.parameters
        TypeConstructorSubstitution(
            parameters,
            type.arguments.zip(parameters).map {
                approximateProjection(it.first, it.second)
            }.toTypedArray(),
            true
        )
    } else {
        FlexibleTypeWrapper(type)
    }
}
