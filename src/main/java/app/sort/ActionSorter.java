/*
 * Resolves a group and an item step, combines the item, and asks the connection manager whether
 * the group is ready for that payload.
 */
package app.sort;

class ActionSorter extends BaseSorter implements Sortable {

    private static final class ActionStepC {

        // Both steps must resolve before they can be combined.
        private boolean check(ConnectionManager manager,
                StepCombiner combiner,
                Steps.Group.Step groups,
                Steps.Group.Step items) {
            Steps.Group.Step group = lookup(groups).step;
            Steps.Group.Step item = lookup(items).step;
            if (group != null
                    && item != null) {
                CacheHolder cache = combiner.combine(item);
                // Short-circuiting keeps a null cache, or one whose size is not 13, from reaching
                // isReady.
                return cache != null
                        && cache.size() == 13
                        && manager.isReady(group,
                        cache.payload());
            }
            return false;
        }
    }
}
