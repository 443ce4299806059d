/*
 * A Vector implementation adding no members of its own.
 */
package app.layout;

public class ArrayVector implements Vector {
}
