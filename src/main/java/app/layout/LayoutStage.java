package app.layout;

/**
 * The layouter stage whose start, reset or finish a stage handler hears of.
 */
public interface LayoutStage {
}
