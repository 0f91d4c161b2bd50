/**
 * A monster or the hero. The constructor places it at pixel (x, y) in fixed-point world
 * coordinates and sets it up by its type.
 */
public class Character extends Npc {
    public int attackDelay;
    public int attackDelayMax;
    public byte attacking;
    public int bonus;
    public int pushTime;
    public boolean hitFlag;
    public byte hitTimer;
    public int lastThreshold;
    public byte jumpDx;
    public byte jumpDy;
    public boolean falling;
    public byte fallState;
    public int velocityY;
    public int oldX;
    public int oldY;
    public boolean grounded;
    public int knockback;
    public int frame;
    public int tier;
    public byte animation;

    public Character(int x, int y, short type, byte slot, boolean directMode, int slotIndex, int idx) {
        this.worldX = RandomUtil.toFixed(x);
        this.worldY = RandomUtil.toFixed(y);
        this.type = type;
        ItemStatsUtil.initEntity(this);
    }

    public void setAnimation(byte animation) {
        this.animation = animation;
    }

    /**
     * The body box {x, y, w, h} in fixed point: 20x40 px standing on worldY, centred on worldX,
     * grown by margin px on the sides that are asked for.
     */
    public int[] getBounds(int margin, boolean wide, boolean tall) {
        int padX = wide ? RandomUtil.toFixed(margin) : 0;
        int padY = tall ? RandomUtil.toFixed(margin) : 0;
        return new int[]{worldX - RandomUtil.toFixed(10) - padX, worldY - RandomUtil.toFixed(40) - padY,
                RandomUtil.toFixed(20) + 2 * padX, RandomUtil.toFixed(40) + 2 * padY};
    }
}
