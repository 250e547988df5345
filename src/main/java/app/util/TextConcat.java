/*
 * Joins s and the decimal text of i, presizing the builder to capacity.
 */
package app.util;

public class TextConcat {
    public static String concat(int capacity, String s, int i) {
        return new StringBuilder(capacity).append(s).append(i).toString();
    }
}
