/*
 * Tests the drawing and resource helpers in RandomUtil on off-screen images: text lookup and
 * wrapping, coloured hint lines and their frame, digit sprites, scrolling text, the tiled
 * background grid, sprite and image loading, load progress and the record store. Colours are read
 * back pixel by pixel, with hasColor allowing for smoothed glyphs. Tests that change the hint text
 * set hint 0 again at the end.
 */
import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(Device.class)
public class ScreenTest {
    /**
     * Reads one pixel and drops the alpha byte so results compare as plain RGB.
     */
    private static int pixel(Image image, int x, int y) {
        int[] rgb = new int[1];
        image.getRGB(rgb, 0, 1, x, y, 1, 1);
        return rgb[0] & 0xFFFFFF;
    }

    /**
     * The glyphs are smoothed, so a text colour is looked for within a small distance.
     */
    private static boolean hasColor(Image image, int x, int y, int w, int h, int color) {
        for (int i = x; i < x + w; i++) {
            for (int j = y; j < y + h; j++) {
                int c = pixel(image, i, j);
                // Each channel must lie within 23 of the wanted colour.
                if (Math.abs((c >> 16) - (color >> 16)) < 24 && Math.abs((c >> 8 & 0xFF) - (color >> 8 & 0xFF)) < 24
                        && Math.abs((c & 0xFF) - (color & 0xFF)) < 24) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void getTextCountsBlankAndCommentLines() {
        // Entries 0 and 3 are blank, and an entry may span lines joined by a newline.
        assertEquals("", RandomUtil.getText(0));
        assertEquals("确定", RandomUtil.getText(1));
        assertEquals("返回", RandomUtil.getText(2));
        assertEquals("", RandomUtil.getText(3));
        assertEquals("第一行\n第二行", RandomUtil.getText(4));
    }

    @Test
    public void wrapTextBreaksGreedilyKeepsWordsAndForcesNewlines() {
        Font font = Font.getDefaultFont();
        int width = font.stringWidth("abc");
        // The width fits exactly abc, so the break falls before the space; without trimming, the
        // next line keeps that leading space.
        assertArrayEquals(new String[]{"abc", " de"}, RandomUtil.wrapText("abc de", width, font, false));
        assertArrayEquals(new String[]{"abc", "de"}, RandomUtil.wrapText("abc de", width, font, true));
        // With room for ab c, the word cd is kept whole and moved down, leaving the space at the
        // end of the first line.
        assertArrayEquals(new String[]{"ab ", "cd"}, RandomUtil.wrapText("ab cd", font.stringWidth("ab c"), font, true));
        // Two newlines in a row give an empty line between.
        assertArrayEquals(new String[]{"ab", "", "cd"}, RandomUtil.wrapText("ab\n\ncd", 200, font, false));
        assertNull(RandomUtil.wrapText(null, 200, font, false));
    }

    @Test
    public void hintTagsColourTheRunsAfterThem() {
        RandomUtil.setHintText(0);
        assertEquals(1, RandomUtil.hintLines.length);
        TextLine line = RandomUtil.hintLines[0];
        assertArrayEquals(new String[]{"按", "6", "向右移动"}, line.runs);
        // The run before the tag takes colour -1, the tagged run the tag colour, and the run after
        // it 0xFFFFFF.
        assertEquals(-1, line.colors[0]);
        assertEquals(0xEC1A1A, line.colors[1]);
        assertEquals(0xFFFFFF, line.colors[2]);
        // width() is the width of all runs joined.
        assertEquals(Font.getDefaultFont().stringWidth("按6向右移动"), line.width());

        RandomUtil.setHintText(45);
        assertEquals(16743168, RandomUtil.hintColor);
        int active = RandomUtil.activeCount;
        // Hint 13 depends on activeCount: no lines with 0, one line with 1.
        RandomUtil.activeCount = 0;
        RandomUtil.setHintText(13);
        assertNull(RandomUtil.hintLines);
        RandomUtil.activeCount = 1;
        RandomUtil.setHintText(13);
        assertEquals(1, RandomUtil.hintLines.length);
        RandomUtil.activeCount = active;
        RandomUtil.setHintText(14);
        assertNull(RandomUtil.hintLines);
        RandomUtil.setHintText(0);
    }

    @Test
    public void drawHintDrawsTheFrameAndTheColouredText() {
        Image image = Image.createImage(240, 320);
        Graphics g = image.getGraphics();
        g.setColor(0);
        g.fillRect(0, 0, 240, 320);
        // A black background shows which pixels the hint draws; row 100 is expected to stay black.
        RandomUtil.setHintText(3);
        RandomUtil.drawHint(g);
        assertEquals(16314819, pixel(image, 0, 55));
        assertEquals(10851430, pixel(image, 1, 56));
        assertEquals(10269, pixel(image, 5, 58));
        // Hint 3 is expected to show both yellow and red text in the band from row 65 to 82.
        assertTrue(hasColor(image, 10, 65, 220, 18, 0xFFFF00));
        assertTrue(hasColor(image, 10, 65, 220, 18, 0xEC1A1A));
        assertEquals(0, pixel(image, 0, 100));
        RandomUtil.setHintText(0);
    }

    @Test
    public void drawNumberPlacesTheSignAndDigitsBothWays() {
        Sprite[] digits = new Sprite[11];
        // Eleven solid 6 by 8 sprites, sprite i filled with 0x100000 times i plus 1, so each digit
        // shows as its own colour and sprite 10 as 0xB00000.
        for (int i = 0; i < 11; i++) {
            digits[i] = RandomUtil.loadSprite("num0.png");
            digits[i].image = Image.createImage(6, 8);
            Graphics dg = digits[i].image.getGraphics();
            dg.setColor(0x100000 * (i + 1));
            dg.fillRect(0, 0, 6, 8);
        }
        Image image = Image.createImage(60, 20);
        Graphics g = image.getGraphics();
        // Drawing -12 rightward from x 10 takes three glyphs, 18 pixels: sprite 10 at 10, digit 1
        // at 16 and digit 2 ending at 27.
        assertEquals(18, RandomUtil.drawNumber(g, digits, -12, 10, 0, true));
        assertEquals(0xB00000, pixel(image, 10, 0));
        assertEquals(0x200000, pixel(image, 16, 0));
        assertEquals(0x300000, pixel(image, 27, 0));
        // Leftward from x 40 the last digit ends at 39, digit 1 at 28 and sprite 10 at 22, while x
        // 40 keeps the white of a new image.
        assertEquals(18, RandomUtil.drawNumber(g, digits, -12, 40, 10, false));
        assertEquals(0x300000, pixel(image, 39, 10));
        assertEquals(0x200000, pixel(image, 28, 10));
        assertEquals(0xB00000, pixel(image, 22, 10));
        assertEquals(0xFFFFFF, pixel(image, 40, 10));
    }

    @Test
    public void drawClippedScrollWrapsItsOffsetPastZero() {
        Font font = Font.getDefaultFont();
        Graphics g = Image.createImage(240, 320).getGraphics();
        String text = "一二三四五六七八九十一二三四五六七八九十一二三四五六七八九十一二三四五六七八九十";
        RandomUtil.scrollPositions[1] = 3;
        // Each call moves the position down by 2; from 1 the next step would pass zero, so it
        // wraps to the text width plus 59.
        RandomUtil.drawClippedScroll(g, text, 10, 10, 100, 1, font, 0);
        assertEquals(1, RandomUtil.scrollPositions[1]);
        RandomUtil.drawClippedScroll(g, text, 10, 10, 100, 1, font, 0);
        assertEquals(font.stringWidth(text) + 59, RandomUtil.scrollPositions[1]);
        // A one-glyph text leaves the stored position unchanged.
        RandomUtil.drawClippedScroll(g, "一", 10, 10, 100, 1, font, 0);
        assertEquals(font.stringWidth(text) + 59, RandomUtil.scrollPositions[1]);
    }

    @Test
    public void drawTiledBackgroundGrowsToFiveRowsAndShrinksToNone() {
        Graphics g = Image.createImage(240, 320).getGraphics();
        Sprite tile = RandomUtil.loadSprite("frame.png");
        RandomUtil.isGridExpanding = true;
        // Six calls are enough to reach 5 rows while expanding and 0 while shrinking, and the
        // count stops there.
        for (int i = 0; i < 6; i++) {
            RandomUtil.drawTiledBackground(g, tile);
        }
        assertEquals(5, RandomUtil.gridRows);
        RandomUtil.isGridExpanding = false;
        for (int i = 0; i < 6; i++) {
            RandomUtil.drawTiledBackground(g, tile);
        }
        assertEquals(0, RandomUtil.gridRows);
    }

    @Test
    public void readSpriteRebuildsAPngFromThePackedFormat() throws Exception {
        Deflater deflater = new Deflater();
        deflater.setInput(new byte[]{0, 0, 1});
        deflater.finish();
        byte[] buffer = new byte[64];
        int length = deflater.deflate(buffer);
        // The CRC covers the chunk type IDAT and the deflated data, as a PNG chunk CRC does.
        CRC32 crc = new CRC32();
        crc.update("IDAT".getBytes());
        crc.update(buffer, 0, length);

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeInt(33 + 18 + 14 + 12 + length + 12);
        out.writeBoolean(true);
        out.write(new byte[]{'0' ^ 0, '0' ^ 2, '1' ^ 0, '1' ^ 1, 8, 3});
        out.writeBoolean(false);
        out.writeShort(2);
        out.write(new byte[]{(byte) 255, 0, 0, 0, (byte) 255, 0});
        out.writeShort(2);
        out.writeInt(length + 4);
        out.write(buffer, 0, length);
        out.writeInt((int) crc.getValue());

        // null is passed as the second argument, so the sprite comes from the stream alone.
        Sprite sprite = RandomUtil.readSprite(new DataInputStream(new ByteArrayInputStream(bytes.toByteArray())), null);
        assertEquals(2, sprite.width);
        assertEquals(1, sprite.image.getHeight());
        int[] rgb = new int[2];
        sprite.image.getRGB(rgb, 0, 2, 0, 0, 2, 1);
        // The first pixel comes back opaque red and the second fully transparent.
        assertEquals(0xFFFF0000, rgb[0]);
        assertEquals(0, rgb[1] >>> 24);
    }

    @Test
    public void loadSpriteFallsBackToAPlainPngAndLoadImageGivesNullWhenMissing() {
        // Each load attempt adds one to loadProgress, including one that finds no image.
        RandomUtil.loadProgress = 10;
        Sprite frame = RandomUtil.loadSprite("frame.png");
        assertEquals(30, frame.width);
        assertEquals("frame.png", frame.name);
        assertEquals(11, RandomUtil.loadProgress);
        assertNull(RandomUtil.loadImage("missing.png"));
        assertEquals(12, RandomUtil.loadProgress);
        assertEquals(256, RandomUtil.loadImage("icons.png").getWidth());
    }

    @Test
    public void addLoadProgressPinsAt99AfterAWrap() {
        RandomUtil.loadProgress = 98;
        // Sums over 100, 148 and 110, are both pinned at 99.
        RandomUtil.addLoadProgress(50);
        assertEquals(99, RandomUtil.loadProgress);
        RandomUtil.loadProgress = 90;
        RandomUtil.addLoadProgress(20);
        assertEquals(99, RandomUtil.loadProgress);
    }

    @Test
    public void accessRecordStoreWritesReadsOverwritesAndReadsNullWhenEmpty() {
        // A write returns null, and a later read returns the stored bytes.
        assertNull(RandomUtil.accessRecordStore(false, new byte[]{1, 2, 3}, "save"));
        assertArrayEquals(new byte[]{1, 2, 3}, RandomUtil.accessRecordStore(true, null, "save"));
        RandomUtil.accessRecordStore(false, new byte[]{9}, "save");
        assertArrayEquals(new byte[]{9}, RandomUtil.accessRecordStore(true, null, "save"));
        // Writing null leaves the earlier record in place.
        RandomUtil.accessRecordStore(false, null, "save");
        assertArrayEquals(new byte[]{9}, RandomUtil.accessRecordStore(true, null, "save"));
        // A store never written reads as null.
        assertNull(RandomUtil.accessRecordStore(true, null, "empty"));
    }
}
