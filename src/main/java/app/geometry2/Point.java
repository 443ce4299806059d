/*
 * Gathers x and y strings from nested "point" children into a list of coordinate pairs.
 */
package app.geometry2;

import common.collections.LinkedNodeList;

public class Point extends Geometry {
    private LinkedNodeList points;
    private Geometry base = new Geometry();

    public Point() {
        // registers the handler for "point" children; add() receives it back
        addChild("point",base);
    }

    public void init() {
        super.init();

        // The list is created only here, so init must run before add.
        points = new LinkedNodeList();
        
    }

    public void add(Geometry geometry) {
        // Geometries other than the registered point handler are ignored.
        if (geometry == base) {
            points.add(new common.Coordinates.Pair(base.getString("x"),base.getString("y")));
        }
    }

    public LinkedNodeList getPoints() {
        return points;
    }

    public Object get() {
        return points;
    }
}
