/**
 * A short-lived effect on screen: a damage number, a miss, a message.
 */
public class Effect {
    public byte type;
    public int x;
    public int y;
    public int value;
    public String text;

    public Effect(byte type, int x, int y, int value, String text) {
        this.type = type;
        this.x = x;
        this.y = y;
        this.value = value;
        this.text = text;
    }
}
