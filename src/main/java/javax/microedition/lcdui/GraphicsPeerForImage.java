/*
 * Makes drawing on an off-screen image run against the image peer's memory DC. Each drawing or
 * state method takes the image peer's lock and pins the image in ImageCache while it works. It
 * re-applies this object's saved color, clip, stroke style and font if another graphics object was
 * the last to use that DC, then delegates to GraphicsPeer. Several of these objects can share one
 * ImagePeer, and its fLastGraphics field records whose settings the DC currently holds.
 */
package javax.microedition.lcdui;

class GraphicsPeerForImage extends GraphicsPeer {
	/**
	 * Image being drawn on; its fLock, fMemDC and fLastGraphics are shared with any other graphics
	 * objects for the same image.
	 */
	private ImagePeer fImagePeer;
	
	/**
	 * Starts on the image's memory DC and claims fLastGraphics, so the first restoreSettings call
	 * finds its own settings already in place and skips re-applying them.
	 */
	GraphicsPeerForImage(ImagePeer imagePeer) {
		super.init(imagePeer.getMemDC(), 0, false);
		fImagePeer = imagePeer;
		fImagePeer.fLastGraphics = this;
	}

	/**
	 * Points fDC at the peer's current memory DC on every call, then re-applies settings only when
	 * another graphics object used the DC since this one did. Callers hold fImagePeer.fLock, so
	 * the check and the update cannot interleave with another wrapper on the same image.
	 */
	private void restoreSettings() {
		fDC = fImagePeer.fMemDC;
		if (fImagePeer.fLastGraphics == this)
			return;
		fImagePeer.fLastGraphics = this;

		// Calls the super setters directly, because the overrides here would nest another cache
		// lock and unlock pair inside the caller's.
		super.setColor(fGraphics.fData.fColor);
		super.setClipRect((int) fGraphics.fData.fClipRect.x, (int) fGraphics.fData.fClipRect.y,
						  (int) fGraphics.fData.fClipRect.width, (int) fGraphics.fData.fClipRect.height);
		super.setStrokeStyle(fGraphics.fData.fStrokeStyle);
		super.setFont(fGraphics.fData.fFont);
	}

	/**
	 * Uses the image's size; falls back to the base class only while fImagePeer is null, as it is
	 * before the constructor assigns it.
	 */
	int getWidth() {
		if (fImagePeer != null)
			return fImagePeer.getWidth();
		else
			return super.getWidth();
	}

	int getHeight() {
		if (fImagePeer != null)
			return fImagePeer.getHeight();
		else
			return super.getHeight();
	}


	/**
	 * Every wrapper below keeps the same order: take fImagePeer.fLock, then lock the image in
	 * ImageCache so it is thawed and cannot be frozen mid-call. It then restores settings and
	 * delegates, and last unlocks so the cache may freeze the image again once the cache is over
	 * its size limit.
	 */
	void setColor(int r, int g, int b) {
		synchronized (fImagePeer.fLock) {
		
			if (ImageCache.gUseCache)
				ImageCache.lock(fImagePeer.fImage);
			
			restoreSettings();
			super.setColor(r, g, b);
			
			if (ImageCache.gUseCache)
				ImageCache.unlock(fImagePeer.fImage);
		}
	}

	void setClipRect(int x, int y, int width, int height) {
		synchronized (fImagePeer.fLock) {
		
			if (ImageCache.gUseCache)
				ImageCache.lock(fImagePeer.fImage);
			
			restoreSettings();
			super.setClipRect(x, y, width, height);
			
			if (ImageCache.gUseCache)
				ImageCache.unlock(fImagePeer.fImage);
		}
	}

	void setFont(Font font) {
		synchronized (fImagePeer.fLock) {
		
			if (ImageCache.gUseCache)
				ImageCache.lock(fImagePeer.fImage);
			
			restoreSettings();
			super.setFont(font);
			
			if (ImageCache.gUseCache)
				ImageCache.unlock(fImagePeer.fImage);
		}
	}

	void setStrokeStyle(int style) {
		synchronized (fImagePeer.fLock) {
		
			if (ImageCache.gUseCache)
				ImageCache.lock(fImagePeer.fImage);
			
			restoreSettings();
			super.setStrokeStyle(style);
			
			if (ImageCache.gUseCache)
				ImageCache.unlock(fImagePeer.fImage);
		}
	}

	void copyArea(int x_src, int y_src, int width, int height, int x_dest, int y_dest) {
		synchronized (fImagePeer.fLock) {
		
			if (ImageCache.gUseCache)
				ImageCache.lock(fImagePeer.fImage);
			
			restoreSettings();
			super.copyArea(x_src, y_src, width, height, x_dest, y_dest);
			
			if (ImageCache.gUseCache)
				ImageCache.unlock(fImagePeer.fImage);
		}
	}

	void drawArc(int x, int y, int width, int height, int startAngle, int arcAngle) {
		synchronized (fImagePeer.fLock) {
		
			if (ImageCache.gUseCache)
				ImageCache.lock(fImagePeer.fImage);
			
			restoreSettings();
			super.drawArc(x, y, width, height, startAngle, arcAngle);
			
			if (ImageCache.gUseCache)
				ImageCache.unlock(fImagePeer.fImage);
		}
	}

	/**
	 * When true, opaque image copies and lines go through the cbHandle routines instead of the
	 * DC-based base methods.
	 */
	private static boolean gUseBmg = true;
	
	void drawImage(ImagePeer image, int x, int y) {
		synchronized (fImagePeer.fLock) {
		
			if (ImageCache.gUseCache)
				ImageCache.lock(fImagePeer.fImage);
			
			restoreSettings();
			// Only images without transparency take the cbHandle path; transparent ones use the
			// base drawImage.
			if (gUseBmg && !image.hasTransparency())
				super.drawImageOnImage((int) image.cbHandle, (int) fImagePeer.cbHandle, x, y);
			else
				super.drawImage(image, x, y);
			
			if (ImageCache.gUseCache)
				ImageCache.unlock(fImagePeer.fImage);
		}
	}

	void drawLine(int x1, int y1, int x2, int y2) {
		synchronized (fImagePeer.fLock) {
		
			if (ImageCache.gUseCache)
				ImageCache.lock(fImagePeer.fImage);
			
			restoreSettings();
			if (gUseBmg)
				super.drawLineOnImage((int) fImagePeer.cbHandle, x1, y1, x2, y2);
			else
				super.drawLine(x1, y1, x2, y2);
			
			if (ImageCache.gUseCache)
				ImageCache.unlock(fImagePeer.fImage);
		}
	}

	void drawRectangle(int x, int y, int width, int height) {
		synchronized (fImagePeer.fLock) {
		
			if (ImageCache.gUseCache)
				ImageCache.lock(fImagePeer.fImage);
			
			restoreSettings();
			super.drawRectangle(x, y, width, height);
			
			if (ImageCache.gUseCache)
				ImageCache.unlock(fImagePeer.fImage);
		}
	}

	void drawRoundRectangle(int x1, int y1, int width, int height, int ah, int av) {
		synchronized (fImagePeer.fLock) {
		
			if (ImageCache.gUseCache)
				ImageCache.lock(fImagePeer.fImage);
			
			restoreSettings();
			super.drawRoundRectangle(x1, y1, width, height, ah, av);
			
			if (ImageCache.gUseCache)
				ImageCache.unlock(fImagePeer.fImage);
		}
	}

	void drawString(String str, int x, int y) {
		synchronized (fImagePeer.fLock) {
		
			if (ImageCache.gUseCache)
				ImageCache.lock(fImagePeer.fImage);
			
			restoreSettings();
			super.drawString(str, x, y);

			if (ImageCache.gUseCache)
				ImageCache.unlock(fImagePeer.fImage);
		}
	}

	void fillArc(int x, int y, int width, int height, int startAngle, int arcAngle) {
		synchronized (fImagePeer.fLock) {
		
			if (ImageCache.gUseCache)
				ImageCache.lock(fImagePeer.fImage);
			
			restoreSettings();
			super.fillArc(x, y, width, height, startAngle, arcAngle);
			
			if (ImageCache.gUseCache)
				ImageCache.unlock(fImagePeer.fImage);
		}
	}

	void fillRectangle(int x, int y, int width, int height){
		synchronized (fImagePeer.fLock) {
		
			if (ImageCache.gUseCache)
				ImageCache.lock(fImagePeer.fImage);
			
			restoreSettings();
			super.fillRectangle(x, y, width, height);
			
			if (ImageCache.gUseCache)
				ImageCache.unlock(fImagePeer.fImage);
		}
	}

	void fillRoundRectangle(int x, int y, int width, int height, int ah, int av) {
		synchronized (fImagePeer.fLock) {
		
			if (ImageCache.gUseCache)
				ImageCache.lock(fImagePeer.fImage);
			
			restoreSettings();
			super.fillRoundRectangle(x, y, width, height, ah, av);
			
			if (ImageCache.gUseCache)
				ImageCache.unlock(fImagePeer.fImage);
		}
	}

	void fillTriangle(int x1, int y1, int x2, int y2, int x3, int y3) {
		synchronized (fImagePeer.fLock) {
		
			if (ImageCache.gUseCache)
				ImageCache.lock(fImagePeer.fImage);
			
			restoreSettings();
			super.fillTriangle(x1, y1, x2, y2, x3, y3);
			
			if (ImageCache.gUseCache)
				ImageCache.unlock(fImagePeer.fImage);
		}
	}
}
