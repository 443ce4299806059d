/*
 * Lays out a parent cell above its children by shifting and merging their outlines, then routes
 * the links to them or clears their bends. The spacing comes from a per-parent Gap and from the
 * weight, threshold and ratio fields. layoutCell needs each child's outline to exist already, and
 * it reads the Gap from the provider registered under DISTANCE_KEY. step sets rank flags on a
 * frame in a chain of passes that start at a chosen phase and read a cursor. Inner classes keep
 * layers in index order, seeded from limit and layerRatio, and keep one registry entry shared for
 * range sorting. A breadth-first builder binds copied action steps to vertices and expands only
 * vertices owned by sorters with the same group key.
 */
package app.cell;

import java.util.ArrayList;
import java.util.List;

import app.frame.Frame;
import app.graph.Cell;
import app.graph.Link;
import core.Model;
import core.eval.Evaluator;
import core.data.NodeData;
import graph.model.Edge;
import graph.model.OwnerMap;
import graph.model.StepMap;
import graph.model.Vertex;

public class ArraySorter extends BaseSorter {
    public static final int ORDER_ASC = 0;
    public static final int ORDER_DESC = 1;
    private BaseSorter.ReturnStep returnHolder = BaseSorter.ReturnStep.returnValue;
    public static final Object DISTANCE_MAP_KEY = "LayeredNodePlacer.DP_KEY_DISTANCE_TO_PARENT_MAP";
    private double pivotRatio = 0.5d, minRatio = 0.3d;
    private boolean ascending;
    private Object keyObject;

    static final double DEFAULT_GAP = 40d;
    /**
     * Starts equal to DEFAULT_GAP for every instance.
     */
    private double gap = DEFAULT_GAP;



    /**
     * The key passed here is what groupKey returns, so TreeBuilder compares it between owners when
     * deciding which vertices to expand.
     */
    public ArraySorter(BaseSorter.ActionStepC actionStep, Object key) {
        super(actionStep);
        this.keyObject = key;
    }

    public ArraySorter() {
        // Every sorter built this way gets equal string keys, so default-built sorters expand into
        // each other's vertices.
        this(BaseSorter.ActionStepC.defaultStep, "TheDefaultKey");
    }

    // Default implementation: every item gets flag 0.
    protected byte classify(core.model.SortItem item) {
        return 0;
    }

    /**
     * Provider key that layoutCell reads Gap objects from for each non-leaf parent; layoutCell
     * does not read DISTANCE_MAP_KEY.
     */
    public static final Object DISTANCE_KEY = "app.cell.ArraySorter.DISTANCE_KEY";
    private double weightA = 0.5;
    private double weightB = 0.3;

    protected Outline layoutCell(Cell father, byte code) {
        boolean guard = BaseSorter.guard;
        Outline outline = createOutline(father);
        // A leaf is finished and returned before the provider is looked up, so a leaf needs no Gap
        // and no distance provider.
        if (father.getCount() == 0) {
            finishOutline(father, code, outline);
            return outline;
        }
        DataLookup distances = graph.getProvider(DISTANCE_KEY);
        if (distances == null) {
            throw new IllegalStateException("distances not set!");
        }
        // The cast assumes the provider holds a Gap for this father; its leading and trailing
        // values are offsets from the weighted center.
        Gap gap = (Gap) distances.get(father);
        double leading = gap.getLeading();
        OrientedBox rootBox = new OrientedBox(getTransform().inverse(), graph.getLayout(father));
        // middle of the parent along the placement axis
        double center = rootBox.getStart() + rootBox.getExtent() * weight;
        // Worked example: a parent box starting at 100 with extent 60 and weight 0.5 has center
        // 130, and a leading gap of 40 puts the children's point at 170.
        double childBase = center + leading;
        double trailing = center + gap.getTrailing();
        // The link anchor sits below the trailing edge by threshold * ratio, 40 * 0.3 = 12 with
        // the defaults.
        Position anchorPoint = new Position(0.0, trailing + threshold * ratio);
        LinkRouter.Anchor anchor = new LinkRouter.Anchor(anchorPoint);
        Outline merged = null;
        Link link = father.firstLink();
        Outline last;
        // shift each child outline into place and merge them one after another
        while (true) {
            if (link != null) {
                Cell child = link.getTarget();
                Outline childOutline = getOutline(child);
                OrientedBox childBox = new OrientedBox(getTransform().inverse(), graph.getLayout(child));
                // Moves the child so its own weighted point lands on childBase: a child box
                // starting at 20 with extent 30 has its point at 35, so it shifts by 170 - 35 =
                // 135.
                childOutline.shift(childBase - (childBox.getStart() + childBox.getExtent() * weight));
                last = merged;
                if (guard) {
                    break;
                }
                if (last != null) {
                    // Each child after the first is pushed against side 1 of the outline merged so
                    // far, keeping spacing apart; update and finish then settle its shape before
                    // it is merged in.
                    childOutline.join(merged.getSide(1), spacing);
                }
                childOutline.update();
                childOutline.finish();
                if (merged == null) {
                    merged = childOutline;
                    if (guard) {
                        merged.merge(childOutline);
                    }
                } else {
                    merged.merge(childOutline);
                }
                link = link.getNext();
                if (!guard) {
                    continue;
                }
            }
            // The children's merged outline becomes part of the father's.
            outline.merge(merged);
            // Connectors are attached only after the merge, so they fit the combined outline of
            // father and children.
            connectors.attach(outline, alignment, spacing);
            last = outline;
            break;
        }
        // The father's outline is finished before routing begins, so every route is built against
        // settled outlines.
        last.finish();
        Link routeLink = father.firstLink();
        ArraySorter sorter;
        // route the links to the children, or drop their bends
        while (true) {
            if (routeLink != null) {
                Cell target = routeLink.getTarget();
                sorter = this;
                if (guard) {
                    break;
                }
                // A link is routed when routing is enabled or forced. Only enabled routing gives
                // it the shared anchor and the 0 to 1 start and end settings, so a merely forced
                // route keeps the route's own defaults.
                if (sorter.isRoutingEnabled() || isRoutingForced()) {
                    LinkRouter.Route route = createRoute(routeLink, getOutline(target));
                    if (isRoutingEnabled()) {
                        route.setAnchor(anchor);
                        route.setEnd(1);
                        route.setStart(0);
                    }
                    route.apply();
                    if (guard) {
                        graph.getLinkLayout((Object) routeLink)
                                .clearPoints();
                    }
                } else {
                    // Links that are neither routed nor forced lose all their bend points and keep
                    // only their ends.
                    graph.getLinkLayout((Object) routeLink)
                            .clearPoints();
                }
                routeLink = routeLink.getNext();
                if (!guard) {
                    continue;
                }
            }
            // Alignment runs after every link has been handled; finishOutline then completes the
            // father with the code it was given.
            outline.align(alignment);
            sorter = this;
            break;
        }
        sorter.finishOutline(father, code, outline);
        return outline;
    }

  /**
   * A value of 0 makes step do nothing, and isDone reports 1 as finished; other values let step
   * run without counting as done.
   */
  private int state;

  private boolean isDone() {
    return state == 1;
  }

  // Each phase raises slot flags on the rank according to the cursor's current case;
  // a cleared ok flag stops the sequence before the frame is finished.
  private void step(Frame frame, byte phase, Options options) {
    boolean ok = SorterBase.ok;
    // With state 0, or with a frame that has no handle, the method returns without finishing the
    // frame.
    if (state == 0) {
      return;
    }
    if (frame.getHandle() == null) {
      return;
    }

    // The cursor is read once and advanced by one nextCase call in each pass that runs, so
    // entering at a later phase consumes fewer cases.
    Cursor cursor = readCursor(frame);
    RankTable.RankComparator rank = createRank(frame, options);

    update: {
      lastPass: {
        middlePass: {
          // The phase picks where the chain starts. Phase 0 runs the first pass and falls into the
          // second, 1 starts at the second, 2 at the third and 3 at the last. Any other value
          // skips every pass but still finishes the frame.
          switch (phase) {
            case 0:
              firstNew: {
                firstClass: {
                  // First pass: case 4 flags object, class and new on slot 0, with new set twice.
                  // Case 2 skips the object flag, and case 8 sets only new. Any other case behaves
                  // like 4 while ok holds.
                  switch (cursor.nextCase()) {
                    case 2:
                      break firstClass;
                    case 4:
                      break;
                    case 8:
                      break firstNew;
                    default:
                      if (ok) {
                        break;
                      }
                      break update;
                  }
                  rank.flagObject(0, true);
                  if (!ok) {
                    break update;
                  }
                }
                rank.flagClass(0, true);
                rank.flagNew(0, true);
                if (!ok) {
                  break update;
                }
              }
              rank.flagNew(0, true);
              if (ok) {
                break;
              }
              break update;
            case 1:
              break;
            case 2:
              break middlePass;
            case 3:
              break lastPass;
            default:
              break update;
          }
          secondNew: {
            secondClass: {
              // Whatever the case, the second pass ends with new on slot 0 and string on slot 1.
              // Every case except 8 also sets class on slot 0, and case 1 sets string on slot 1
              // once more.
              switch (cursor.nextCase()) {
                case 1:
                  rank.flagString(1, true);
                  if (ok) {
                    break;
                  }
                  break update;
                case 2:
                  break secondClass;
                case 8:
                  break secondNew;
                default:
                  break;
              }
              if (!ok) {
                break update;
              }
            }
            rank.flagClass(0, true);
            if (!ok) {
              break update;
            }
          }
          rank.flagNew(0, true);
          rank.flagString(1, true);
          if (!ok) {
            break update;
          }
        }
        thirdNew: {
          thirdClass: {
            // The third pass always ends with new on slot 1. Cases 1 and 4 also set object on slot
            // 1 and class on slot 0, case 1 also sets string on slot 0, and case 2 sets only
            // class. An unknown case sets nothing else.
            switch (cursor.nextCase()) {
              case 1:
                rank.flagString(0, true);
                rank.flagNew(1, true);
                if (ok) {
                  break;
                }
                break update;
              case 2:
                break thirdClass;
              case 4:
                break;
              default:
                break thirdNew;
            }
            rank.flagObject(1, true);
            if (!ok) {
              break update;
            }
          }
          rank.flagClass(0, true);
          rank.flagNew(1, true);
          if (!ok) {
            break update;
          }
        }
        rank.flagNew(1, true);
        if (!ok) {
          break update;
        }
      }
      lastObject: {
        // In the last pass an unknown case leaves without the class flag on slot 0, which cases 1,
        // 2 and 4 all set. Cases 1 and 4 also set object on slot 0 and string on slot 1.
        switch (cursor.nextCase()) {
          case 1:
            rank.flagString(0, true);
            if (ok) {
              break;
            }
            break update;
          case 2:
            break lastObject;
          case 4:
            break;
          default:
            break update;
        }
        rank.flagObject(0, true);
        rank.flagString(1, true);
        if (!ok) {
          break update;
        }
      }
      rank.flagClass(0, true);
    }
    // Every path past the two early returns ends here, including a pass that stops because ok is
    // cleared.
    frame.finish();
  }
	private boolean flag;
	private Object cache;
	/**
	 * 算子粒度
	 */
	private double threshold = 40.0;
	/**
	 * 加权系数
	 */
	private double weight = 0.5;
	/**
	 * 控制系数
	 */
	private double ratio = 0.3;
	/**
	 * 负荷
	 */
	private int count;
	/**
	 * Key under which createNode looks up a type's registry; an object identity key, so no other
	 * value can collide with it.
	 */
	public static final Object marker = new Object();

	/**
	 * Returns null when the type's registry already holds an entry for the space;
	 * otherwise creates a new node and attaches it to the owner.
	 */
	public Node createNode(Space space, CellType type, NodeData node) {
		// A type with no registry counts as having no entry, so a node is created for it.
		Registry registry = type.lookup(marker);
		if (registry != null && registry.get(space) != null) {
			return null;
		}
		Node2 link = new Node2(space, type, node);
		link.attach(owner);
		return link;
	}

	public BaseSorter.Node2 getLink() {
		return link;
	}

	public void setLink(BaseSorter.Node2 link) {
		this.link = link;
	}

	public double getWeight() {
		return weight;
	}

	public void setWeight(double weight) {
		this.weight = weight;
	}

	public Object getCache() {
		return cache;
	}

	public double getThreshold() {
		return threshold;
	}

	public void setThreshold(double threshold) {
		this.threshold = threshold;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public int getCount() {
		return count;
	}

	public double getRatio() {
		return ratio;
	}

	public void setRatio(double ratio) {
		this.ratio = ratio;
	}

	public boolean isFlag() {
		return flag;
	}

	public void setFlag(boolean flag) {
		this.flag = flag;
	}

	/**
	 * A per-vertex layout step. Copies share the index and node, take the four bounds by value,
	 * and get their vertex, binding and context only through bind.
	 */
	static class ActionStepC {
		private int index;
		private Node3 node;
		private SortState state = new SortState();
		private double left;
		private double right;
		private double mid;
		private double top;

		ActionStepC(int index, Node3 node) {
			this.node = node;
			this.index = index;
		}

		private Vertex vertex;
		private Binding binding;
		private Context context;

		// A copy has the same index, node and bounds but its own state and binding.
		ActionStepC copy() {
			ActionStepC step = new ActionStepC(index, node);
			step.left = left;
			step.right = right;
			step.mid = mid;
			step.top = top;
			return step;
		}

		/**
		 * Overwrites any earlier binding; buildTree binds the root's step in place unless shallow
		 * mode has copied it first.
		 */
		void bind(Vertex vertex, Binding binding, Context context) {
			this.vertex = vertex;
			this.binding = binding;
			this.context = context;
		}
	}
	
	/**
	 * These two values seed the value and score of every layer that LayerList creates.
	 */
	private double layerRatio = 0.5;
	private double limit = 40.0;

	class StepOrder implements SortOrder 
	{


		private SortStep step;

		private final SortModel model;

		StepOrder(SortModel model) {
			this.model = model;
		}



		
		
	}


	class LayerList 
	{
		private List layers = new ArrayList();
		private SortModel model;
		private double weight;


		
		
		LayerList(SortModel model) {
			this.model = model;
		}
		
		// Layers must be created in index order, one after the other.
		Layer createLayer(int i) {
			// The list position always equals the layer index because layers are only appended at
			// the current size.
			if (this.layers.size() != i)
				throw new IllegalStateException(
					"Cannot try to create layer with index " + i + ". First create layer " + this.layers.size()
				);
			// Each new layer starts with the outer sorter's limit as its value and its layer ratio as
			// its score.
			Layer layer =new Layer(i,this);
			layer.setValue(ArraySorter.this.limit);
			layer.setScore(ArraySorter.this.layerRatio);
			this.layers.add(layer);
			return layer;
		}
		
		
		Layer getLayer(int i) {
			// Returns null for an index not created yet, where getOrCreate would append.
			if (this.layers.size() > i)
				return (Layer)this.layers.get(i);
			else
				return null;
		}
		
		
		
		private Layer getOrCreate(int i) {
			// A layer is created only when i equals the size. With two layers, asking for index 4
			// reaches createLayer, which throws because layer 2 must come first.
			if (this.layers.size() <= i)
				return createLayer(i);
			else
				return (Layer)this.layers.get(i);			
		}
		
		
		SortModel getModel() {
			return this.model;
		}
		
		double getWeight() {
			return this.weight;
		}
		
		void setWeight(double d) {
			this.weight = d;
		}
		
		List getLayers() {
			return this.layers;
		}

		
	} 
	
	class Layer  {

		private int index;
	      private double value;
		
	      private double weight;
		
	      private double cost;
		
	      private double score;

		private LayerContext context;

		private LayerList layerList;

		Layer(int index, LayerList layerList) {
			this.index = index;
			this.layerList = layerList;
		}
		

		
		LayerContext getContext() {
			return this.context;
		}


		int getIndex() {
			return this.index;
		}
		


		LayerList getLayerList() {
			return this.layerList;
		}
		


		public double getScore() {
		
			return this.score;
		}
		



		Layer getNextLayer() {
			// Calling this on the last layer appends a new one, so the list grows by one each time
			// the end is passed.
			return getLayerList().getOrCreate(index + 1);
		}
		

		public double computeTotal() {
			// Adds the outer sorter's ratio, this layer's value and the next layer's weight. A new
			// layer's weight starts at 0 and Layer has no setter for it, so with the defaults the
			// result is 0.3 + 40 + 0 = 40.3.
			return getRatio() + this.value + getNextLayer().getWeight();
		}
		
		public void setValue(double d) {
			this.value = d;
		}
		
		public double getValue() {
			return this.value;
		}

		public void setScore(double d) {
			this.score = d;
		}

		double getWeight() {
			return this.weight;
		}

	} // END INNER CLASS
	
	

    /**
     * Key under which each Registry holds its entry, so all RangeNode instances sharing a Registry use
     * one entry.
     */
    public static final Object ENTRY_KEY = new Object();

    class RangeNode implements Sortable {
        private final Model.Source next;
        private double memory;
        private Model.Entry entry;
        private Context owner;
        private Registry registry;

        RangeNode(Context owner, Registry registry, Model.Source next) {
            this.owner = owner;
            this.registry = registry;
            this.next = next;
        }

        public void sortRange(Model.Request request) {
            // Create and register the entry on first use.
            if (registry.lookup(ArraySorter.ENTRY_KEY) == null) {
                entry = registry.createEntry();
                registry.store(ArraySorter.ENTRY_KEY, entry);
            }
            // Reads from the registry, not the entry field, which stays unset when the entry was
            // stored earlier.
            process((Model.Entry) registry.lookup(ArraySorter.ENTRY_KEY), request);
        }
    }

  class TreeBuilder implements CellVisitor {
    private double value;

    // The visited cell's value, as its evaluator rates it, becomes the value of the built tree.
    public void visit(Evaluator evaluator, core.model.Cell cell) {
      value = evaluator.evaluate(cell);
    }

    // Walks the graph breadth-first from the root vertex. Each vertex gets the first step of the
    // new node, or a copy of its parent's step, bound to its link. Only vertices owned by a sorter
    // with the same group key are expanded further.
    Node3 buildTree(StepMap steps, OwnerMap owners) {
      boolean shallowMode = SorterBase.shallow;
      // The tree takes the value from the latest visit call; without one it keeps the field's
      // initial 0.
      Node3 node = new Node3(seed);
      node.setValue(value);
      VertexQueue queue = new VertexQueue();
      queue.add(root);
      while (queue.size() > 0) {
        Vertex vertex = queue.poll();
        ActionStepC step;
        // Other vertices copy the step already stored for their parent's source. Breadth-first
        // order from the root stores a parent before its children are polled.
        if (vertex == root || vertex.parent() == null) {
          step = node.stepAt(0);
          if (shallowMode) {
            step = step.copy();
          }
        } else {
          step = ((ActionStepC) steps.get(vertex.parent().source())).copy();
        }
        LinkTable.Link link = linkTable.linkFor(vertex);
        step.bind(vertex, new Binding(ArraySorter.this.context, link), ArraySorter.this.context);
        steps.put(vertex, step);
        // Each polled vertex gets its step stored before the owner check, so vertices that are not
        // expanded still carry a bound step.
        CellOwner owner = (CellOwner) owners.get(vertex);
        if (!(owner instanceof ArraySorter)
            || !ArraySorter.this.groupKey().equals(((ArraySorter) owner).groupKey())) {
          continue;
        }
        Edge edge = vertex.firstEdge();
        while (edge != null) {
          queue.add(edge.target());
          edge = edge.next();
          if (shallowMode || shallowMode) {
            return node;
          }
        }
      }
      return node;
    }
  }


  // The key given at construction groups the sorters whose cells are expanded together.
  Object groupKey() {
    return keyObject;
  }
}
