package app.pool;

import linked.PointChain;

public class ConnectionManager implements PathSource {

    // Drops points that lie almost on the line through the two points kept before them
    private void simplifyPath() {
        boolean singlePass = Settings.singlePass;
        if (points.size() < 3) return; // Not enough points to simplify

        PointChain.Link anchorLink = points.first();
        ActionStepC anchor = (ActionStepC) anchorLink.value();
        double x0 = anchor.x;
        double y0 = anchor.y;
        PointChain.Link middleLink = anchorLink.next();
        ActionStepC middle = (ActionStepC) middleLink.value();
        double x1 = middle.x;
        double y1 = middle.y;
        PointChain.Link link = middleLink.next();

        while (link != null) {
            ActionStepC pi = (ActionStepC) link.value();
            double dpipx = x1 - x0;
            double dpipy = y1 - y0;
            double x2 = pi.x;
            double y2 = pi.y;
            double dp0px = x2 - x0;
            double dp0py = y2 - y0;
            // Squared distance from the new point to the line through anchor and middle. With
            // anchor (0,0), middle (10,0) and point (5,0.4): tt = -0.5, so distSq = 0.16. If
            // anchor and middle coincide, this is NaN and the point is kept.
            double tt = -(dp0px * dpipx + dp0py * dpipy) / (dpipx * dpipx + dpipy * dpipy);
            double dp0pxp = dp0px + tt * dpipx;
            double dp0pyp = dp0py + tt * dpipy;
            double distSq = dp0pxp * dp0pxp + dp0pyp * dp0pyp;

            // 0.25 is squared, so points within 0.5 units of the line are dropped.
            if (distSq < 0.25) {
                releasePoint((ActionStepC) points.remove(link.handle()));
                x1 = x2;
                y1 = y2;
                if (singlePass) {
                    x0 = x1;
                    y0 = y1;
                }
            } else {
                x0 = x1;
                y0 = y1;
                x1 = x2;
                y1 = y2;
            }

            link = link.next();
            // In single-pass mode, only the third point is tested.
            if (singlePass) break;
        }
    }

    // Reuses a pooled point when one is available
    private ActionStepC createPoint(double x, double y) {
        if (pool.size() > 0) {
            ActionStepC point = (ActionStepC) pool.take();
            point.reset();
            point.x = x;
            point.y = y;
            return point;
        } else {
            return new ActionStepC(x,y);
        }
    }

    private void releasePoint(ActionStepC point) {
        pool.put(point);
    }

    private void clearPool() {
        pool.putAll(points);
    }

}
