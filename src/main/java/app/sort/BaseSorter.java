package app.sort;

/**
 * What the sorters share: a step is looked up through the group that holds it.
 */
abstract class BaseSorter {
    // The group of the step; a step of no group gets an empty group, which has resolved no step.
    static Steps.Group lookup(Steps.Group.Step step) {
        // A new empty group on each call, so steps without a group share nothing.
        return step.group != null ? step.group : new Steps.Group();
    }
}
