/*
 * Runs a game canvas on an Android SurfaceView. Subclasses supply paint, update and the pointer
 * handlers. The context constructor records the screen size, picks mGraphics.zoomLevel and
 * registers for surface callbacks. surfaceCreated starts a GThread that locks the surface, calls
 * update and onDraw, and posts the frame; onDraw wraps the Canvas in the shared Graphics and calls
 * paint. Touch coordinates are divided by zoomLevel, so handlers work in the scaled space that
 * getWidthz and getHeightz report.
 */
package not1;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.Display;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.blue.dragonball.MainActivity;

import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

@SuppressLint({ "WrongCall", "NewApi" })
public abstract class TCanvas extends SurfaceView implements SurfaceHolder.Callback,  Runnable{

	protected abstract void paint(Graphics g);
	protected abstract void update();
	protected abstract void onPointerDragged(int x,int y);
	protected abstract void onPointerPressed(int x,int y);
	protected abstract void onPointerReleased(int x,int y);
	// A single Graphics is reused for every frame; onDraw repoints it at the current Canvas before
	// paint.
	Graphics graphics = new Graphics();
	protected void onDraw(Canvas canvas) {
		graphics.setCanvas(canvas);
		paint(graphics);
		super.onDraw(canvas);
	}
	
	public static TCanvas instance;
	public Display display;
	public static int realWidth;
	public static int realHeight;
	// The first tier that the screen fits sets zoomLevel: a 1920x2560 screen gets 4, and a
	// 1080x1920 screen misses tier 4 and gets 3.
	private void checkZoomLevel(int width, int height) {
		int w = width;
		int h = height;
		
		if (w >= 1280 && h >= 960) {
			w = w / 4;
			h = h / 4;
			mGraphics.zoomLevel = 4;
		} else if (w >= 1280 && h >= 960) {
			w = w / 4;
			h = h / 4;
			mGraphics.zoomLevel = 4;
		} else if (w >= 720 && h >= 960) {
			w = w / 3;
			h = h / 3;
			mGraphics.zoomLevel = 3;
		} else if (w >= 960 && h >= 720) {
			w = w / 3;
			h = h / 3;
			mGraphics.zoomLevel = 3; 
		} else if (w > 400 && h > 600) {
			w = w / 2;
			h = h / 2;
			mGraphics.zoomLevel = 2;
		} else if (w > 600 && h > 400) {
			w = w / 2;
			h = h / 2;
			mGraphics.zoomLevel = 2;
		}
		// The constructor calls this after the field initializers run, so zoom level 4 leaves FPS
		// at 30 instead of 50.
		if(mGraphics.zoomLevel ==4) FPS = 30;		
		// getPackageName ignores its argument and returns a fixed string, which is what
		// android_pack receives.
		mSystem.android_pack = getPackageName(Context);
	}
	public String getPackageName(Context context) {
		
		return "RealW ";
	}
	public static Resources	resources;
	public static Activity	gCanvas;
	public static Context		Context;
	public static boolean	isIpod;

	public void displayMe(MIDlet m ) {
		// The MIDlet argument is not used; the view goes to MainActivity.instance.
		MainActivity.instance.setView(this);
	}
	
	public static String getPlatformName() {
		return "AndroidDevice";
	}
	
	public int getHeightz() {
		// Adds the remainder back after scaling; for example, 1366 at zoom 4 gives 341 + 2 = 343.
		return realHeight / mGraphics.zoomLevel + realHeight % mGraphics.zoomLevel;
	}

	public int getWidthz() {
		return realWidth / mGraphics.zoomLevel + realWidth % mGraphics.zoomLevel;
	}

	@Override
	public void run() {
		// Looper.prepare throws if the calling thread already has a Looper, so this loop can run
		// only once per thread.
		Looper.prepare();
		bRun = true;
		while(bRun) {
			long beginTime = System.currentTimeMillis();
	        Canvas canvas = holder.lockCanvas();
	        // lockCanvas gives null while no surface is ready; that frame is skipped, but the 40
	        // ms pacing still applies, so a 15 ms frame sleeps 25 ms and a 55 ms frame sleeps 1
	        // ms.
	        if (canvas != null) {
	        	update();
	            onDraw(canvas);
	            holder.unlockCanvasAndPost(canvas);
	        }
	        long elapsed = System.currentTimeMillis() - beginTime;
	        try {
	        	if (elapsed < 40)
	        		Thread.sleep(40 - elapsed);
	        	else
	        		Thread.sleep(1);
	        } catch (InterruptedException e) {
	        }
		
		}
	}
	
	public void setFullScreenMode(boolean b){}
	public void start() {
	}
	
	public SurfaceHolder holder;
	public GThread thread;
	
	  public TCanvas(){
		  // This constructor sets no holder, thread, instance or screen size and registers no
		  // surface callback.
		  super(MainActivity.instance);
	  }
	public TCanvas(Context context ){
		super(context);
		instance = this;
		resources = getResources();
		holder=getHolder();
		Context=context;
		// The thread is created but not started; surfaceCreated starts the drawing.
		thread = new GThread(this);
		
		display = MainActivity.instance.getWindowManager().getDefaultDisplay();
		realWidth = display.getWidth();
		realHeight = display.getHeight();
		checkZoomLevel(realWidth, realHeight);		
		
		System.out.println("RealW " + realWidth + " RealH " + realHeight + " Zoom="
				+ mGraphics.zoomLevel);
		setFocusable(true);   
		setFocusableInTouchMode(true);
		getHolder().addCallback(this);
	}
	public static boolean bRun;
	int FPS = 50;
	public boolean hasPointerEvents() {
		return true;
	}
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int action = event.getAction();
		
		switch (action) {
		 case MotionEvent.ACTION_DOWN:
			 // For example, at zoom 3 a touch at (900, 1500) reaches the handler as (300, 500).
			 onPointerPressed((int)event.getX() / mGraphics.zoomLevel, (int)event.getY() / mGraphics.zoomLevel);
              break;
         case MotionEvent.ACTION_MOVE: 
        	 onPointerDragged((int)event.getX() / mGraphics.zoomLevel, (int)event.getY() / mGraphics.zoomLevel);
              break;
         case MotionEvent.ACTION_UP:
        	 onPointerReleased((int)event.getX() / mGraphics.zoomLevel, (int)event.getY() / mGraphics.zoomLevel);
	      default:
	          break;
		} 
		// Other actions, such as ACTION_CANCEL, reach no handler, yet every event is reported as
		// consumed.
		return true;
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,int height) {
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// A Thread can be started only once, so a new GThread is built whenever the current one is
		// not alive, which includes the constructor's unstarted one.
		if (!thread.isAlive())
		{
			thread = new GThread(this);
			thread.setRunning(true);
			thread.start();
		}
	}
	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		bRun = false;
		// The drawing thread ends before the surface goes; surfaceCreated starts a new one.
		thread.setRunning(false);
		try {
			// The join blocks until the loop sees mRun false and finishes its current frame; an
			// interrupt ends the wait early.
			thread.join();
		} catch (InterruptedException e) {
		}
	}
	
	public class GThread extends Thread {
	    private boolean mRun = false;
	    private SurfaceHolder mHolder;
	    private TCanvas canvas;

	    public GThread(TCanvas gScreen) {
	    	canvas = gScreen;
	        mHolder = canvas.getHolder();
	    }
	    public void setRunning(boolean run) {
	        mRun = run;
	    }
	    /**
	     * Each pass sleeps what the last frame's work left of 10 ms, at least 1 ms.
	     */
	    public void run() {
	    	Looper.prepare();
			long elapsed = 0;
	        while (mRun) {
	            try {
	            if(elapsed < 10) {
	            	Thread.sleep(10 - elapsed);
	            }else{
	            	Thread.sleep(1);
	            }
	            }catch (Exception e) {	            }
	        	long beginTime = System.currentTimeMillis();
	            Canvas cvs = mHolder.lockCanvas();
	            if (cvs != null) {
	            	// update resolves to the enclosing TCanvas while drawing goes through the
	            	// canvas field; the two are the same object when built with new GThread(this).
	            	update();
	                canvas.onDraw(cvs);
	                
	                mHolder.unlockCanvasAndPost(cvs);
	            }
	            // elapsed covers only the lock, update, draw and post steps, not the sleep before
	            // them.
	            elapsed = System.currentTimeMillis() - beginTime;
	        }
	    }
	}

}
