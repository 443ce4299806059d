package app.layout;

import ui.model.Element;

public class BoundsCache extends Cache {

    public LayoutBox.Bounds create(LayoutBox box, Object key) {
        // key must be an Element here and an Item in reset, or ClassCastException.
        return box.wrap((Element) key);
    }

    public LayoutBox.Slot reset(LayoutBox box, Object key) {
        return box.slotFor((ui.model.Item) key);
    }
}
