package sort.comparators;

/**
 * A fixed array of float values.
 */
class FloatArray {
    private final float[] values;

    FloatArray(float[] values) {
        // The caller's array is kept, not copied, so its changes show.
        this.values = values;
    }

    float get(int index) {
        return values[index];
    }
}
