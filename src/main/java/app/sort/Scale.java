package app.sort;

/**
 * The scale an integration measures by.
 */
public interface Scale {
}
