package app.core;

import engine.runtime.EdgeRecorder;

/**
 * Lets a run go on while no halt is raised and the layout holds every recorded edge.
 */
public class Controller {
    /**
     * Static, so one halt stops every controller at once.
     */
    public static boolean halted;

    private final Layout layout;
    private final EdgeRecorder recorder;

    public Controller(Layout layout, EdgeRecorder recorder) {
        this.layout = layout;
        this.recorder = recorder;
    }

    public boolean proceed() {
        // Example: with 5 edges recorded and 4 in the layout, the run does not go on.
        return !halted && layout.edgeCount() >= recorder.size();
    }
}
