/*
 * Builds a search tree over a graph by breadth-first expansion from the explorer's start vertex.
 * Two queues move in lockstep, one of vertices and one of the tree nodes they hang under, so each
 * poll pairs a vertex with its parent node. When the vertex queue drains, the explorer is finished
 * and the shared run counter may be bumped.
 */
package app.core;

import explore.Explorer;
import graph.base.Graph;
import search.support.Config;
import search.support.Cursor;
import search.support.Vertex;
import search.support.WorkQueue;

public class Engine {
    public static SearchTree run(Graph graph) {
        int count = Stats.runs;
        Explorer explorer = new Explorer(graph);
        SearchTree tree = new SearchTree(graph);
        WorkQueue vertexQueue = new WorkQueue();
        WorkQueue nodeQueue = new WorkQueue();
        tree.setCurrent((TreeNode) null);
        // The root is queued opposite the start vertex so the two queues stay paired.
        nodeQueue.add(tree.root());
        vertexQueue.add(explorer.start());
        // Breadth-first expansion: every newly visited vertex is queued together with its tree node.
        outer:
        while (true) {
            boolean empty = vertexQueue.isEmpty();
            Explorer activeExplorer;
            inner:
            while (true) {
                if (!empty) {
                    Vertex vertex = (Vertex) vertexQueue.poll();
                    TreeNode parent = (TreeNode) nodeQueue.poll();
                    Cursor cursor = explorer.neighbors(vertex).cursor();
                    do {
                        if (!cursor.hasCurrent()) {
                            continue outer;
                        }
                        Vertex next = cursor.current();
                        // Every neighbor gets a child node, whether seen before or not; only those
                        // whose visit returns true are queued for expansion.
                        TreeNode child = tree.createNode(next, null, parent);
                        parent.attach(child);
                        activeExplorer = explorer;
                        // A nonzero starting run count ends the search right after the first child
                        // is attached.
                        if (count != 0) {
                            break inner;
                        }
                        empty = activeExplorer.visit(next);
                        if (count != 0) {
                            continue inner;
                        }
                        if (empty) {
                            nodeQueue.add(child);
                            vertexQueue.add(next);
                        }
                        cursor.advance();
                    } while (count == 0);
                }
                activeExplorer = explorer;
                break;
            }
            activeExplorer.finish();
            // The count is written back only when counting is enabled, so otherwise Stats.runs
            // stays as read.
            if (Config.countRuns != 0) {
                count++;
                Stats.runs = count;
            }
            return tree;
        }
    }
}
