/*
 * Runs for a layout stage, given what the layout knows of its graph.
 */
package app.layout;

public interface StageHandler {
    void handle(LayoutStage stage, GraphInformation graphInformation);
}
