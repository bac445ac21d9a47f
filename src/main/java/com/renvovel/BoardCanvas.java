/*
 * Runs a noughts-and-crosses game on a MIDP GameCanvas in which the user plays X against a
 * computer that plays O. start() resets the 3x3 char board and launches a thread whose run loop
 * checks for a result, maps the latest tap to a cell, lets computerMove answer, and redraws
 * through drawBoard, drawCross and drawNought into the off-screen buffer; keypad digits reach the
 * board directly through keyPressed. The board, turn flag, move count, state and pending tap are
 * fields shared by the event thread and the game thread. When checkWinner reports a win, loss or
 * draw, the loop pauses, passes a message to the midlet's gameOver and stops. The board is a
 * square sized by the shorter screen side and centred along the longer one.
 */
package com.renvovel;

import java.util.Random;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.midlet.MIDletStateChangeException;

/**
 * Canvas and game loop in one object: the event thread calls keyPressed and pointerPressed on it,
 * while a thread started by start() executes run on it.
 */
public final class BoardCanvas extends GameCanvas implements Runnable
{
    /**
     * Seeded from the clock in start(), so it stays null until start has run; computerMove draws
     * its fallback starting cell from it.
     */
    private Random random;
    /**
     * Used only while the static fields initialise, to hand out distinct state values: INIT gets
     * 0, PLAY 1, RESULT 3 and EXIT 4, leaving the counter at 5. The code only compares states for
     * equality, so only distinctness matters.
     */
    private static int stepCounter = 0;
    // one value is skipped before STATE_RESULT
    private static int STATE_INIT = stepCounter++,
            STATE_PLAY = stepCounter++,
            STATE_RESULT = (stepCounter+=2) - 1,
            STATE_EXIT = stepCounter++;
    
    /**
     * Owning MIDlet, needed to make this canvas current through Display and to receive the result
     * text through gameOver.
     */
    private NoughtsAndCrosses midlet;
    
    private char [][] board = new char[3][3];
    
    /**
     * Top edge of the square board: (height - width) / 2 in portrait and 0 in landscape. The
     * portrait tap test reads whatever value the last drawBoard left here, which is 0 before the
     * first draw.
     */
    private int boardY;
    /**
     * Left edge of the square board: 0 in portrait and (width - height) / 2 in landscape, for
     * example 40 on a 320x240 canvas.
     */
    private int boardX;
    
    /**
     * Both hold the full canvas size rather than the board size; portrait drawing uses boardWidth
     * as the board side and landscape drawing uses boardHeight.
     */
    private int boardWidth;
    private int boardHeight;
    
    /**
     * Keeps run looping; resetBoard sets it and the loop clears it just before returning on
     * STATE_EXIT.
     */
    private boolean running;
    /**
     * True while the user (X) is to move. Placing an X clears it, and that is what makes the run
     * loop call computerMove; computerMove sets it again once it places an O.
     */
    private boolean crossTurn = true;
    
    /**
     * Marks on the board, from 0 to 9, each placement adding one. checkWinner treats 9 as a full
     * board, and both the tap tests and the computer's turn stop at 9.
     */
    private int moveCount = 0;
    
    /**
     * PLAY while moves are accepted, RESULT during the short pause after a result, EXIT to end the
     * loop; pointerPressed and keyPressed drop input in the last two.
     */
    private int state;        
    /**
     * Graphics of the GameCanvas off-screen buffer, fetched once and reused; nothing reaches the
     * screen until flushGraphics. It keeps its colour between calls, so each drawing routine sets
     * its own colour first.
     */
    private Graphics graphics = getGraphics();
    /**
     * Last tap not yet consumed. A coordinate of 9000 means no tap: every cell range is bounded by
     * the canvas size, so the parked value matches no cell on any canvas smaller than that.
     */
    private final TouchPoint touch = new TouchPoint();
    
    public BoardCanvas(NoughtsAndCrosses midlet)
    {
        // Passing false keeps key events flowing to keyPressed instead of suppressing them.
        super(false);
        this.midlet = midlet;
        // Stays INIT until start() calls resetBoard, which switches to PLAY.
        this.state = BoardCanvas.STATE_INIT;
    }
    
    /**
     * Runs on the event thread and only records the position; the hit tests in run consume it, and
     * the next drawBoard parks it again at 9000. A second tap before the loop polls overwrites the
     * first, so only the latest is considered.
     */
    protected final void pointerPressed(int x, int y)
    {
        // Once a result is being shown or the loop is ending, taps are dropped so they cannot mark
        // a cell.
        if(this.state != BoardCanvas.STATE_EXIT && this.state != BoardCanvas.STATE_RESULT)
        {
        	touch.x = x;
            touch.y = y;
        }
    }
    
    /**
     * Keypad digits map onto cells in row-major order: '1' (49) is board[0][0] and '9' (57) is
     * board[2][2]. Other key codes, and keys on the computer's turn, change nothing.
     */
    protected final void keyPressed(int keyCode)
    {
    	System.out.println("keyCode = " + keyCode);
    	// Keys act only on the user's turn and only on an empty cell: the matching case writes X,
    	// clears crossTurn and counts the move, and the game thread then plays the computer's
    	// reply. A taken cell or any other key leaves the board as it was.
    	if(this.state != BoardCanvas.STATE_EXIT && this.state != BoardCanvas.STATE_RESULT && crossTurn)
        {
        	switch(keyCode)
            {
            // For example, pressing 1 on an empty corner sets board[0][0] to 'X' and moveCount
            // from 0 to 1, after which the run loop sees crossTurn false and calls computerMove.
            case KEY_NUM1:
            	if(crossTurn && board[0][0] == 'e'){
            		board[0][0] = 'X';
            		crossTurn = false;
            		moveCount++;
            	}
            	if(!crossTurn && board[0][0] == 'e'){
            		board[0][0] = 'O';
            		crossTurn = true;
            		moveCount++;
            		return;
            	}
               
            	break;
            case KEY_NUM2:
            	if(crossTurn && board[0][1] == 'e'){
            		board[0][1] = 'X';
            		crossTurn = false;
            		moveCount++;
            	}
            	if(!crossTurn && board[0][1] == 'e'){
            		board[0][1] = 'O';
            		crossTurn = true;
            		moveCount++;
            		return;
            	}
               
            	break;
            case KEY_NUM3:
            	if(crossTurn && board[0][2] == 'e'){
            		board[0][2] = 'X';
            		crossTurn = false;
            		moveCount++;
            	}
            	if(!crossTurn && board[0][2] == 'e'){
            		board[0][2] = 'O';
            		crossTurn = true;
            		moveCount++;
            		return;
            	}
               
            	break;
            case KEY_NUM4:
            	if(crossTurn && board[1][0] == 'e'){
            		board[1][0] = 'X';
            		crossTurn = false;
            		moveCount++;
            	}
            	if(!crossTurn && board[1][0] == 'e'){
            		board[1][0] = 'O';
            		crossTurn = true;
            		moveCount++;
            		return;
            	}
            	break;
            case KEY_NUM5:
            	if(crossTurn && board[1][1] == 'e'){
            		board[1][1] = 'X';
            		crossTurn = false;
            		moveCount++;
            	}
            	if(!crossTurn && board[1][1] == 'e'){
            		board[1][1] = 'O';
            		crossTurn = true;
            		moveCount++;
            		return;
            	}
               
            	break;
            case KEY_NUM6:
            	if(crossTurn && board[1][2] == 'e'){
            		board[1][2] = 'X';
            		crossTurn = false;
            		moveCount++;
            	}
            	if(!crossTurn && board[1][2] == 'e'){
            		board[1][2] = 'O';
            		crossTurn = true;
            		moveCount++;
            		return;
            	}
            	break;
            case KEY_NUM7:
            	if(crossTurn && board[2][0] == 'e'){
            		board[2][0] = 'X';
                    crossTurn = false;
                    moveCount++;
            	}
            	if(!crossTurn && board[2][0] == 'e'){
            		board[2][0] = 'O';
                    crossTurn = true;
                    moveCount++;
                    return;
            	}
            	break;
            case KEY_NUM8:
            	if(crossTurn && board[2][1] == 'e'){
            		board[2][1] = 'X';
                    crossTurn = false;
                    moveCount++;
            	}
            	if(!crossTurn && board[2][1] == 'e'){
            		board[2][1] = 'O';
                    crossTurn = true;
                    moveCount++;
                    return;
            	}
            	break;
            case KEY_NUM9:
            	if(crossTurn && board[2][2] == 'e'){
            		board[2][2] = 'X';
                    crossTurn = false;
                    moveCount++;
            	}
            	if(!crossTurn && board[2][2] == 'e'){
            		board[2][2] = 'O';
                    crossTurn = true;
                    moveCount++;
            	}
            	break;
            }
        }
    }
    
    /**
     * Starts a game; it can be called again later, each call resetting the board and starting a
     * new loop thread.
     */
    public final void start()
    {
    	// Seeded before the thread starts, so computerMove never finds random unset.
    	random = new Random(System.currentTimeMillis());
    	System.out.println("theCanvas.start();");
        // Reset runs before the thread starts so the loop's first pass sees an empty board, PLAY
        // state and running set.
        this.resetBoard();
        
        Display.getDisplay(this.midlet).setCurrent(this);
        // Full-screen mode can change the canvas size after it is made current; drawBoard and the
        // hit tests read getWidth and getHeight on every pass, so the layout follows the new size.
        this.setFullScreenMode(true);
        
        // The game loop runs on its own thread so its sleeps do not hold up the event thread that
        // delivers keys and taps.
        new Thread(this).start();
    }
    
    /**
     * Prepares a new game: every cell empty, user to move first, no moves counted, PLAY state,
     * loop enabled and no pending tap.
     */
    private void resetBoard()
    {
         System.out.println("theCanvas.initResources()");
        for(int i=0;i<3;i++){
        	for(int j=0;j<3;j++){
        		board[i][j] = 'e';  // no moves
        	}
        }
            
        running = true;
        
        crossTurn = true;
        
        this.state = BoardCanvas.STATE_PLAY;
        
        this.moveCount = 0;

        // Parking the tap keeps one made during the previous game from landing in the new one.
        touch.x = 9000;
        touch.y = 9000;
    }
    
    /**
     * Each pass checks for a result, handles the result pause and exit, tests the pending tap on
     * the user's turn, redraws, lets the computer reply, redraws again and sleeps 100 ms. The
     * board is redrawn from scratch each time.
     */
    public final void run()
    {
    	System.out.println("TheCanvas.run()");
        while(running)
        {
        	// Any answer other than 'Y' ('W', 'L' or 'D') ends play; the final board is drawn and
        	// shown once before switching state so the last move stays visible during the pause.
        	if('Y' != checkWinner(board,moveCount)){
        		
        		drawBoard();
        		
                flushGraphics();
        		
             // Switch to GAME_OVER mode when the game is over
	            this.state = BoardCanvas.STATE_RESULT;
        	}
        	
            // Check to see if the state is a GAMEOVER
            if(this.state == BoardCanvas.STATE_RESULT)
            {
                try
                {
                    // The 500 ms pause keeps the finished board on screen before the midlet's
                    // gameOver takes over the display.
                    Thread.sleep(500);
                }
                catch(InterruptedException e){}
                // EXIT is set before gameOver so the check just below ends the loop in this same
                // pass.
                this.state = BoardCanvas.STATE_EXIT;
                // Each branch recomputes the result from the board; the letter selects the text
                // passed to gameOver.
                if('W' == checkWinner(board,moveCount)){
                	midlet.gameOver("You Win!");
                }
                else if('L' == checkWinner(board,moveCount)){
                	midlet.gameOver("You Lose!");
                }
                else if('D' == checkWinner(board,moveCount)){
                	midlet.gameOver("Draw Game");
                }
            }
            
            if(this.state == BoardCanvas.STATE_EXIT)
            {
            	// Clearing running and returning ends the game thread; a new game needs another
            	// call to start().
            	running = false;
            	return;
            } 
            
         // Getting here implies were still in STATE_PLAY
            else if(this.state != BoardCanvas.STATE_EXIT && this.state != BoardCanvas.STATE_RESULT){
            	// The tap is tested only on the user's turn; during the computer's turn the
            	// drawBoard below parks it, so taps made then are discarded.
            	if(crossTurn){
					// Portrait hit test: the board side is the width, each cell spans width/3 and
					// the grid bars are width/20 thick, so each range stops or starts half a bar
					// (width/40) from a border. With 240x320, boardY is 40 and the columns are
					// 0-74, 86-154 and 166-240, the rows 40-114, 126-194 and 206-280. A square
					// canvas matches neither this branch nor the landscape one, so taps there mark
					// nothing.
					if(getHeight() > getWidth() && moveCount < 9){
						
		                //Upper left quadrant/row
						if(touch.x >= boardX && touch.x <= boardX+getWidth()/3-(getWidth()/20/2) 
	                			&& touch.y >= boardY && touch.y <= boardY+getWidth()/3-(getWidth()/20/2)){ 
	                		
							// The cell ranges do not overlap, so one tap can mark at most one cell
							// per pass.
							if(crossTurn && board[0][0] == 'e'){
								board[0][0] = 'X';
								crossTurn = false;
		                		moveCount++;
							}
							else if(!crossTurn && board[0][0] == 'e'){
								board[0][0] = 'O';
								crossTurn = true;
		                		moveCount++;
								}
						}
	                	
			        	// The middle column is measured from width/3 without boardX, which is 0 in
			        	// portrait.
			        	if(touch.x >= getWidth()/3+(getWidth()/20/2) && touch.x <= 2*(getWidth()/3)-(getWidth()/20/2) 
	                			&& touch.y >= boardY && touch.y <= boardY+getWidth()/3-(getWidth()/20/2)){ 
			        		
							if(crossTurn && board[0][1] == 'e'){
								board[0][1] = 'X';
								crossTurn = false;
		                		moveCount++;
							}
							else if(!crossTurn && board[0][1] == 'e'){
								board[0][1] = 'O';
								crossTurn = true;
		                		moveCount++;
								}
						}
	                	
			        	// The right column extends to the canvas's right edge, which is also the
			        	// board's right edge in portrait.
			        	if(touch.x >= boardX+2*getWidth()/3+(getWidth()/20/2) && touch.x <= getWidth() 
	                			&& touch.y >= boardY && touch.y <= boardY+getWidth()/3-(getWidth()/20/2)){ 
			        		
			        		if(crossTurn && board[0][2] == 'e'){
								board[0][2] = 'X';
								crossTurn = false;
		                		moveCount++;
							}
							else if(!crossTurn && board[0][2] == 'e'){
								board[0][2] = 'O';
								crossTurn = true;
		                		moveCount++;
								}
						}
	                	
	                	//Center Row
	                	if(touch.x >= boardX && touch.x <= getWidth()/3-(getWidth()/20/2) 
	                			&& touch.y >= boardY+getWidth()/3+(getWidth()/20/2) 
	                			&& touch.y <= boardY+2*getWidth()/3-(getWidth()/20/2)){ 
	                		
	                		if(crossTurn && board[1][0] == 'e'){
								board[1][0] = 'X';
								crossTurn = false;
		                		moveCount++;
							}
							else if(!crossTurn && board[1][0] == 'e'){
		                			board[1][0] = 'O';
			                		crossTurn = true;
			                		moveCount++;
			                	}
	                	}
	                	
	                	// Centre cell: a tap at (120, 160) on a 240x320 canvas falls within 86-154
	                	// across and 126-194 down, so it marks board[1][1].
	                	if(touch.x >= getWidth()/3+(getWidth()/20/2) 
	                			&& touch.x <= 2*getWidth()/3-(getWidth()/20/2) 
	                			&& touch.y >= boardY+getWidth()/3+(getWidth()/20/2) 
	                			&& touch.y <= boardY+2*getWidth()/3-(getWidth()/20/2)){ 
	                		
	                		if(crossTurn && board[1][1] == 'e'){
								board[1][1] = 'X';
								crossTurn = false;
		                		moveCount++;
							}
							else if(!crossTurn && board[1][1] == 'e'){
		                			board[1][1] = 'O';
			                		crossTurn = true;
			                		moveCount++;
			                	}
	                	}
	                	
	                	if(touch.x >= 2*getWidth()/3+(getWidth()/20/2) 
	                			&& touch.x <= getWidth() && touch.y >= boardY+getWidth()/3+(getWidth()/20/2) 
	                			&& touch.y <= boardY+2*getWidth()/3-(getWidth()/20/2)){ 
	                		
	                		if(crossTurn && board[1][2] == 'e'){
								board[1][2] = 'X';
								crossTurn = false;
		                		moveCount++;
							}
							else if(!crossTurn && board[1][2] == 'e'){
		                			board[1][2] = 'O';
			                		crossTurn = true;
			                		moveCount++;
			                	}
	                	}
	               
	                	//Lower Row
	                	if(touch.x >= boardX && touch.x <= boardX +getWidth()/3-(getWidth()/20/2) 
	                			&& touch.y >= boardY+2*(getWidth()/3)+(getWidth()/20/2) 
	                			&& touch.y <= boardY+getWidth()){ 
	                		
	                		// The bottom row extends to boardY plus the width, the lower edge of
	                		// the square board (280 in the 240x320 example).
	                		if(crossTurn && board[2][0] == 'e'){
								board[2][0] = 'X';
								crossTurn = false;
		                		moveCount++;
							}
							else if(!crossTurn && board[2][0] == 'e'){
		                			board[2][0] = 'O';
			                		crossTurn = true;
			                		moveCount++;
			                	}
	                	}
	                	
	                	if(touch.x >= getWidth()/3+(getWidth()/20/2) 
	                			&& touch.x <= 2*getWidth()/3-(getWidth()/20/2) 
	                			&& touch.y >= boardY+2*(getWidth()/3)+(getWidth()/20/2) 
	                			&& touch.y <= boardY+getWidth()){ 
	                		
	                		if(crossTurn && board[2][1] == 'e'){
								board[2][1] = 'X';
								crossTurn = false;
		                		moveCount++;
							}
							else if(!crossTurn && board[2][1] == 'e'){
		                			board[2][1] = 'O';
			                		crossTurn = true;
			                		moveCount++;
			                	}
	                	}
	                	
	                	if(touch.x >= 2*getWidth()/3+(getWidth()/20/2) && touch.x <= getWidth() 
	                			&& touch.y >= boardY+2*(getWidth()/3)+(getWidth()/20/2) 
	                			&& touch.y <= boardY+getWidth()){ 
	                		
	                		if(crossTurn && board[2][2] == 'e'){
								board[2][2] = 'X';
								crossTurn = false;
		                		moveCount++;
							}
							else if(!crossTurn && board[2][2] == 'e'){
		                			board[2][2] = 'O';
			                		crossTurn = true;
			                		moveCount++;
			                	}
	                	}
	                }
					
					// Landscape hit test: the board origin is computed here from the current size
					// rather than taken from drawBoard, and the height is the board side. On a
					// 320x240 canvas boardX is 40, the columns span 40-114, 126-194 and 206-280,
					// and the rows 0-74, 86-154 and 166-240.
					if(getHeight() < getWidth() && moveCount < 9){
						
		                boardY = 0;
		                boardX = (getWidth() - getHeight()) / 2;

		                
		                // These mirror what drawBoard stores, so both hold the canvas size once
		                // this branch runs.
		                boardWidth = getWidth();
		                boardHeight = getHeight();
		                		                		                
		                // Upper left quadrant/row
	                	if(touch.x >= boardX && touch.x <= boardX+getHeight()/3-(getHeight()/20/2) && 
	                			touch.y >= boardY && touch.y <= boardY+getHeight()/3-(getHeight()/20/2)){
	                		
	                		if(crossTurn && board[0][0] == 'e'){
								board[0][0] = 'X';
								crossTurn = false;
		                		moveCount++;
							}
							else if(!crossTurn && board[0][0] == 'e'){
		                			board[0][0] = 'O';
			                		crossTurn = true;
			                		moveCount++;
			                	}
	                	}
	                	
	                	// The middle column ends a full cell minus one whole bar (height/3 -
	                	// height/20) after its start: 126 + 68 = 194 in the 320x240 example.
	                	if(touch.x >= boardX+getHeight()/3+(getHeight()/20/2) && 
	                			touch.x <= (boardX+getHeight()/3+(getHeight()/20/2))+(getHeight()/3-getHeight()/20) && 
	                			touch.y >= boardY && touch.y <= boardY+getHeight()/3-(getHeight()/20/2)){
	                		
	                		if(crossTurn && board[0][1] == 'e'){
								board[0][1] = 'X';
								crossTurn = false;
		                		moveCount++;
							}
							else if(!crossTurn && board[0][1] == 'e'){
		                			board[0][1] = 'O';
			                		crossTurn = true;
			                		moveCount++;
			                	}
	                	}
	                	
	                	// The right column runs from two cells plus half a bar to that start plus
	                	// a cell minus half a bar: 206 to 280 in the example.
	                	if(touch.x >= boardX+2*(getHeight()/3)+(getHeight()/20/2) && 
	                			touch.x <= (boardX+2*(getHeight()/3)+(getHeight()/20/2))+(getHeight()/3-getHeight()/20/2) && 
	                			touch.y >= boardY && touch.y <= boardY+getHeight()/3-(getHeight()/20/2)){
	                		
	                		if(crossTurn && board[0][2] == 'e'){
								board[0][2] = 'X';
								crossTurn = false;
		                		moveCount++;
							}
							else if(!crossTurn && board[0][2] == 'e'){
		                			board[0][2] = 'O';
			                		crossTurn = true;
			                		moveCount++;
			                	}
	                	}
	                	
	                	// Center row
	                	if(touch.x >= boardX && touch.x <= boardX+(getHeight()/3-getHeight()/20/2) && 
	                			touch.y >= getHeight()/3+getHeight()/20/2 && 
	                			touch.y <= getHeight()/3+getHeight()/20/2+(getHeight()/3-getHeight()/20)){
	                		
	                		// Row bounds here omit boardY because it is 0 in landscape; the centre
	                		// row spans height/3 + height/40 to that plus height/3 - height/20, 86
	                		// to 154 on a 240-high canvas.
	                		if(crossTurn && board[1][0] == 'e'){
								board[1][0] = 'X';
								crossTurn = false;
		                		moveCount++;
							}
							else if(!crossTurn && board[1][0] == 'e'){
		                			board[1][0] = 'O';
			                		crossTurn = true;
			                		moveCount++;
			                	}
                		}
	                	
	                	// A tap at (160, 120) on a 320x240 canvas falls within 126-194 across and
	                	// 86-154 down, so it marks board[1][1].
	                	if(touch.x >= boardX+getHeight()/3+getHeight()/20/2 && 
	                			touch.x <= boardX+getHeight()/3+getHeight()/20/2+(getHeight()/3-getHeight()/20) && 
	                			touch.y >= getHeight()/3+getHeight()/20/2 && 
	                			touch.y <= getHeight()/3+getHeight()/20/2+(getHeight()/3-getHeight()/20)){
	                		
	                		if(crossTurn && board[1][1] == 'e'){
								board[1][1] = 'X';
								crossTurn = false;
		                		moveCount++;
							}
							else if(!crossTurn && board[1][1] == 'e'){
		                			board[1][1] = 'O';
			                		crossTurn = true;
			                		moveCount++;
			                	}
	                	}
	                	
	                	if(touch.x >= boardX+2*(getHeight()/3)+getHeight()/20/2 && 
	                			touch.x <= boardX+2*(getHeight()/3)+getHeight()/20/2+(getHeight()/3-getHeight()/20/2) && 
	                			touch.y >= getHeight()/3+getHeight()/20/2 && 
	                			touch.y <= getHeight()/3+getHeight()/20/2+(getHeight()/3-getHeight()/20)){
	                		
	                		if(crossTurn && board[1][2] == 'e'){
								board[1][2] = 'X';
								crossTurn = false;
		                		moveCount++;
							}
							else if(!crossTurn && board[1][2] == 'e'){
		                			board[1][2] = 'O';
			                		crossTurn = true;
			                		moveCount++;
			                	}
	                	}
	                	
	                	// Lower row
	                	if(touch.x >= boardX && touch.x <= boardX+(getHeight()/3-getHeight()/20/2) && 
	                			touch.y >= 2*(getHeight()/3)+getHeight()/20/2 && 
	                			touch.y <= 2*(getHeight()/3)+getHeight()/20/2+(getHeight()/3-getHeight()/20/2)){
	                		
	                		// The bottom row spans 2*(height/3) + height/40 to that plus height/3
	                		// - height/40, 166 to 240 on a 240-high canvas, reaching the bottom
	                		// edge.
	                		if(crossTurn && board[2][0] == 'e'){
								board[2][0] = 'X';
								crossTurn = false;
		                		moveCount++;
							}
							else if(!crossTurn && board[2][0] == 'e'){
		                			board[2][0] = 'O';
			                		crossTurn = true;
			                		moveCount++;
			                	}
	                	}
	                	
	                	if(touch.x >= boardX+getHeight()/3+getHeight()/20/2 && 
	                			touch.x <= boardX+getHeight()/3+getHeight()/20/2+(getHeight()/3-getHeight()/20) && 
	                			touch.y >= 2*(getHeight()/3)+getHeight()/20/2 && 
	                			touch.y <= 2*(getHeight()/3)+getHeight()/20/2+(getHeight()/3-getHeight()/20/2)){
	                		
	                		if(crossTurn && board[2][1] == 'e'){
								board[2][1] = 'X';
								crossTurn = false;
		                		moveCount++;
							}
							else if(!crossTurn && board[2][1] == 'e'){
		                			board[2][1] = 'O';
			                		crossTurn = true;
			                		moveCount++;
			                	}
	                	}
	                	
	                	if(touch.x >= boardX+2*(getHeight()/3)+getHeight()/20/2 && 
	                			touch.x <= boardX+2*(getHeight()/3)+getHeight()/20/2+(getHeight()/3-getHeight()/20/2) && 
	                			touch.y >= 2*(getHeight()/3)+getHeight()/20/2 && 
	                			touch.y <= 2*(getHeight()/3)+getHeight()/20/2+(getHeight()/3-getHeight()/20/2)){
	                		
	                		if(crossTurn && board[2][2] == 'e'){
								board[2][2] = 'X';
								crossTurn = false;
		                		moveCount++;
							}
							else if(!crossTurn && board[2][2] == 'e'){
		                			board[2][2] = 'O';
			                		crossTurn = true;
			                		moveCount++;
			                	}
	                	}
					}
					
	            }
            	
            	
            	// Drawing here shows the user's X before the computer's pause, and it also parks
            	// the tap so each tap is tested at most once.
            	drawBoard();
            	
                flushGraphics();
            	
            	// computer's turn while the game is still open
            	if(crossTurn == false && moveCount < 9){
            		// If the user's move just completed a line, the computer does not reply; the
            		// result check at the top of the next pass ends the game. The moveCount bound
            		// skips the reply once the board is full.
            		if('Y' == checkWinner(board,moveCount)){
            			
            			try
                        {
                            // The 500 ms pause lets the user see their X before the O appears.
                            Thread.sleep(500);
                        }
                        catch(InterruptedException e){}
            			
            			// computerMove declares MIDletStateChangeException; catching it here keeps
            			// the game loop running.
            			try
                    	{
                    		// crossTurn is false here, so computerMove always goes past its early
                    		// return when called from this point.
                    		computerMove(crossTurn);
                    	}catch(MIDletStateChangeException e){
                    		System.out.println("HELP");
                    	}
            		}
            	}
            	
            	// Second redraw shows the computer's O, or repeats the same board when no reply
            	// was made.
            	drawBoard();
                flushGraphics();
            	
                try
                {
                    // The 100 ms sleep sets how often taps are polled and the screen is redrawn
                    // while the game is open.
                    Thread.sleep(100);
                }
                catch(InterruptedException e){}
			}
        }
            midlet.activateMenu();
	}
                
    /**
     * Reads only its arguments and touches no fields. It returns 'W' if X holds any full line,
     * otherwise 'L' if O does, otherwise 'D' when moves is 9, otherwise 'Y' for a game still open;
     * X is checked first, so X lines outrank O lines if both are present.
     */
    private static char checkWinner(char [][] GameBoard, int moves){
				
        // Winning conditions for X
		if(GameBoard[0][0] == 'X'){
			// The three lines through the top-left corner (diagonal, left column, top row) share
			// one test of that corner.
			if(GameBoard[1][1] == 'X' && GameBoard[2][2] == 'X'){// diagonal
				return 'W';
            }
            if(GameBoard[1][0] == 'X' && GameBoard[2][0] == 'X'){
            	return 'W';
            }
            if(GameBoard[0][1] == 'X' && GameBoard[0][2] == 'X'){
            	return 'W';
            }
        }
		// Together with the two corner groups, the checks cover all eight lines: three rows, three
		// columns and both diagonals; this one is the middle column, which passes through neither
		// top corner.
		if(GameBoard[0][1] == 'X' && GameBoard[1][1] == 'X' && GameBoard[2][1] == 'X'){
			return 'W';
        }
		if(GameBoard[0][2] == 'X'){
            // The anti-diagonal and right column both pass through the top-right corner, so they
            // share its test.
            if(GameBoard[1][1] == 'X' && GameBoard[2][0] == 'X'){
            	return 'W';
            }
            if(GameBoard[1][2] == 'X' && GameBoard[2][2] == 'X'){
            	return 'W';
            }
        }
		if(GameBoard[1][0] == 'X' && GameBoard[1][1] == 'X' && GameBoard[1][2] == 'X'){
			return 'W';
        }
		if(GameBoard[2][0] == 'X' && GameBoard[2][1] == 'X' && GameBoard[2][2] == 'X'){
			return 'W';
        }
		// Losing conditions (O has a line)
		if(GameBoard[0][0] == 'O'){
			// The O checks repeat the X layout line for line and are reached only when X holds no
			// line.
			if(GameBoard[1][1] == 'O' && GameBoard[2][2] == 'O'){// diagonal
				return 'L';
            }
            if(GameBoard[1][0] == 'O' && GameBoard[2][0] == 'O'){
            	return 'L';
            }
            if(GameBoard[0][1] == 'O' && GameBoard[0][2] == 'O'){
            	return 'L';
            }
        }
		if(GameBoard[0][1] == 'O' && GameBoard[1][1] == 'O' && GameBoard[2][1] == 'O'){
			return 'L';
        }
		if(GameBoard[0][2] == 'O'){
            if(GameBoard[1][1] == 'O' && GameBoard[2][0] == 'O'){
            	return 'L';
            }
            if(GameBoard[1][2] == 'O' && GameBoard[2][2] == 'O'){
            	return 'L';
            }
        }
		if(GameBoard[1][0] == 'O' && GameBoard[1][1] == 'O' && GameBoard[1][2] == 'O'){
			return 'L';
        }
		if(GameBoard[2][0] == 'O' && GameBoard[2][1] == 'O' && GameBoard[2][2] == 'O'){
			return 'L';
        }
				
		// Reached only when neither side has a line, so a ninth move that completes a line returns
		// 'W' or 'L' above rather than 'D'.
		if(moves == 9){ // draw occurred
			return 'D';
		}
		// 'Y' is the only answer run treats as an open game.
		return 'Y';
    }
	

    /**
     * Clears the buffer to white, positions the square board, draws the grid as four rounded black
     * bars, then the mark in each cell, and finally parks the pending tap. Portrait uses the width
     * as board side and landscape the height; a square canvas matches neither branch, so nothing
     * is drawn or parked.
     */
    private void drawBoard()
	{	
    	if(getHeight() > getWidth()){
			graphics.setColor(255,255,255);
            graphics.fillRect(0, 0, getWidth(), getHeight());
            
            
            // Centres the board vertically: a 240x320 canvas gives boardY = 40.
            boardY = (getHeight() - getWidth()) / 2;
            boardX = 0;

      
            boardWidth = getWidth();
            boardHeight = getHeight();
            
            graphics.setColor(0,0,0);
          //vertical
          graphics.fillRoundRect(boardX+boardWidth/3-(boardWidth/20/2), boardY, boardWidth/20, boardWidth, boardWidth/20, boardWidth/15);
          // Each bar is centred on a cell border: with side 240 the vertical bars start at 80 - 6
          // = 74 and 160 - 6 = 154 and are 12 wide, filling exactly the gaps the tap test leaves
          // between columns.
          graphics.fillRoundRect(boardX+2*(boardWidth/3)-(boardWidth/20/2), boardY, boardWidth/20, boardWidth, boardWidth/20, boardWidth/15);
          
          //horizontal
          graphics.fillRoundRect(boardX, boardY+boardWidth/3-(boardWidth/20/2), boardWidth, boardWidth/20, boardWidth/20, boardWidth/15);
          graphics.fillRoundRect(boardX, boardY+2*(boardWidth/3)-(boardWidth/20/2), boardWidth, boardWidth/20, boardWidth/20, boardWidth/15);
          
          // Crosses start at the cell's top-left corner; noughts shift right by half a bar in the
          // middle column and a whole bar in the right column, and down by half a bar, so the disc
          // clears the grid.
          if(board[0][0] == 'X'){
          	drawCross(boardX,boardY);
          }
          
          if(board[0][0] == 'O'){
          	drawNought(boardX,boardY+(boardWidth/20/2));
          }
          
          if(board[0][1] == 'X'){
          	drawCross(boardX+boardWidth/3,boardY);
          }
          
          if(board[0][1] == 'O'){
          	drawNought(boardX+boardWidth/3+(boardWidth/20/2),boardY+(boardWidth/20/2));
          }
          
          if(board[0][2] == 'X'){
          	drawCross(boardX+2*boardWidth/3,boardY);
          }
          
          if(board[0][2] == 'O'){
          	drawNought(boardX+2*(boardWidth/3)+(boardWidth/20),boardY+(boardWidth/20/2));
          }
          
          /////
          if(board[1][0] == 'X'){
              	// Rows below the first are offset by width/3 per row from boardY, the same pitch
              	// the grid bars use.
              	drawCross(boardX,boardY+boardWidth/3);
              }
              
              if(board[1][0] == 'O'){
              	drawNought(boardX,boardY+(boardWidth/3+(boardWidth/20/2)));
              }
              
              if(board[1][1] == 'X'){
              	drawCross(boardX+boardWidth/3,boardY+boardWidth/3);
              }
              
              if(board[1][1] == 'O'){
              	drawNought(boardX+boardWidth/3+(boardWidth/20/2),boardY+boardWidth/3+(boardWidth/20/2));
              }
              
              if(board[1][2] == 'X'){
              	drawCross(boardX+2*boardWidth/3,boardY+boardWidth/3);
              }
              
              if(board[1][2] == 'O'){
              	drawNought(boardX+2*(boardWidth/3)+(boardWidth/20),boardY+boardWidth/3+(boardWidth/20/2));
              }
              
              ////
              if(board[2][0] == 'X'){
                  	drawCross(boardX,boardY+2*boardWidth/3);
                  }
                  
                  if(board[2][0] == 'O'){
                  	drawNought(boardX,boardY+2*(boardWidth/3)+(boardWidth/20/2));
                  }
                  
                  if(board[2][1] == 'X'){
                  	drawCross(boardX+boardWidth/3,boardY+2*boardWidth/3);
                  }
                  
                  if(board[2][1] == 'O'){
                  	drawNought(boardX+boardWidth/3+(boardWidth/20/2),boardY+2*(boardWidth/3)+(boardWidth/20/2));
                  }
                  
                  if(board[2][2] == 'X'){
                  	drawCross(boardX+2*boardWidth/3,boardY+2*boardWidth/3);
                  }
                  
                  if(board[2][2] == 'O'){
                  	drawNought(boardX+2*(boardWidth/3)+(boardWidth/20),boardY+2*(boardWidth/3)+(boardWidth/20/2));
                  }
                  
                  // Every redraw discards any pending tap, so a tap that hit a grid bar or fell
                  // outside the board is forgotten rather than kept for later.
                  touch.x = 9000;
                  touch.y = 9000;
		}
		else if(getWidth() > getHeight()){
			graphics.setColor(255,255,255);
            graphics.fillRect(0, 0, getWidth(), getHeight());
            
            
            boardY = 0;
            // Centres the board horizontally: a 320x240 canvas gives boardX = 40.
            boardX = (getWidth() - getHeight()) / 2;
		  
                         
            
          boardWidth = getWidth();
          boardHeight = getHeight();
          
          graphics.setColor(0,0,0);
          //vertical lines draws
          graphics.fillRoundRect(boardX+boardHeight/3-(boardHeight/20/2), boardY, boardHeight/20, boardHeight, boardHeight/20, boardHeight/15);
          graphics.fillRoundRect(boardX+2*(boardHeight/3)-(boardHeight/20/2), boardY, boardHeight/20, boardHeight, boardHeight/20, boardHeight/15);
          
          //horizontal lines draws
          graphics.fillRoundRect(boardX, boardY+boardHeight/3-(boardHeight/20/2), boardHeight, boardHeight/20, boardHeight/20, boardHeight/15);
          graphics.fillRoundRect(boardX, boardY+2*(boardHeight/3)-(boardHeight/20/2), boardHeight, boardHeight/20, boardHeight/20, boardHeight/15);
	          
          if(board[0][0] == 'X'){
          	drawCross(boardX,boardY);
          }
          
          if(board[0][0] == 'O'){
          	// Top-row nought offsets are computed from boardHeight alone; with boardHeight 240
          	// this is 240/3/20/2 = 2, so the disc sits 2 pixels below the top edge.
          	drawNought(boardX,(boardHeight/3/20/2));
          }
          
          if(board[0][1] == 'X'){
          	drawCross(boardX+getHeight()/3,boardY);
          }
          if(board[0][1] == 'O'){
	          	drawNought(boardX+getHeight()/3+(getHeight()/20/2),boardHeight/3/20/2);
	          }
	          
	          if(board[0][2] == 'X'){
	          	drawCross(boardX+2*(getHeight()/3),boardY);
	          }
	          if(board[0][2] == 'O'){
	          	drawNought(boardX+2*(getHeight()/3)+(getHeight()/20),boardHeight/3/20/2);
	          }
	          
	          /////
	          if(board[1][0] == 'X'){
	              	// Adding and then removing height/40 leaves exactly height/3, so centre-row
	              	// crosses start on the row's top border (80 on a 240-high canvas).
	              	drawCross(boardX,(getHeight()/3+getHeight()/20/2)-(getHeight()/20/2));
	              }
	              
	              if(board[1][0] == 'O'){
	              	drawNought(boardX,getHeight()/3+getHeight()/20/2);
	              }
	              
	              if(board[1][1] == 'X'){
	              	drawCross(boardX+getHeight()/3,(getHeight()/3+getHeight()/20/2)-(getHeight()/20/2));
	              }
	              
	              if(board[1][1] == 'O'){
	              	drawNought(boardX+getHeight()/3+getHeight()/20/2,getHeight()/3+getHeight()/20/2);
	              }
	              
	              if(board[1][2] == 'X'){
	              	drawCross(boardX+2*(getHeight()/3),(getHeight()/3+getHeight()/20/2)-(getHeight()/20/2));
	              }
	              
	              
	              if(board[1][2] == 'O'){
	              	drawNought(boardX+2*(getHeight()/3)+(getHeight()/20),getHeight()/3+getHeight()/20/2);
	              }
	              
	              ////
	              if(board[2][0] == 'X'){
	                  	// Bottom-row crosses and noughts share y = 2*(height/3) + height/40, 166
	                  	// on a 240-high canvas, half a bar below the border.
	                  	drawCross(boardX,2*(getHeight()/3)+getHeight()/20/2);
	                  }
	                  
	                  if(board[2][0] == 'O'){
	                  	drawNought(boardX,2*(getHeight()/3)+getHeight()/20/2);
	                  }
	                  
	                  if(board[2][1] == 'X'){
	                  	drawCross(boardX+getHeight()/3,2*(getHeight()/3)+getHeight()/20/2);
	                  }
	                  
	                  if(board[2][1] == 'O'){
	                  	drawNought(boardX+getHeight()/3+getHeight()/20/2,2*(getHeight()/3)+getHeight()/20/2);
	                  }
	                  
	                  if(board[2][2] == 'X'){
	                  	drawCross(boardX+2*(getHeight()/3),2*(getHeight()/3)+getHeight()/20/2);
	                  }
	                  
	                  if(board[2][2] == 'O'){
	                  	drawNought(boardX+2*(getHeight()/3)+getHeight()/20,2*(getHeight()/3)+getHeight()/20/2);
	                  }
	                  
	                  // As in portrait, the pending tap is discarded on every landscape redraw.
	                  touch.x = 9000;
	                  touch.y = 9000;
	          
	       }
	}
    
    // Computer makes a move based on value of rand and availability
	private void computerMove(boolean p) throws MIDletStateChangeException {
		// p is the turn flag; true means the user's turn and nothing happens. Otherwise the move
		// comes from three tiers in order: complete an O line, block an X line, or take the first
		// empty cell from a random start. Every branch that places an O also sets crossTurn and
		// adds one to moveCount before returning.
		if(p){return;}
		else if(!p){
    		// nextInt(8) gives 0 to 7, so rand is 1 to 8; case 9 is only ever reached by falling
    		// through. rand is drawn even when a win or block is taken later.
    		int rand = random.nextInt(8)+1;
    		// At the call site moveCount is odd (X and O alternate from 0), so this holds from the
    		// computer's second reply on; on its first reply only one X is on the board, so no
    		// two-in-a-line pattern can match and the random tier is used.
    		if(moveCount > 2 && crossTurn == false){
    			// Win tier: for each of the eight lines, the three arrangements of two O and one
    			// empty cell are tried, and the first match in this order is taken. Because wins
    			// come before blocks, the computer finishes its own line rather than stopping the
    			// user's. Here O at [0][0] and [0][1] with [0][2] empty puts O at [0][2].
    			if(board[0][0] == 'O' && board[0][1] == 'O' && board[0][2] == 'e' && crossTurn == false){
    				System.out.println("Move to 3 for the Win");
            		board[0][2] = 'O';
            		crossTurn = true;
            		moveCount++;
                	return;
    			}
    			if(board[0][0] == 'O' && board[0][1] == 'e' && board[0][2] == 'O' && crossTurn == false){
    				System.out.println("Move to 2 ftw");
            		board[0][1] = 'O';
            		crossTurn = true;
            		moveCount++;
                	return;
    			}
    			if(board[0][0] == 'e' && board[0][1] == 'O' && board[0][2] == 'O' && crossTurn == false){
    				System.out.println("Move to 1 ftw");
            		board[0][0] = 'O';
            		crossTurn = true;
            		moveCount++;
                	return;
    			}
    			// Extra
    			if(board[0][0] == 'O' && board[1][1] == 'O' && board[2][2] == 'e' && crossTurn == false){
    				System.out.println("Move to 9 ftw");
            		board[2][2] = 'O';
            		crossTurn = true;
            		moveCount++;
                	return;
    			}
    			if(board[0][0] == 'O' && board[1][1] == 'e' && board[2][2] == 'O' && crossTurn == false){
    				System.out.println("Move to 5 ftw");
            		board[1][1] = 'O';
            		crossTurn = true;
            		moveCount++;
                	return;
    			}
    			if(board[0][0] == 'e' && board[1][1] == 'O' && board[2][2] == 'O' && crossTurn == false){
    				System.out.println("Move to 1 ftw");
            		board[0][0] = 'O';
            		crossTurn = true;
            		moveCount++;
                	return;
    			}
    			// Extra End
    			if(board[0][0] == 'O' && board[1][0] == 'O' && board[2][0] == 'e' && crossTurn == false){
    				System.out.println("Move to 7 ftw");
            		board[2][0] = 'O';
            		crossTurn = true;
            		moveCount++;
                	return;
    			}
    			if(board[0][0] == 'O' && board[1][0] == 'e' && board[2][0] == 'O' && crossTurn == false){
    				System.out.println("Move to 4 ftw");
            		board[1][0] = 'O';
            		crossTurn = true;
            		moveCount++;
                	return;
    			}
    			if(board[0][0] == 'e' && board[1][0] == 'O' && board[2][0] == 'O' && crossTurn == false){
    				System.out.println("Move to 0 ftw");
            		board[0][0] = 'O';
            		crossTurn = true;
            		moveCount++;
                	return;
    			}
    			if(board[0][1] == 'O' && board[1][1] == 'O' && board[2][1] == 'e' && crossTurn == false){
    				System.out.println("Move to 8 ftw");
            		board[2][1] = 'O';
            		crossTurn = true;
            		moveCount++;
                	return;
    			}
    			if(board[0][1] == 'O' && board[1][1] == 'e' && board[2][1] == 'O' && crossTurn == false){
    				System.out.println("Move to 5 ftw");
            		board[1][1] = 'O';
            		crossTurn = true;
            		moveCount++;
                	return;
    			}
    			if(board[0][1] == 'e' && board[1][1] == 'O' && board[2][1] == 'O' && crossTurn == false){
    				System.out.println("Move to 2 ftw");
            		board[0][1] = 'O';
            		crossTurn = true;
            		moveCount++;
                	return;
    			}
    			if(board[0][2] == 'O' && board[1][2] == 'O' && board[2][2] == 'e' && crossTurn == false){
    				System.out.println("Move to 9 ftw");
            		board[2][2] = 'O';
            		crossTurn = true;
            		moveCount++;
                	return;
    			}
    			if(board[0][2] == 'O' && board[1][2] == 'e' && board[2][2] == 'O' && crossTurn == false){
    				System.out.println("Move to 6 ftw");
            		board[1][2] = 'O';
            		crossTurn = true;
            		moveCount++;
                	return;
    			}
    			if(board[0][2] == 'e' && board[1][2] == 'O' && board[2][2] == 'O' && crossTurn == false){
    				System.out.println("Move to 3 ftw");
            		board[0][2] = 'O';
            		crossTurn = true;
            		moveCount++;
                	return;
    			}
    			// Extra
    			if(board[0][2] == 'O' && board[1][1] == 'O' && board[2][0] == 'e' && crossTurn == false){
    				System.out.println("Move to 7 ftw");
            		board[2][0] = 'O';
            		crossTurn = true;
            		moveCount++;
                	return;
    			}
    			if(board[0][2] == 'O' && board[1][1] == 'e' && board[2][0] == 'O' && crossTurn == false){
    				System.out.println("Move to 5 ftw");
            		board[1][1] = 'O';
            		crossTurn = true;
            		moveCount++;
                	return;
    			}
    			if(board[0][2] == 'e' && board[1][1] == 'O' && board[2][0] == 'O' && crossTurn == false){
    				System.out.println("Move to 3 ftw");
            		board[0][2] = 'O';
            		crossTurn = true;
            		moveCount++;
                	return;
    			}
    			// Extra End
    			if(board[1][0] == 'O' && board[1][1] == 'O' && board[1][2] == 'e' && crossTurn == false){
    				System.out.println("Move to 6 ftw");
            		board[1][2] = 'O';
            		crossTurn = true;
            		moveCount++;
                	return;
    			}
    			if(board[1][0] == 'O' && board[1][1] == 'e' && board[1][2] == 'O' && crossTurn == false){
    				System.out.println("Move to 5 ftw");
            		board[1][1] = 'O';
            		crossTurn = true;
            		moveCount++;
                	return;
    			}
    			if(board[1][0] == 'e' && board[1][1] == 'O' && board[1][2] == 'O' && crossTurn == false){
    				System.out.println("Move to 4 ftw");
            		board[1][0] = 'O';
            		crossTurn = true;
            		moveCount++;
                	return;
    			}
    			if(board[2][0] == 'O' && board[2][1] == 'O' && board[2][2] == 'e' && crossTurn == false){
    				System.out.println("Move to 9 ftw");
            		board[2][2] = 'O';
            		crossTurn = true;
            		moveCount++;
                	return;
    			}
    			if(board[2][0] == 'O' && board[2][1] == 'e' && board[2][2] == 'O' && crossTurn == false){
    				System.out.println("Move to 8 ftw");
            		board[2][1] = 'O';
            		crossTurn = true;
            		moveCount++;
                	return;
    			}
    			if(board[2][0] == 'e' && board[2][1] == 'O' && board[2][2] == 'O' && crossTurn == false){
    				System.out.println("Move to 7 ftw");
            		board[2][0] = 'O';
            		crossTurn = true;
            		moveCount++;
                	return;
    			}
    			
    			//  Blocking and Finishing Player's Moves
    			// Player moves
    			if(board[0][0] == 'X' && board[0][1] == 'X' && board[0][2] == 'e' && crossTurn == false){
    				System.out.println("Move to 3 for block");
            		board[0][2] = 'O';
            		crossTurn = true;
            		moveCount++;
                	return;
    			}
    			if(board[0][0] == 'X' && board[0][1] == 'e' && board[0][2] == 'X' && crossTurn == false){
    				System.out.println("Move to 2 for block");
            		board[0][1] = 'O';
            		crossTurn = true;
            		moveCount++;
                	return;
    			}
    			if(board[0][0] == 'e' && board[0][1] == 'X' && board[0][2] == 'X' && crossTurn == false){
    				System.out.println("Move to 1 for block");
            		board[0][0] = 'O';
            		crossTurn = true;
            		moveCount++;
                	return;
    			}
    			// extra
    			if(board[0][0] == 'X' && board[1][1] == 'X' && board[2][2] == 'e' && crossTurn == false){
    				System.out.println("Move to 9 for block");
            		board[2][2] = 'O';
            		crossTurn = true;
            		moveCount++;
                	return;
    			}
    			if(board[0][0] == 'X' && board[1][1] == 'e' && board[2][2] == 'X' && crossTurn == false){
    				System.out.println("Move to 5 for block");
            		board[1][1] = 'O';
            		crossTurn = true;
            		moveCount++;
                	return;
    			}
    			if(board[0][0] == 'e' && board[1][1] == 'X' && board[2][2] == 'X' && crossTurn == false){
    				System.out.println("Move to 1 for block");
            		board[0][0] = 'O';
            		crossTurn = true;
            		moveCount++;
                	return;
    			}
    			// extra end
    			if(board[0][0] == 'X' && board[1][0] == 'X' && board[2][0] == 'e' && crossTurn == false){
    				System.out.println("Move to 7 for block");
            		board[2][0] = 'O';
            		crossTurn = true;
            		moveCount++;
                	return;
    			}
    			if(board[0][0] == 'X' && board[1][0] == 'e' && board[2][0] == 'X' && crossTurn == false){
    				System.out.println("Move to 4 for block");
            		board[1][0] = 'O';
            		crossTurn = true;
            		moveCount++;
                	return;
    			}
    			if(board[0][0] == 'e' && board[1][0] == 'X' && board[2][0] == 'X' && crossTurn == false){
    				System.out.println("Move to 0 for block");
            		board[0][0] = 'O';
            		crossTurn = true;
            		moveCount++;
                	return;
    			}
    			if(board[0][1] == 'X' && board[1][1] == 'X' && board[2][1] == 'e' && crossTurn == false){
    				System.out.println("Move to 8 for block");
            		board[2][1] = 'O';
            		crossTurn = true;
            		moveCount++;
                	return;
    			}
    			if(board[0][1] == 'X' && board[1][1] == 'e' && board[2][1] == 'X' && crossTurn == false){
    				System.out.println("Move to 5 for block");
            		board[1][1] = 'O';
            		crossTurn = true;
            		moveCount++;
                	return;
    			}
    			if(board[0][1] == 'e' && board[1][1] == 'X' && board[2][1] == 'X' && crossTurn == false){
    				System.out.println("Move to 2 for block");
            		board[0][1] = 'O';
            		crossTurn = true;
            		moveCount++;
                	return;
    			}
    			if(board[0][2] == 'X' && board[1][2] == 'X' && board[2][2] == 'e' && crossTurn == false){
    				System.out.println("Move to 9 for block");
            		board[2][2] = 'O';
            		crossTurn = true;
            		moveCount++;
                	return;
    			}
    			if(board[0][2] == 'X' && board[1][2] == 'e' && board[2][2] == 'X' && crossTurn == false){
    				System.out.println("Move to 6 for block");
            		board[1][2] = 'O';
            		crossTurn = true;
            		moveCount++;
                	return;
    			}
    			if(board[0][2] == 'e' && board[1][2] == 'X' && board[2][2] == 'X' && crossTurn == false){
    				System.out.println("Move to 3 for block");
            		board[0][2] = 'O';
            		crossTurn = true;
            		moveCount++;
                	return;
    			}
    			// extra
    			if(board[0][2] == 'X' && board[1][1] == 'X' && board[2][0] == 'e' && crossTurn == false){
    				System.out.println("Move to 7 for block");
            		board[2][0] = 'O';
            		crossTurn = true;
            		moveCount++;
                	return;
    			}
    			if(board[0][2] == 'X' && board[1][1] == 'e' && board[2][0] == 'X' && crossTurn == false){
    				System.out.println("Move to 5 for block");
            		board[1][1] = 'O';
            		crossTurn = true;
            		moveCount++;
                	return;
    			}
    			if(board[0][2] == 'e' && board[1][1] == 'X' && board[2][0] == 'X' && crossTurn == false){
    				System.out.println("Move to 3 for block");
            		board[0][2] = 'O';
            		crossTurn = true;
            		moveCount++;
                	return;
    			}
    			// extra end
    			if(board[1][0] == 'X' && board[1][1] == 'X' && board[1][2] == 'e' && crossTurn == false){
    				System.out.println("Move to 6 for block");
            		board[1][2] = 'O';
            		crossTurn = true;
            		moveCount++;
                	return;
    			}
    			if(board[1][0] == 'X' && board[1][1] == 'e' && board[1][2] == 'X' && crossTurn == false){
    				System.out.println("Move to 5 for block");
            		board[1][1] = 'O';
            		crossTurn = true;
            		moveCount++;
                	return;
    			}
    			if(board[1][0] == 'e' && board[1][1] == 'X' && board[1][2] == 'X' && crossTurn == false){
    				System.out.println("Move to 4 for block");
            		board[1][0] = 'O';
            		crossTurn = true;
            		moveCount++;
                	return;
    			}
    			if(board[2][0] == 'X' && board[2][1] == 'X' && board[2][2] == 'e' && crossTurn == false){
    				System.out.println("Move to 9 for block");
            		board[2][2] = 'O';
            		crossTurn = true;
            		moveCount++;
                	return;
    			}
    			if(board[2][0] == 'X' && board[2][1] == 'e' && board[2][2] == 'X' && crossTurn == false){
    				System.out.println("Move to 8 for block");
            		board[2][1] = 'O';
            		crossTurn = true;
            		moveCount++;
                	return;
    			}
    			if(board[2][0] == 'e' && board[2][1] == 'X' && board[2][2] == 'X' && crossTurn == false){
    				System.out.println("Move to 7 for block");
            		board[2][0] = 'O';
            		crossTurn = true;
            		moveCount++;
                	return;
    			}
    		}
    		// Reached on the computer's first reply, or later when no win or block pattern
    		// matches.
    		System.out.println("rand = " + rand);
    		// Without breaks the cases fall through: the search starts at cell rand (numbered 1 to
    		// 9 in row-major order) and moves toward cell 9, taking the first empty one, then
    		// continues into default. With rand 3, board[0][2] taken and board[1][0] empty, O goes
    		// to [1][0].
    		switch(rand){
    		case 1:  if('e' == board[0][0] && crossTurn == false){ 
    					board[0][0] = 'O';
    					System.out.println("computerMove() = 1");
                		crossTurn = true;
                		moveCount++;
                		return;
    				}
					else if('e' != board[0][0] && crossTurn == false){
						System.out.println("GameBoard[1] taken -- fall through case2:"); 
					}
			case 2:  if('e' == board[0][1] && crossTurn == false){ 
						board[0][1] = 'O';
						System.out.println("computerMove() = 2");
						crossTurn = true;
						moveCount++;
                		return;
					}
					else if('e' != board[0][1] && crossTurn == false){
						System.out.println("GameBoard[2] taken -- fall through case3:");
					}
			case 3:  if('e' == board[0][2] && crossTurn == false){ 
						board[0][2] = 'O';
						System.out.println("computerMove() = 3");
                		crossTurn = true;
                		moveCount++;
                		return;
					}
					else if('e' != board[0][2] && crossTurn == false){
						System.out.println("GameBoard[3] taken -- fall through case4:");
					}
			case 4:  if('e' == board[1][0] && crossTurn == false){ 
						board[1][0] = 'O';
						System.out.println("computerMove() = 4");
                		crossTurn = true;
                		moveCount++;
                		return;
					}
					else if('e' != board[1][0] && crossTurn == false){
						System.out.println("GameBoard[4] taken -- fall through case5:");
					}
			case 5:  if('e' == board[1][1] && crossTurn == false){ 
						board[1][1] = 'O';
						System.out.println("computerMove() = 5");
                		crossTurn = true;
                		moveCount++;
                		return;
					}
					else if('e' != board[1][1] && crossTurn == false){
						System.out.println("GameBoard[5] taken -- fall through case6:");
					}
			case 6:  if('e' == board[1][2] && crossTurn == false){ 
						board[1][2] = 'O';
						System.out.println("computerMove() = 6");
	            		crossTurn = true;
	            		moveCount++;
	            		return;
					}
					else if('e' != board[1][2] && crossTurn == false){
						System.out.println("GameBoard[6] taken -- fall through case7:");
					}
			case 7:  if('e' == board[2][0] && crossTurn == false){ 
						board[2][0] = 'O';
						System.out.println("computerMove() = 7");
		        		crossTurn = true;
		        		moveCount++;
		        		return;
					}
					else if('e' != board[2][0] && crossTurn == false){
						System.out.println("GameBoard[7] taken -- fall through case8:");
					}
			case 8:  if('e' == board[2][1] && crossTurn == false){ 
						board[2][1] = 'O';
						System.out.println("computerMove() = 8");
		        		crossTurn = true;
		        		moveCount++;
		        		return;
					}
					else if('e' != board[2][1] && crossTurn == false){
						System.out.println("GameBoard[8] taken -- fall through case9:");
					}
			case 9:  if('e' == board[2][2] && crossTurn == false){ 
						board[2][2] = 'O';
						System.out.println("computerMove() = 9");
		        		crossTurn = true;
		        		moveCount++;
		        		return;
					}
					else if('e' != board[2][2] && crossTurn == false){
						System.out.println("GameBoard[9] taken -- fall through default:");
					}
			// Default tries the centre, then [0][2], [0][0], [2][0], [2][1], [1][2], [1][0],
			// [0][1]. [2][2] is not listed because case 9 has already tried it on every path into
			// default, so cases plus default cover all nine cells and any empty cell is found.
			default:
					if('e' == board[1][1] && crossTurn == false){ 
						board[1][1] = 'O';
						System.out.println("default:computerMove() = 5");
	                	crossTurn = true;
	                	moveCount++;
	                	return;
					}
					else if('e' != board[1][1] && crossTurn == false){
						System.out.println("default:GameBoard[5] taken -- fall through to next[3]");
					}
					if('e' == board[0][2] && crossTurn == false){ 
						board[0][2] = 'O';
						System.out.println("default:computerMove() = 3");
	                	crossTurn = true;
	                	moveCount++;
	                	return;
					}
					else if('e' != board[0][2] && crossTurn == false){
						System.out.println("default:GameBoard[3] taken -- fall through to next[1]");
					}
					if('e' == board[0][0] && crossTurn == false){ 
						board[0][0] = 'O';
						System.out.println("default:computerMove() = 1");
	                	crossTurn = true;
	                	moveCount++;
	                	return;
					}
					else if('e' != board[0][0] && crossTurn == false){
						System.out.println("default:GameBoard[1] taken -- fall through to next[7]");
					}
					if('e' == board[2][0] && crossTurn == false){ 
						board[2][0] = 'O';
						System.out.println("default:computerMove() = 7");
		            	crossTurn = true;
		            	moveCount++;
		            	return;
					}
					else if('e' != board[2][0] && crossTurn == false){
						System.out.println("default:GameBoard[7] taken -- fall through to next[8]");
					}
					if('e' == board[2][1] && crossTurn == false){ 
						board[2][1] = 'O';
						System.out.println("default:computerMove() = 8");
		            	crossTurn = true;
		            	moveCount++;
		            	return;
					}
					else if('e' != board[2][1] && crossTurn == false){
						System.out.println("default:GameBoard[8] taken -- fall through to next[6]");
					}
					if('e' == board[1][2] && crossTurn == false){ 
						board[1][2] = 'O';
						System.out.println("default:computerMove() = 6");
		            	crossTurn = true;
		            	moveCount++;
		            	return;
					}
					else if('e' != board[1][2] && crossTurn == false){
						System.out.println("default:GameBoard[6] taken -- fall through to next[4]");
					}
					if('e' == board[1][0] && crossTurn == false){ 
						board[1][0] = 'O';
						System.out.println("default:computerMove() = 4");
		            	crossTurn = true;
		            	moveCount++;
		            	return;
					}
					else if('e' != board[1][0] && crossTurn == false){
						System.out.println("default:GameBoard[4] taken -- fall through to next[2]");
					}
					if('e' == board[0][1] && crossTurn == false){ 
						board[0][1] = 'O';
						System.out.println("default:computerMove() = 2");
		            	crossTurn = true;
		            	moveCount++;
		            	return;
					}
					else if('e' != board[0][1] && crossTurn == false){
						System.out.println("default:GameBoard[2] taken -- fall through to NOTHING!!!!!");
					}
					// Reached only when no cell is 'e'; the method then returns without placing a
					// mark, so crossTurn and moveCount stay as they were.
					System.out.println("COMPLETE FALL THOUGH ---- SOMETHING IS MESSED UP!!!");
					System.out.println("move == " + rand);
            }
    	}
	}

	
	/**
	 * Draws the X in red as two diagonal trails of 41 small rounded squares (temp 10 to 50), using
	 * the board side: height in landscape, width in portrait. A square canvas matches neither
	 * branch and draws nothing.
	 */
	private void drawCross(int x, int y){
    	int h = getHeight();
        int w = getWidth();
        graphics.setColor(255,0,0);
        if(getWidth() > getHeight()){//drawHor
            for(int temp = 10; temp < 51; temp++){
                	          
	            // With cell size s = side/3 - side/40, each dot is s/10 wide and placed temp*s/60
	            // in from the corner, so dots span from 1/6 to 5/6 of the cell. For side 240, s is
	            // 74, dots are 7 wide and run from offset 12 to 61; multiplying before dividing
	            // keeps that precision in integer math.
	            graphics.fillRoundRect(x+(temp*(h/3-(h/20/2)))/60, y+(temp*(h/3-(h/20/2)))/60,
	            		(h/3-(h/20/2))/10, (h/3-(h/20/2))/10, (h/3-(h/20/2))/10, (h/3-(h/20/2))/10);
	            // The second trail runs from the lower-left toward the upper-right by measuring y
	            // back from the bottom of the cell (y + s).
	            graphics.fillRoundRect(x+(temp*(h/3-(h/20/2)))/60, y+(h/3-(h/20/2))-(temp*(h/3-(h/20/2)))/60, 
	            		(h/3-(h/20/2))/10, (h/3-(h/20/2))/10, (h/3-(h/20/2))/10, (h/3-(h/20/2))/10);
            }         
        }

        
        if(getHeight() > getWidth()){
        	//drawVer
            for(int temp = 10; temp < 51; temp++){
	                	          
	            // Portrait repeats the same pattern with the width as board side.
	            graphics.fillRoundRect(x+(temp*(w/3-(w/20/2)))/60, y+(temp*(w/3-(w/20/2)))/60,
	            		(w/3-(w/20/2))/10, (w/3-(w/20/2))/10, (w/3-(w/20/2))/10, (w/3-(w/20/2))/10);
	            graphics.fillRoundRect(x+(temp*(w/3-(w/20/2)))/60, y+(w/3-(w/20/2))-(temp*(w/3-(w/20/2)))/60, 
	            		(w/3-(w/20/2))/10, (w/3-(w/20/2))/10, (w/3-(w/20/2))/10, (w/3-(w/20/2))/10);
            }         
        }
	}
    
    /**
     * Draws the O as a blue disc with a smaller white disc over it, leaving a ring; the white
     * matches the background drawBoard fills, which is what makes the centre look empty.
     */
    private void drawNought(int x, int y){
    	int h = getHeight();
        int w = getWidth();
        graphics.setColor(0,0,255);
        if(getWidth() > getHeight()){
        	// Outer diameter d = side/3 - 2*(side/40): for side 240, d = 80 - 12 = 68.
        	graphics.fillArc(x, y, (h/3-(2*(h/20/2))), (h/3-(2*(h/20/2))), 0, 360);
        	
        	//fill inside O
        	graphics.setColor(255,255,255);
        	// The inner disc is d - d/3 = 46 wide, offset side/3/7 = 11 from the outer disc's
        	// corner, which leaves a ring about 11 pixels thick on each side.
        	graphics.fillArc(x+(h/3/7), y+(h/3/7), (h/3-(2*(h/20/2)))-((h/3-(2*(h/20/2)))/3), 
    				(h/3-(2*(h/20/2)))-((h/3-(2*(h/20/2)))/3), 0, 360);
        	
        }
		 
		// Portrait uses the same sizes derived from the width; a square canvas draws neither disc.
		if(getHeight() > getWidth()){
			graphics.fillArc(x, y, (w/3-(2*(w/20/2))), (w/3-(2*(w/20/2))), 0, 360);
			
			//fill inside O
			graphics.setColor(255,255,255);
			graphics.fillArc(x+(w/3/7), y+(w/3/7), (w/3-(2*(w/20/2)))-((w/3-(2*(w/20/2)))/3), 
				(w/3-(2*(w/20/2)))-((w/3-(2*(w/20/2)))/3), 0, 360);
		}
        
    }
	
}
