import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

/**
 * The start: fills the player data, the shop stock and a hero, loads the art, and shows one
 * screen drawn with RandomUtil's calls: a hint, the shop stock and one item's scrolling text.
 */
public class GameMIDlet extends MIDlet {
    public Sprite[] digits = new Sprite[11];
    public Canvas canvas = null;

    protected void startApp() {
        if (canvas != null) {
            return;
        }
        RandomUtil.resetBuffers();
        RandomUtil.playerData = new PlayerData();
        RandomUtil.initStartingItems();
        RandomUtil.hero = new Character(120, 160, (short) 0, (byte) 0, false, -1, 0);
        ItemStatsUtil.computeDerivedStats(RandomUtil.hero);
        RandomUtil.hero.health = RandomUtil.hero.maxHealth;
        RandomUtil.frameSprite = RandomUtil.loadSprite("frame.png");
        RandomUtil.itemIconAnim = new Animation(RandomUtil.loadSprite("icons.png"), 16, 16);
        for (int i = 0; i < 10; i++) {
            digits[i] = RandomUtil.loadSprite(new StringBuffer().append("num").append(i).append(".png").toString());
        }
        digits[10] = RandomUtil.loadSprite("num_minus.png");
        RandomUtil.setHintText(0);
        canvas = new Canvas() {
            protected void paint(Graphics g) {
                GameMIDlet.this.paint(g);
            }
        };
        // The drawing calls assume the whole 240x320 screen.
        canvas.setFullScreenMode(true);
        Display.getDisplay(this).setCurrent(canvas);
        // Repaints ten times a second so the item text scrolls.
        new Timer().schedule(new TimerTask() {
            public void run() {
                canvas.repaint();
            }
        }, 100, 100);
    }

    public void paint(Graphics g) {
        g.setClip(0, 0, 240, 320);
        g.setColor(0);
        g.fillRect(0, 0, 240, 320);
        RandomUtil.drawHint(g);
        Inventory stock = RandomUtil.playerData.shopStock;
        for (int i = 0; i < 14; i++) {
            RandomUtil.drawItemIcon(g, 24 + (i % 7) * 32, 160 + (i / 7) * 32, stock.items[i], stock.counts[i], digits);
        }
        RandomUtil.drawClippedScroll(g, stock.items[13].effect, 10, 240, 220, 0, Font.getDefaultFont(), 16777215);
    }

    protected void pauseApp() {
    }

    protected void destroyApp(boolean unconditional) {
    }
}
