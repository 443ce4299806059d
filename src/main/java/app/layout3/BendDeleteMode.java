/*
 * Extends EditMode with private state only: two element references, six boolean flags, a page
 * list, a key listener, an int mode and its own Node2.
 */
package app.layout3;

import java.awt.event.KeyListener;

import app.model.Element;
import app.model.PageList;

public class BendDeleteMode
        extends EditMode {
    private Element element;
    private boolean pendingBend;
    /**
     * Starts true, as do active and enabled; the other three flags default to false.
     */
    private boolean dragging = true;
    private boolean deleting;
    private boolean active = true;
    private boolean enabled = true;
    private boolean publicFlag;
    private KeyListener keyListener;
    private PageList pages;
    private int mode = 27;
    /**
     * Each instance builds its own Node2, passing itself to that constructor.
     */
    private Node2 node = new Node2(this);
    private Element otherElement;
}
