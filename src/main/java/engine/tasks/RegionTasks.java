package engine.tasks;

/**
 * Tasks run over regions.
 */
public interface RegionTasks {

    /**
     * Marks a step of a region task.
     */
    interface ActionStepC {
    }
}
