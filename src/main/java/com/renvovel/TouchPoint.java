package com.renvovel;

/**
 * The last tap on the board; 9000 in both fields means "no tap".
 */
public class TouchPoint
{
  public int x;
  public int y;
}
