import javax.microedition.lcdui.Graphics;

/**
 * An actor of the world: the hero (Player), an enemy or the boat. It keeps the records that
 * Player reads, plays its animation tick by tick, moves on the map and takes the blows. The
 * five state hooks here are what a plain actor does; Player has its own.
 */
public class Actor {
  /** ticks a frame is shown */
  public static final int FRAME_TICKS = 2;
  /** ticks in a second: a tick is 70 ms */
  public static final int TICKS_PER_SECOND = 1000 / 70;
  /** ticks a popup stays over its actor */
  public static final int POPUP_TICKS = 15;
  /** pixels a blow pushes the one struck */
  public static final int KNOCK_BACK = 8;
  /** the animation sets by info[6]: the hero's (6) and the horse's (52) */
  public static AnimSet animSets[] = new AnimSet[53];

  static {
    animSets[6] = new AnimSet("/anim6.txt");
    animSets[52] = new AnimSet("/anim52.txt");
  }

  /**
   * info[3] is the state, [6] the animation set, [7] the animation, [8] and [9] the x and y in
   * pixels, and [14] the facing. info[2] holds the flag bits.
   */
  public short info[] = new short[18];
  /**
   * stats[2] is speed, [4]/[5] HP and its maximum, [6]/[7] MP and its maximum, [8] attack, [9]
   * defence, [10] exp, [12..14] element attack levels and [15..17] element resist levels. A level
   * of -1 means none.
   */
  public short stats[] = new short[33];
  /** [0] frame, [1] ticks on that frame */
  public short counters[] = new short[2];
  /** frozen, poisoned, stunned */
  public boolean flags[] = new boolean[3];
  public int actionTicks;
  public int damageType;
  public int effectId = -1;
  public int targetX;
  public int targetY;
  public short targetDir;
  public byte comboStep;
  int statusTicks[] = new int[3];
  int statusPower[] = new int[3];
  String popupText;
  int popupTicks;

  public boolean hasFlag(int flag) {
    return (info[2] & flag) != 0;
  }

  public void setFlag(int flag) {
    info[2] |= flag;
  }

  public void clearFlag(int flag) {
    info[2] &= ~flag;
  }

  /** present: drawn and hittable */
  public boolean isActive() {
    return hasFlag(8);
  }

  /** one tick: the animation, the statuses, the popup, then the state */
  public boolean update() {
    // The hurt state advances its frame in updateHurt, so skipping it here keeps it to one frame
    // step per tick.
    if (info[3] != 6) advanceFrame();
    for (int e = 0; e < 3; ++e) {
      if (!flags[e]) continue;
      // Poison (status 1) drains once whenever its remaining ticks are a multiple of 14, which is
      // once per counted second.
      if (e == 1 && statusTicks[e] % TICKS_PER_SECOND == 0) {
        stats[4] -= statusPower[e];
        // Poison never fells the actor; HP stops at 1.
        if (stats[4] < 1) stats[4] = 1;
      }
      // A status set for 3 seconds holds 42 ticks and clears on the tick its count reaches 0.
      if (--statusTicks[e] <= 0) clearStatus(e);
    }
    if (popupTicks > 0) --popupTicks;
    switch (info[3]) {
      case 0: updateStanding(); return true;
      case 1: updateWalking(); return true;
      case 5: updateFirstCut(); return true;
      case 6: updateHurt(); return true;
      case 8: updateFalling(); return true;
    }
    // False when the state has no hook in this switch.
    return false;
  }

  public void updateStanding() {
  }

  public void updateWalking() {
  }

  public void updateFirstCut() {
  }

  /** hurt: ends in idle */
  public void updateHurt() {
    advanceFrame();
    if (isAnimationDone()) startAction((short)0);
  }

  /** falling: ends down for good */
  public void updateFalling() {
    if (isAnimationDone()) {
      // Flag 128 (falling) and flag 8 (active) are cleared and flag 256 is set, so the actor is
      // neither drawn nor hit again.
      clearFlag(128);
      clearFlag(8);
      setFlag(256);
    }
  }

  public void startAction(short action) {
    info[3] = action;
    counters[0] = 0;
    counters[1] = 0;
    actionTicks = 0;
    // The frame and tick counters reset, so the new animation starts on its first frame.
    refreshAnimation();
  }

  /** the animation of the state and facing */
  public void refreshAnimation() {
    // Player.animations is indexed by state, then by facing.
    setAnimation(Player.animations[info[3]][info[14]]);
  }

  public void setAnimation(short anim) {
    info[7] = anim;
  }

  public void setFacing(short dir) {
    info[14] = dir;
    refreshAnimation();
  }

  public int getFacing() {
    return info[14];
  }

  public void resetTurn() {
    startAction((short)0);
  }

  public void advanceFrame() {
    // Each frame shows for FRAME_TICKS ticks. On the last frame a looping animation wraps to 0. A
    // non-looping one returns before the increment, so counters[1] stays at FRAME_TICKS and
    // isActiveFrame stays false.
    if (counters[1] >= FRAME_TICKS) {
      if (!isAnimationDone()) {
        ++counters[0];
      } else if (animSets[info[6]].loops(info[7])) {
        counters[0] = 0;
      } else {
        return;
      }
      counters[1] = 0;
    }
    ++counters[1];
  }

  /** on the last frame */
  public boolean isAnimationDone() {
    // A one-frame animation counts as done at once.
    return counters[0] >= animSets[info[6]].getFrameCount(info[7]) - 1;
  }

  /** the frame has just begun */
  public boolean isActiveFrame() {
    // advanceFrame resets counters[1] to 0 and then increments it, so 1 marks only the first tick
    // of a frame.
    return counters[1] == 1;
  }

  public boolean isMotionFrame() {
    return animSets[info[6]].isStriking(info[7], counters[0]);
  }

  /** ticks taken off a striking frame that hit nothing */
  public int getMotionBonus() {
    return 1;
  }

  public void advanceMotion() {
    moveBy(info[14], animSets[info[6]].getFrameValue(info[7], counters[0]));
  }

  public void walk(int dir) {
    int speed = stats[2];
    // Frozen slows the actor by statusPower[0] percent. With speed 3 and power 30, 3*70/100 gives
    // 2 pixels.
    if (flags[0]) speed = speed * (100 - statusPower[0]) / 100;
    moveBy(dir, speed);
  }

  /** at most speed pixels along dir toward (tx, ty), never past it */
  public void moveTowards(int dir, int speed, int tx, int ty) {
    // Directions 0 and 1 move along x, and 2 and 3 along y, as in offsetPosition.
    int left = dir < 2 ? tx - info[8] : ty - info[9];
    if (left < 0) left = -left;
    moveBy(dir, Math.min(speed, left));
  }

  private void moveBy(int dir, int dist) {
    int p[] = offsetPosition(dir, info[8], info[9], dist);
    // The position is clamped to the map, so walking or a knock-back at an edge stops at 0 or at
    // WIDTH-1.
    info[8] = (short)Math.max(0, Math.min(p[0], TileMap.WIDTH - 1));
    info[9] = (short)Math.max(0, Math.min(p[1], TileMap.HEIGHT - 1));
  }

  /**
   * Direction 0 is -x, 1 is +x, 2 is -y, and any other value is +y.
   */
  public static int[] offsetPosition(int dir, int x, int y, int dist) {
    switch (dir) {
      case 0: x -= dist; break;
      case 1: x += dist; break;
      case 2: y -= dist; break;
      default: y += dist; break;
    }
    return new int[] { x, y };
  }

  public static int computeRange(int speed, int ticks) {
    return speed * ticks;
  }

  /** the body: {x, y, w, h} standing on the actor's feet */
  public short[] getHitBox() {
    // x is the centre of the feet. At x=300 the body spans 292..308 across and y-24..y down.
    return new short[] { (short)(info[8] - 8), (short)(info[9] - 24), 16, 24 };
  }

  /** the strike area: a body's size in front, along the facing */
  public short[] getBounds() {
    short box[] = getHitBox();
    // The box shifts by its width (16) for x facings or its height (24) for y facings. Facing 1 at
    // x=300 moves 292..308 to 308..324.
    int p[] = offsetPosition(info[14], box[0], box[1], info[14] < 2 ? box[2] : box[3]);
    box[0] = (short)p[0];
    box[1] = (short)p[1];
    return box;
  }

  /** takes the damage from HP; at 0 HP the actor falls (128) */
  public int computeDamage(int attack, int defence) {
    // A blow always costs at least 1 HP, however high the defence.
    int damage = Math.max(1, attack - defence);
    stats[4] -= damage;
    if (stats[4] <= 0) {
      stats[4] = 0;
      setFlag(128);
    }
    return damage;
  }

  /** struck by the attacker; the hero gains the exp of what it fells */
  public boolean takeHit(Actor attacker) {
    switch (info[3]) {
      // Only these states can be struck. Any other, such as hurt (6) or falling (8), returns false
      // and the blow is not counted.
      case 0: case 1: case 3: case 5: case 12: case 14: case 16: break;
      default: return false;
    }
    // With flag 0x400 the blow counts as a hit but takes no HP and shows no popup.
    if (hasFlag(0x400)) return true;
    showPopup(computeDamage(attacker.getAttack(), stats[9]), null);
    if (hasFlag(128)) {
      startAction((short)8);
      // Exp goes only to the hero, and only for a blow the hero struck.
      if (attacker == GameState.player) GameState.player.absorbExp(this);
    } else {
      // The struck actor is pushed along the attacker's facing, not away from its position.
      targetDir = attacker.info[14];
      knockBack(attacker, 0);
      startAction((short)6);
      onHit(attacker);
    }
    return true;
  }

  public int getAttack() {
    return stats[8];
  }

  public void knockBack(Actor attacker, int extra) {
    moveBy(targetDir, KNOCK_BACK + extra);
  }

  /** the attacker's element attacks become statuses, less this one's resists */
  public void onHit(Actor attacker) {
    for (int e = 0; e < 3; ++e) {
      // A negative level means the attacker has no attack of this element.
      if (attacker.stats[12 + e] < 0) continue;
      int seconds = attacker.getAACDTime(e);
      int power = attacker.getAAEffectData(e);
      // The resist row subtracts from both duration ([2]) and power ([1]). If the seconds drop to
      // 0 or below, no status is set.
      if (stats[15 + e] >= 0) {
        seconds -= Item.affixChances[3 + e][stats[15 + e]][2];
        power -= Item.affixChances[3 + e][stats[15 + e]][1];
      }
      if (seconds > 0) {
        flags[e] = true;
        statusTicks[e] = seconds * TICKS_PER_SECOND;
        statusPower[e] = power;
      }
    }
  }

  public short getAACDTime(int e) {
    return Item.affixChances[e][stats[12 + e]][2];
  }

  public short getAAEffectData(int e) {
    return Item.affixChances[e][stats[12 + e]][1];
  }

  public void clearStatus(int e) {
    flags[e] = false;
    statusTicks[e] = 0;
  }

  public void restoreHp(int amount) {
    stats[4] += amount;
    syncStats();
  }

  public void restoreMp(int amount) {
    stats[6] += amount;
    syncStats();
  }

  /** HP and MP within their maxima */
  public void syncStats() {
    // Only the upper bound is enforced; HP or MP below 0 is left as is.
    if (stats[4] > stats[5]) stats[4] = stats[5];
    if (stats[6] > stats[7]) stats[6] = stats[7];
  }

  /** a short floating text over the actor: the value when text is null */
  public void showPopup(int value, String text) {
    popupText = text != null ? text : String.valueOf(value);
    popupTicks = POPUP_TICKS;
  }

  public void paint(Graphics g, int x, int y) {
    // The frame is mirrored when facing 1.
    animSets[info[6]].drawFrame(g, info[7], counters[0], x, y, info[14] == 1);
    if (popupTicks > 0) {
      g.setColor(0xC00000);
      // The text starts 24 pixels above the feet and rises one pixel per tick, 15 pixels over its
      // life.
      g.drawString(popupText, x, y - 24 - (POPUP_TICKS - popupTicks), Graphics.HCENTER | Graphics.BOTTOM);
    }
  }
}
