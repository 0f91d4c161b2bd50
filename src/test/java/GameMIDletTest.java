/*
 * Starts the game through the Device runner and paints one frame of the running MIDlet into a 240
 * by 320 image, expecting hint 0 at start.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Image;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(Device.class)
public class GameMIDletTest {
    @Test
    public void theStartedMIDletPaintsTheHintAndTheShopStock() {
        GameMIDlet midlet = (GameMIDlet) Device.midlet;
        assertEquals(0, RandomUtil.hintIndex);
        Image image = Image.createImage(240, 320);
        midlet.paint(image.getGraphics());
        int[] rgb = new int[240 * 320];
        image.getRGB(rgb, 0, 240, 0, 0, 240, 320);
        // The border pixels at rows 55 and 56 match those drawHint gives in ScreenTest.
        assertEquals(16314819, rgb[55 * 240] & 0xFFFFFF);
        assertEquals(10851430, rgb[56 * 240 + 1] & 0xFFFFFF);
        boolean red = false;
        // Rows 65 to 82 are scanned across the full width for any red-dominant pixel.
        for (int i = 65 * 240; i < 83 * 240; i++) {
            // The glyphs are smoothed, so the tag colour shows as shades of red.
            red |= (rgb[i] >> 16 & 0xFF) > 0xC0 && (rgb[i] >> 8 & 0xFF) < 0x40;
        }
        assertTrue(red);
        assertEquals(2949432, rgb[160 * 240 + 24] & 0xFFFFFF);
        assertEquals(2949432, rgb[192 * 240 + 216] & 0xFFFFFF);
    }
}
