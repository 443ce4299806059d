package cell;

/**
 * A width and a height.
 */
class Size {
    /**
     * Both are final, so a size never changes once made.
     */
    final double width;
    final double height;

    Size(double width, double height) {
        this.width = width;
        this.height = height;
    }
}
