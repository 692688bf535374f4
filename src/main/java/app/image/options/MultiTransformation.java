/*
 * Chains several transformations into one. transform runs them in order, each one on the previous
 * output. Equality, hash and the disk-cache key are all built from the list, so the order of the
 * transformations is part of the key.
 */
package app.image.options;

import android.content.Context;

import java.security.MessageDigest;
import java.util.Arrays;
import java.util.List;

import app.image.engine.Resource;

public final class MultiTransformation<T> implements Transformation<T> {
    public final List transformations;

    @SafeVarargs
    public MultiTransformation(Transformation<T>... transformationArr) {
        if (transformationArr.length != 0) {
            // Arrays.asList wraps the array without copying, so later writes to a caller-supplied
            // array change this list.
            this.transformations = Arrays.asList(transformationArr);
            return;
        }
        // An empty chain is rejected, so transform always runs at least one step.
        throw new IllegalArgumentException("MultiTransformation must contain at least one Transformation");
    }

    @Override
    public final Resource<T> transform(Context context, Resource<T> resource, int i, int i2) {
        Resource res = resource;
        for (Transformation transformation : (List<Transformation>) this.transformations) {
            Resource res2 = transformation.transform(context, res, i, i2);
            // Intermediate results are recycled; the input and the latest output are kept.
            if (res != null && !res.equals(resource) && !res.equals(res2)) {
                // With A then B, after B runs, A's output is recycled unless it equals the
                // original input or B's output; the original input is never recycled here.
                res.recycle();
            }
            res = res2;
        }
        // Returns the last transformation's output, which may be the original input itself.
        return res;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof MultiTransformation) {
            MultiTransformation multiTransformation = (MultiTransformation) obj;
            // List equality is order-sensitive, so a chain of A then B differs from B then A.
            if (!this.transformations.equals(multiTransformation.transformations)) {
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.transformations.hashCode();
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        for (Transformation transformation : (List<Transformation>) this.transformations) {
            // Each transformation writes its key into the same digest in list order.
            transformation.updateDiskCacheKey(messageDigest);
        }
    }
}
