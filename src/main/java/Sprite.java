import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * One image, from PNG bytes or from a PNG file under /res/.
 */
public class Sprite {
    public Image image;
    public String name;
    public int width;

    public Sprite(byte[] png) {
        image = Image.createImage(png, 0, png.length);
        width = image.getWidth();
    }

    /**
     * A file that cannot be read leaves the image null and the width 0.
     */
    public Sprite(String path) {
        try {
            image = Image.createImage(new StringBuffer().append("/res/").append(path).toString());
            width = image.getWidth();
        } catch (IOException e) {
            RandomUtil.log(new StringBuffer().append("Sprite :\"").append(path).append("\" load fail.").toString());
        }
    }

    public void draw(Graphics g, int x, int y, int anchor) {
        g.drawImage(image, x, y, anchor);
    }

    /**
     * Draws the w x h region at (srcX, srcY) with its top left corner at (x, y).
     */
    public void draw(Graphics g, int x, int y, int srcX, int srcY, int w, int h, int transform) {
        g.drawRegion(image, srcX, srcY, w, h, transform, x, y, Graphics.TOP | Graphics.LEFT);
    }
}
