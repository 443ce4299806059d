package app.layout;

import shared.model.NodeKey;

/**
 * Walks node keys: build() gives the key it stands on, advance() moves on.
 */
public interface Builder {
    boolean hasMore();

    NodeKey build();

    void advance();
}
