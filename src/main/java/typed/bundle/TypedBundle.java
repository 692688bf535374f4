/*
 * Stores key/value pairs in three groups of parallel arrays, one each for int, float and String
 * values, kept in insertion order. Each add method writes the key and value at its group's current
 * count and then increments that count; duplicate keys are appended, not replaced. The class
 * allocates no arrays itself, so they must exist before the first add.
 */
package typed.bundle;

import java.util.Arrays;

public final class TypedBundle {
    /**
     * intKeys[i] pairs with intValues[i] for every i below intCount; the float and string groups
     * follow the same rule.
     */
    public int[] intKeys;
    public int[] intValues;
    public int intCount;
    public int[] floatKeys;
    public float[] floatValues;
    public int floatCount;
    public int[] stringKeys;
    public String[] stringValues;
    public int stringCount;

    public final void addFloat(float value, int key) {
        int count = this.floatCount;
        // When the group is full, both arrays double together, so keys and values keep the same
        // length; a capacity of 4 grows to 8 on the fifth add. A zero-length array stays at length
        // 0, so the write then throws ArrayIndexOutOfBoundsException.
        if (count >= this.floatKeys.length) {
            this.floatKeys = Arrays.copyOf(this.floatKeys, this.floatKeys.length * 2);
            this.floatValues = Arrays.copyOf(this.floatValues, this.floatValues.length * 2);
        }
        this.floatKeys[this.floatCount] = key;
        float[] fArr = this.floatValues;
        int i = this.floatCount;
        this.floatCount = i + 1;
        fArr[i] = value;
    }

    public final void addInt(int key, int value) {
        int count = this.intCount;
        if (count >= this.intKeys.length) {
            this.intKeys = Arrays.copyOf(this.intKeys, this.intKeys.length * 2);
            this.intValues = Arrays.copyOf(this.intValues, this.intValues.length * 2);
        }
        this.intKeys[this.intCount] = key;
        int[] iArr = this.intValues;
        int i = this.intCount;
        this.intCount = i + 1;
        iArr[i] = value;
    }

    public final void addString(int key, String value) {
        int count = this.stringCount;
        if (count >= this.stringKeys.length) {
            this.stringKeys = Arrays.copyOf(this.stringKeys, this.stringKeys.length * 2);
            this.stringValues = Arrays.copyOf(this.stringValues, this.stringValues.length * 2);
        }
        this.stringKeys[this.stringCount] = key;
        String[] strArr = this.stringValues;
        int i = this.stringCount;
        this.stringCount = i + 1;
        strArr[i] = value;
    }

    @Override
    public final String toString() {
        // The boolean count is always reported as 0, since the class has no boolean group.
        return "TypedBundle{mCountInt=" + this.intCount + ", mCountFloat=" + this.floatCount + ", mCountString=" + this.stringCount + ", mCountBoolean=0}";
    }
}
