/*
 * Builds empty grouping storage sized from the adapter's item count and highest group number, and
 * exposes a summary plus two shared lists. The constructor sets up the two per-group list arrays
 * with weight arrays and the two per-item list arrays, then the summary, sorter slots and helper
 * objects. The constructor does no grouping or sorting itself.
 */
package binding;

import engine.Engine;

import java.util.ArrayList;

public class RowIndex {
    private ActionStepC actionSteps;
    private Node2 node2Sorter;
    private Node3 node3Sorter;

    /**
     * Each list array is paired with the weight array below it, and both are indexed by group
     * number.
     */
    private ArrayList[] groupsA;
    private double[] weightsA;

    private ArrayList[] groupsB;
    private double[] weightsB;

    private ArrayList[] groupsC;
    private ArrayList[] groupsD;
    private ArrayList emptyItems = new ArrayList();

    private ArrayList emptyGroups = new ArrayList();

    public RowIndex(BatchAdapter adapter, Engine.Settings settings) {
        // Read once into a local, so every branch below sees the same value.
        int flag = Engine.flowFlag;
        this.adapter = adapter;
        this.settings = settings;

        int itemCount = adapter.getItemCount();
        // The +1 gives a slot to each group number from 0 to getMaxGroup inclusive, so a maximum
        // of 3 yields four slots.
        int maxGroup = adapter.getMaxGroup() + 1;

        this.groupsA = new ArrayList[maxGroup];
        this.weightsA = new double[maxGroup];
        this.groupsB = new ArrayList[maxGroup];
        this.weightsB = new double[maxGroup];

        // a non-zero flow flag stops after the first group and skips the per-item arrays
        int groupIndex = 0;
        while (true) {
            if (groupIndex < maxGroup) {
                // Each list starts empty with room for itemCount entries, and its weight stays at
                // the default 0.0.
                this.groupsA[groupIndex] = new ArrayList(itemCount);
                this.groupsB[groupIndex] = new ArrayList(itemCount);
                groupIndex++;
                if (flag != 0) {
                    break;
                }
                if (flag == 0) {
                    continue;
                }
            }
            this.groupsD = new ArrayList[itemCount];
            this.groupsC = new ArrayList[itemCount];
            break;
        }

        // With a zero flag each item index gets its own D and C list, so 100 items create 200
        // lists of capacity 100.
        for(int i=0; i < adapter.getItemCount(); i++) {
            this.groupsD[i] = new ArrayList(itemCount);
            this.groupsC[i] = new ArrayList(itemCount);
            if(flag != 0) {
                return;
            }
            if(flag != 0) {
                break;
            }
        }


        this.summary = new Engine.Summary();
        // One slot per level plus one, all left null here.
        this.groupSorter = new GroupSorter[adapter.getLevelCount() + 1];

        this.actionSteps = new ActionStepC();
        this.node2Sorter = new Node2();
        this.node3Sorter = new Node3();
    }

    /**
     * Returns the same instance on every call, so changes a caller makes are seen by later
     * callers.
     */
    public ArrayList getItems() {
        return this.emptyItems;
    }

    public ArrayList getGroups() {
        return this.emptyGroups;
    }

    public Engine.Summary getResult() {
        return this.summary;
    }

    private BatchAdapter adapter;
    private Engine.Settings settings;
    private Engine.Summary summary;
    private GroupSorter[] groupSorter;
}
