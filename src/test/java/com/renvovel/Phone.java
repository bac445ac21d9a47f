package com.renvovel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Map;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;

/**
 * Runs the game in MicroEmulator inside the test's JVM and reaches its screens as the phone does.
 */
final class Phone
{
  interface Condition
  {
    boolean holds() throws Exception;
  }

  /** Starts the MIDlet, with MicroEmulator options before its class name, and waits for the splash. */
  static void start(String... options) throws Exception
  {
    String[] args = new String[options.length + 3];
    System.arraycopy(options, 0, args, 0, options.length);
    args[options.length] = "--appclassloader";
    args[options.length + 1] = "system";
    args[options.length + 2] = "com.renvovel.NoughtsAndCrosses";
    org.microemu.app.Main.main(args);
    waitFor("the splash", () -> current() instanceof SplashCanvas);
  }

  static Displayable current()
  {
    NoughtsAndCrosses app = NoughtsAndCrosses.getApp();
    return app == null ? null : Display.getDisplay(app).getCurrent();
  }

  static void waitFor(String what, Condition condition) throws Exception
  {
    long end = System.currentTimeMillis() + 12000;
    while (!condition.holds())
    {
      assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
      Thread.sleep(10);
    }
  }

  static MainMenu waitForMenu() throws Exception
  {
    waitFor("the Main Menu", () -> current() instanceof MainMenu);
    return (MainMenu) current();
  }

  /** Selects an item of the Main Menu as the phone's select key does. */
  static void select(String item) throws Exception
  {
    MainMenu menu = (MainMenu) field(NoughtsAndCrosses.getApp(), "menu");
    for (int i = 0; i < menu.size(); i++)
    {
      if (menu.getString(i).equals(item))
        menu.setSelectedIndex(i, true);
    }
    menu.commandAction(List.SELECT_COMMAND, menu);
  }

  static BoardCanvas board() throws Exception
  {
    return (BoardCanvas) field(NoughtsAndCrosses.getApp(), "gameBoard");
  }

  /** Once the last game's run loop has ended, chooses New game and waits for an empty board with X to move. */
  static BoardCanvas newGame() throws Exception
  {
    waitFor("the last game to end", () -> !(Boolean) field(board(), "running"));
    select("New game");
    waitFor("the board", () -> current() instanceof BoardCanvas);
    BoardCanvas canvas = (BoardCanvas) current();
    assertEquals("eee/eee/eee", marks(canvas));
    assertEquals(Boolean.TRUE, field(canvas, "crossTurn"));
    return canvas;
  }

  /** The board row by row, such as "XOe/eXe/eeO". */
  static String marks(BoardCanvas canvas) throws Exception
  {
    char[][] board = (char[][]) field(canvas, "board");
    return new String(board[0]) + "/" + new String(board[1]) + "/" + new String(board[2]);
  }

  /** Lays out a position with X to move, given as marks() writes it. */
  static void setPosition(BoardCanvas canvas, String position) throws Exception
  {
    char[][] board = (char[][]) field(canvas, "board");
    int moves = 0;
    for (int i = 0; i < 9; i++)
    {
      board[i / 3][i % 3] = position.charAt(i + i / 3);
      if (board[i / 3][i % 3] != 'e')
        moves++;
    }
    Field moveCount = BoardCanvas.class.getDeclaredField("moveCount");
    moveCount.setAccessible(true);
    moveCount.setInt(canvas, moves);
  }

  /**
   * Taps (x, y) while the run loop pauses between passes, so that the next pass tests the tap
   * before drawBoard clears it, and waits until it has been cleared.
   */
  static void tap(final BoardCanvas canvas, int x, int y) throws Exception
  {
    waitFor("the run loop's pause", () -> {
      for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet())
      {
        if (thread.getKey().getState() == Thread.State.TIMED_WAITING
            && Arrays.toString(thread.getValue()).contains("BoardCanvas.run"))
          return true;
      }
      return false;
    });
    canvas.pointerPressed(x, y);
    waitFor("the tap to be read", () -> ((TouchPoint) field(canvas, "touch")).x == 9000);
  }

  static void waitForMarks(final BoardCanvas canvas, final String position) throws Exception
  {
    waitFor("the board " + position, () -> marks(canvas).equals(position));
  }

  static void waitForAlert(String text) throws Exception
  {
    waitFor("the alert " + text, () -> current() instanceof Alert && ((Alert) current()).getString().equals(text));
    assertEquals("GAME OVER", current().getTitle());
  }

  static Object field(Object owner, String name) throws Exception
  {
    Field f = owner.getClass().getDeclaredField(name);
    f.setAccessible(true);
    return f.get(owner);
  }
}
