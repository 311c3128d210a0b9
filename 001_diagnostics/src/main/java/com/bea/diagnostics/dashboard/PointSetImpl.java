/*
 * Holds a series of (x, y) points in two parallel double arrays whose shared length is the set's
 * size, so point i is xs[i], ys[i]. The indexed getters and setters read and write those arrays
 * directly. getPoint returns a view that reads them at call time, and the array getters hand back
 * the arrays themselves, so callers share storage with the set. pointsToTime binary-searches xs,
 * so it relies on x values being sorted ascending. toString treats those x values as millisecond
 * timestamps.
 */
package com.bea.diagnostics.dashboard;

import java.util.Arrays;
import java.util.Date;

/**
 * Isolate from implementation the assumption that points are internally stored in arrays,
 * but provide efficient set operations.
 */
public class PointSetImpl implements PointSet {
	
	public PointSetImpl() {
	}

	public PointSetImpl(int n) {
		xs = new double[n];
		ys = new double[n];
	}

	public PointSetImpl(double[] x, double[] y) {
		xs = x;
		ys = y;
	}

	/**
	 * Works only when ps is a PointSetImpl, because copyInto casts its argument to reach the
	 * arrays.
	 */
	public PointSetImpl(PointSet ps) {
		this(ps.getSize());
		copyInto(ps, 0, 0, ps.getSize());
	}

	/* (non-Javadoc)
	 * @see com.bea.diagnostics.dashboard.PointSet#getPoint(int)
	 */
	public MetricPoint getPoint(int index) {
		// Each call makes a PointImpl that keeps only the index, so a later setPoint or setXY at
		// that index changes what the returned point reports.
		return new PointImpl(index);
	}

	/* (non-Javadoc)
	 * @see com.bea.diagnostics.dashboard.PointSet#setPoint(int, com.bea.diagnostics.dashboard.MetricPoint)
	 */
	public void setPoint(int index, MetricPoint point) {
		setPoint(index, point.getX(), point.getY());
	}

	/* (non-Javadoc)
	 * @see com.bea.diagnostics.dashboard.PointSet#setPoint(int, double, double)
	 */
	public void setPoint(int index, double x, double y) {
		xs[index] = x;
		ys[index] = y;
	}

	/* (non-Javadoc)
	 * @see com.bea.diagnostics.dashboard.PointSet#getX(int)
	 */
	public double getX(int index) {
		return xs[index];
	}

	public double getY(int index) {
		return ys[index];
	}

	public void setX(int index, double x) {
		xs[index] = x;
	}

	public void setY(int index, double y) {
		ys[index] = y;
	}

	public void setXY(int index, double x, double y) {
		xs[index] = x;
		ys[index] = y;
	}

	public double[] getXValues() {
		return xs;
	}

	public double[] getYValues() {
		return ys;
	}

	public void setXY(double[] xa, double[] ya) {
		xs = xa;
		ys = ya;
	}

	/**
	 * Both rows are replaced by the set's own arrays, so writes through the result change this
	 * set.
	 */
	public double[][] getXY() {
		double[][] xy = { { 0 }, { 0 } };
		xy[0] = xs;
		xy[1] = ys;
		return xy;
	}

	public void copyInto(PointSet ps, int srcPos, int dstPos, int len) {
		System.arraycopy(((PointSetImpl) ps).xs, srcPos, xs, dstPos, len);
		System.arraycopy(((PointSetImpl) ps).ys, srcPos, ys, dstPos, len);
	}

	/* (non-Javadoc)
	 * @see com.bea.diagnostics.dashboard.PointSet#pointsToTime(double, int)
	 */
	public PointSet pointsToTime(double marker, int timeFrame) {
		PointSetImpl psSpan = null;
		if (getSize() > 0) {
			final int start;
			// A timeFrame of -1, or one longer than the set, asks for every point before marker.
			if (timeFrame > getSize() || timeFrame == -1) {
				start = getSize();
			} else {
				start = timeFrame;
			}
			int temppos = Arrays.binarySearch(xs, marker);
			// Example: with xs = {10, 20, 30, 40, 50}, marker 35 and timeFrame 2, binarySearch
			// returns -4, so temppos is 3. firstpos is then 1, and the points at x 20 and 30 are
			// copied. A marker equal to an x yields that index, so that point itself is left out.
			temppos = temppos < 0 ? Math.abs(temppos) - 1 : temppos; // to get the new entry position
			int firstpos = temppos - start;
			if (firstpos < 0) {
				firstpos = 0;
			}
			// The result always has start slots. When fewer points precede marker, the copied
			// points sit at the front and the remaining slots stay (0, 0).
			psSpan = new PointSetImpl(start);
			psSpan.copyInto(this, firstpos, 0, temppos-firstpos);
		}
		return psSpan;
	}

	/* (non-Javadoc)
	 * @see com.bea.diagnostics.dashboard.PointSet#getSize()
	 */
	public int getSize() {
		return xs.length;
	}

	private double[] xs = new double[0];
	private double[] ys = new double[0];

	/**
	 * a MetricPoint backed by arrays to avoid allocations
	 */
	class PointImpl extends MetricPoint.PointBase {

		public PointImpl(int n) {
			index = n;
		}

		public double getX() {
			return xs[index];
		}

		public double getY() {
			return ys[index];
		}

		private int index;
	}
	public String toString(int index) {
		long xLong = (long)getX(index);
		return "(" + new Date(xLong).toString() + "[" + xLong + "], " + getY(index) + ")";
	}
}
