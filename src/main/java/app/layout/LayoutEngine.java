package app.layout;

/**
 * What lays boxes out.
 */
public class LayoutEngine {

    public static class Scene {

        /**
         * Hosts a box: the root of the tree it lays out and the model instance it measures.
         */
        public static class LayoutHost implements Host {
            private final model.tree.TreeNode root;
            /**
             * This is core.model.Deduper, unlike the core.cache.Deduper that a Session reads. Both
             * fields are fixed at construction.
             */
            private final core.model.Deduper instance;

            public LayoutHost(model.tree.TreeNode root, core.model.Deduper instance) {
                this.root = root;
                this.instance = instance;
            }

            public model.tree.TreeNode getRoot() {
                return root;
            }

            public core.model.Deduper getInstance() {
                return instance;
            }
        }
    }
}
