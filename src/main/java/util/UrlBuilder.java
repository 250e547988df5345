package util;

import com.lornetra.my.photo.love.lyrical.status.videomaker.Album;

/**
 * Puts a feed address together: the decrypted base with its scheme replaced, then the feed's path.
 * The system property "themes.base.url", when set, gives the base instead (a theme server on this
 * machine); unset, the decrypted value is used.
 */
public class UrlBuilder {
    public static String build(String cipher, String from, String to, StringBuilder sb, String suffix) {
        String base = System.getProperty("themes.base.url");
        // The from/to replacement applies only to the decrypted value, never to the property;
        // anything already in sb stays in front.
        return sb.append(base != null ? base : Album.decrypt(cipher).replace(from, to)).append(suffix).toString();
    }
}
