package androidx.appcompat.widget;

public class z_2 {
    public static String a(String s, int i) {
        return s + i;
    }
}
