package app.view;

import app.model.Figure;
import app.model.Group;

/**
 * A figure as attached to a group.
 */
public class Placement {
    private final Group group;
    private final Figure figure;

    public Placement(Group group, Figure figure) {
        this.group = group;
        this.figure = figure;
    }

    public Figure getFigure() {
        return figure;
    }
}
