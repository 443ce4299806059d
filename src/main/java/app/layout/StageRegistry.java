/*
 * Start, reset and finish each run only their own list, and pass every handler in it the same
 * stage and graph information.
 */
package app.layout;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the handlers that run when a layout starts, is reset and finishes, and runs them in the
 * order they were added.
 */
public class StageRegistry {
    private final List<StageHandler> startHandlers = new ArrayList<>();
    private final List<StageHandler> resetHandlers = new ArrayList<>();
    private final List<StageHandler> finishHandlers = new ArrayList<>();

    /**
     * Adding a handler twice makes it run twice.
     */
    public void addStartHandler(StageHandler handler) {
        startHandlers.add(handler);
    }

    public void addResetHandler(StageHandler handler) {
        resetHandlers.add(handler);
    }

    public void addFinishHandler(StageHandler handler) {
        finishHandlers.add(handler);
    }

    public void start(LayoutStage stage, GraphInformation information) {
        run(startHandlers, stage, information);
    }

    public void reset(LayoutStage stage, GraphInformation information) {
        run(resetHandlers, stage, information);
    }

    public void finish(LayoutStage stage, GraphInformation information) {
        run(finishHandlers, stage, information);
    }

    /**
     * Handlers must not add to the list being run, since the ArrayList iterator then throws
     * ConcurrentModificationException; a handler that throws stops the rest of that list.
     */
    private static void run(List<StageHandler> handlers, LayoutStage stage, GraphInformation information) {
        for (StageHandler handler : handlers) {
            handler.handle(stage, information);
        }
    }
}
