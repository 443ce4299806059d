package app.graph;

/**
 * The kinds of things a constraint graph model holds.
 */
public final class Model {
    private Model() {
    }

    public static final class Entity {
        private Entity() {
        }

        /**
         * Stands for one entity registered with a registry.
         */
        public static final class Ref {
            private final Object entity;

            /**
             * Package-private, so only app.graph code, such as Registry.register, makes
             * references.
             */
            Ref(Object entity) {
                this.entity = entity;
            }

            public Object get() {
                return entity;
            }
        }
    }
}
