package app.sort.integration;

import graph.layout.LayoutGraph;

// The layout graph whose nodes positionLayers places.
class Graph extends LayoutGraph {
}
