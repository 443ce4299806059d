package engine;

public interface Layout {

    interface Pass {

        /**
         * Relaxes the constraint between two elements.
         */
        interface Relaxer {
            /**
             * Both elements come as plain objects, so their types are up to the caller.
             */
            void relax(Object first, Object second);
        }
    }
}
