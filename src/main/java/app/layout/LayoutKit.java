package app.layout;

public interface LayoutKit {

    interface Placement {

        /**
         * Steps.Cursor is a different type from app.layout.Cursor.
         */
        interface Steps {

            /**
             * Takes the next step of a placement.
             */
            interface Cursor {
            }
        }
    }
}
