/*
 * Checks that LayoutContainer.apply returns the element it is given, makes the context's root its
 * parent and records it as the root's only child in the context layout.
 */
package app.layout.view;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

class LayoutContainerTest {

    @Test
    void attachesTheElementUnderTheRootAndHandsItBack() {
        LayoutNode root = new LayoutNode();
        LayoutContext context = new LayoutContext(new ViewLayout(), root);
        LayoutElement element = new LayoutElement();
        assertSame(element, new LayoutContainer().apply(context, null, element));
        assertSame(root, element.getParent());
        assertEquals(List.of(element), context.getLayout().getChildren().of(root));
    }
}
