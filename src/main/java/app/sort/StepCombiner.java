package app.sort;

/**
 * Combines what a step holds into a cache.
 */
interface StepCombiner {
    /**
     * Each call builds its cache from the single step it is given.
     */
    CacheHolder combine(Steps.Group.Step step);
}
