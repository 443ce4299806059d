package app.layout;

import ui.model.Element;

public class BoundsCache extends Cache {

    public LayoutBox.Bounds create(LayoutBox bounds, Object size) {
        // size must be an Element here and an Item in reset, or ClassCastException.
        return bounds.wrap((Element) size);
    }

    public LayoutBox.Slot reset(LayoutBox bounds, Object size) {
        return bounds.slotFor((ui.model.Item) size);
    }
}
