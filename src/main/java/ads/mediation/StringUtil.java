/*
 * Appends the four strings to the builder in argument order; a null argument adds the text "null".
 */
package ads.mediation;

public final class StringUtil {
    public static      void appendAll(StringBuilder sb,String t,String outsideUrl,String postbackUrl,String url){
        sb.append(t);
        sb.append(outsideUrl);
        sb.append(postbackUrl);
        sb.append(url);
    }
}
