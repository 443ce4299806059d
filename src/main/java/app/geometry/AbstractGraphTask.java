package app.geometry;

import java.util.ArrayList;
import java.util.List;

/**
 * A task that takes in the new objects of a geometry, in the order they come; a parent handler,
 * when there is one, may see them too.
 */
public abstract class AbstractGraphTask implements NewObjectHandler {
    /**
     * This is null until setParentHandler is called.
     */
    private NewObjectHandler parentHandler;
    /**
     * Objects are kept in the order process took them, duplicates included.
     */
    private final List<GeoObject> processed = new ArrayList<>();

    public AbstractGraphTask() {
    }

    public NewObjectHandler getParentHandler() {
        return parentHandler;
    }

    public void setParentHandler(NewObjectHandler parentHandler) {
        this.parentHandler = parentHandler;
    }

    // Takes the object into the task's work.
    protected void process(GeoObject object) {
        processed.add(object);
    }
}
