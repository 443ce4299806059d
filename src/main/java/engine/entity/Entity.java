package engine.entity;

/**
 * A thing that is scored.
 */
public interface Entity {
}
