package app.config;

/**
 * The ratio settings follow.
 */
public class Ratio {
}
