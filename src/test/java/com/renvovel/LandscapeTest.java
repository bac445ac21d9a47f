package com.renvovel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * Taps on a 320x240 landscape phone: the first ends the splash, then one places X in a cell.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class LandscapeTest
{
  @Test
  public void splashEndsOnATap() throws Exception
  {
    Phone.start("--device", "org/microemu/device/default/landscape.xml");
    ((SplashCanvas) Phone.current()).pointerPressed(10, 10);
    Phone.waitForMenu();
  }

  @Test
  public void tapPlacesXOnALandscapeScreen() throws Exception
  {
    BoardCanvas canvas = Phone.newGame();
    assertTrue(canvas.getWidth() > canvas.getHeight());
    int side = canvas.getHeight();
    int left = (canvas.getWidth() - side) / 2;
    Phone.tap(canvas, left + side / 2, side / 6);
    assertEquals("eXe/eee/eee", Phone.marks(canvas));
  }
}
