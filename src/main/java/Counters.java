/**
 * Counters that bosses 90-93 reset when they are set up.
 */
public class Counters {
    public static int hitCounter = 0;
    public static int deathCounter = 0;
    public static int eliteCounter = 0;
    public static int lootCounter = 0;
}
