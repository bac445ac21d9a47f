/*
 * Displays a fixed message on an untitled form with one Back command that returns the display to
 * the screen passed to the constructor.
 */
package com.renvovel;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Screen;

public final class InfoForm
  extends Form
  implements CommandListener
{
  private Screen previous;

  private Command backCommand;

  public InfoForm(Screen back, String message)
  {
    super("");
    System.out.println("TextForm()");
    this.previous = back;

    append(message);
    this.backCommand = new Command("Back", Command.BACK, 1);
    addCommand(this.backCommand);
    setCommandListener(this);
  }

  public final void commandAction(Command c, Displayable s)
  {
    // Only the form's own Back command is acted on; any other command is ignored.
    if (c == this.backCommand)
    	NoughtsAndCrosses.activateDisplayable(this.previous);
  }
}
