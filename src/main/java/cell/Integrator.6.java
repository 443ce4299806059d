package cell;

import model.path.Cursor;
import model.path.Node3;
import model.path.Path;

public class Integrator extends Geometry {

    void traverse(Path p) {
        // Status.finished is read once here, so a change to it during the recursive traversal
        // below is not seen by this call.
        boolean finished = Status.finished;
        if (p.getCount() == 0) {
            finish(p);
            if (!finished)
                return;
        }
        Cursor chars = p.getLabel();
        while (true) {
            if (!chars.hasNext()) {
                advance(p);
                break;
            }
            traverse(chars.next());
            chars.reset();
            if (finished)
                break;
            if (finished) {
                advance(p);
                break;
            }
        }
        double sep = 0.0;
        Cursor save = p.getLabel();
        pieces:
        while (save.hasNext()) {
            Piece m = toPiece(save.next());
            // With getAngle 300, sep 0 and lead plus trail 10, rotation is 180 - 30 - 0 - 10 =
            // 140.
            double rotation = 180.0 - (360.0 - getAngle(p)) / 2.0 - sep - (m.lead + m.trail);
            // Each following piece is set back by the summed steps of the pieces before it.
            sep = sep + m.getStep();
            double shift = MathUtil.getStart(rotation);
            double v1 = Math.sin(shift);
            double v2 = Math.cos(shift);
            if (finished)
                return;
            // rotate every segment of the piece's outline by the computed angle
            for (Node3 t = m.outline.getCurrent(); t != null; ) {
                Point s = (Point) t.getSegment();
                double g = s.getX() + m.radius;
                double h = s.getY() - m.y;
                // This is a standard 2D rotation of the point after shifting it by radius and y.
                t.setSegment(new Point(g * v2 - v1 * h, g * v1 + v2 * h));
                t = t.getNext();
                if (finished)
                    break pieces;
            }
            double k = m.x + m.radius;
            // The piece origin moves onto the rotated radius, so y takes the new value.
            m.x = k * v2;
            m.y = k * v1;
            save.reset();
            if (finished)
                break;
        }
        finish(p);
    }

}
