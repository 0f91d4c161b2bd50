import javax.microedition.lcdui.Graphics;

/**
 * Frames of frameWidth x frameHeight laid out row by row on one sheet.
 */
public class Animation {
    public Sprite sheet;
    public int frameWidth;
    public int frameHeight;
    public int frame = 0;

    public Animation(Sprite sheet, int frameWidth, int frameHeight) {
        this.sheet = sheet;
        this.frameWidth = frameWidth;
        this.frameHeight = frameHeight;
    }

    public void setFrame(int frame) {
        this.frame = frame;
    }

    /**
     * Draws the current frame centred on x with its bottom at y.
     */
    public void draw(Graphics g, int x, int y) {
        int columns = sheet.width / frameWidth;
        sheet.draw(g, x - frameWidth / 2, y - frameHeight, (frame % columns) * frameWidth,
                (frame / columns) * frameHeight, frameWidth, frameHeight, 0);
    }
}
