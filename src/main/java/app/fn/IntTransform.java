package app.fn;

/**
 * Callback interface to map an int to another int.
 * @param <T> the type parameter of the base function
 */
public interface IntTransform<T> extends GenericFunction<T> {
    /**
     * Transforms the {@code value} into an {@code int} result.
     * @param value the value to transform
     * @return the int result
     */
    int applyAsInt(int value);
}
