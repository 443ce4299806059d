/*
 * Moves an element's bounds with one transform: the target goes to the bounds' center, is
 * normalized, gets an X translation scaled by mass, and is then applied to the bounds.
 */
package app.layout;

/**
 *  The gravity mass is a force applied to the bounds.
 *
 */

class Gravity implements Force {

	private double mass;

	Gravity() {
		this(100.0);
	}

	Gravity(double mass) {
		this.mass = mass;
	}

	public double getMass() {
		return mass;
	}

	public void setMass(double mass) {
		this.mass = mass;
	}

	@Override
	public void apply(				Element.Bounds bounds,
									Surface surface,
									Transform target) {

		if (bounds.getWidth() == 0) {
			return;
		}
		// A height of 1 makes the factor (1 - height) zero, so no force would result.
		if (bounds.getHeight() == 1) {
			return;
		}

		double distance = Math.sqrt(bounds.getWidth());

		if (distance == 0) {
			return;
		} else {
			Region center = bounds.getCenter();
			if (center.isEmpty()) {
				return;
			}
			target.setPosition(
						center.getCenterX(),
						center.getCenterY(),
						center.getCenterZ());
			target.normalize();
		}

		// Width 4, height 3 and mass 100 give distance 2 and force (1 - 3) * 2 * 100 = -400.
		double force = ((1 - bounds.getHeight()) * distance) * mass;
		target.setTranslateX(force);

		bounds.applyTransform(target);
	}
}
