package app.binding;

import java.util.ArrayList;

import core.model.BatchAdapter;
import core.model.Deduper;
import core.model.Flag;
import core.model.Label;

/**
 * Only declares state; every field starts as null until something assigns it.
 */
public class GroupSorter {
    private ActionStepC actionStep;
    private Node2 node2;
    private Node3 node3;
    private BatchAdapter adapter;
    /**
     * Raw ArrayList arrays, so element types are unchecked and reads need casts.
     */
    private ArrayList[] groups;
    private double[] weights;
    private ArrayList[] lists;
    private double[] scores;
    private Deduper[] dedupers;
    private ArrayList[] buckets;
    private ArrayList[] sortedGroups;
    private ArrayList items;
    private ArrayList results;
    private Label label;
    private Flag flag;
}
