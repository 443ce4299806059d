package app.layout3;

import java.awt.geom.Rectangle2D;

public class PolygonShape extends ShapeBase implements Boundable {

    private boolean cached = true;
    private double topOverflow;
    private double bottomOverflow;
    private double leftOverflow;
    private double rightOverflow;
    private double tolerance = 15.0;

    static final class Node2 implements NodeCallback
    {
        public Node2( final PolygonShape shape ) { this.shape = shape; }

        @Override
        public void update( boolean recalc )
        {
            // The flag is read once, so every exit below sees the same value.
            boolean b = RuntimeFlags.enabled;

            // Overflows are recomputed only when they are stale and a recalculation is asked for;
            // every path still ends with cached equal to recalc.
            if ( !shape.cached && recalc ) {

                if ( !shape.isInvalid() && !isFixed() ) {

                    PolygonShape.ActionStepC step = shape.parent.step;

                    Rectangle2D rect2 = step.include( shape );

                    // Right and bottom edges of the step's bounds, e.g. x 10 with width 100 gives
                    // 110.
                    double x = rect2.getX() + rect2.getWidth();
                    double y = rect2.getY() + rect2.getHeight();

                    // update overflow fields
                    shape.rightOverflow = shape.x + shape.width > x  ? shape.x + shape.width - x : 0;
                    // Each overflow is how far the shape pokes past that edge, or 0 when inside. A
                    // shape at x 100 with width 20 against edge 110 has right overflow 10.
                    shape.topOverflow =   shape.y < rect2.getY() ? rect2.getY() - shape.y : 0;
                    shape.bottomOverflow =  shape.y + shape.height > y ? shape.y + shape.height - y : 0;
                    shape.leftOverflow = shape.x < rect2.getX() ? rect2.getX() - shape.x : 0;

                    shape.cached = recalc;
                    step.update( shape );

                    if ( !b )
                        return;
                }

                shape.cached = recalc;
                if (!b )
                    return ;
            }

            shape.cached = recalc;
        }

        @Override
        public boolean isEmpty()
        {
            return shape.isValid() && !shape.isInvalid();
        }

        @Override
        public Rectangle2D getBounds()
        {
            PolygonShape.ActionStepC step = shape.parent.step;

            if ( step != null )
                return step.include( shape );

            // use default bounds when there is no step

            Rectangle2D.Double rect = new Rectangle2D.Double( 0, 0, -1, -1 ); // empty

            shape.calcUnionRect( rect );

            return rect;
        }

        @Override
        public void apply( ShapeVisitor visitor ){ shape.visit( visitor ); }

    }

}
