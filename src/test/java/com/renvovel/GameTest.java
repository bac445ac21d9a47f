/*
 * Drives the game MIDlet through Phone and checks the menu, the Help and About pages, and play by
 * keys, taps and laid-out positions up to the game-over alert. One MIDlet, started once, serves
 * every test. Each game test opens with Phone.newGame, which first waits for the last game's run
 * loop to stop. Cells are read and written through private fields, row by row, with 'e' for an
 * empty cell.
 */
package com.renvovel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.StringItem;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The menu, the info pages and the game on the default portrait phone, one MIDlet for all.
 */
public class GameTest
{
  /**
   * Runs once for the class, so later tests find the menu without restarting the phone.
   */
  @BeforeClass
  public static void startAtMainMenu() throws Exception
  {
    Phone.start();
    ((SplashCanvas) Phone.current()).keyPressed('0');
    Phone.waitForMenu();
  }

  /** Ends a game that a test left open with a line of X's, as only a finished game ends. */
  @After
  public void finishTheGame() throws Exception
  {
    // Phone.newGame waits for running to turn false, so a game left open here would make the next
    // test time out.
    if ((Boolean) Phone.field(Phone.board(), "running"))
      Phone.setPosition(Phone.board(), "XXX/OOe/eee");
  }

  @Test
  public void mainMenuOffersNewGameHelpAboutAndExit() throws Exception
  {
    MainMenu menu = (MainMenu) Phone.field(NoughtsAndCrosses.getApp(), "menu");
    assertEquals("Main Menu", menu.getTitle());
    assertEquals(3, menu.size());
    assertEquals("New game", menu.getString(0));
    assertEquals("Help", menu.getString(1));
    assertEquals("About", menu.getString(2));
    assertEquals("Exit", ((Command) Phone.field(menu, "exitCommand")).getLabel());
  }

  @Test
  public void helpAndAboutShowTheirTextAndBackReturnsToTheMenu() throws Exception
  {
    assertInfoPage("Help", "Press keys 1-9 to place your X on the board.");
    assertInfoPage("About", "Noughts & Crosses\nversion 1.00(0)\n");
  }

  private static void assertInfoPage(String item, String text) throws Exception
  {
    Phone.select(item);
    Phone.waitFor(item, () -> Phone.current() instanceof InfoForm);
    InfoForm page = (InfoForm) Phone.current();
    assertTrue(((StringItem) page.get(0)).getText().startsWith(text));
    page.commandAction((Command) Phone.field(page, "backCommand"), page);
    // Compared by identity: Back must bring back the same menu object the app holds.
    assertTrue(Phone.waitForMenu() == Phone.field(NoughtsAndCrosses.getApp(), "menu"));
  }

  @Test
  public void newGameShowsAnEmptyBoardWithXToMove() throws Exception
  {
    BoardCanvas canvas = Phone.newGame();
    assertEquals(0, Phone.field(canvas, "moveCount"));
  }

  @Test
  public void keyPlacesXAndTheComputerAnswersWithOneO() throws Exception
  {
    BoardCanvas canvas = Phone.newGame();
    canvas.keyPressed('5');
    // Key '5' is the centre cell; in the marks string it sits at 1*3+1 plus one '/', so index 5.
    assertEquals('X', Phone.marks(canvas).charAt(5));
    // A key during the computer's pause places no O for it.
    canvas.keyPressed('1');
    assertEquals("eee/eXe/eee", Phone.marks(canvas));
    Phone.waitFor("the computer's O", () -> Phone.marks(canvas).indexOf('O') >= 0);
    String position = Phone.marks(canvas);
    int nought = position.indexOf('O');
    assertEquals(nought, position.lastIndexOf('O'));
    assertEquals(2, Phone.field(canvas, "moveCount"));

    // Keys for taken cells change nothing.
    canvas.keyPressed('5');
    // Turns the O's string index into its key by dropping one per '/' before it: index 8 gives 8 -
    // 2 = 6, key '7'.
    canvas.keyPressed('1' + nought - nought / 4);
    assertEquals(position, Phone.marks(canvas));
    assertEquals(Boolean.TRUE, Phone.field(canvas, "crossTurn"));
  }

  @Test
  public void tapInACellPlacesXAndATapOnABarNothing() throws Exception
  {
    BoardCanvas canvas = Phone.newGame();
    int side = canvas.getWidth();
    int top = (canvas.getHeight() - side) / 2;
    // x = side/3 lies on the line between the first two columns, so this tap must place nothing.
    Phone.tap(canvas, side / 3, top + side / 6);
    assertEquals("eee/eee/eee", Phone.marks(canvas));

    // Middle of the bottom-right cell: side - side/6 is half-way across the last third.
    Phone.tap(canvas, side - side / 6, top + side - side / 6);
    assertEquals("eee/eee/eeX", Phone.marks(canvas));
  }

  @Test
  public void computerCompletesItsOwnLineBeforeBlockingAndBlocksOtherwise() throws Exception
  {
    BoardCanvas canvas = Phone.newGame();
    Phone.setPosition(canvas, "XXe/OOe/eee");
    // X's top row and O's middle row each lack their third cell; O takes 6 rather than blocking at
    // 3.
    canvas.keyPressed('9');
    Phone.waitForMarks(canvas, "XXe/OOO/eeX");

    canvas = Phone.newGame();
    Phone.setPosition(canvas, "eeX/eOe/eee");
    // X now holds 3 and 6 of the right column, so O must block at 9.
    canvas.keyPressed('6');
    Phone.waitForMarks(canvas, "eeX/eOX/eeO");
  }

  @Test
  public void gameOverAlertTellsTheResultThenTheMenuReturns() throws Exception
  {
    BoardCanvas canvas = Phone.newGame();
    Phone.setPosition(canvas, "XOX/XOO/OXe");
    canvas.keyPressed('9');
    Phone.waitForAlert("Draw Game");

    canvas = Phone.newGame();
    Phone.setPosition(canvas, "XXe/OOe/eee");
    canvas.keyPressed('3');
    Phone.waitForAlert("You Win!");

    // O completes its row; a key for X's open cell during the pause before the result is ignored.
    BoardCanvas lost = Phone.newGame();
    Phone.setPosition(lost, "OOe/eee/XXe");
    lost.keyPressed('6');
    Object result = Phone.field(lost, "STATE_RESULT");
    // Waits for O's win to reach STATE_RESULT, so key 9, which would complete X's bottom row,
    // lands in the pause.
    Phone.waitFor("the result pause", () -> Phone.field(lost, "state").equals(result));
    lost.keyPressed('9');
    assertEquals("OOO/eeX/XXe", Phone.marks(lost));
    Phone.waitForAlert("You Lose!");
    Phone.waitForMenu();
  }
}
