/*
 * Running sums that start at zero and only grow through add.
 */
package app.layout;

/**
 * Sums of widths, heights and areas.
 */
public class Totals {
    private double width;
    private double height;
    private double area;

    public void add(double width, double height) {
        this.width += width;
        this.height += height;
        // Area sums each pair's product: adding 2 by 3 and then 4 by 5 gives 26, not 6 times 8,
        // which is 48.
        this.area += width * height;
    }

    public double widthTotal() {
        return width;
    }

    public double heightTotal() {
        return height;
    }

    public double areaTotal() {
        return area;
    }
}
