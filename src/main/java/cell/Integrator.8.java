package cell;

import java.util.Comparator;

import model.Registry;

public class Integrator extends Base {

	// Orders registry entries by the measure of the integrator that belongs to each entry's id.
	class ActionStepC implements Comparator {
		public int compare(Object o1, Object o2) {
			Registry.Id first = ((Registry.Entry) o1).getId();
			Registry.Id second = ((Registry.Entry) o2).getId();
			// Subtracting measures and mapping the sign avoids int overflow from casting; a NaN
			// difference falls through to 0, treating entries as equal.
			double dd = Integrator.this.integratorFor(first).measure()
					- Integrator.this.integratorFor(second).measure();
			if (dd > 0)
				return 1;
			else if (dd < 0)
				return -1;

			return 0;
		}
	}

}
