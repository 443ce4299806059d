package app.layout;

/**
 * What a box computes: its type, mean height and mean area.
 */
public class Result {
    private int type;
    private double height;
    private double area;

    public void setType(int type) {
        this.type = type;
    }

    public void setHeight(double height) {
        this.height = height;
    }

    /**
     * This is the mean area, which need not equal mean width times mean height: boxes 1x3 and 3x1
     * give 3, not 4.
     */
    public void setArea(double area) {
        this.area = area;
    }

    public double getHeight() {
        return height;
    }

    public double getArea() {
        return area;
    }
}
