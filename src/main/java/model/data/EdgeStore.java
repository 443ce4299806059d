package model.data;

import app.pool.Link;
import app.pool.LinkInfo;

/**
 * Keeps what is known of each link.
 */
public interface EdgeStore {
    LinkInfo get(Link link);

    void set(Link link, LinkInfo info);
}
