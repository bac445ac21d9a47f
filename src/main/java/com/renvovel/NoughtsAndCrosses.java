/*
 * Acts as the MIDlet entry point that owns the splash screen, menu, game board and a reusable
 * game-over alert, and switches the device display between them. The constructor publishes itself
 * through a static instance so other screens can reach it via getApp and the static
 * activateDisplayable. On first start it shows the splash in full-screen mode; the splash later
 * calls activateMenu, and the menu triggers createNewGame or close.
 */
package com.renvovel;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

public class NoughtsAndCrosses
  extends MIDlet
{
	private static NoughtsAndCrosses instance;
	private Displayable current;
	private BoardCanvas gameBoard;
	private MainMenu menu;
	private Alert alert;
	private SplashCanvas splash;
  private boolean started;

  public NoughtsAndCrosses()
  {
    started = false;
    splash = null;
    instance = this;
    this.current = this.splash;
    
    this.splash = new SplashCanvas(this);
    this.menu = new MainMenu(this);
    
    gameBoard = new BoardCanvas(this);
  }

  public static NoughtsAndCrosses getApp()
  {
    return instance;
  }

  public void gameOver(String s) {
  
    if (this.alert == null) {
        this.alert = new Alert("", s, null, AlertType.INFO);
        this.alert.setTitle("GAME OVER");
        this.alert.setTimeout(8000);
    } else {
        this.alert.setTitle("GAME OVER");
        this.alert.setString(s);
        this.alert.setTimeout(8000);
    }

    // The alert shows for 8000 ms and then the display moves to the menu rather than back to the
    // board.
    Display.getDisplay(this).setCurrent(this.alert, this.menu);
  }

  public void close()
  {
    try
    {
      this.destroyApp(true);
      this.notifyDestroyed();
    }
    catch (MIDletStateChangeException ex)
    {
    }
  }

  public void activateMenu()
  {
    this.current = this.menu;
    activateDisplayable(current);
    if (started)
    	splash = null;
  }

  public void activateSplash()
  {
    if (!started)
    {
    	started = true;
    	Display.getDisplay(this).setCurrent(splash);
    	splash.setFullScreenMode(true);
    	splash.start();
    }
  }

  public void createNewGame()
  {
    this.gameBoard.start();
  }

  public static void activateDisplayable(Displayable d)
  {
    try
    {
      Display.getDisplay(NoughtsAndCrosses.getApp()).setCurrent(d);
    }
    catch (Exception ex)
    {
      System.out.println("App exception: " + ex);
      ex.printStackTrace();
    }
  }

  public void startApp()
  {
    // The started flag makes a second startApp, such as after a pause, leave the current screen in
    // place instead of restarting the splash.
    if (!started)
    {
    	started = true;
    	Display.getDisplay(this).setCurrent(splash);
    	splash.setFullScreenMode(true);
    	splash.start();
    }
  }

  public void pauseApp() {}
  public void destroyApp(boolean unconditional) throws MIDletStateChangeException {}
  
}
