package cell;

import ui.geometry.Bounds;

/**
 * A cell placed within bounds, oriented by a direction.
 *
 * @see Directions.Vector
 * @see Bounds
 */
class Cell {

   private Directions.Direction direction;
   private Bounds bounds;
   private double left;
   private double top;
   private double width;
   private double height;

   /**
    * Creates a cell of bounds.
    */
   Cell(Directions.Direction direction, Bounds bounds) {

      this.direction = direction;
      this.bounds = bounds;
      // Both vectors are turned by the direction before use; the components of the scaled size
      // become width and height, and those of the scaled position become left and top.
      Directions.Vector first = Directions.Vector.scale(bounds.getWidth(), bounds.getHeight()).at(direction);
      this.width = first.get(0);
      this.height = first.get(1);
      Directions.Vector second = Directions.Vector.scale(bounds.getX(), bounds.getY()).at(direction);
      this.left = second.get(0);
      this.top = second.get(1);
      // a negative extent is folded back into the position
      if (this.width < 0) {
         // The negative extent is added to the position, and its magnitude becomes the extent. For
         // example, left 10 with width -3 gives left 7 and width 3.
         this.left += this.width;
         this.width = - this.width;
      }
      if (this.height < 0) {
         this.top += this.height;
         this.height = - this.height;
      }
   }

   /**
    * {@return the direction for this {@code Cell}}
    */
   Directions.Direction getDirection() {

      return this.direction;
   }

   /**
    * {@return the bounds of this {@code Cell}}
    */
   Bounds getBounds() {

      return this.bounds;
   }

   /**
    * {@return the size of this {@code Cell} towards the given direction}
    */
   public double size(Directions.Direction d) {

      // NORTH and WEST give the extent alone, while SOUTH and EAST add the offset. Any other
      // direction throws an IllegalArgumentException.
      if (d.equals(Directions.Vector.NORTH)) {
         return this.height();
      } else if (d.equals(Directions.Vector.SOUTH)) {
         return this.height() + this.top();
      } else if (d.equals(Directions.Vector.WEST)) {
         return this.width();
      } else if (d.equals(Directions.Vector.EAST)) {
         return this.width() + this.left();
      } else {
         throw new IllegalArgumentException("Invalid direction " + d);
      }
   }

   /**
    * {@return the position of the top of this {@code Cell}}
    */
   public double top() {

      return this.top;
   }

   /**
    * {@return the position of the left of this {@code Cell}}
    */
   public double left() {

      return this.left;
   }

   /**
    * {@return the width of this {@code Cell}}
    */
   public double width() {

      return this.width;
   }

   /**
    * {@return the height of this {@code Cell}}
    */
   public double height() {

      return this.height;
   }

   /**
    * {@return the x position of this {@code Cell}}
    */
   public double x() {

      // This returns the same field as left().
      return this.left;
   }

   /**
    * {@return the y position of this {@code Cell}}
    */
   public double y() {

      // This returns the same field as top().
      return this.top;
   }

   /**
    * {@return the position of the right of this {@code Cell}}
    */
   public double right() {

      return this.width + this.left;
   }

   /**
    * {@return the position of the bottom of this {@code Cell}}
    */
   public double bottom() {

      return this.height + this.top;
   }


   /**
    * {@return the center of the {@code Cell} on the current direction}
    */
   public double center() {

      // Half the width past the left; for example, width 10 and left 4 give 9.
      return this.left + this.width / 2;
   }
}
