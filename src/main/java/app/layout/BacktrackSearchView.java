package app.layout;

import search.core.BacktrackSearch;
import search.core.SearchState;
import search.core.SearchStep;

import model.SearchResult;
import model.StepBinding;

/**
 * Delegates the bound step and result to a StepBinding, so getStep, setStep, getResult and
 * setResult all read and write that one object.
 */
public class BacktrackSearchView extends BacktrackSearch {

	/**
	 * This field is never read; the step lives in binding.
	 */
	private SearchStep step;
	private StepBinding binding = new StepBinding();

	public BacktrackSearchView() {
		this(new DefaultSearchStep());
	}

	public BacktrackSearchView(SearchStep step) {
		setStep(step);
	}

	// Applicable only when the parent (if any) accepts the state and a step is bound
	public boolean canApply(SearchState state) {
		return state
				!= null
				&& (getParent()
				== null
				|| getParent()
				.canApply(state))
				&& getStep()
				!= null;
	}

	// Runs the parent first, then the bound step
	public void apply(SearchState state) {
		// The parent runs before binding.apply, so the bound step sees the state after the parent
		// has changed it.
		SearchStep parent = getParent();
		if (parent
				!= null) {
			parent.apply(state);
		}
		binding.apply(state);
	}

	public SearchResult getResult() {
		return binding.getResult();
	}

	public void setResult(SearchResult result) {
		binding.setResult(result);
	}

	public SearchStep getStep() {
		return binding.getStep();
	}

	public void setStep(SearchStep step) {
		binding.setStep(step);
	}

}
