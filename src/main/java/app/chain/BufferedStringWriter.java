package app.chain;

import core.ChainContext;
import core.ChainElement;
import core.LinkedNodeList;
import core.NodeBuffer;
import core.key.Key;
import core.queue.Queue2;
import java.util.HashMap;
import java.util.Map;
import links.Chain;
import util.collect.Cursor;
import util.collect.Handle;

public class BufferedStringWriter
        implements ChainWriter, Sequence, Sink {
    LinkedNodeList elements;
    LinkedNodeList linkedElements;
    ChainContext chainContext;
    NodeBuffer buffer;
    int size;

    public BufferedStringWriter(ChainContext context) {
        chainContext = context;
        // Both lists come from the context passed in.
        elements = context.newNodeList();
        linkedElements = context.newNodeList();
        buffer = new NodeBuffer();
        size = 0;
    }

    /**
     * Delegates with a null linked element, so this form behaves as the five-argument form with no
     * linked element.
     */
    public BufferedStringWriter(ChainContext context,
            ChainElement element,
            int start, int end) {
        this(context,
                element,
                start, end, null);
    }

    public BufferedStringWriter(ChainContext context,
            ChainElement element,
            int start, int end,
            ChainElement linked) {
        // Runs the context constructor first, so the node lists and buffer exist and size is zero
        // before initialize sees the element and range.
        this(context);
        // the linked element may be null
        initialize(element,
                start, end,
                linked);
    }

    /**
     * Never reset here, so it keeps adding up accepted items across calls.
     */
    int count;

    void distribute(Decoder refs, int start, int end, Decoder body) {
        int flag = Control.flag;
        // One part per index from start to end inclusive, so start 3 and end 5 gives three parts
        // at slots 0 to 2.
        Node2[] parts = new Node2[end - start + 1];
        int i = start;
        while (true) {
            if (i <= end) {
                parts[i - start] = new IndexedNode(i);
                i++;
                if (flag != 0) {
                    break;
                }
                if (flag == 0) {
                    continue;
                }
            }
            // Hand each accepted item to the part that its index points to.
            Cursor cursor = itemSource.items();
            while (cursor.hasMore()) {
                Item item = cursor.current();
                // A null body accepts every item.
                if (body == null || body.getBool(item)) {
                    // The index read from refs must lie between start and end, or the slot lookup
                    // throws.
                    sink.put(item, parts[refs.getInt(item) - start].valueFor(item));
                    count++;
                }
                cursor.advance();
                if (flag != 0) {
                    break;
                }
            }
            // The part loop below reuses i as a slot index, so it restarts at 0.
            i = 0;
            break;
        }

        // Register every member of each part under that part's handle.
        while (i < parts.length) {
            Node2 part = parts[i];
            Handle handle = handles.handleFor(part);
            Cursor members = part.members();
            while (true) {
                if (members.hasMore()) {
                    registry.register(members.current(), handle);
                    members.advance();
                    if (flag != 0) {
                        break;
                    }
                    if (flag == 0) {
                        continue;
                    }
                }
                // Move to the next part only once this part's members are used up.
                i++;
                break;
            }
            if (flag != 0) {
                return;
            }
        }
    }

    int position;

    // calls advance once for each step between the current tail length and the requested one
    public void process(Deduper buffer, int requested) {
        int flag = Config.flag;
        Queue2 queue = (Queue2) queues.get(buffer);
        int currentPosition = ((Segment) ((Queue2) activeQueues.get(buffer)).last()).getLength();

        // Each pass raises currentPosition by one, so from length 3 to requested 7 advance runs
        // four times; a requested value at or below the tail length runs none.
        while (requested > currentPosition) {
            advance(buffer);
            currentPosition++;
            // A nonzero Config.flag stops the loop after the first pass.
            if (flag != 0) {
                break;
            }
        }
    }

    // returns the public view of the current node, creating it first while the current one is empty
    public Deduper createDeduper() {
        int flag = Config.flag;
        Object state;
        while (true) {
            // A nonzero flag returns the freshly created state instead of checking again.
            if (node.current().isEmpty()) {
                state = node.create();
                if (flag != 0) {
                    break;
                }
                continue;
            }
            state = node.current();
            break;
        }
        return track(((Node2) state).toPublic());
    }

    public void reset() {
        node.clear();
        position = 0;
    }

    int cursor;

    public Deduper create() {
        // Pool.count is read once, so a zero count keeps refilling until the queue has items.
        int poolCount = Pool.count;
        // Refill the provider while it has no items; the cursor only moves back once items are there.
        while (true) {
            if (provider.items().isEmpty()) {
                provider.refill();
                // With a nonzero count the loop exits after a single refill and leaves the cursor
                // unchanged.
                if (poolCount != 0) {
                    break;
                }
                if (poolCount == 0) {
                    continue;
                }
            }
            cursor--;
            break;
        }
        Deduper deduper = provider.items().next();
        // Both listeners register the same deduper before it is returned.
        firstListener.register(deduper, null);
        secondListener.register(deduper, null);
        return track(deduper);
    }

    /** Moves the key one level deeper, reusing a level that is already linked after the current one. */
    public void push(Key key) {
        // A key that reaches push for the first time starts in the top level.
        if (!levelLinks.containsKey(key)) {
            levelLinks.put(key, topLevel);
            currentLinks.put(key, ((Level) topLevel.value()).lookup(key));
        }
        Chain.Link current = (Chain.Link) currentLinks.get(key);
        Chain.Link levelLink = (Chain.Link) levelLinks.get(key);
        Level level = (Level) levelLink.value();
        Object o = null;
        Chain.Link nextLink = levelLink.next();
        Scope nextScope;
        // An existing next level is reused rather than replaced, so a later push moves forward
        // along the same chain instead of growing it again.
        if (nextLink != null) {
            nextScope = (Scope) nextLink.value();
            levelLinks.put(key, nextLink);
        } else {
            nextScope = new Level(level.depth() + 1);
            levelLinks.put(key, linkFactory.create(nextScope));
        }
        // The current link is saved into the old level before the key's current link is replaced.
        level.save(current);
        currentLinks.put(key, nextScope.lookup(key));
    }

    ItemSource itemSource;
    Map sink;
    HandleTable handles;
    HandleTable registry;
    // the queues of each buffer, and the queue whose tail process extends
    final Map queues = new HashMap();
    final Map activeQueues = new HashMap();
    final NodeStack node = new NodeStack();
    final DeduperProvider provider = new DeduperProvider();
    final DeduperListener firstListener = new DeduperListener();
    final DeduperListener secondListener = new DeduperListener();
    // per key: its link in the current level, and the link of that level in the level chain
    final Map currentLinks = new HashMap();
    final Map levelLinks = new HashMap();
    final Chain linkFactory = new Chain();
    // the level of depth 0, first in the chain of levels
    final Chain.Link topLevel = linkFactory.create(new Level(0));

    // Starts the chain at the element over start..end inclusive; a linked element is kept beside it.
    void initialize(ChainElement element, int start, int end, ChainElement linked) {
        elements.add(element);
        if (linked != null) {
            linkedElements.add(linked);
        }
        size = end - start + 1;
    }

    // A buffer handed out for the first time gets a queue that starts with an empty segment.
    Deduper track(Deduper buffer) {
        if (!activeQueues.containsKey(buffer)) {
            Queue2 queue = new Queue2();
            queue.add(new Segment(0));
            queues.put(buffer, queue);
            activeQueues.put(buffer, queue);
        }
        return buffer;
    }

    // One step: the buffer's active queue gets a segment one longer than its tail.
    void advance(Deduper buffer) {
        Queue2 active = (Queue2) activeQueues.get(buffer);
        active.add(new Segment(((Segment) active.last()).getLength() + 1));
        position++;
    }
}
