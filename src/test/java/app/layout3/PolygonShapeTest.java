/*
 * Checks PolygonShape: how the dirty flag fixes its preferred size, how insets split into paddings
 * and border insets, how write and read round-trip its fields with a version check, and how Node2
 * reports a shape that overflows its group step. The stream tests write into memory and read back
 * through Java object streams.
 */
package app.layout3;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Insets;
import java.awt.geom.Rectangle2D;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.List;

import org.junit.jupiter.api.Test;

class PolygonShapeTest {

    @Test
    void dirtyShapeTakesItsPreferredSize() {
        PolygonShape shape = new PolygonShape();
        // A dirty shape with no frame set takes the preferred size 100 by 80 at the origin and
        // becomes locked.
        shape.setDirty(true);
        assertEquals(new Rectangle2D.Double(0, 0, 100, 80), shape.getBoundingBox());
        assertTrue(shape.isLocked());

        shape.setFrame(0, 0, 30, 40);
        // Once a frame of 30 by 40 is set, marking dirty again keeps that width, and after
        // clearing the flag the preferred size reads 30 by 40.
        shape.setDirty(true);
        assertEquals(30.0, shape.getWidth());
        shape.setDirty(false);
        assertEquals(30.0, shape.getPrefWidth());
        assertEquals(40.0, shape.getPrefHeight());
    }

    @Test
    void insetsSetThePaddingsButNotTheBorder() {
        PolygonShape shape = new PolygonShape();
        shape.setInsets(new Insets(1, 2, 3, 4));
        assertEquals(new Insets(1, 2, 3, 4), shape.getInsets());
        // setInsets feeds both paddings: top comes from the insets' top and right from their
        // right, here 1 and 4.
        Padding corner = shape.createCornerPadding();
        assertEquals(1.0, corner.top);
        assertEquals(4.0, corner.right);
        assertEquals(1.0, shape.createPadding().top);
        assertEquals(4.0, shape.createPadding().right);

        // applyInsets changes only the border insets, leaving those from setInsets as they were.
        shape.applyInsets(new Insets(5, 6, 7, 8));
        assertEquals(new Insets(5, 6, 7, 8), shape.getBorderInsets());
        assertEquals(new Insets(1, 2, 3, 4), shape.getInsets());
    }

    @Test
    void writtenFieldsReadBack() throws Exception {
        PolygonShape shape = new PolygonShape();
        shape.setFrame(0, 0, 10, 20);
        shape.setClosed(true);
        ShapeState state = new ShapeState();
        state.x = 3;
        state.y = 4;
        state.dx = 5;
        state.dy = 6;
        // Applying the state moves the frame origin to (3, 4), as the copy's bounding box shows,
        // while the size stays 10 by 20.
        shape.applyState(state);
        shape.applyInsets(new Insets(1, 1, 2, 2));

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            shape.write(out);
        }
        PolygonShape copy = new PolygonShape();
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
            copy.read(in);
        }
        assertTrue(copy.isClosed());
        assertEquals(new Rectangle2D.Double(3, 4, 10, 20), copy.getBoundingBox());
        assertEquals(new Insets(1, 1, 2, 2), copy.getBorderInsets());
        ByteArrayOutputStream again = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(again)) {
            copy.write(out);
        }
        // Writing the copy gives the same bytes as the original, so read restores every field that
        // write stores.
        assertArrayEquals(bytes.toByteArray(), again.toByteArray());
    }

    @Test
    void unknownVersionIsRefused() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            // A stream whose first byte is 1 is refused as an unknown version.
            out.writeByte(1);
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
            assertThrows(UnknownVersionException.class, () -> new PolygonShape().read(in));
        }
    }

    @Test
    void staleShapeMeasuresHowFarItOverflowsItsGroup() {
        PolygonShape shape = new PolygonShape();
        shape.setFixedSize(false);
        PolygonShape.ActionStepC step = new PolygonShape.ActionStepC(new Rectangle2D.Double(10, 0, 100, 100));
        // The shape's parent gets a group step with bounds (10, 0, 100, 100), whose right edge is
        // at 110, and Node2 reports those bounds.
        shape.parent.step = step;
        PolygonShape.Node2 node = new PolygonShape.Node2(shape);
        assertEquals(new Rectangle2D.Double(10, 0, 100, 100), node.getBounds());

        // right edge 140 against 110: overflow 30, past the tolerance of 15
        shape.setFrame(100, 20, 40, 10);
        // update(true) flags a shape only when it is stale: its bounding box must have been read
        // since the last change, and update(false) must have run after that.
        node.update(true);
        assertEquals(List.of(), step.getOverflowing(), "not stale");
        node.update(false);
        node.update(true);
        assertEquals(List.of(), step.getOverflowing(), "bounds changed since last asked");
        shape.getBoundingBox();
        node.update(false);
        node.update(true);
        assertEquals(List.of(shape), step.getOverflowing());

        // overflow 10, within the tolerance
        shape.setFrame(100, 20, 20, 10);
        // Reading the bounding box and then update(false) makes the shape stale again, so
        // update(true) measures the new frame and leaves the list empty.
        shape.getBoundingBox();
        node.update(false);
        node.update(true);
        assertEquals(List.of(), step.getOverflowing());
    }

    @Test
    void staleShapeWithoutAGroupStepHasNothingToOverflow() {
        PolygonShape shape = new PolygonShape();
        shape.setFixedSize(false);
        PolygonShape.Node2 node = new PolygonShape.Node2(shape);
        shape.getBoundingBox();
        node.update(false);
        node.update(true);
        // Without a group step, Node2 reports the shape's own default bounding box of 100 by 80.
        assertEquals(new Rectangle2D.Double(0, 0, 100, 80), node.getBounds());
    }

    @Test
    void strictReadingTakesAValidRecord() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            new PolygonShape().write(out);
        }
        // Flags.strict is static, so it is reset in a finally block to keep it off for other
        // tests; a freshly written default shape must read without an exception.
        Flags.strict = true;
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
            new PolygonShape().read(in);
        } finally {
            Flags.strict = false;
        }
    }
}
