package app.layout;

// Force-directed layout pass that spreads the nodes apart and scales the drawing.
public class ForceLayout
	implements LayoutAlgorithm
	{
	protected double[] xPositions;
	protected double[] yPositions;
	protected double[] dispX;
	protected double[] dispY;
	private double springLength;

	public void layout(BacktrackSearch search)
		{
		boolean converged = LayoutFlags.converged;
		if(parent != null)
			parent.layout(search);

		// Don't lay out an empty list of nodes.
		if(search.getNodeCount() < 1)
			return;

		// Take the nodes to be laid out.
		currentSearch = search;
		nodes = search.getNodes();
		xPositions = new double[nodes.length];
		yPositions = new double[nodes.length];
		dispX = new double[nodes.length];
		dispY = new double[nodes.length];
		// Running sums for the center of the layout area and the bounding
		// box of all nodes.
		double totalX = 0;
		double totalY = 0;
		double maxX = -Double.MAX_VALUE;
		double maxY = -Double.MAX_VALUE;
		double minX = Double.MAX_VALUE;
	    double minY = Double.MAX_VALUE;
		double minW = springLength * 2;

		// Find the center of the layout area.  Also compute, for each node,
		// the width and height, padded by the spring length, at which it is
		// drawn by the force-directed layout algorithm.
		double area;
		double minArea;
		int n = nodes.length - 1;
		while(true)
			{
			// Walks the nodes from last to first, recording their centers and growing the bounding
			// box.
			if(n >= 0)
				{
				Node node = search.getNode(nodes[n]);
				area = springLength;
				minArea = 0;
				if(converged)
					break;
				if(springLength > 0)
					{
					dispX[n] = node.getWidth() + springLength;
					dispY[n] = node.getHeight() + springLength;
					if(converged)
						{
						dispX[n] = node.getWidth();
						dispY[n] = node.getHeight();
						}
					}
				else
					{
					dispX[n] = node.getWidth();
					dispY[n] = node.getHeight();
					}

				double x = node.getX() + node.getWidth() / 2.0;
				double y = node.getY() + node.getHeight() / 2.0;
				xPositions[n] = x;
				totalX += x;
				yPositions[n] = y;
				totalY += y;

				double dx = 0.5 * node.getWidth();
				double dy = 0.5 * node.getHeight();
				if(x + dx > maxX)
					maxX = x + dx;
				if(y + dy > maxY)
					maxY = y + dy;
				if(x - dx < minX)
					minX = x - dx;
				if(y - dy < minY)
					minY = y - dy;

				--n;
				continue;
				}
			area = (maxX - minX) * (maxY - minY);
			minArea = 1;
			break;
			}
		// A degenerate bounding box (all nodes in a line or at one point) gives zero area; the
		// floor of 1 keeps the later division from dividing by zero.
		area = Math.max(area, minArea);

		Metrics metrics = new Metrics();
		metrics.setSpacing(springLength);
		metrics.setScale(false);
		metrics.setAnimate(true);
		metrics.setMode((byte) 2);

		int count = 10;
		while(true)
			{
			metrics.update(search);
			double maxPerturb = 0;
			double totalPos = 0;
			scan:
			while(true)
				{
				n = nodes.length - 1;
				while(true)
					{
					if(n >= 0)
						{
						double dx = xPositions[n] - search.getX(nodes[n]);
						double dy = yPositions[n] - search.getY(nodes[n]);
						totalPos += dx * dx + dy * dy;
						maxPerturb = Math.max(maxPerturb, dx * dx + dy * dy);
						--n;
						if(converged)
							break;
						continue;
						}
					// Averages over every node, so totalPos becomes the mean squared drift from
					// the recorded centers.
					totalPos /= nodes.length;
					break;
					}

				// Decide whether to expand the layout to avoid nodes getting
				// too close together.
				double displacement = Math.sqrt(totalPos) / (Math.sqrt(area) * 0.025);
				// Expansion happens only when the RMS drift exceeds 1% above the threshold, at
				// least one node moved by the spring length or more, and passes remain; count
				// starts at 10, so at most ten expansions run.
				boolean expand = displacement > 1.01 ? count-- > 0 && Math.sqrt(maxPerturb) >= springLength : false;
				if(expand)
					{
					double centerX = totalX / nodes.length;
					double centerY = totalY / nodes.length;
					totalY = 0;
					totalX = 0;
					// Growth per pass is at least 1.05 and at most 2. For example, a displacement
					// of 4 gives 1.05 + 2 * 0.05 = 1.15, and area grows by 1.15 squared, about
					// 1.32.
					double alpha = Math.min(2, 1.05 + Math.sqrt(displacement) * 0.05);
					area *= alpha * alpha;
					for(n = nodes.length - 1; n >= 0; --n)
						{
						// Scaling about the centroid keeps the centroid fixed, so the recomputed
						// totals still average to the same center.
						xPositions[n] = centerX + alpha * (xPositions[n] - centerX);
						totalX += xPositions[n];
						yPositions[n] = centerY + alpha * (yPositions[n] - centerY);
						totalY += yPositions[n];
						search.place(nodes[n], xPositions[n], yPositions[n]);
						if(converged)
							continue scan;
						}
					}
				if(expand == false)
					return;
				break;
				}
			}
		}
	}
