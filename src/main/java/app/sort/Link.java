package app.sort;

/**
 * A link of a chain, holding one value.
 */
public interface Link {
    Object value();

    Link next();
}
