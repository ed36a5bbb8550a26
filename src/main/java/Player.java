/*
 * Models the player-controlled actor: its equipment table and consumables, gold, level growth,
 * timed buffs, and an input-driven state machine for walking, running, jumping, rolling and
 * attacking. Each tick update() counts down buff timers, regenerates, and lets chooseAction() turn
 * InputState into currentAction and actionTarget. It then calls Actor.update() and, if that does
 * not claim the tick, runs the handler for the state in info[3]. Handlers start new states through
 * startAction(), which also clears the buffered follow-up flag. Most values live in the inherited
 * stats and info short arrays, which equipItem, setLevel and the buff code all change. Every
 * method first compares a static guard key with a CheckTable entry and stops early, returning 0,
 * false or null where a value is due, when they differ.
 */
import java.util.Enumeration;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

/**
 * Relies on the inherited stats, info, counters and flags arrays, and on GameState for the actor
 * list, camera and effects.
 */
public class Player extends Actor {

    static {
        // Animation ids for the transformed form, one row per action state (info[3]) and one
        // column per facing 0..3. refreshAnimation uses this table instead of animations while
        // transformed; for example, state 5 facing 3 yields 8 here instead of 26.
        horseAnimations = new short[][]{
                {0, 0, 1, 2},
                {3, 3, 4, 5},
                {0, 0, 1, 2},
                {0, 0, 1, 2},
                {3, 3, 4, 5},
                {6, 6, 7, 8},
                {9, 9, 10, 11},
                {0, 0, 1, 2},
                {12, 12, 13, 14}
        };
        // Animation ids for the normal form. The row is the state in info[3] and the column is
        // (stage << 2) + facing, so with stage 0, state 1 facing 2 yields id 4.
        animations = new short[][]{
                {0,0,1,2},
                {3,3,4,5},
                {0,0,1,2},
                {0,0,1,2},
                {3,3,4,5},
                {24,24,25,26},
                {46,46,47,48},
                {0,0,1,2},
                {55,55,56,57},
                {15,15,16,17},
                {12,12,13,14},
                {9,9,10,11},
                {6,6,7,8},
                {52,52,53,54},
                {27,27,28,29},
                {30,30,31,32},
                {33,33,34,35},
                {36,36,37,38},
                {39,39,40,41},
                {42,42,43,44},
                {45,45,45,45},
                {58,58,58,58},
                {21,21,22,23},
                {18,18,19,20}
        };
    }

    /**
     * Buff countdowns in update ticks. tickCooldowns decrements each positive entry and, when it
     * reaches 0, subtracts the matching buffAmounts entry from stats: index 0 from stats[30], 1
     * from stats[31], 2 from stats[8] and 3 from stats[9].
     */
    public int[] cooldownTimers = new int[5];
    /**
     * Counts regenTick calls; HP and MP are restored whenever the count is a multiple of
     * TICKS_PER_SECOND.
     */
    public int tickCounter;
    /**
     * Amount each buff added to its stat, kept so that exactly the same amount is taken back when
     * its countdown expires.
     */
    public int[] buffAmounts = new int[4];
    /**
     * Next key tried for a new items entry. addItem skips forward past keys already in use, and
     * this code never moves it backwards.
     */
    public short nextItemKey;
    /**
     * Equipment entries keyed by the decimal string of a short key. Each Item's stats[18] is its
     * stack count.
     */
    public Hashtable items = new Hashtable<>(50);
    /**
     * How many of each consumable type are held, indexed by the same type id that consumeItem
     * switches on.
     */
    public int[] itemCounts = new int[Item.medicineInfo.length];
    public int[] slotLevels = new int[Item.categoryNames.length];
    /**
     * Action picked by chooseAction for this tick, or -1 for none. The update handlers read it to
     * start states or to buffer follow-ups.
     */
    public short currentAction;
    /**
     * Facing requested along with currentAction (0..3), or -1 to keep the current facing.
     */
    public short actionTarget;
    /**
     * Previous tick's currentAction and actionTarget, copied at the start of chooseAction before
     * both are reset.
     */
    public short lastAction;
    public short lastTarget;
    /**
     * Distances passed to Actor.offsetPosition when startAction enters state 10 (this one) or 9
     * (jumpRange). Both are set by computeJumpRanges.
     */
    public int runningJumpRange;
    public int jumpRange;
    public int actionTimerC;

    // Position recorded when action 3 is chosen
    public int moveTargetX;
    public int moveTargetY;
    /**
     * Set by checkLevelUp every time its experience loop runs; nothing in this class clears it.
     */
    public boolean levelUpFlag;
    public short[] equipSlots = new short[2];
    public short[] equipSlotsAlt = new short[2];
    /**
     * Updates since startAction(11) last zeroed it, capped at 10 by update(). chooseAction uses it
     * to choose between the attack actions 8 and 6.
     */
    private int comboCount;
    /**
     * Countdown for leaving the running state: updateRunning decrements it while no action is
     * chosen and stands the player up at 0 or below.
     */
    private int waitTimer;

    // buffered follow-up input; cleared whenever a new action starts
    public boolean followUpKeyed = false;

    public static final short[][] horseAnimations;
    public static final short[][] animations;
    /**
     * Static, so all Player instances share it. Input bit 256 in chooseAction toggles it together
     * with transformedOnce, and many attack and movement choices are skipped while it is set.
     */
    public static boolean transformed;
    public static boolean transformedOnce;
    /**
     * Afterimage ring made of three 5-short records (animation id, frame, x, y, facing). A -1 in a
     * record's first slot marks that record as empty.
     */
    private short[] effectRing = new short[15];
    /**
     * Start of the next record to write; it steps by 5 and wraps at 15.
     */
    private byte effectRingIndex;
    private byte effectCount;
    /**
     * guardKeyA is compared with CheckTable.values[18] and guardKeyB with CheckTable.values[19] at
     * the top of each method.
     */
    public static int guardKeyA = 18062;
    public static int guardKeyB = 43519;

    /**
     * Counts distinct entries in items, not stacked quantities, so a stack of five identical items
     * counts as one.
     */
    private int countItems() {
        if (guardKeyA != CheckTable.values[18]) {
            return 0;
        }
        return this.items.size();
    }

    /**
     * Stores an item, merging it into an existing entry when Item.sameItem matches. Storing is
     * refused once items holds more than 50 entries, with a popup saying the equipment basket is
     * full. Returns true whenever the item was stored or stacked.
     */
    public boolean addItem(Item item) {
        if (guardKeyB != CheckTable.values[19]) {
            return false;
        }
        if (this.countItems() > 50) {
            showPopup(0, "装备筐已满！");
            return false;
        }
        // Find next free slot key
        while (this.items.containsKey(String.valueOf(this.nextItemKey))) {
            this.nextItemKey = (short)(this.nextItemKey + 1);
        }
        // Stack duplicate items
        boolean stacked = false;
        // The free key is found before the stack check. If the item stacks, the key stays unused
        // and the while loop finds it again on the next call.
        Enumeration keys = this.items.keys();
        while (keys.hasMoreElements()) {
            String key = (String)keys.nextElement();
            Item existing = (Item)this.items.get(key);
            // Stops at the first match and raises that entry's stack count; the passed item object
            // itself is not stored.
            if (Item.sameItem(existing, item)) {
                existing.stats[18]++;
                stacked = true;
                break;
            }
        }
        if (!stacked) {
            // A new entry's count is its own stats[18] plus one, so an item arriving with 0 is
            // stored with a count of 1.
            item.stats[18]++;
            this.items.put(String.valueOf(this.nextItemKey), item);
        }
        return true;
    }

    /**
     * Removes the first entry whose templateId matches, whatever its stack count; when several
     * match, Hashtable enumeration order decides which one. Returns false if the table is empty or
     * nothing matched.
     */
    public boolean removeItemType(int templateId) {
        if (guardKeyB != CheckTable.values[19]) {
            return false;
        }
        if (this.countItems() <= 0) {
            return false;
        }
        Enumeration keys = this.items.keys();
        while (keys.hasMoreElements()) {
            String key = (String)keys.nextElement();
            Item item = (Item)this.items.get(key);
            if (item.templateId == templateId) {
                // Returning right after remove means the enumeration is never advanced after the
                // table has changed.
                this.items.remove(key);
                return true;
            }
        }
        return false;
    }

    /**
     * Adds amount to the count for consumable type slot. Only positive amounts are checked against
     * capacity, and that check uses the equipment table size; negative amounts, as consumeItem
     * passes, are applied without it.
     */
    public boolean addSlotCount(short slot, int amount) {
        if (guardKeyA != CheckTable.values[18]) {
            return false;
        }
        if (amount > 0 && this.countItems() > 50) {
            showPopup(0, "装备筐已满！");
            return false;
        }
        this.itemCounts[slot] += amount;
        return true;
    }

    /**
     * Adds gold while keeping the total below 60000. Example: with 59000 gold, adding 1000 meets
     * 1000 >= 1000, so gold is set to 59999 and false is returned, while adding 999 reaches 59999
     * and returns true.
     */
    public boolean addGold(int amount) {
        if (guardKeyA != CheckTable.values[18]) {
            return false;
        }
        if (amount >= 60000 - this.getGold()) {
            this.setGold(59999);
            return false;
        }
        this.setGold(this.getGold() + amount);
        return true;
    }

    public int getGold() {
        if (guardKeyA != CheckTable.values[18]) {
            return 0;
        }
        // Gold is held in stats[11] as a short. Masking undoes sign extension, so 59999, stored as
        // the short -5537, reads back as 59999.
        return this.stats[11] & 0xFFFF; // unsigned short -> int (~65535 max)
    }

    public void setGold(int amount) {
        if (guardKeyA != CheckTable.values[18]) {
            return;
        }
        this.stats[11] = (short)amount; // cast int to short for storage
    }

    /**
     * Equips the entry stored under itemKey if the player's level stats[0] meets its required
     * level; itemKey must name an existing entry, because the lookup result is used directly.
     * Returns false when the level is too low.
     */
    public boolean equipItem(int itemKey) {
        if (guardKeyB != CheckTable.values[19]) {
            return false;
        }
        Item item = (Item)this.items.get(String.valueOf(itemKey));
        if (this.stats[0] < item.getRequiredLevel()) {
            return false;
        }
        int slot;
        // Categories 0, 1 and 2 use stats slots 26, 27 and 28, and every other category uses 29.
        // Each slot holds the equipped item's key, or -1 when empty.
        switch (item.getCategory()) {
            case 0: slot = 26; break;
            case 1: slot = 27; break;
            case 2: slot = 28; break;
            default: slot = 29; break;
        }
        // An item already in the slot is unequipped first, so its deltas and element levels come
        // off before the new ones are added.
        if (this.stats[slot] != -1) {
            this.unequipItem(this.stats[slot]);
        }
        this.stats[slot] = (short)itemKey;
        // The old stats[7] is kept so that the weapon bonus derived from it can be swapped for one
        // derived from the new value.
        short prevValue = this.stats[7];
        short[] deltas = item.toStatArray(this.stats.length);
        for (int idx = 0; idx < deltas.length; idx++) {
            if (deltas[idx] != 0) {
                this.stats[idx] += deltas[idx];
            }
        }
        // The item's element levels 3..5 each add level+1 to stats[15..17], capped at 3. Starting
        // from the initial -1, an item with level 0 gives 0, and one with level 4 gives 4, which
        // is capped to 3.
        for (int idx = 3; idx <= 5; idx++) {
            this.stats[15 + (idx - 3)] += item.elementLevels[idx] + 1;
            if (this.stats[15 + (idx - 3)] >= 4) {
                this.stats[15 + (idx - 3)] = 3;
            }
        }
        // Net effect: stats[8] and stats[9] follow stats[7] at 2x and 7/10. For example, stats[7]
        // going from 100 to 110 adds 20 to stats[8] and 7 to stats[9].
        this.removeWeaponBonus(prevValue);
        this.addWeaponBonus(this.stats[7]);
        return true;
    }

    /**
     * Reverses equipItem for itemKey: it empties the slot, subtracts the item's stat deltas and
     * element contributions, and recomputes the weapon bonus. The entry stays in items. Element
     * entries that drop below 0 are set back to -1, the unset value.
     */
    public void unequipItem(int itemKey) {
        if (guardKeyA != CheckTable.values[18]) {
            return;
        }
        Item item = (Item)this.items.get(String.valueOf(itemKey));
        int slot;
        switch (item.getCategory()) {
            case 0: slot = 26; break;
            case 1: slot = 27; break;
            case 2: slot = 28; break;
            default: slot = 29; break;
        }
        short prevValue = this.stats[7];
        this.stats[slot] = -1;
        short[] deltas = item.toStatArray(this.stats.length);
        for (int idx = 0; idx < deltas.length; idx++) {
            if (deltas[idx] != 0) {
                this.stats[idx] -= deltas[idx];
            }
        }
        for (int idx = 3; idx <= 5; idx++) {
            this.stats[15 + (idx - 3)] -= item.elementLevels[idx] + 1;
            if (this.stats[15 + (idx - 3)] < 0) {
                this.stats[15 + (idx - 3)] = -1;
            }
        }
        this.removeWeaponBonus(prevValue);
        this.addWeaponBonus(this.stats[7]);
    }

    /**
     * Looks an entry up by its numeric key; the result is whatever Hashtable.get returns for that
     * string.
     */
    public Item getItem(int itemKey) {
        if (guardKeyB != CheckTable.values[19]) {
            return null;
        }
        return (Item)this.items.get(String.valueOf(itemKey));
    }

    /**
     * Uses one consumable of typeId if any is held, then calls syncStats. Types 0-1 restore HP and
     * 6-7 restore MP by info[1]; type 2 clears status 1 when flags[1] is set; type 3 adds a skill
     * point; types 4 and 5 are timed attack and defence buffs.
     */
    public void consumeItem(int typeId) {
        if (guardKeyB != CheckTable.values[19]) {
            return;
        }
        if (this.itemCounts[typeId] > 0) {
            this.addSlotCount((short)typeId, -1);
            short[] info = Item.medicineEffects[typeId];
            switch (typeId) {
                case 0:
                case 1:
                    this.restoreHp(info[1]);
                    break;
                case 2:
                    if (this.flags[1]) {
                        this.clearStatus(1);
                    }
                    break;
                case 3:
                    this.stats[25]++;
                    break;
                case 4:
                    // The stat is raised only when no buff of this kind is running, so a second
                    // use while one is active just extends the timer instead of stacking. The
                    // duration is info[2]*1000/70 ticks; for example, 10 gives 142.
                    if (this.cooldownTimers[2] == 0) {
                        this.stats[8] += info[1];
                        this.buffAmounts[2] = info[1];
                    }
                    this.cooldownTimers[2] += info[2] * 1000 / 70;
                    // The popup says attack is strengthened for info[2] seconds; case 5 does the
                    // same for defence.
                    showPopup(0, new StringBuffer().append(info[2]).append("秒内攻击加强").toString());
                    break;
                case 5:
                    if (this.cooldownTimers[3] == 0) {
                        this.stats[9] += info[1];
                        this.buffAmounts[3] = info[1];
                    }
                    this.cooldownTimers[3] += info[2] * 1000 / 70;
                    showPopup(0, new StringBuffer().append(info[2]).append("秒内防御加强").toString());
                    break;
                case 6:
                case 7:
                    this.restoreMp(info[1]);
                    break;
            }
            this.syncStats();
        }
    }

    /**
     * With the initState rates stats[30] = 3 and stats[31] = 1, HP rises by 3 and MP by 1 once
     * every TICKS_PER_SECOND calls. update() skips this while flag 128 or 256 is set.
     */
    public void regenTick() {
        if (guardKeyB != CheckTable.values[19]) {
            return;
        }
        this.tickCounter++;
        if (this.tickCounter % TICKS_PER_SECOND == 0) {
            this.restoreHp(this.stats[30]);
            this.restoreMp(this.stats[31]);
        }
    }

    /**
     * Reads column 2 of Item.affixChances for affix slot, at the element level that slot has on
     * the item equipped in stats[26]. Returns 0 when nothing is equipped there.
     */
    public short getAACDTime(int slot) {
        if (guardKeyB != CheckTable.values[19]) {
            return 0;
        }
        if (this.stats[26] != -1) {
            Item item = (Item)this.items.get(String.valueOf(this.stats[26]));
            return Item.affixChances[slot][item.elementLevels[slot]][2];
        }
        return 0;
    }

    /**
     * Same lookup as getAACDTime, but reads column 1.
     */
    public short getAAEffectData(int slot) {
        if (guardKeyB != CheckTable.values[19]) {
            return 0;
        }
        if (this.stats[26] != -1) {
            Item item = (Item)this.items.get(String.valueOf(this.stats[26]));
            return Item.affixChances[slot][item.elementLevels[slot]][1];
        }
        return 0;
    }

    /**
     * Rebuilds stats as a fresh 33-entry array. Speed stats[2] comes from info[15], experience
     * starts at 0, equipment slots 26..29 and element entries 12..17 start at -1, and stats[19] is
     * copied from info[17]. The jump ranges and afterimage ring are then set up.
     */
    public void initState() {
        if (guardKeyA != CheckTable.values[18]) {
            return;
        }
        this.stats = new short[33];
        this.stats[2] = info[15];
        this.stats[10] = 0;
        this.stats[11] = 500;  // starting gold = 500
        this.stats[19] = this.info[17];
        this.stats[26] = -1;
        this.stats[27] = -1;
        this.stats[28] = -1;
        this.stats[29] = -1;
        this.stats[30] = 3;  // starting HP restore rate
        this.stats[31] = 1;  // starting SP restore rate
        this.stats[12] = -1;
        this.stats[14] = -1;
        this.stats[13] = -1;
        this.stats[15] = -1;
        this.stats[16] = -1;
        this.stats[17] = -1;
        this.computeJumpRanges();
        // Traced: applyLevelGrowth(40) adds 1650 to stats[5] and 100 to stats[7], and the weapon
        // bonus then adds 200 to stats[8] and 70 to stats[9]. stats[24] becomes 8050, and the
        // reset flag leaves stats[25] at 0.
        this.setLevel((short)40, true); // level 40 starting stats
        this.clearEffects();
    }

    /**
     * Activates skills 3, 1, 4, 0 and 2 and raises each of them seven times. It then fills
     * stats[4] and stats[6] from stats[5] and stats[7], because the raises may have changed those
     * values.
     */
    public void initSkills() {
        if (guardKeyB != CheckTable.values[19]) {
            return;
        }
        Item.activateSkill((byte)3);
        Item.activateSkill((byte)1);
        Item.activateSkill((byte)4);
        Item.activateSkill((byte)0);
        Item.activateSkill((byte)2);
        for (int level = 0; level <= 4; ++level) {
            for (int count = 0; count < 7; ++count) {
                Item.raiseSkill((byte)level);
            }
        }
        this.stats[4] = this.stats[5];
        this.stats[6] = this.stats[7];
    }

    /**
     * Sets both jump distances and actionTimerC from Actor.computeRange with fixed arguments. It
     * must run before startAction(9) or startAction(10) reads the ranges.
     */
    public void computeJumpRanges() {
        if (guardKeyB != CheckTable.values[19]) {
            return;
        }
        this.runningJumpRange = Actor.computeRange(6,12);
        this.jumpRange = Actor.computeRange(6,15);
        this.actionTimerC = Actor.computeRange(6,39);
    }

    /**
     * While an effect is attached (effectId != -1), only that effect is drawn. Otherwise the actor
     * is drawn, and in states 11 and 19 the current animation id, frame, position and facing are
     * pushed into the ring. Every stored record is then drawn at its world position minus the
     * camera, leaving a trail of up to three frames.
     */
    public void paint(final Graphics graphics, final int x, final int y) {
        if (guardKeyB != CheckTable.values[19]) {
            return;
        }
        if (this.effectId != -1) {
            GameState.drawEffect(graphics, this.effectId, x, y);
        }
        else {
            super.paint(graphics, x, y);
            if (this.info[3] == 11 || this.info[3] == 19) {
                ++this.effectCount;
                this.effectRing[this.effectRingIndex + 0] = this.info[7];
                this.effectRing[this.effectRingIndex + 1] = this.counters[0];
                this.effectRing[this.effectRingIndex + 2] = this.info[8];
                this.effectRing[this.effectRingIndex + 3] = this.info[9];
                this.effectRing[this.effectRingIndex + 4] = this.info[14];
                this.effectRingIndex += 5;
                // Wrapping at 15 means records go to offsets 0, 5, 10 and then 0 again,
                // overwriting the oldest record.
                if (this.effectRingIndex == this.effectRing.length) {
                    this.effectRingIndex = 0;
                }
                for (int idx = 0; idx < this.effectRing.length; idx += 5) {
                    if (this.effectRing[idx] != -1) {
                        // The last argument is true only when the recorded facing was 1.
                        Actor.animSets[this.info[6]].drawFrame(graphics, effectRing[idx + 0], effectRing[idx + 1], effectRing[idx + 2] - GameState.cameraX, effectRing[idx + 3] - GameState.cameraY, (effectRing[idx + 4] == 1));
                    }
                }
            }
        }
    }

    /**
     * Spends one point from stats[25] to raise a learned skill, and only while that skill's level
     * is below 17; otherwise nothing changes and false is returned.
     */
    public boolean trySpendSkillPoint(final byte skill) {
        if (guardKeyA != CheckTable.values[18]) {
            return false;
        }
        if (this.stats[25] > 0 && Item.isLearned(skill) && Item.getSkillLevel(skill) < 17) {
            this.stats[25]--;
            Item.raiseSkill(skill);
            return true;
        }
        return false;
    }

    /**
     * Hits land only in states 0, 1, 3, 5, 12, 14 and 16. These return true even when info[2] has
     * bit 0x400 set, in which case there is no damage and no reaction. Other states return false.
     */
    public boolean takeHit(Actor attacker) {
        if (guardKeyB != CheckTable.values[19]) {
            return false;
        }
        switch (this.info[3]) {
            case 0:
            case 1:
            case 3:
            case 5:
            case 12:
            case 14:
            case 16: {
                // Damage is computed from the attacker's stats[8] against this player's stats[9]
                // and shown when positive. With flag 128 set the player enters state 8; otherwise
                // it takes the attacker's facing, is knocked back, enters state 6 and onHit runs.
                if ((this.info[2] & 0x400) != 1024) {
                    final int damage = computeDamage(attacker.stats[8], this.stats[9]);
                    if (damage > 0) {
                        this.showPopup(damage, null);
                    }
                    if (this.hasFlag(128)) {
                        this.startAction((short)8);
                    }
                    else {
                        this.targetDir = attacker.info[14];
                        this.knockBack(attacker, 0);
                        this.startAction((short)6);
                        this.onHit(attacker);
                    }
                }
                return true;
            }
            default: {
                return false;
            }
        }
    }

    /**
     * Prepares state-specific data before Actor.startAction switches state. States 9 and 10 get a
     * jump target from the current position, facing and range; state 11 resets comboCount and
     * clears the ring; state 19 clears the ring.
     */
    public void startAction(short action) {
        if (guardKeyA != CheckTable.values[18]) {
            return;
        }
        switch(action) {
            case 9: {
                int[] pos = Actor.offsetPosition(this.info[14], this.info[8], this.info[9], this.jumpRange);
                this.targetX = pos[0];
                this.targetY = pos[1];
                break;
            }
            case 10: {
                int[] pos = Actor.offsetPosition(this.info[14], this.info[8], this.info[9], this.runningJumpRange);
                this.targetX = pos[0];
                this.targetY = pos[1];
                break;
            }
            case 11: {
                this.comboCount = 0;
                this.clearEffects();
                break;
            }
            case 19: {
                this.clearEffects();
                break;
            }
            case 22: {
                // State 22 is refused while transformed. The early return skips both the state
                // change and the clearing of followUpKeyed.
                if (transformed) return;
                setFacing((short)this.getFacing());
                break;
            }
        }
        super.startAction(action);
        this.followUpKeyed = false;
    }

    /**
     * Picks the animation for the current state and facing. State 2 only zeroes the frame counters
     * and keeps the current animation. State 6 uses comboStep as the stage, forced to 0 while
     * transformed; every other state uses stage 0.
     */
    public void refreshAnimation() {
        if (guardKeyB != CheckTable.values[19]) {
            return;
        }
        if (this.info[3] == 2) {
            this.counters[1] = 0;
            this.counters[0] = 0;
            return;
        }
        byte stage = 0;
        switch(this.info[3]) {
            case 6: {
                if (transformed) {
                    this.comboStep = 0;
                }
                stage = this.comboStep;
                break;
            }
        }
        // The normal id is always set first; while transformed, the horse table's id immediately
        // replaces it.
        super.setAnimation(animations[this.info[3]][(stage << 2) + this.info[14]]);
        if (transformed) {
            super.setAnimation(horseAnimations[this.info[3]][(stage << 2) + this.info[14]]);
        }
    }

    /**
     * Returns true when Actor.update or one of the state handlers below took the tick. State 23
     * and states without a handler here return false.
     */
    public boolean update() {
        if (guardKeyA != CheckTable.values[18]) {
            return false;
        }
        if (this.comboCount < 10) {
            ++this.comboCount;
        }

        // Decay buff timers
        this.tickCooldowns();

        // Flags 128 and 256 suspend regeneration and input. Otherwise currentAction is reset and,
        // unless info[2] bit 0x800 or flags[2] is set, chooseAction picks this tick's action, so
        // the handlers below see fresh input.
        if (!this.hasFlag(128) && !this.hasFlag(256)) {
            this.regenTick();
            this.currentAction = -1;
            if ((this.info[2] & 0x800) != 2048 && !this.flags[2]) {
                this.chooseAction();
            }
        }
        // Runs after the choice above; when it returns true, the state handlers below are skipped
        // for this tick.
        if (super.update()) {
            return true;
        }

        switch(this.info[3]) {
            case 9: {
                this.updateJump();
                return true;
            }
            case 10: {
                this.updateRunningJump();
                return true;
            }
            case 11: {
                this.updateRoll();
                return true;
            }
            case 12: {
                this.updateRunning();
                return true;
            }
            case 13: {
                this.updatePaused();
                return true;
            }
            case 14: {
                this.updateSecondCut();
                return true;
            }
            case 15: {
                this.updateRollFinisher();
                return true;
            }
            case 16: {
                this.updateThirdCut();
                return true;
            }
            case 17: {
                this.updateSummon();
                return true;
            }
            case 18: {
                this.updateThunderCut();
                return true;
            }
            case 19: {
                this.updateStarChase();
                return true;
            }
            case 20: {
                this.updateEightWays();
                return true;
            }
            case 21: {
                this.updateIdle();
                return true;
            }
            case 22: {
                this.updateCounter();
                return true;
            }
            case 23: {
                this.updateLanding();
                break;
            }
        }
        return false;
    }

    private void tickCooldowns() {
        if (guardKeyA != CheckTable.values[18]) {
            return;
        }
        for (int index = 0; index < cooldownTimers.length; ++index) {
            if (cooldownTimers[index] > 0) {
                --cooldownTimers[index];
                // The stat is restored only on the tick the timer reaches exactly 0, so each buff
                // is removed once. Index 4 is only counted down, and no stat is restored for it.
                if (cooldownTimers[index] == 0) {
                    switch(index) {
                        case 0: {
                            stats[30] -= buffAmounts[0];
                            break;
                        }
                        case 1: {
                            stats[31] -= buffAmounts[1];
                            break;
                        }
                        case 2: {
                            stats[8] -= buffAmounts[2];
                            break;
                        }
                        case 3: {
                            stats[9] -= buffAmounts[3];
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Maps the chosen action to a state from standing: 0 to walk state 1, 1 to run state 12, 2 to
     * roll state 11, 3 to jump state 9 unless flag 8192 is set, and 5 to state 22. Actions 6, 8,
     * 10 and 13 start states 5, 15, 17 and 20 unless flag 4096 is set. Facing is set first, so the
     * new state starts in the requested direction.
     */
    public void updateStanding() {
        if (guardKeyB != CheckTable.values[19]) {
            return;
        }
        // Update facing
        if (this.actionTarget != -1 && this.info[14] != this.actionTarget) {
            this.setFacing(this.actionTarget);
        }
        switch(this.currentAction) {
            case 0: {
                this.startAction((short)1);
                break;
            }
            case 1: {
                this.startAction((short)12);
                break;
            }
            case 2: {
                this.startAction((short)11);
                break;
            }
            case 3: {
                if (!this.hasFlag(8192)) {
                    this.startAction((short)9);
                }
                break;
            }
            case 5: {
                this.startAction((short)22);
                break;
            }
            case 6: {
                if (!this.hasFlag(4096)) {
                    this.startAction((short)5);
                }
                break;
            }
            case 8: {
                if (!this.hasFlag(4096)) {
                    this.startAction((short)15);
                }
                break;
            }
            case 10: {
                if (!this.hasFlag(4096)) {
                    this.startAction((short)17);
                }
                break;
            }
            case 13: {
                if (!this.hasFlag(4096)) {
                    this.startAction((short)20);
                }
                break;
            }
        }
    }

    /**
     * From walking, no action (-1) returns to state 0, and actions 3 and 6 start a jump or first
     * cut under the same flag checks as standing. If the player is still walking afterwards, it
     * turns toward actionTarget and takes one step in its facing.
     */
    public void updateWalking() {
        if (guardKeyA != CheckTable.values[18]) {
            return;
        }
        // Start the action chosen for this turn
        switch(this.currentAction) {
            case -1: {
                this.startAction((short)0);
                break;
            }
            case 3: {
                if (!this.hasFlag(8192)) {
                    this.startAction((short)9);
                }
                break;
            }
            case 6: {
                if (!this.hasFlag(4096)) {
                    this.startAction((short)5);
                }
                break;
            }
        }

        // While walking, face the target and keep moving
        if (this.info[3] != 1) {
            return;
        }
        if (this.actionTarget != -1 && this.info[14] != this.actionTarget) {
            this.setFacing(this.actionTarget);
        }
        this.walk(this.info[14]);
    }

    public void beginTurn() {
        if (guardKeyA != CheckTable.values[18]) {
            return;
        }
        this.resetTurn();
    }

    // ---- Action updates ----

    public void updateFirstCut() {
        // State 5 handler. A tick whose currentAction is 7 only buffers the follow-up (unless flag
        // 4096 is set) and does not advance motion. Other ticks advance motion on active frames
        // and, on motion frames, call hasNearbyTarget, which applies the hits; if nothing was hit,
        // counters[1] gains the motion bonus.
        if (guardKeyA != CheckTable.values[18]) {
            return;
        }
        ++this.actionTicks;

        // damageType 6 makes getAttack use stats[8] without any skill bonus.
        this.damageType = 6;
        if (this.currentAction == 7) {
            if (!this.hasFlag(4096)) {
                this.followUpKeyed = true;
            }
        }
        else {
            if (this.isActiveFrame()) {
                this.advanceMotion();
                if (this.isMotionFrame() && !this.hasNearbyTarget()) {
                    this.counters[1] += this.getMotionBonus();
                }
            }
            // Continues only while still in state 5, so the transitions below never act on a state
            // that changed earlier in this tick.
            if (this.info[3] != 5) {
                return;
            }
            // Frame 5 is the last frame of the 3..5 window in which chooseAction accepts action 7
            // during state 5. A buffered follow-up therefore chains into state 14; otherwise the
            // player stands when the animation ends.
            if (this.followUpKeyed && this.counters[0] == 5) {
                this.startAction((short)14);
            }
            else if (this.isAnimationDone()) {
                this.startAction((short)0);
            }
        }
    }

    /**
     * Plays the hurt animation to its end, then goes to state 21 when comboStep is 1 or to
     * standing otherwise. comboStep and damageType are reset so the next state starts clean.
     */
    public void updateHurt() {
        if (guardKeyA != CheckTable.values[18]) {
            return;
        }
        this.advanceFrame();
        if (this.isAnimationDone()) {
            if (this.comboStep == 1) {
                this.startAction((short)21);
            }
            else {
                this.startAction((short)0);
            }
            this.comboStep = 0;
            this.damageType = 0;
        }
    }

    /**
     * State 9 handler. Action 11 chosen during the jump buffers a follow-up unless flag 4096 is
     * set, and active frames move the player toward the target fixed by startAction(9).
     */
    public void updateJump() {
        if (guardKeyB != CheckTable.values[19]) {
            return;
        }
        ++this.actionTicks;

        if (this.currentAction == 11 && !this.hasFlag(4096)) {
            this.followUpKeyed = true;
        }
        if (this.isActiveFrame()) {
            // The step length for each frame is the animation's frame value for the current frame.
            this.moveTowards(this.info[14], Actor.animSets[this.info[6]].getFrameValue(this.info[7], this.counters[0]), this.targetX, this.targetY);
        }

        // Frame 5 matches chooseAction's 0..5 window for state 9, so a follow-up that was paid for
        // there turns into state 18.
        if (this.followUpKeyed && this.counters[0] == 5) {
            this.startAction((short)18);
        }
        else if (this.isAnimationDone()) {
            // Landing on a tile with flag bit 4: without an active boat actor, the player enters
            // state 8 with a splash effect attached. With one, the boat starts action 1 and the
            // player enters landing state 23.
            if ((TileMap.getTileFlags(this.info[8], this.info[9]) & 4) == 4) {
                // The result of findBoat is used directly as an index into GameState.actors.
                final int boat = this.findBoat(this.targetX, this.targetY);
                if (boat == -1) {
                    this.startAction((short)8);
                    this.effectId = GameState.spawnSplashEffect();
                }
                else {
                    GameState.actors[boat].startAction((short)1);
                    this.startAction((short)23);
                }
            }
            else {
                this.startAction((short)23);
            }
        }
    }

    /**
     * Same flow as updateJump but for state 10, using the target from runningJumpRange. The
     * follow-up is checked at frame 6 to match chooseAction's 0..6 window for state 10.
     */
    public void updateRunningJump() {
        if (guardKeyA != CheckTable.values[18]) {
            return;
        }
        ++this.actionTicks;
        if (this.currentAction == 11 && !this.hasFlag(4096)) {
            this.followUpKeyed = true;
        }
        if (this.isActiveFrame()) {
            this.moveTowards(this.info[14], Actor.animSets[this.info[6]].getFrameValue(this.info[7], this.counters[0]), this.targetX, this.targetY);
        }
        if (this.followUpKeyed && this.counters[0] == 6) {
            this.startAction((short)18);
        }
        else if (this.isAnimationDone()) {
            if ((TileMap.getTileFlags(this.info[8], this.info[9]) & 4) == 4) {
                final int boat = this.findBoat(this.targetX, this.targetY);
                if (boat == -1) {
                    this.startAction((short)8);
                    this.effectId = GameState.spawnSplashEffect();
                }
                else {
                    GameState.actors[boat].startAction((short)1);
                    this.startAction((short)23);
                }
            }
            else {
                this.startAction((short)23);
            }
        }
    }

    public void updateLanding() {
        if (guardKeyA != CheckTable.values[18]) {
            return;
        }
        // Walk using the current frame's value as the speed
        final short prevStat = this.stats[2];
        this.stats[2] = (short)Actor.animSets[this.info[6]].getFrameValue(this.info[7], this.counters[0]);
        this.walk(this.info[14]);
        // Restoring stats[2] right after walk keeps the base value for later moves; without this,
        // the frame value would persist as the walking value.
        this.stats[2] = prevStat;
        if (this.isAnimationDone()) {
            this.startAction((short)0);
        }
    }

    /**
     * State 14, shaped like updateFirstCut. Action 9 buffers the follow-up, which chains into
     * state 16 at frame 5, the end of chooseAction's 3..5 window for state 14.
     */
    public void updateSecondCut() {
        if (guardKeyB != CheckTable.values[19]) {
            return;
        }
        ++this.actionTicks;

        this.damageType = 6;
        if (this.currentAction == 9) {
            if (!this.hasFlag(4096)) {
                this.followUpKeyed = true;
            }
        }
        else {
            if (this.isActiveFrame()) {
                this.advanceMotion();
                if (this.isMotionFrame() && !this.hasNearbyTarget()) {
                    this.counters[1] += this.getMotionBonus();
                }
            }
            if (this.info[3] != 14) {
                return;
            }
            if (this.followUpKeyed && this.counters[0] == 5) {
                this.startAction((short)16);
            }
            else if (this.isAnimationDone()) {
                this.startAction((short)0);
            }
        }
    }

    /**
     * State 15: hits on motion frames and returns to standing when the animation ends.
     */
    public void updateRollFinisher() {
        if (guardKeyB != CheckTable.values[19]) {
            return;
        }
        ++this.actionTicks;

        this.damageType = 6;
        if (this.isActiveFrame()) {
            this.advanceMotion();
            if (this.isMotionFrame() && !this.hasNearbyTarget()) {
                this.counters[1] += this.getMotionBonus();
            }
        }
        if (this.info[3] != 15) {
            return;
        }
        if (this.isAnimationDone()) {
            // Setting comboCount to 9, which is not below 6, makes the next attack press from
            // standing choose action 6 instead of 8.
            this.comboCount = 9;
            this.startAction((short)0);
        }
    }

    /**
     * State 16: hits on motion frames and stands when the animation ends. It reads no buffered
     * follow-up.
     */
    public void updateThirdCut() {
        if (guardKeyB != CheckTable.values[19]) {
            return;
        }
        ++this.actionTicks;

        this.damageType = 6;
        if (this.isActiveFrame()) {
            this.advanceMotion();
            if (this.isMotionFrame() && !this.hasNearbyTarget()) {
                this.counters[1] += this.getMotionBonus();
            }
        }
        if (this.info[3] != 16) {
            return;
        }
        if (this.isAnimationDone()) {
            this.startAction((short)0);
        }
    }

    /**
     * State 17: same hit-and-finish flow as the third cut, using damageType 6.
     */
    public void updateSummon() {
        if (guardKeyB != CheckTable.values[19]) {
            return;
        }
        ++this.actionTicks;

        this.damageType = 6;
        if (this.isActiveFrame()) {
            this.advanceMotion();
            if (this.isMotionFrame() && !this.hasNearbyTarget()) {
                this.counters[1] += this.getMotionBonus();
            }
        }
        if (this.info[3] != 17) {
            return;
        }
        if (this.isAnimationDone()) {
            this.startAction((short)0);
        }
    }

    /**
     * State 11 handler. It keeps turning toward actionTarget while rolling.
     */
    public void updateRoll() {
        if (guardKeyB != CheckTable.values[19]) {
            return;
        }
        if (this.actionTarget != -1 && this.info[14] != this.actionTarget) {
            this.setFacing(this.actionTarget);
        }
        // A tick with action 8 only buffers the finisher and skips that tick's step.
        if (this.currentAction == 8) {
            this.followUpKeyed = true;
        }
        else {
            this.walk(this.info[14]);
            if (this.isAnimationDone()) {
                // At the end of the roll, a buffered finisher starts state 15 and otherwise the
                // player stands; either way facing is set again from getFacing().
                if (this.followUpKeyed) {
                    this.startAction((short)15);
                    this.setFacing((short)this.getFacing());
                }
                else {
                    this.startAction((short)0);
                    this.setFacing((short)this.getFacing());
                }
            }
        }
    }

    /**
     * State 13 has no per-tick work here; update() still reports the tick as handled.
     */
    public void updatePaused() {
        if (guardKeyB != CheckTable.values[19]) {
            return;
        }
    }

    /**
     * Counts ticks and, once the attached effect has finished, removes it and clears flag 16. When
     * the animation ends, flag 128 is swapped for 256, flag 8 is cleared, and the frame counters
     * are pinned at 4 and 0.
     */
    public void updateFalling() {
        if (guardKeyB != CheckTable.values[19]) {
            return;
        }
        ++this.actionTicks;
        // Remove the attached effect once it has finished playing
        if (this.effectId != -1 && GameState.isEffectFinished(this.effectId)) {
            GameState.removeEffect(this.effectId);
            this.effectId = -1;
            this.clearFlag(16);
        }
        // Flag 256 stops update() from choosing actions, and hasNearbyTarget scans skip any actor
        // with it.
        if (this.isAnimationDone()) {
            this.clearFlag(128);
            this.setFlag(256);
            this.clearFlag(8);
            this.counters[0] = 4;
            this.counters[1] = 0;
        }
    }

    /**
     * State 21, entered from updateHurt when comboStep is 1, has no per-tick work here.
     */
    public void updateIdle() {
        if (guardKeyA != CheckTable.values[18]) {
            return;
        }
    }

    /**
     * State 12 handler. It keeps turning toward actionTarget and runs at the speed stored in
     * info[16].
     */
    public void updateRunning() {
        if (guardKeyA != CheckTable.values[18]) {
            return;
        }
        ++this.actionTicks;
        if (this.actionTarget != -1 && this.info[14] != this.actionTarget) {
            this.setFacing(this.actionTarget);
        }
        // With no action chosen, waitTimer (set to 5 by a turn request) is decremented, and the
        // player stands once it reaches 0 or below.
        if (this.currentAction == -1) {
            this.waitTimer--;
            if (this.waitTimer <= 0) {
                this.startAction((short)0);
            }
        }
        // Action 3 while running starts running jump state 10, and action 12, already paid for in
        // chooseAction, starts state 19.
        if (this.currentAction == 3) {
            if (!this.hasFlag(8192)) {
                this.startAction((short)10);
            }
        }
        else if (this.currentAction == 12 && !this.hasFlag(4096)) {
            this.startAction((short)19);
        }
        // Stops here if a transition above has left state 12.
        if (this.info[3] != 12) {
            return;
        }
        // Walk with the speed stored in info[16]
        final short prevStat = this.stats[2];
        this.stats[2] = this.info[16];
        this.walk(this.info[14]);
        this.stats[2] = prevStat;
    }

    /**
     * State 18, reached from a jump follow-up. damageType 3 makes getAttack add skill 3's stat,
     * the same skill whose MP cost paid for it. Ending over a tile with flag bit 4 enters state 8
     * with a splash effect instead of standing.
     */
    public void updateThunderCut() {
        if (guardKeyB != CheckTable.values[19]) {
            return;
        }
        ++this.actionTicks;

        this.damageType = 3;
        if (this.isActiveFrame()) {
            this.advanceMotion();
            if (this.isMotionFrame() && !this.hasNearbyTarget()) {
                this.counters[1] += this.getMotionBonus();
            }
        }
        if (this.info[3] != 18) {
            return;
        }
        if (this.isAnimationDone()) {
            if ((TileMap.getTileFlags(this.info[8], this.info[9]) & 4) == 4) {
                this.startAction((short)8);
                this.effectId = GameState.spawnSplashEffect();
            }
            else {
                this.startAction((short)0);
            }
        }
    }

    /**
     * State 19, started by action 12 from running and paid for with skill 2's MP cost. damageType
     * 2 makes getAttack add skill 2's stat, and paint records the afterimage trail during this
     * state.
     */
    public void updateStarChase() {
        if (guardKeyB != CheckTable.values[19]) {
            return;
        }
        ++this.actionTicks;
        this.damageType = 2;
        if (this.isActiveFrame()) {
            this.advanceMotion();
            if (this.isMotionFrame() && !this.hasNearbyTarget()) {
                this.counters[1] += this.getMotionBonus();
            }
        }
        if (this.info[3] != 19) {
            return;
        }
        if (this.isAnimationDone()) {
            this.startAction((short)0);
        }
    }

    /**
     * State 20, started by action 13 from standing and paid for with skill 1's MP cost. damageType
     * 1 makes getAttack add skill 1's stat.
     */
    public void updateEightWays() {
        if (guardKeyB != CheckTable.values[19]) {
            return;
        }
        ++this.actionTicks;
        this.damageType = 1;
        if (this.isActiveFrame()) {
            this.advanceMotion();
            if (this.isMotionFrame() && !this.hasNearbyTarget()) {
                this.counters[1] += this.getMotionBonus();
            }
        }
        if (this.info[3] != 20) {
            return;
        }
        if (this.isAnimationDone()) {
            this.startAction((short)0);
        }
    }

    /**
     * State 22: moves by the animation frame value like updateLanding, restoring stats[2]
     * afterwards. On the last frame it sets facing again from getFacing() and then stands.
     */
    public void updateCounter() {
        if (guardKeyA != CheckTable.values[18]) {
            return;
        }
        ++this.actionTicks;
        final short prevStat = this.stats[2];
        this.stats[2] = (short)Actor.animSets[this.info[6]].getFrameValue(this.info[7], this.counters[0]);
        this.walk(this.info[14]);
        this.stats[2] = prevStat;
        if (this.isAnimationDone()) {
            this.setFacing((short)this.getFacing());
            this.startAction((short)0);
        }
    }

    /**
     * Converts experience into levels and returns the last level reached, or -1 if no threshold
     * was crossed. Example: at level 40 (threshold 8050) with 9000 experience, experience drops to
     * 950 and the level becomes 41 with threshold 8455, so the loop stops and 41 is returned.
     */
    public final int checkLevelUp() {
        if (guardKeyB != CheckTable.values[19]) {
            return 0;
        }
        short newLevel = -1;
        // Requiring stats[24] > 0 keeps a zero threshold from looping forever.
        while (this.stats[10] >= this.stats[24] && this.stats[24] > 0) {
            this.stats[10] -= this.stats[24];
            newLevel = this.stats[0];
            if (newLevel < 70) {
                ++newLevel;
                showPopup(0, new StringBuffer().append("升至").append(newLevel).append("级").toString());
                this.setLevel(newLevel, false);
            }
            else {
                // At level 70 the experience is still used up, but the level stays; the popup says
                // the maximum level 70 has been reached.
                showPopup(0, "已升至最高70等级");
            }
            this.levelUpFlag = true;
        }
        return newLevel;
    }

    /**
     * Sets the level and rebuilds level-derived stats. With reset set, the previous growth is not
     * removed and the skill point pool ends at 0, so only initState-style fresh stats should use
     * it.
     */
    public void setLevel(short level, boolean reset) {
        if (guardKeyB != CheckTable.values[19]) {
            return;
        }
        if (!reset) {
            // Without reset, the weapon bonus and the previous level's growth come off first, so
            // only the new level's growth remains. Going from 40 to 41 nets +80 on stats[5] and +4
            // on stats[7].
            this.removeWeaponBonus(this.stats[7]);
            this.removeLevelGrowth((short)(level - 1));
        }
        this.stats[0] = level;
        this.applyLevelGrowth(level);
        this.stats[4] = this.stats[5];
        this.stats[6] = this.stats[7];
        this.addWeaponBonus(this.stats[7]);
        // The experience threshold grows quadratically; level 41 needs 41*41*5+50 = 8455.
        this.stats[24] = (short)(level * level * 5 + 50);
        // Each level gained adds one skill point; the reset branch then sets the pool to 0.
        this.stats[25]++;
        this.stats[0] = level;
        if (reset) {
            this.stats[25] = 0;
        }
    }

    /**
     * Exact inverse of applyLevelGrowth for the same level. The two must be called with matching
     * levels to keep stats[5] and stats[7] consistent.
     */
    public void removeLevelGrowth(short level) {
        if (guardKeyA != CheckTable.values[18]) {
            return;
        }
        this.stats[5] -= (short)(level * 40 + 50);
        this.stats[7] -= (short)(level * 2 + 20);
    }

    /**
     * Adds level*40+50 to stats[5] and level*2+20 to stats[7]; at level 40 that is 1650 and 100.
     */
    public void applyLevelGrowth(short level) {
        if (guardKeyB != CheckTable.values[19]) {
            return;
        }
        this.stats[5] += (short)(level * 40 + 50);
        this.stats[7] += (short)(level * 2 + 20);
    }

    /**
     * Subtracts twice the given stats[7] value from stats[8] and seven tenths of it, truncated,
     * from stats[9]. Callers pass the value they earlier gave addWeaponBonus, so the two cancel;
     * for example, 105 removes 210 and 73.
     */
    public void removeWeaponBonus(short level) {
        if (guardKeyA != CheckTable.values[18]) {
            return;
        }
        this.stats[8] -= level * 2;
        this.stats[9] -= level * 7 / 10;
    }

    public void addWeaponBonus(short level) {
        if (guardKeyB != CheckTable.values[19]) {
            return;
        }
        this.stats[8] += (short)(level * 2);
        this.stats[9] += (short)(level * 7 / 10);
    }

    /**
     * Marking every slot -1 makes paint skip every record until new ones are written.
     */
    private void clearEffects() {
        if (guardKeyB != CheckTable.values[19]) {
            return;
        }
        for (int index = 0; index < this.effectRing.length; ++index) {
            this.effectRing[index] = -1;
        }
    }

    /**
     * True only in states 0, 1, 3, 4 and 12.
     */
    public boolean canMove() {
        if (guardKeyB != CheckTable.values[19]) {
            return false;
        }
        switch(this.info[3]) {
            case 0:
            case 1:
            case 3:
            case 4:
            case 12: {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns info[1] of the first active actor of type 43 found among GameState.activeIndices, or
     * -1 when there is none. Callers use the result as an index into GameState.actors.
     */
    public int findBoat(int x, int y) {
        if (guardKeyB != CheckTable.values[19]) {
            return 0;
        }
        for (int index = 0; index < GameState.actorCount; ++index) {
            final Actor actor = GameState.actors[GameState.activeIndices[index]];
            if (actor != null && actor.info[0] == 43 && actor.isActive()) {
                return actor.info[1];
            }
        }
        return -1;
    }

    /**
     * Plain cuts set damageType 6 and use stats[8] alone. Skill attacks add Item.getSkillStat for
     * the skill numbered by damageType; for example, the thunder cut adds skill 3's stat.
     */
    public int getAttack() {
        if (guardKeyB != CheckTable.values[19]) {
            return 0;
        }
        if (this.damageType == 6) {
            return this.stats[8];
        }
        return this.stats[8] + Item.getSkillStat((byte)this.damageType, (byte)0);
    }

    /**
     * Besides returning a result, this applies hits. Every scanned actor with flag 8 and type flag
     * bit 0x1, and with neither flag 128 nor flag 256, whose hit box overlaps this actor's bounds,
     * gets takeHit(this).
     */
    public final boolean hasNearbyTarget() {
        if (guardKeyA != CheckTable.values[18]) {
            return false;
        }
        boolean found = false;
        final short[] area = this.getBounds();
        for (int index = 0; index < GameState.actorCount; ++index) {
            final Actor actor = GameState.actors[GameState.activeIndices[index]];
            if (actor != null && actor.hasFlag(8) && (GameState.actorTypeFlags[actor.info[0]] & 0x1) == 0x1 && !actor.hasFlag(128) && !actor.hasFlag(256)) {
                // Scanning continues after a hit, so several actors can be struck in one call. The
                // result is true if any takeHit returned true.
                if (Geometry.overlaps(area, actor.getHitBox()) && actor.takeHit(this)) {
                    found = true;
                }
            }
        }
        return found;
    }

    /**
     * Turns this tick's input into currentAction and actionTarget according to the current state,
     * then handles the state-independent keys and records the position for action 3. Direction
     * bits 1, 2, 4 and 8 map to facings 2, 3, 0 and 1. Earlier branches win: in state 0, an attack
     * press beats double taps, which beat held directions, then single presses.
     */
    public void chooseAction() {
        if (guardKeyB != CheckTable.values[19]) {
            return;
        }
        this.lastAction = this.currentAction;
        this.lastTarget = this.actionTarget;
        this.currentAction = -1;
        this.actionTarget = -1;
        // Frame counter before any transition this tick; the follow-up windows below compare
        // against it.
        short prevCounter = this.counters[0];
        switch(this.info[3]) {
            case 0: {
                // When movementOnly is set, state 0 only allows turning and walking.
                if (!GameState.movementOnly) {
                    if (InputState.isPressed(16384) && transformed) {
                        this.currentAction = 6;
                        this.actionTarget = this.info[14];
                    }
                    else if (InputState.isPressed(16384) && !transformed) {
                        // An attack press with comboCount below 6 chooses action 8 (state 15 from
                        // standing); otherwise it chooses action 6 (first cut).
                        if (this.comboCount < 6) {
                            this.currentAction = 8;
                            this.actionTarget = this.info[14];
                        }
                        else {
                            this.currentAction = 6;
                            this.actionTarget = this.info[14];
                        }
                    }
                    else if (InputState.isDoubleTapped(1) && !transformed) {
                        // A double tap starts a run (action 1, state 12) and gives waitTimer 5
                        // ticks before an idle run ends.
                        this.currentAction = 1;
                        this.actionTarget = 2;
                        this.waitTimer = 5;
                    }
                    else if (InputState.isDoubleTapped(2) && !transformed) {
                        this.currentAction = 1;
                        this.actionTarget = 3;
                        this.waitTimer = 5;
                    }
                    else if (InputState.isDoubleTapped(4) && !transformed) {
                        this.currentAction = 1;
                        this.actionTarget = 0;
                        this.waitTimer = 5;
                    }
                    else if (InputState.isDoubleTapped(8) && !transformed) {
                        this.currentAction = 1;
                        this.actionTarget = 1;
                        this.waitTimer = 5;
                    }
                    else if (InputState.isHeld(1)) {
                        this.currentAction = 0;
                        this.actionTarget = 2;
                    }
                    else if (InputState.isHeld(2)) {
                        this.currentAction = 0;
                        this.actionTarget = 3;
                    }
                    else if (InputState.isHeld(4)) {
                        this.currentAction = 0;
                        this.actionTarget = 0;
                    }
                    else if (InputState.isHeld(8)) {
                        this.currentAction = 0;
                        this.actionTarget = 1;
                    }
                    else if (InputState.isPressed(1) ) {
                        this.actionTarget = 2;
                    }
                    else if (InputState.isPressed(2)) {
                        this.actionTarget = 3;
                    }
                    else if (InputState.isPressed(4)) {
                        this.actionTarget = 0;
                    }
                    else if (InputState.isPressed(8)) {
                        this.actionTarget = 1;
                    }
                    else if (InputState.isPressed(64) && !transformed) {
                        this.currentAction = 3;
                        this.actionTarget = this.info[14];
                    }
                    else if (InputState.isPressed(512) && !transformed) {
                        // MP in stats[6] is paid when the action is chosen, before the state
                        // starts. If flag 4096 is set with enough MP, neither the action nor the
                        // low-MP notice happens.
                        if (!this.hasFlag(4096) && this.stats[6] >= Item.getSkillMpCost((byte)1)) {
                            this.currentAction = 13;
                            this.actionTarget = this.info[14];
                            this.stats[6] -= Item.getSkillMpCost((byte)1);
                        }
                        else if(this.stats[6] < Item.getSkillMpCost((byte)1)){
                        	Shop.showLowMpNotice();
                        }
                    }
                    else if (InputState.isPressed(32) && !transformed) {
                        this.currentAction = 2;
                        this.actionTarget = (short)this.getFacing();
                    }
                }
                else {
                    if (InputState.isHeld(1)) {
                        this.currentAction = 0;
                        this.actionTarget = 2;
                    }
                    else if (InputState.isHeld(2)) {
                        this.currentAction = 0;
                        this.actionTarget = 3;
                    }
                    else if (InputState.isHeld(4)) {
                        this.currentAction = 0;
                        this.actionTarget = 0;
                    }
                    else if (InputState.isHeld(8)) {
                        this.currentAction = 0;
                        this.actionTarget = 1;
                    }
                    else if (InputState.isPressed(1)) {
                        this.actionTarget = 2;
                    }
                    else if (InputState.isPressed(2)) {
                        this.actionTarget = 3;
                    }
                    else if (InputState.isPressed(4)) {
                        this.actionTarget = 0;
                    }
                    else if (InputState.isPressed(8)) {
                        this.actionTarget = 1;
                    }
                }
                // With game flag 56 set, input bit 256 toggles the transformed form. Turning it on
                // sets animation set 52 and stats[2] to 12; turning it off sets animation set 6
                // and stats[2] to 6. transformedOnce decides which way the toggle goes.
                if (GameState.gameFlags[56] == 1) {
                    if (InputState.isPressed(256) && !transformedOnce) {
                        GameState.player.info[6] = 52;
                        this.stats[2] = 12;
                        transformed = true;
                        transformedOnce = true;
                    }
                    else if (transformedOnce && InputState.isPressed(256)) {
                        GameState.player.info[6] = 6;
                        transformedOnce = false;
                        transformed = false;
                        GameState.player.stats[2] = 6;
                    }
                }
                break;
            }
            case 1: {
                if (!GameState.movementOnly) {
                    // While walking, jump and attack are checked first and break out of the
                    // switch, so a direction held at the same time is ignored.
                    if (InputState.isPressed(64) && !transformed) {
                        this.currentAction = 3;
                        this.actionTarget = this.info[14];
                        break;
                    }
                    else if (InputState.isPressed(128) || InputState.isPressed(16384)) {
                        this.currentAction = 6;
                        this.actionTarget = this.info[14];
                        break;
                    }
                }
                if (InputState.isPressed(128) || InputState.isPressed(16384) && transformed) {
                    this.currentAction = 6;
                    this.actionTarget = this.info[14];
                    break;
                }
                if (InputState.isHeld(1)) {
                    this.currentAction = 0;
                    this.actionTarget = 2;
                    break;
                }
                if (InputState.isHeld(2)) {
                    this.currentAction = 0;
                    this.actionTarget = 3;
                    break;
                }
                if (InputState.isHeld(4)) {
                    this.currentAction = 0;
                    this.actionTarget = 0;
                    break;
                }
                if (InputState.isHeld(8)) {
                    this.currentAction = 0;
                    this.actionTarget = 1;
                    break;
                }
                break;
            }
            case 5: {
                if (InputState.isPressed(16384) && !transformed) {
                    // Follow-up window of frames 3..5; updateFirstCut chains at frame 5.
                    if (prevCounter >= 3 && prevCounter <= 5) {
                        this.currentAction = 7;
                        this.actionTarget = this.info[14];
                    }
                }
                break;
            }
            case 9: {
                // Window of frames 0..5 while jumping; a press after frame 5 is ignored, and MP is
                // only paid inside the window.
                if (InputState.isPressed(16384) && prevCounter >= 0 && prevCounter <= 5) {
                    if (!this.hasFlag(4096) && this.stats[6] >= Item.getSkillMpCost((byte)3)) {
                        this.currentAction = 11;
                        this.actionTarget = this.info[14];
                        this.stats[6] -= Item.getSkillMpCost((byte)3);
                    }
                    else if(this.stats[6] < Item.getSkillMpCost((byte)3)){
                    	Shop.showLowMpNotice();
                    }
                }
                break;
            }
            case 10: {
                if (InputState.isPressed(16384)) {
                    // The running jump window runs to frame 6, matching the frame at which
                    // updateRunningJump chains.
                    if (prevCounter >= 0 && prevCounter <= 6) {
                        if (!this.hasFlag(4096) && this.stats[6] >= Item.getSkillMpCost((byte)3)) {
                            this.currentAction = 11;
                            this.actionTarget = this.info[14];
                            this.stats[6] -= Item.getSkillMpCost((byte)3);
                        }
                        else if(this.stats[6] < Item.getSkillMpCost((byte)3)){
                        	Shop.showLowMpNotice();
                        }
                    }
                }
                break;
            }
            // During the roll, action 8 is buffered by updateRoll and becomes a finisher when the
            // roll ends.
            case 11: {
                if (InputState.isPressed(16384) && !transformed) {
                    this.currentAction = 8;
                    this.actionTarget = this.info[14];
                }
                break;
            }
            case 12: {
                if (InputState.isPressed(64) && !transformed) {
                    this.currentAction = 3;
                    this.actionTarget = this.info[14];
                }
                else if (InputState.isPressed(16384) && !transformed) {
                    if (!this.hasFlag(4096) && this.stats[6] >= Item.getSkillMpCost((byte)2)) {
                        this.currentAction = 12;
                        this.actionTarget = this.info[14];
                        this.stats[6] -= Item.getSkillMpCost((byte)2);
                    }
                    else if(this.stats[6] < Item.getSkillMpCost((byte)2)){
                    	Shop.showLowMpNotice();
                    }
                }
                else if (InputState.isHeld(1)) {
                    // Holding a direction other than the current facing queues a turn with
                    // waitTimer 5. Holding the faced direction sets waitTimer to 0, which
                    // updateRunning's no-action branch treats as expired.
                    if (2 != this.getFacing()) {
                        this.currentAction = 1;
                        this.actionTarget = 2;
                        this.waitTimer = 5;
                    }
                    else {
                        this.waitTimer = 0;
                    }
                }
                else if (InputState.isHeld(2)) {
                    if (3 != this.getFacing()) {
                        this.currentAction = 1;
                        this.actionTarget = 3;
                        this.waitTimer = 5;
                    }
                    else {
                        this.waitTimer = 0;
                    }
                }
                else if (InputState.isHeld(4)) {
                    if (0 != this.getFacing()) {
                        this.currentAction = 1;
                        this.actionTarget = 0;
                        this.waitTimer = 5;
                    }
                    else {
                        this.waitTimer = 0;
                    }
                }
                else if (InputState.isHeld(8)) {
                    if (1 != this.getFacing()) {
                        this.currentAction = 1;
                        this.actionTarget = 1;
                        this.waitTimer = 5;
                    }
                    else {
                        this.waitTimer = 0;
                    }
                }
                break;
            }
            case 14: {
                if (InputState.isPressed(16384) && !transformed) {
                    if (prevCounter >= 3 && prevCounter <= 5) {
                        this.currentAction = 9;
                        this.actionTarget = this.info[14];
                    }
                }
                break;
            }
            case 16: {
                if (InputState.isPressed(16384) && !transformed) {
                    this.currentAction = 9;
                    this.actionTarget = this.info[14];
                }
                break;
            }
            case 17: {
                if (InputState.isPressed(16384) && !transformed) {
                    this.currentAction = 10;
                    this.actionTarget = this.info[14];
                }
                break;
            }
        }
        // Cycle through the four display modes
        if (InputState.isPressed(16)) {
            // Modes cycle 0: neither, 1: map, 2: map and overlay, 3: overlay only, then back to 0.
            ++GameState.viewMode;
            if (GameState.viewMode > 3) {
                GameState.viewMode = 0;
            }
            switch(GameState.viewMode) {
                case 0: {
                    GameState.showOverlay = false;
                    GameState.showMap = false;
                    break;
                }
                case 1: {
                    GameState.showOverlay = false;
                    GameState.showMap = true;
                    break;
                }
                case 2: {
                    GameState.showOverlay = true;
                    GameState.showMap = true;
                    break;
                }
                case 3: {
                    GameState.showOverlay = true;
                    GameState.showMap = false;
                    break;
                }
            }
        }
        // Input 1024 uses an HP consumable, type 0 before 1, and input 2048 uses an MP consumable,
        // type 6 before 7.
        if (InputState.isPressed(1024)) {
            if (this.itemCounts[0] > 0) {
                this.consumeItem(0);
            }
            else if (this.itemCounts[1] > 0) {
                this.consumeItem(1);
            }
        }
        if (InputState.isPressed(2048)) {
            if (this.itemCounts[6] > 0) {
                this.consumeItem(6);
            }
            else if (this.itemCounts[7] > 0) {
                this.consumeItem(7);
            }
        }
        // Remember the position where action 3 was chosen
        if (this.currentAction == 3) {
            this.moveTargetX = this.info[8];
            this.moveTargetY = this.info[9];
        }
    }

    /**
     * Adds the other actor's stats[10] to this player's experience and processes any level-ups
     * right away.
     */
    public final void absorbExp(final Actor other) {
        if (guardKeyB != CheckTable.values[19]) {
            return;
        }
        this.stats[10] += other.stats[10];
        this.checkLevelUp();
    }

    /**
     * Returns null on both paths.
     */
    public byte[][] getFrames() {
        if (guardKeyA != CheckTable.values[18]) {
            return null;
        }
        return null;
    }
}
