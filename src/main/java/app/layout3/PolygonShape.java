package app.layout3;

import core.shapes.BaseShape;

/**
 * Implements Drawable, yet this class body declares only fields; any drawing behavior comes from
 * BaseShape or elsewhere.
 */
public class PolygonShape extends BaseShape implements Drawable {

    private boolean visible = true;
    private boolean closed;
    private boolean filled;

    /**
     * Shapes default to 100 by 80.
     */
    private double width = 100.0;
    private double height = 80.0;
    private double centerX;
    private double centerY;
    private double radius;
    private double rotation;
    private double strokeWidth = 15.0;
    private double cornerRadius = 15.0;
    private double padding = 15.0;
    private double margin = 15.0;
    private boolean antialias;

    private Node2 nodes;
}
