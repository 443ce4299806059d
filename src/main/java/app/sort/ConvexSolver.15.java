package app.sort;

class ConvexSolver {

    private double value = 0.0;

    private static final class Node {
        final boolean theta;
        final double kappa;
        /**
         * grad is the only Node field that can change after construction.
         */
        double grad;
        final double inv2m;
        final double bias;
        /**
         * Shorter constructors default inv2m and bias to 0.0 and theta to true, then delegate to
         * the five-argument form.
         */
        Node(double kappaIn, double gradIn) { this(kappaIn, gradIn, 0.0, 0.0, true); }
        Node(double kappaIn, double gradIn, double inv2mIn, double biasIn) { this(kappaIn, gradIn, inv2mIn, biasIn, true); }
        Node(double kappaIn, double gradIn, boolean thetaIn) { this(kappaIn, gradIn, 0.0, 0.0, thetaIn); }
        Node(double kappaIn, double gradIn, double inv2mIn, double biasIn, boolean thetaIn) {
            this.bias = biasIn;
            this.inv2m = inv2mIn;
            this.grad = gradIn;
            this.kappa = kappaIn;
            this.theta = thetaIn;
        }
    }

    private static final class Slot {
        ActionStepC op;
        double d;
        boolean ck;
        int vi;
    }

}
