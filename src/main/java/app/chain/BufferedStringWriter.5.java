package app.chain;

import links.Chain;

public class BufferedStringWriter implements Sink {

    /** Moves the key one level deeper, reusing a level that is already linked after the current one. */
    public void push(Key key) {
        Chain.Link current = (Chain.Link) currentLinks.get(key);
        Chain.Link levelLink = (Chain.Link) levelLinks.get(key);
        Level level = (Level) levelLink.value();
        Object o = null;
        Chain.Link nextLink = levelLink.next();
        Scope nextScope;
        // An existing next level is reused rather than replaced, so a later push moves forward
        // along the same chain instead of growing it again.
        if (nextLink != null) {
            nextScope = (Scope) nextLink.value();
            levelLinks.put(key, nextLink);
        } else {
            nextScope = new Level(level.depth() + 1);
            levelLinks.put(key, linkFactory.create(nextScope));
        }
        // The current link is saved into the old level before the key's current link is replaced.
        level.save(current);
        currentLinks.put(key, nextScope.lookup(key));
    }
}
