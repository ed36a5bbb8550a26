/**
 * The notices of the game's shops and skills.
 */
public class Shop {
  /** the "not enough MP" notice over the hero, when a skill is keyed without the MP */
  public static void showLowMpNotice() {
    GameState.player.showPopup(0, "\u5185\u529b\u4e0d\u8db3\uff01");
  }
}
