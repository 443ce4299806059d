package engine.entity;

/**
 * An entity placed in a cell of a grid; its flags say what it refers to.
 */
public interface Unit extends Entity {
    int getFlags();
}
