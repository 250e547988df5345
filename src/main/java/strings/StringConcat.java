/*
 * Appends every part, in order, to the caller's builder and returns its entire contents, including
 * any text it already held.
 */
package strings;

public class StringConcat {
    public static String concat(StringBuilder builder, String... parts) {
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
