package app.cell;

import java.util.ArrayList;
import java.util.List;

public class ArraySorter extends BaseSorter {
	
	private double ratio = 0.5;
	private double limit = 40.0;

	class StepOrder implements SortOrder 
	{


		private SortStep step;

		private final SortModel model;



		
		
	}


	class LayerList 
	{
		private List cells = new ArrayList();
		private SortModel model;
		private double weight;


		
		
		LayerList(SortModel model) {
			this.model = model;
		}
		
		// Layers must be created in index order, one after the other.
		Layer createNode(int i) {
			if (this.cells.size() != i)
				throw new IllegalStateException(
					"Cannot try to create layer with index " + i + ". First create layer " + this.cells.size()
				);
			// Each new layer starts with the outer sorter's limit as its value and its ratio as
			// its score.
			Layer layer =new Layer(i,this);
			layer.setValue(ArraySorter.this.limit);
			layer.setScore(ArraySorter.this.ratio);
			this.cells.add(layer);
			return layer;
		}
		
		
		/**
		 * Returns null rather than throwing when i is past the end; unlike getNextLayer this never
		 * creates a layer.
		 */
		Layer getNode(int i) {
			if (this.cells.size() > i)
				return (Layer)this.cells.get(i);
			else
				return null;
		}
		
		
		
		/**
		 * Returns the existing layer at i, or creates it when i is past the end. Creation only
		 * succeeds when i equals the current size, so asking two or more past the end throws.
		 */
		private Layer getOrCreate(int i) {
			if (this.cells.size() <= i)
				return createNode(i);
			else
				return (Layer)this.cells.get(i);			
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
		
		List getCellsList() {
			return this.cells;
		}

		
	} 
	
	static class Layer  {

		private int index;
	      private double value;
		
	      private double weight;
		
	      private double cost;
		
	      private double score;
		

		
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
		



		/**
		 * Lazily extends the list by one layer, so calling this on the last layer appends a new
		 * one.
		 */
		Layer getNextLayer() {
			return getLayerList().getOrCreate(index + 1);
		}
		

		public double computeTotal() {
			double d = getNextLayer().getWeight();
			
			return getRatio() + this.value + d;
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

	} // END INNER CLASS
	
	
} // END OUTER CLASS
