package app.layout;

/**
 * The parts of a layout model.
 */
public interface LayoutModel {

    /**
     * LayoutModel.Element is a separate type from app.layout.Element and its Bounds.
     */
    interface Element {

        /**
         * A step of an element.
         */
        interface Step {
        }

        interface Group {

            /**
             * An entry of a group.
             */
            interface Entry {
            }
        }
    }

    /**
     * A label of the model.
     */
    interface Label {
    }
}
