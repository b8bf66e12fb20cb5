package com.cylavo.rotboy.tool;

import android.graphics.PointF;

/**
 * A closed polygon through the given points, in order; used as a button's touch area.
 */
public class PolygonF {
	private PointF[] mPoints;

	public PolygonF(PointF[] points) {
		mPoints = points;
	}

	/**
	 * Even-odd rule: a ray from the point to the right crosses the edges an odd number of times
	 * when the point lies inside.
	 */
	public boolean pointInPolygon(PointF point) {
		boolean inside = false;
		for (int i = 0, j = mPoints.length - 1; i < mPoints.length; j = i++) {
			PointF a = mPoints[i];
			PointF b = mPoints[j];
			if ((a.y > point.y) != (b.y > point.y)
					&& point.x < (b.x - a.x) * (point.y - a.y) / (b.y - a.y) + a.x) {
				inside = !inside;
			}
		}
		return inside;
	}
}
