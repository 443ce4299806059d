package app.chain;

import util.collect.Handle;

/**
 * Gives each part its handle and registers members under a handle.
 */
interface HandleTable {
    Handle handleFor(Node2 part);

    /**
     * register ties a member to a handle, such as one from handleFor.
     */
    void register(Object member, Handle handle);
}
