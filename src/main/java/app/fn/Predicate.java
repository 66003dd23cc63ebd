package app.fn;

import core.TypedFunction;

/**
 * A functional interface that should test the passed in {@code value} and
 * return true if it is a target value for the implementing class.
 *
 * @param <T> the value type
 */
public interface Predicate<T> extends TypedFunction<T> {
    /**
     * Should test the passed in {@code value} and
     * return true if it is a target value of this predicate.
     *
     * @param value the value to test
     * @return true if it is a target value for this predicate
     */
    boolean test(T value);
}
