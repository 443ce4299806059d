package core.pack;

import java.util.LinkedHashMap;
import java.util.Map;

import core.layout.LayoutNode;
import core.model.Element;
import core.model.Links;

/**
 * Keeps relocated elements where they stood: finish puts each back at the place it had when it
 * was relocated, whatever was moved in between.
 */
public class Relocator {
    private final LayoutNode layout;
    private final Links links;
    private final Map<Element, double[]> places = new LinkedHashMap<>();

    public Relocator(LayoutNode layout, Links links) {
        this.layout = layout;
        this.links = links;
    }

    public void relocate(Element element) {
        // Relocating again stores the current place instead, but keeps the element's first
        // position in the order.
        places.put(element, new double[] {layout.getX(element), layout.getY(element)});
    }

    public void finish() {
        for (Map.Entry<Element, double[]> place : places.entrySet()) {
            // Restores in the order elements were first relocated, overriding any move made
            // meanwhile.
            layout.setLocation(place.getKey(), place.getValue()[0], place.getValue()[1]);
        }
        // Cleared, so a second finish moves nothing until elements are relocated again.
        places.clear();
    }
}
