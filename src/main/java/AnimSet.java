import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * One animation set (Actor.animSets), read from a plain resource: a line an animation, in
 * the order of their ids, each frame its value (the pixels it moves), '*' after a striking
 * frame, and 'L' first on a looping animation. The sprites are missing art: a frame is
 * drawn as a blank box, with a mark on the side it faces.
 */
public class AnimSet {
  private short values[][];
  private boolean striking[][];
  private boolean loops[];

  public AnimSet(String resource) {
    Vector lines = new Vector();
    try {
      InputStream in = getClass().getResourceAsStream(resource);
      StringBuffer line = new StringBuffer();
      int c;
      while ((c = in.read()) != -1) {
        if (c == '\n') {
          lines.addElement(line.toString());
          line.setLength(0);
        } else if (c != '\r') {
          line.append((char)c);
        }
      }
      in.close();
    } catch (IOException e) {
    }
    values = new short[lines.size()][];
    striking = new boolean[lines.size()][];
    loops = new boolean[lines.size()];
    short frame[] = new short[32];
    boolean strike[] = new boolean[32];
    for (int id = 0; id < lines.size(); ++id) {
      String s = (String)lines.elementAt(id);
      int count = 0;
      boolean inNumber = false;
      for (int i = 0; i < s.length(); ++i) {
        char ch = s.charAt(i);
        if (ch >= '0' && ch <= '9') {
          if (!inNumber) {
            frame[count] = 0;
            strike[count++] = false;
          }
          frame[count - 1] = (short)(frame[count - 1] * 10 + ch - '0');
        } else if (ch == '*') {
          strike[count - 1] = true;
        }
        inNumber = ch >= '0' && ch <= '9';
      }
      loops[id] = s.startsWith("L");
      values[id] = new short[count];
      striking[id] = new boolean[count];
      System.arraycopy(frame, 0, values[id], 0, count);
      System.arraycopy(strike, 0, striking[id], 0, count);
    }
  }

  public int getFrameCount(int anim) {
    return values[anim].length;
  }

  public int getFrameValue(int anim, int frame) {
    return values[anim][frame];
  }

  public boolean isStriking(int anim, int frame) {
    return striking[anim][frame];
  }

  public boolean loops(int anim) {
    return loops[anim];
  }

  /** the frame at screen (x, y), the actor's feet: a blank box (filled when it strikes), marked on its front */
  public void drawFrame(Graphics g, int anim, int frame, int x, int y, boolean mirrored) {
    g.setColor(0x404040);
    g.drawRect(x - 8, y - 24, 16, 24);
    if (striking[anim][frame]) g.fillRect(x - 8, y - 24, 16, 24);
    g.drawLine(x, y - 16, mirrored ? x + 8 : x - 8, y - 16);
  }
}
