/*
 * Writes text and values to standard output, with or without a newline.
 */
package app.layout;

final class Log {
    private Log() {
    }

    static void print(String text) {
        System.out.print(text);
    }

    static void println(Object value) {
        System.out.println(value);
    }
}
