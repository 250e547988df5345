package android.support.v4.media;

public class a_2 {
    public static StringBuilder a(String s) {
        return new StringBuilder(s);
    }
}
