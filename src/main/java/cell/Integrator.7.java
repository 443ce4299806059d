package cell;

import data.model.Sample;

public class Integrator extends Base {

    private boolean flag = false;
    private int count = 0;

    // con flag: mitad del promedio de ambos valores; sin flag: máximo escalado por 1.41 / 2
    double compute(Sample value) {
        if (flag) {
            // With scale 4, offset 2 and count 0 this gives 1.5; each unit of count adds 0.5.
            return ((gauge.scale(value)
                    + gauge.offset(value)) / 4.0) + 0.5 * count;
        } else {
            // With the same inputs this branch gives 1.41 * 2 = 2.82.
            return 1.41 * ((Math.max(
                    gauge.scale(value),
                    gauge.offset(value))) / 2.0) + 0.5 * count;
        }
    }

}
