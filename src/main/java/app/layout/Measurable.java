/*
 * Declares the operations a layout participant implements so it can be measured, arranged and laid
 * out.
 */
package app.layout;

import java.util.List;

interface Measurable {

    void reset(Frame frame);

    void measure(Constraints constraints);

    void setChildren(List children);

    void arrange(Placement placement);

    void layout();
}
