/*
 * Checks that Deduper2 hands out nodes from an array of buckets, starting with the lowest-index
 * bucket that still holds nodes, and that it can drop a node from its bucket. next and take both
 * move on through the nodes, and the counter reads 0 once all three are out.
 */
package app.chain;

import static org.junit.jupiter.api.Assertions.*;

import graph.base.Graph;
import graph.base.Node;
import org.junit.jupiter.api.Test;

class Deduper2Test {

    @Test
    void popsFromTheFirstNonEmptyBucket() {
        Graph graph = new Graph();
        Node n1 = graph.createNode();
        Node n2 = graph.createNode();
        Node n3 = graph.createNode();
        // Bucket 0 stays empty, so the first node comes from bucket 1.
        Bucket[] buckets = {new Bucket(), new Bucket(), new Bucket()};
        buckets[1].add(n1);
        buckets[1].add(n2);
        buckets[2].add(n3);
        Deduper2 queue = new Deduper2(buckets);

        assertSame(n1, queue.next());
        assertSame(n2, queue.take());
        assertSame(n3, queue.next());
        assertEquals(0, queue.counter);
    }

    @Test
    void removesANodeFromItsBucket() {
        Graph graph = new Graph();
        Node n1 = graph.createNode();
        Node n2 = graph.createNode();
        Bucket[] buckets = {new Bucket(), new Bucket()};
        buckets[0].add(n1);
        buckets[1].add(n2);
        Deduper2 queue = new Deduper2(buckets);

        // Removing n1 empties bucket 0, so next goes on to bucket 1.
        queue.remove(n1);
        assertTrue(buckets[0].isEmpty());
        assertSame(n2, queue.next());
    }
}
