/*
 * Declares a contract for running tasks, adding and removing nodes, setting scale, rotation, alpha
 * and translation on a Deduper root, and measuring or binding a Layout; the interface holds no
 * implementation, so none of these calls has any behaviour here.
 */
package app.layout;

import engine.scene.Deduper;
import engine.scene.Element;

public interface Renderer {

    void execute(Runnable task);

    void add(Node node);

    boolean remaining();

    void remove(Node node);

    boolean clear();

    void apply(Element element, double value);

    void scaleTo(Deduper rttRoot, double value);

    void rotateTo(Deduper rttRoot, double value);

    void alpha(Deduper rttRoot, double value);

    void multiplyAlpha(Deduper rttRoot, double value);

    void translateXTo(Deduper rttRoot, double value);

    void translateYTo(Deduper rttRoot, double value);

    /**
     * Takes the offset as a Translate object, while transformTo below takes raw x and y values.
     */
    void transform(Deduper rttRoot, Translate translate);

    void transformTo(Deduper rttRoot, double tx, double ty);

    void narrowAlpha(Deduper rttRoot);

    Layout.LayoutBox measure(Layout layout, Object hint);

    Layout.Handle bind(Layout layout, Object key);
}
