package core.links;

import java.util.ArrayList;

/**
 * The links of a region tree, in the order they were added.
 */
public class LinkList extends ArrayList<Link> {
    public LinkCursor cursor() {
        // Each cursor starts at the first link; done flags live on the links, so all cursors see
        // them.
        return new LinkCursor(this);
    }
}
