package app.pool;

/**
 * The link between the two neighbours of a route point, seen from one of them; its mirror is the
 * same link seen from the other.
 */
class Peer {
    private final Object origin;
    private final Peer mirror;

    Peer(Object origin, Object other) {
        this.origin = origin;
        // Building the mirror here ties both sides: the mirror's mirror is this peer.
        this.mirror = new Peer(other, this);
    }

    private Peer(Object origin, Peer mirror) {
        this.origin = origin;
        this.mirror = mirror;
    }

    Object origin() {
        return origin;
    }

    Peer mirror() {
        return mirror;
    }

    Peer copy() {
        // A copy gets its own new mirror and is not linked to the old pair.
        return new Peer(origin, mirror.origin);
    }
}
