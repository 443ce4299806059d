package geometry;

/**
 * A stroke, drawn by its tracer.
 */
class Stroke {
    private final Tracer tracer;

    Stroke(Tracer tracer) {
        this.tracer = tracer;
    }

    /**
     * Fixed at construction.
     */
    Tracer getTracer() {
        return tracer;
    }
}
