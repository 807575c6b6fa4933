// Stand-in for Open Source Physics' RK4: the classic fourth-order Runge-Kutta method, its
// arithmetic handed on to commons-math3's ClassicalRungeKuttaIntegrator.
package org.opensourcephysics.numerics.rk;

import org.apache.commons.math3.ode.FirstOrderDifferentialEquations;
import org.apache.commons.math3.ode.nonstiff.ClassicalRungeKuttaIntegrator;
import org.opensourcephysics.numerics.ODE;
import org.opensourcephysics.numerics.ODESolverInterpolator;

public class RK4 implements ODESolverInterpolator, FirstOrderDifferentialEquations {

	private final ODE ode;

	public RK4(ODE ode) {
		this.ode = ode;
	}

	public ODE getODE() { return ode; }

	public double step(double stepSize) {
		double[] state = ode.getState();
		new ClassicalRungeKuttaIntegrator(stepSize).integrate(this, 0, state, stepSize, state);
		return stepSize;
	}

	public int getDimension() { return ode.getState().length; }

	public void computeDerivatives(double t, double[] state, double[] rate) { ode.getRate(state, rate); }

}
