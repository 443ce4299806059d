package app.layout3;

import java.awt.geom.Rectangle2D;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class PolygonShape
extends AbstractShape
implements CacheHolder {
    private boolean closed = true;
    private boolean visible;
    private double width = 100.0d;
    private double height = 80.0d;
    private double x;
    private double y;
    private double dx;
    private double dy;
    private double scaleX = 15.0d;
    private double scaleY = 15.0d;
    private double angle = 15.0d;
    private double radius = 15.0d;

    /**
     * Copies only position and offset; size, scale, angle and radius keep their values.
     */
    public void applyState(ShapeState state) {
        this.x = state.x;
        this.y = state.y;
        this.dy = state.dy;
        this.dx = state.dx;
        // A null listener is skipped; otherwise it is told its owner only after the new position
        // is set.
        if (this.link.listener != null) {
            this.link.listener.setOwner(this);
        }
    }

    public void read(ObjectInputStream in)
    throws IOException, ClassNotFoundException {
        // The leading byte is the format version; only version 0 is known.
        switch (in.readByte()) {
        case 0:
            // Superclass data comes before this class's fields, the same as in write.
            super.read(in);
            this.closed = in.readBoolean();
            this.height = in.readDouble();
            this.width = in.readDouble();
            this.y = in.readDouble();
            this.dx = in.readDouble();
            this.x = in.readDouble();
            this.dy = in.readDouble();
            this.scaleY = in.readDouble();
            this.angle = in.readDouble();
            this.scaleX = in.readDouble();
            this.radius = in.readDouble();
            this.visible = in.readBoolean();
            if (Flags.strict) {
                break;
            }
            return;
        // Any version byte other than 0 ends in UnknownVersionException, and nothing after that
        // byte is read.
        default:
            break;
        }
        throw new UnknownVersionException();
    }

    /**
     * Field order here must match read exactly: version byte, superclass data, closed, height,
     * width, y, dx, x, dy, scaleY, angle, scaleX, radius, visible. Changing the order or adding a
     * field breaks reading of already written data unless the version byte changes too.
     */
    public void write(ObjectOutputStream out) throws IOException {
        out.writeByte(0);
        super.write(out);
        out.writeBoolean(this.closed);
        out.writeDouble(this.height);
        out.writeDouble(this.width);
        out.writeDouble(this.y);
        out.writeDouble(this.dx);
        out.writeDouble(this.x);
        out.writeDouble(this.dy);
        out.writeDouble(this.scaleY);
        out.writeDouble(this.angle);
        out.writeDouble(this.scaleX);
        out.writeDouble(this.radius);
        out.writeBoolean(this.visible);
    }

    public interface Listener {
        Rectangle2D getBounds(Figure figure);

        ShapeState getState(Figure figure);

        void setOwner(Figure figure);
    }

    static final class OwnerNode implements Node {
        final PolygonShape shape;

        OwnerNode(PolygonShape shape) {
            this.shape = shape;
        }
    }
}
