package app.fn;

import markers.TypeMarker;

/**
 * An {@link IntTransform} that is also a {@link TypeMarker}.
 * @param <T> the type parameter of the base function
 */
public interface Transformer<T> extends IntTransform<T>, TypeMarker {
}
