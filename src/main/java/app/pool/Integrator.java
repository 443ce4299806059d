package app.pool;

import app.base.Quadrature;
import graph.layout.LayoutGraph;

/**
 * A routing stage that runs a core router round its own work.
 */
public abstract class Integrator extends Quadrature {
    private Settings settings = new Settings();

    protected Integrator() {
    }

    protected Integrator(Context context) {
        super(context);
    }

    public abstract void integrate(LayoutGraph graph);

    public Settings getSettings() {
        return settings;
    }

    // the organic edge router, routing the edges in the scope of these settings
    RouterCore getCore() {
        return new RouterCore(settings);
    }
}
