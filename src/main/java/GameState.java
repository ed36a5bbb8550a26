import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * The game screen and its world: the actors, the camera, the effects and the flags of the
 * game, stepped every 70 ms. The world's step is static, apart from the screen.
 */
public class GameState extends Canvas implements Runnable {
  /** one tick, in milliseconds */
  public static final int TICK = 70;
  /** ticks the splash effect plays */
  public static final int SPLASH_TICKS = 8;

  public static Player player;
  public static Actor actors[] = new Actor[32];
  public static int actorCount;
  /**
   * Only the first actorCount entries are used. An actor not listed here is neither updated nor
   * drawn.
   */
  public static int activeIndices[] = new int[32];
  /** per actor type, bit 1 hostile: all but the hero (0) and the boat (43) */
  public static final byte actorTypeFlags[] = new byte[44];
  public static int cameraX;
  public static int cameraY;
  public static boolean movementOnly;
  /** [56] = 1: the white horse is the hero's */
  public static byte gameFlags[] = new byte[64];
  public static int viewMode;
  public static boolean showOverlay;
  public static boolean showMap;
  /** ticks each effect has played; 0 a free slot */
  private static int effectTicks[] = new int[4];
  /** the screen's size */
  public static int viewWidth = 176;
  public static int viewHeight = 208;
  /** the loop's thread; null when stopped */
  private volatile Thread loop;

  static {
    // Types 0 and 43 stay 0.
    for (int type = 1; type < 43; ++type) actorTypeFlags[type] = 1;
  }

  public GameState() {
    setFullScreenMode(true);
    viewWidth = getWidth();
    viewHeight = getHeight();
  }

  /** a new game: the hero at level 40 with its skills, in the middle of the map */
  public static void newGame() {
    Item.clearSkillState();
    Player hero = new Player();
    // Flag 8 makes the hero active. Animation set 6 is one of the two loaded in Actor.
    hero.info[2] = 8;
    hero.info[6] = 6;
    hero.info[8] = TileMap.WIDTH / 2;
    hero.info[9] = TileMap.HEIGHT / 2;
    hero.info[15] = 6;
    hero.info[16] = 12;
    player = hero;
    actors[0] = hero;
    activeIndices[0] = 0;
    actorCount = 1;
    hero.initState();
    hero.initSkills();
    hero.beginTurn();
  }

  /** one tick of the world */
  public static synchronized void step() {
    // Actors move before the camera is placed, so the camera follows this tick's position.
    for (int i = 0; i < actorCount; ++i) actors[activeIndices[i]].update();
    for (int id = 0; id < effectTicks.length; ++id)
      if (effectTicks[id] > 0 && effectTicks[id] < SPLASH_TICKS) ++effectTicks[id];
    // The camera centres on the hero, clamped to 0..WIDTH-viewWidth. A hero at x=5 gives 0, and a
    // map narrower than the view also gives 0.
    cameraX = Math.max(0, Math.min(player.info[8] - viewWidth / 2, TileMap.WIDTH - viewWidth));
    cameraY = Math.max(0, Math.min(player.info[9] - viewHeight / 2, TileMap.HEIGHT - viewHeight));
    // Input is rolled over last, so presses are seen by this tick's updates first.
    InputState.endTick();
  }

  /** the splash of a fall into water; -1 when no slot is free */
  public static int spawnSplashEffect() {
    for (int id = 0; id < effectTicks.length; ++id) {
      if (effectTicks[id] == 0) {
        effectTicks[id] = 1;
        return id;
      }
    }
    return -1;
  }

  public static boolean isEffectFinished(int id) {
    return effectTicks[id] >= SPLASH_TICKS;
  }

  public static void removeEffect(int id) {
    effectTicks[id] = 0;
  }

  /** the splash is missing art: a blank placeholder ring that widens */
  public static void drawEffect(Graphics g, int id, int x, int y) {
    int r = effectTicks[id] * 2;
    g.setColor(0x0000C0);
    g.drawArc(x - r, y - r / 2, 2 * r, r, 0, 360);
  }

  public void start() {
    // A second start while the loop runs starts no second thread.
    if (loop != null) return;
    loop = new Thread(this);
    loop.start();
  }

  public void stop() {
    // The loop exits at its next check, once loop no longer matches its thread; volatile makes the
    // change visible there.
    loop = null;
  }

  public void run() {
    while (loop == Thread.currentThread()) {
      long begin = System.currentTimeMillis();
      step();
      repaint();
      serviceRepaints();
      // The tick sleeps the rest of its 70 ms. A step over 70 ms runs the next one at once, with
      // no catch-up.
      long rest = TICK - (System.currentTimeMillis() - begin);
      if (rest > 0) {
        try {
          Thread.sleep(rest);
        } catch (InterruptedException e) {
        }
      }
    }
  }

  /** the map is missing content: plain ground with the water tiles blue */
  protected void paint(Graphics g) {
    g.setColor(0xF0F0E0);
    g.fillRect(0, 0, viewWidth, viewHeight);
    g.setColor(0x80A0FF);
    for (int tile = 0; tile < TileMap.flags.length; ++tile) {
      // Bit 4 of a tile's flags marks water.
      if ((TileMap.flags[tile] & 4) == 4)
        g.fillRect(tile % TileMap.COLS * TileMap.TILE - cameraX, tile / TileMap.COLS * TileMap.TILE - cameraY,
            TileMap.TILE, TileMap.TILE);
    }
    for (int i = 0; i < actorCount; ++i) {
      Actor actor = actors[activeIndices[i]];
      if (actor.isActive()) actor.paint(g, actor.info[8] - cameraX, actor.info[9] - cameraY);
    }
    if (showMap) {
      int scale = 8;
      g.setColor(0xFFFFFF);
      g.fillRect(2, 2, TileMap.WIDTH / scale, TileMap.HEIGHT / scale);
      g.setColor(0x000000);
      g.drawRect(2, 2, TileMap.WIDTH / scale, TileMap.HEIGHT / scale);
      g.setColor(0xFF0000);
      // The 2-pixel border less 1 centres the 3-pixel dot on the hero.
      g.fillRect(1 + player.info[8] / scale, 1 + player.info[9] / scale, 3, 3);
    }
    if (showOverlay) {
      g.setColor(0x000000);
      g.drawString("Lv" + player.stats[0] + " HP " + player.stats[4] + "/" + player.stats[5],
          2, viewHeight - 18, Graphics.LEFT | Graphics.BOTTOM);
      g.drawString("MP " + player.stats[6] + "/" + player.stats[7], 2, viewHeight - 2, Graphics.LEFT | Graphics.BOTTOM);
    }
  }

  protected void keyPressed(int keyCode) {
    InputState.keyPressed(keyBit(keyCode));
  }

  protected void keyReleased(int keyCode) {
    InputState.keyReleased(keyBit(keyCode));
  }

  /** the key's bit in InputState */
  private int keyBit(int keyCode) {
    switch (keyCode) {
      case KEY_NUM2: return 1;
      case KEY_NUM8: return 2;
      case KEY_NUM4: return 4;
      case KEY_NUM6: return 8;
      // KEY_NUM5 and FIRE share the same bit.
      case KEY_NUM5: return 16384;
      case KEY_NUM0: return 16;
      case KEY_NUM1: return 32;
      case KEY_NUM3: return 64;
      case KEY_NUM7: return 256;
      case KEY_NUM9: return 512;
      case KEY_STAR: return 1024;
      case KEY_POUND: return 2048;
    }
    // Keys not listed above fall back to their game action; 0 when neither matches.
    switch (getGameAction(keyCode)) {
      case UP: return 1;
      case DOWN: return 2;
      case LEFT: return 4;
      case RIGHT: return 8;
      case FIRE: return 16384;
    }
    return 0;
  }
}
