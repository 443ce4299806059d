package game.item;

/**
 * An element made from a source object, in one of several modes.
 */
public interface Element {
    Object getSource();

    /**
     * Which of the several modes the element was made in.
     */
    int getMode();
}
