package app.cell;

import model.tree.Element;
import model.tree.ElementCursor;

public class Integrator extends Base
{
	private double maxError = 0.5;
	
	// While the element's current size exceeds its target size, multiplies the
	// value of each child by 1 + maxError; then splits what is left of the target
	// evenly between the start and the end of every child.
	protected void integrate(Element element)
	{
		// The flag is read once, so changing it mid-call has no effect.
		boolean shortCircuit = Flags.shortCircuit;
		double target = targetSize(element);
		l1: while (true)
		{
			double current = currentSize(element);
			l2: while (current > target)
			{
				ElementCursor cursor = element.children();
				do
				{
					if (!cursor.ok())
					{
						// Once every child has been scaled, the outer loop restarts and re-reads
						// the current size, so scaling repeats until it no longer exceeds the
						// target.
						continue l1;
					}
					Element child = cursor.current();
					newNode(child);
					newNode(child).value *= 1.0 + maxError;
					cursor.next();
					if (shortCircuit)
					{
						continue l2;
					}
				}
				while (!shortCircuit);
				break;
			}
			// Half of the gap goes to each end of each child. For example, target 10, current 6
			// and two children give 1.0 per start and per end.
			double width = (target - current)
					/ (2 * element.childCount());
			double total = 0.0;
			ElementCursor cursor = element.children();
			while (cursor.ok())
			{
				Node3 node = newNode(cursor.current());
				node.start += width;
				node.end += width;
				total += node.start + node.end;
				cursor.next();
				if (shortCircuit)
				{
					return;
				}
				if (shortCircuit)
				{
					break;
				}
			}
			finishResize(element);
			return;
		}
	}
}
