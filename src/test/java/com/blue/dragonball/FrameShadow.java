/*
 * Replaces the SurfaceView's holder with one FrameHolder per view, which Host sizes and then
 * announces to the view's callbacks. The game draws through lockCanvas into one reused bitmap.
 * unlockCanvasAndPost spaces posts at least 16 ms apart and snapshots the bitmap, so lastFrame
 * returns a whole frame while the next one is being drawn.
 */
package com.blue.dragonball;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * Host part for runs under Robolectric: the surface holder draws each frame into a bitmap of the
 * display's size, posts it at the display's pace and keeps the last posted frame.
 */
@Implements(SurfaceView.class)
public class FrameShadow extends ShadowSurfaceView {

	public static class FrameHolder extends FakeSurfaceHolder {
		private Bitmap drawing, posted;
		private int width, height;
		private long lastPost;

		void setSize(int w, int h) {
			width = w;
			height = h;
		}

		@Override
		public synchronized Canvas lockCanvas() {
			// Until setSize gives a width, no canvas is handed out and the caller gets null.
			if (width <= 0) {
				return null;
			}
			// Made once at the first lock and reused; a later setSize does not resize it.
			if (drawing == null) {
				drawing = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			}
			return new Canvas(drawing);
		}

		/** As on a phone, a post waits for the display's next refresh (60 a second). */
		@Override
		public void unlockCanvasAndPost(Canvas canvas) {
			// 1000 / 60 is 16 in integer math: a post 5 ms after the last one sleeps 11 ms.
			long wait = lastPost + 1000 / 60 - System.currentTimeMillis();
			if (wait > 0) {
				try {
					Thread.sleep(wait);
				} catch (InterruptedException e) {
				}
			}
			lastPost = System.currentTimeMillis();
			synchronized (this) {
				// An immutable copy, so drawing the next frame never changes what lastFrame
				// returns.
				posted = drawing.copy(Bitmap.Config.ARGB_8888, false);
			}
		}

		public synchronized Bitmap lastFrame() {
			return posted;
		}
	}

	private final FrameHolder holder = new FrameHolder();

	@Override
	protected SurfaceHolder getHolder() {
		return holder;
	}

	public FrameHolder frames() {
		return holder;
	}
}
