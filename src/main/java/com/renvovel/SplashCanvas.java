/*
 * Draws a title screen on a game canvas from its own thread until a key press or screen touch
 * clears the running flag, then asks the application to show the menu. start must be called before
 * the thread runs, since it fetches the off-screen graphics and font that the loop draws with.
 */
package com.renvovel;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.GameCanvas;

public final class SplashCanvas
  extends GameCanvas
  implements Runnable
{
  private NoughtsAndCrosses app;
  private Graphics graphics;
  private Font font;
  private int lineHeight;

  /**
   * Volatile so that the key and pointer handlers, which run on the event thread, stop the drawing
   * thread promptly.
   */
  private volatile boolean running;

  public SplashCanvas(NoughtsAndCrosses app)
  {
    super(false);

    this.app = app;
  }

  public final void start()
  {
    this.graphics = getGraphics();
    this.font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    // Two pixels of spacing are added to the font height to get the line step used to place the
    // bottom text.
    this.lineHeight = (this.font.getHeight() + 2);
    this.graphics.setFont(this.font);
    
    this.running = true;

    new Thread(this).start();
  }

  public final void run()
  {
    while (running)
    {
			graphics.setColor(0);
			graphics.fillRect(0, 0, getWidth(), getHeight());
    	
      graphics.setColor(0, 0, 0);
      graphics.fillRect(0, 0, getWidth(), getHeight());

      graphics.setColor(255, 255, 255);
      graphics.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_LARGE));
      graphics.drawString("Noughts & Crosses", getWidth() / 2, getHeight() / 7 + 0 * (getHeight() - lineHeight * 3), Graphics.HCENTER|Graphics.TOP);
      graphics.setFont(this.font);
			if(hasPointerEvents())
	      graphics.drawString("Tap Screen or Press any key", getWidth() / 2, (getHeight() / 2) + (getHeight() / 10) + 0 * (getHeight() - (lineHeight << 1)), Graphics.HCENTER|Graphics.TOP);
			else
	      graphics.drawString("Press any key", getWidth() / 2, (getHeight() - (lineHeight << 1)), Graphics.HCENTER|Graphics.TOP);
      graphics.setColor(255, 255, 255);
      graphics.drawString("© 2010 Example Studio™", getWidth() / 2, getHeight() - this.lineHeight, Graphics.HCENTER|Graphics.TOP);

      
      // Each frame is pushed from the off-screen buffer, and the 10 ms sleep keeps the loop from
      // occupying the CPU.
      flushGraphics();
			try
			{
			    Thread.sleep(10L);
			}
			catch (InterruptedException e)
			{}
    }

    this.app.activateMenu();
  }

  protected final void keyPressed(int keyCode)
  {
  		// Any key leaves the splash screen
  		running = false;
  		return;
  }
 
  protected final void pointerPressed(int x, int y)
  {
	  // Stop if the user touches the screen
	  running = false;
	  
	  // Also stop for any touch within the screen bounds
  		if ((x >=0 ) && (x <= getWidth()) && (y >=0) && (y <= getHeight())) {
  			running = false;
  		}

  }

}
