// Stand-in for Open Source Physics' ODESolverInterpolator: a solver that advances its ODE's state
// in place, as ODEInterpolatorEventSolver drives it.
package org.opensourcephysics.numerics;

public interface ODESolverInterpolator {

	public ODE getODE();

	/**
	 * Advances the ODE's state by one step of this size and returns the step taken.
	 */
	public double step(double stepSize);

}
