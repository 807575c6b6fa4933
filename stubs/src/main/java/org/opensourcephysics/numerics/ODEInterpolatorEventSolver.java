// Stand-in for Open Source Physics' ODEInterpolatorEventSolver: advances an ODE by the step size
// in equal internal steps of at most the internal step size, through the solver it is given.
package org.opensourcephysics.numerics;

public class ODEInterpolatorEventSolver {

	private final ODESolverInterpolator solver;
	private double stepSize = 0.1, internalStepSize = 0.1;
	private int maximumInternalSteps = 10000;
	private boolean enableExceptions = true;
	private String errorMessage = "";

	public ODEInterpolatorEventSolver(ODESolverInterpolator solver) {
		this.solver = solver;
	}

	public void initialize(double stepSize) {
		this.stepSize = internalStepSize = stepSize;
		reinitialize();
	}

	/**
	 * Starts again from the ODE's current state: the solvers keep no history, so only the last
	 * error is forgotten.
	 */
	public void reinitialize() { errorMessage = ""; }

	public void setStepSize(double stepSize) { this.stepSize = stepSize; }

	public void setInternalStepSize(double stepSize) { internalStepSize = stepSize; }

	public void setMaximumInternalSteps(int steps) { maximumInternalSteps = steps; }

	/**
	 * The internal steps are fixed, so there is no error estimate for tolerances to bound.
	 */
	public void setTolerances(double absoluteTolerance, double relativeTolerance) {}

	/**
	 * Every step ends exactly at the step size, so there is no interpolation to choose.
	 */
	public void setBestInterpolation(boolean best) {}

	/**
	 * The internal step size is given, so no first step is estimated.
	 */
	public void setEstimateFirstStep(boolean estimate) {}

	public void setEnableExceptions(boolean enable) { enableExceptions = enable; }

	public String getErrorMessage() { return errorMessage; }

	/**
	 * Returns the step taken, or NaN when the state turns NaN or infinite or the internal steps
	 * needed are more than the maximum; getErrorMessage() then says why.
	 */
	public double step() {
		int steps = (int) Math.ceil(stepSize / internalStepSize - 1e-9);
		if (steps > maximumInternalSteps) return fail("The step of " + stepSize + " needs more than " + maximumInternalSteps + " internal steps of " + internalStepSize);
		for (int i = 0; i < steps; i++) {
			solver.step(stepSize / steps);
			for (double value : solver.getODE().getState())
				if (!Double.isFinite(value)) return fail("The ODE's state turned " + value + " in internal step " + (i + 1) + " of " + steps);
		}
		return stepSize;
	}

	private double fail(String message) {
		errorMessage = message;
		if (enableExceptions) throw new IllegalStateException(message);
		return Double.NaN;
	}

}
