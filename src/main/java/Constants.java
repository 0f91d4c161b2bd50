/**
 * Layout constants.
 */
public class Constants {
    /**
     * The height of one line of hint text, in pixels.
     */
    public static final byte lineHeight = 18;
}
