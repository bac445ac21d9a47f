/*
 * Presents the top-level game list and reacts to its choices: New game starts a board through the
 * application, Help and About open an info form that returns here on Back, and Exit closes the
 * application. The list is filled by a routine that clears old items, swaps the option command and
 * records a state code the selection handler checks.
 */
package com.renvovel;

import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;

public final class MainMenu
  extends List
  implements CommandListener
{
  private Command optionCommand;
  private Command exitCommand;
  /**
   * Set to 100 by showMainMenu; selections are acted on only while it holds 100.
   */
  private int menuState;
  private NoughtsAndCrosses app;

  
  protected MainMenu(NoughtsAndCrosses app)
  {
    // Choosing an item of an IMPLICIT list fires SELECT_COMMAND.
    super("", IMPLICIT);
    
    showMainMenu();

    setCommandListener(this);
    this.app = app;

    this.exitCommand = new Command("Exit", Command.EXIT, 0);
    addCommand(this.exitCommand);
  }
  
  
  public final void commandAction(Command c, Displayable s)
  {
    if (c == this.optionCommand)
    {
      showMainMenu();
    }
    if (c == this.exitCommand)
    {
      this.app.close();
    }
    if (c == SELECT_COMMAND)
    {
      // Items are matched by their label text, so renaming an entry in showMainMenu requires
      // changing the comparisons below.
      String label = getString(getSelectedIndex());
      switch (this.menuState)
      {
        case 100: 
	        if (label.equals("New game"))
	        {
	          NoughtsAndCrosses.getApp().createNewGame();
	        }
	        if (label.equals("Help"))
	        {
            NoughtsAndCrosses.activateDisplayable(new InfoForm(this, "Press keys 1-9 to place your X on the board. \n\nTouch Screen users may also tap the screen to  place an X\n"));
	        }

	        if (label.equals("About"))
	        {
	          NoughtsAndCrosses.activateDisplayable(new InfoForm(this, "Noughts & Crosses\nversion 1.00(0)\n© 2010 Example Studio™"));
	        }
        	break;
        default:
          break;
      }
    }
    
  }

  private void setItems(String title, String[] items, String optionLabel)
  {
    setTitle(title);
    int i = size();
    // Deleting index 0 once per original item empties the list regardless of its size.
    while (i-- > 0) {
      delete(0);
    }
    removeCommand(this.optionCommand);
    for (i = 0; i < items.length; i++) {
      append(items[i], null);
    }
    // A null label means no option command is added.
    if (optionLabel != null) {
      this.optionCommand = new Command(optionLabel, Command.BACK, 1);
      addCommand(this.optionCommand);
    }
  }

  private void showMainMenu()
  {
    Vector items = new Vector();
    items.addElement("New game");
    items.addElement("Help");
    items.addElement("About");
    String[] str = new String[items.size()];
    for (int i = 0; i < items.size(); i++)
    {
      str[i] = ((String)items.elementAt(i));
    }
    setItems("Main Menu", str, "");
    this.menuState = 100;
  }
}
