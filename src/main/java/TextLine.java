/*
 * Draws one wrapped line as runs placed end to end, advancing x by each run's width in this font;
 * width() sums the same widths.
 */
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * One wrapped line: runs of text, each in its colour; -1 keeps the colour already set.
 */
public class TextLine {
    public String[] runs;
    public int[] colors;
    public Font font;

    public TextLine(String[] runs, int[] colors, Font font) {
        this.runs = runs;
        this.colors = colors;
        this.font = font;
    }

    public void draw(Graphics g, int x, int y) {
        // colors may be longer than runs, since Menu.wrap sizes it by the line's length; only the
        // first runs.length entries are read.
        for (int i = 0; i < runs.length; i++) {
            if (colors[i] != -1) {
                g.setColor(colors[i]);
            }
            g.drawString(runs[i], x, y, Graphics.TOP | Graphics.LEFT);
            x += font.stringWidth(runs[i]);
        }
    }

    public int width() {
        int total = 0;
        for (int i = 0; i < runs.length; i++) {
            total += font.stringWidth(runs[i]);
        }
        return total;
    }
}
