/*
 * NONE is only meaningful by identity, and the private constructor keeps the class from being
 * instantiated.
 */
package app.network;

/**
 * Shared marker values of this package: NONE stands for "no value", distinct from null and from
 * every real value (ConstantLambda's kind 0 hands it out).
 */
public final class DefaultValues {
    public static final Object NONE = new Object();

    private DefaultValues() {
    }
}
