/*
 * Holds one Quadrangle as public, mutable bounds set at construction.
 */
package scan.model;

public class BoundsHolder {
	public Quadrangle bounds;

	public BoundsHolder(Quadrangle bounds, boolean isStable) {
		this.bounds = bounds;
	}
}
