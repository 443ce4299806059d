/*
 * Makes a new NodeValueMap on each call; callers share nothing.
 */
package core.util;

import app.layout3.NodeValueMap;

public class MapFactory {
  public static NodeValueMap createNodeMap() {
    return new NodeValueMap();
  }
}
