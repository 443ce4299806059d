package app.model;

import java.util.ArrayList;
import java.util.List;

import app.view.Placement;

/**
 * Figures kept together, one of them attached as the group's face.
 */
public class Group {
    private final List<Figure> figures = new ArrayList<>();
    private Figure attached;

    public void addFigure(Figure figure) {
        // Duplicates are kept.
        figures.add(figure);
    }

    /**
     * Attaches the figure to this group and returns where it stands.
     */
    public Placement attach(Figure figure) {
        // The figure need not be among the added figures, and a later attach replaces it.
        attached = figure;
        return new Placement(this, figure);
    }

    public Figure getAttached() {
        return attached;
    }
}
