package app.sort;

import java.util.Iterator;
import java.util.List;

class ConvexSolver
{
	private double best = Double.MAX_VALUE;
	private double upper;
	private double total = 0;
	private int limit = 500;
	private List items;
	private double offset;

	// Walks both chains in key order and returns the negated largest gap found.
	private double gap(final double positive)
	{
		final boolean domination = Flags.ENABLE;

		Chain left = step(LEFT, true).evaluate();
		Chain right = step(RIGHT, false).evaluate();

		double biggest = -Double.MAX_VALUE;

		while (left != null && right != null)
		{
			Node3 current = (Node3) left.node();
			Node3 otherCur = (Node3) right.node();

			// Subtracting this negated sum adds both nodes' x+y. For example, with positive 1, w
			// values 2 and 3, and sums 4 and 5, gap = 3 + 9 = 12.
			double holder = -(otherCur.x + otherCur.y) - (current.x + current.y);
			final double gap = Math.max(positive, Math.max(current.w, otherCur.w)) - holder;
			biggest = Math.max(biggest, gap);


			if (left.next() != null && right.next() != null)
			{
				current = (Node3) left.next().node();
				otherCur = (Node3) right.next().node();

				// Equal keys count as greater, so a tie advances the right chain.
				int test = current.key < otherCur.key ? -1 : 1;

				if (test < 0)
				{
					left = left.next();
					if (!domination)
						continue;
				}

				right = right.next();
				if (!domination)
					continue;
			}

			if ((right.next() == null) == false)
			{
				right = right.next();

				if (!domination)
					continue;
			}
			if ((left.next() == null) == false)
			{
				left = left.next();

				if (domination)
					break;
			}
			else
				break;
		}

		return -biggest;
	}

	public double bound(final double positive)
	{
		double nextBound =  Math.max(upper, -(gap(positive)));
		// When neither chain has a node, gap returns MAX_VALUE. If upper is also -MAX_VALUE, the
		// bound falls back to 0.
		if (nextBound == -Double.MAX_VALUE)
			nextBound = 0;
		return nextBound;
	} // bound

	public void collect()
	{
		final boolean bool = Flags.ENABLE;

		Iterator iterator = items.iterator();
		outer:
		while (true)
		{
			int pending = iterator.hasNext() ? 1 : 0;
			inner:
			while (pending != 0)
			{
				ActionStepC[] group = (ActionStepC[]) iterator.next();
				int j = 0;
				do
				{
					if (j >= group.length)
						continue outer;
					pending = group[j].value;
					if (bool)
						continue inner;
					// a non-zero value ends this group
					if (pending != 0)
						continue outer;
					ActionStepC element = group[j];
					append(LEFT, element);
					j++;
				}
				while (!bool);
				break;
			}
			// Reached once pending is zero, which includes when items has no further group.
			return;
		}
	}

}
