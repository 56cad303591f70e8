/*
 * Wraps a Graphics so that several Graphics objects can share one native image across threads.
 * Every public drawing and state method takes fLock, does nothing once the native image handle is
 * 0, and calls restoreSettings before delegating to the superclass. The image's fCurrentGraphics
 * field records which Graphics last pushed its settings to the native side. When another Graphics
 * drew in between, this one's color, stroke, font and clip are reapplied first, so each object
 * behaves as if it owned the image.
 */
package javax.microedition.lcdui;

class GraphicsThreadsafe extends Graphics {
	GraphicsThreadsafe(Image image) {
		super(image);
	}
	GraphicsThreadsafe(DisplayablePeer peer) {
		super(peer);
	}
	GraphicsThreadsafe(FormContentComponent formContent) {
		super(formContent);
	}
	
	boolean isDisposed() {
		// A zero native handle is treated as a released image, and the callers below skip all
		// native work in that case.
		if (fImage.fData.fHandle == 0) {
			return true;
		} else {
			return false;
		}
	}
	
	// Must be called from inside a synchronized(fLock)
	private void restoreSettings() {
		// If we were the last object to draw on this Image, then no need to restore
		if (fImage.fCurrentGraphics == this) {
			// The native state still holds exactly this object's settings, so reapplying them
			// would be redundant work.
			return;
		}
		
		// Apply the settings on the native Graphics
		fImage.fCurrentGraphics = this;
		// The super calls go straight to the native setters, so they skip this class's overrides,
		// which would take the lock again and recurse back into restoreSettings. fCurrentGraphics
		// is set first, so the settings pushed here are recorded as this object's.
		super.setColor(fData.fColor);
		super.setStrokeStyle(fData.fStrokeStyle);
		super.setFont(fData.fFont);
		super.setClipRectImpl(fClipRect.x,fClipRect.y,fClipRect.width,fClipRect.height);
	}
	
	public int getDisplayColor(int RGB) {
		synchronized (fLock) {
			if (isDisposed()) {
				// On a released image the color is returned unchanged rather than mapped through
				// the native side.
				return RGB;
			}
			restoreSettings();
			return super.getDisplayColor(RGB);			
		}
	}
	
	public void setColor(int RGB) {
		synchronized (fLock) {
			if (isDisposed()) {
				return;
			}
			// The restore comes before the new value so that every other setting matches this
			// object too, and so that fCurrentGraphics points here; without it, another Graphics's
			// font or clip would stay in effect.
			restoreSettings();
			super.setColor(RGB);			
		}
	}
	
	void setClipRectImpl(int x, int y,
                                int width, int height) {
		synchronized (fLock) {
			if (isDisposed()) {
				return;
			}
			restoreSettings();
			super.setClipRectImpl(x,y,width,height);			
		}
	}
	
	public void setFont(Font font) {
		synchronized (fLock) {
			if (isDisposed()) {
				return;
			}
			restoreSettings();
			super.setFont(font);			
		}
	}
	
	public void setStrokeStyle(int style) {
		synchronized (fLock) {
			if (isDisposed()) {
				return;
			}
			restoreSettings();
			super.setStrokeStyle(style);			
		}
	}
	
	public void copyArea(int x_src, int y_src, int width, int height,
                              int x_dest, int y_dest, int anchor) {
		synchronized (fLock) {
			if (isDisposed()) {
				return;
			}
			restoreSettings();
			super.copyArea(x_src, y_src, width, height,
					           x_dest, y_dest, anchor);			
		}
	}
	
	public void drawArc(int x, int y, int width, int height, int startAngle, int arcAngle) {
		synchronized (fLock) {
			if (isDisposed()) {
				return;
			}
			restoreSettings();
			super.drawArc(x,y,width,height,startAngle, arcAngle);			
		}
	}
	
	public void drawImage (Image img, int x, int y, int anchor) {
		synchronized (fLock) {
			if (isDisposed()) {
				return;
			}
			restoreSettings();
			super.drawImage(img,x,y, anchor);			
		}
	}
	
	public void drawLine(int x1, int y1, int x2, int y2) {
		synchronized (fLock) {
			if (isDisposed()) {
				return;
			}
			restoreSettings();
			super.drawLine(x1, y1, x2, y2);			
		}
	}
	
	public void drawRect(int x, int y, int width, int height) {
		synchronized (fLock) {
			if (isDisposed()) {
				return;
			}
			restoreSettings();
			super.drawRect(x, y, width, height);			
		}
	}
	
	public void drawRoundRect(int x, int y, int width, int height, int arcWidth, int arcHeight) {
		synchronized (fLock) {
			if (isDisposed()) {
				return;
			}
			restoreSettings();
			super.drawRoundRect(x, y, width, height, arcWidth, arcHeight);			
		}
	}
	
	public void drawString (String str, int x, int y, int anchor) {
		synchronized (fLock) {
			if (isDisposed()) {
				return;
			}
			restoreSettings();
			super.drawString(str, x, y, anchor);			
		}
	}
	
	public void fillArc(int x, int y, int width, int height, int startAngle, int arcAngle) {
		synchronized (fLock) {
			if (isDisposed()) {
				return;
			}
			restoreSettings();
			super.fillArc(x, y, width, height, startAngle, arcAngle);			
		}
	}
	
	public void fillRect(int x, int y, int width, int height) {
		synchronized (fLock) {
			if (isDisposed()) {
				return;
			}
			restoreSettings();
			super.fillRect(x, y, width, height);			
		}
	}
	
	public void fillRoundRect(int x, int y, int width, int height, int arcWidth, int arcHeight) {
		synchronized (fLock) {
			if (isDisposed()) {
				return;
			}
			restoreSettings();
			super.fillRoundRect(x, y, width, height, arcWidth, arcHeight);			
		}
	}
	
	public void fillTriangle(int x1, int y1, int x2, int y2, int x3, int y3) {
		synchronized (fLock) {
			if (isDisposed()) {
				return;
			}
			restoreSettings();
			super.fillTriangle(x1, y1, x2, y2, x3, y3);			
		}
	}	
}
