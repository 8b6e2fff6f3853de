/*
 * Boots the game as a MIDlet. startApp builds a GameCanvas on MainActivity's context, shows it and
 * installs the splash screen, and it does this only while isStartGame is unset. initGame2 starts
 * the canvas, points the network session at the Controller, and loads the splash before making a
 * SplashScr current. exit clears TCanvas.bRun to stop the canvas loop, then notifies destruction.
 */
package main;

import android.content.Context;

import com.blue.dragonball.MainActivity;

import f.Controller;

import g.SplashScr;

import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

import not1.Session_ME;
import not1.TCanvas;

public class GameMidlet extends MIDlet {

    public static final String VERSION = "0.9.9";
    public static GameMidlet instance;
    public static GameCanvas gameCanvas;
    public static String IP = "203.0.113.10";
    public static int PORT = 14445;
    public static byte PROVIDER = 0;
	
    public static String linkGetHost = "http://host.example/srvip/list.txt";
    public static boolean isStartGame;

    public GameMidlet() {
	instance = this;
    }

    public void initGame(Context context) {
	gameCanvas = new GameCanvas(context);
	initGame2();
    }

    public void initGame() {
	gameCanvas = new GameCanvas();
	initGame2();
    }
    
    public void initGame2(){
	gameCanvas.start();
	Session_ME.gI().setHandler(Controller.gI());
	SplashScr.loadSplashScr();
	GameCanvas.currentScreen = new SplashScr();
    }

    protected void destroyApp(boolean unconditional) throws MIDletStateChangeException {
    }

    protected void pauseApp() {
    }

    public void startApp() throws MIDletStateChangeException {
	// isStartGame is static, so repeated startApp calls leave the existing canvas and screen in
	// place.
	if(!isStartGame){
	    initGame(MainActivity.instance);
	    gameCanvas.displayMe(instance);
	    isStartGame = true;
	}
    }

    public void exit() {
	TCanvas.bRun = false;
	System.gc();
	notifyDestroyed();
    }

}
