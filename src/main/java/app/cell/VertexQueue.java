package app.cell;

import java.util.ArrayDeque;

import graph.model.Vertex;

// Vertices waiting in first-in first-out order.
public class VertexQueue extends ArrayDeque<Vertex> {
}
