/*
 * Follows the MIDlet from launch to exit; the tests run in name order, so the second finds the
 * menu that the first reached with a key on the splash.
 */
package com.renvovel;

import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Command;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletBridge;
import org.microemu.app.launcher.Launcher;

/**
 * The MIDlet's life: the splash until a key, then Exit in the Main Menu.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class StartAndExitTest
{
  @Test
  public void keyEndsTheSplashAndShowsTheMainMenu() throws Exception
  {
    Phone.start();
    ((SplashCanvas) Phone.current()).keyPressed('1');
    Phone.waitForMenu();
  }

  @Test
  public void menuExitDestroysTheMidlet() throws Exception
  {
    MainMenu menu = Phone.waitForMenu();
    menu.commandAction((Command) Phone.field(menu, "exitCommand"), menu);
    // Exit hands the emulator back to its launcher, which becomes the current MIDlet.
    Phone.waitFor("the launcher", () -> MIDletBridge.getCurrentMIDlet() instanceof Launcher);
    assertTrue(MIDletBridge.getCurrentMIDlet() != NoughtsAndCrosses.getApp());
  }
}
