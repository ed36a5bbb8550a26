import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * The game's start: a new game on the GameState canvas, its loop running.
 */
public class GameMIDlet extends MIDlet {
  private GameState screen;

  protected void startApp() {
    if (screen == null) {
      GameState.newGame();
      screen = new GameState();
    }
    Display.getDisplay(this).setCurrent(screen);
    screen.start();
  }

  protected void pauseApp() {
    screen.stop();
  }

  protected void destroyApp(boolean unconditional) {
    screen.stop();
  }
}
