/*
 * Animates and transforms a layer whose frames are equal-sized cells cut from one image and
 * numbered row by row; createFrom and setImage set up the frame grid, frame count and frame
 * sequence, while nextFrame, prevFrame and setFrame move through that sequence. setTransform swaps
 * the layer's width and height when switching between the first four transforms and the last four,
 * then moves the layer so the reference pixel keeps its screen position, using getLeftEdge and
 * getTopEdge. paint draws from a per-frame cache of transformed images when the image is
 * immutable, and otherwise draws a region of the image with the transform. The collidesWith
 * methods first map the collision rectangle to screen coordinates for the current transform;
 * pixel-level tests then compare the alpha of both sides over the overlap. Every public state
 * change and query holds fLock.
 */
package javax.microedition.lcdui.game;

import com.ibm.ive.midp.Rectangle;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Sprite extends Layer {
	/**
	 * Values 4 to 7 swap the axes, so the code tests them with comparisons against
	 * TRANS_MIRROR_ROT270 as well as by exact value.
	 */
	public static final int TRANS_NONE         = 0;
	public static final int TRANS_MIRROR_ROT180 = 1;
	public static final int TRANS_MIRROR       = 2;
	public static final int TRANS_ROT180       = 3;
	public static final int TRANS_MIRROR_ROT270 = 4;
	public static final int TRANS_ROT90        = 5;
	public static final int TRANS_ROT270       = 6;
	public static final int TRANS_MIRROR_ROT90 = 7;
	
	private Image fImage;
	/**
	 * Each entry is a raw frame number below fFrameCount, and fSequenceIndex is a position within
	 * this array.
	 */
	private int[] fFrameSequence;
	/**
	 * Set while the sequence is the identity 0..fFrameCount-1, so setImage can rebuild it for a
	 * new frame count instead of keeping a user-given one.
	 */
	private boolean fIsDefaultSequence;
	private int fSequenceIndex;
	private int fFrameCount;
	/**
	 * Kept in untransformed frame coordinates; getRefPixelX and getRefPixelY convert it to screen
	 * coordinates.
	 */
	private int fRefPixelX;
	private int fRefPixelY;
	private int fTransform;
	private int fCollisionX;
	private int fCollisionY;
	private int fCollisionWidth;
	private int fCollisionHeight;
	/**
	 * Holds one already-transformed image per raw frame in grid order, or null when the image is
	 * mutable.
	 */
	private Image[] fImageCache;
	private int fFrameWidth;
	private int fFrameHeight;

	public Sprite(Image image) {
		if(image == null)
			throw new NullPointerException();
		createFrom(image, image.getWidth(), image.getHeight(), true);
	}
	
	public Sprite(Image image, int frameWidth, int frameHeight) {
		createFrom(image, frameWidth, frameHeight, true);
	}
	
	/**
	 * Validation runs before the lock, so a bad argument leaves the sprite unchanged; for example,
	 * a 64x32 image with 16x16 frames passes and gives 4*2 = 8 frames.
	 */
	private void createFrom(Image image, int frameWidth, int frameHeight, boolean createSequence) {
		if(image == null) {
			throw new NullPointerException();
	    }
	    if(frameWidth < 1) {
	        throw new IllegalArgumentException();
	    }
	    if(frameHeight < 1) {
	        throw new IllegalArgumentException();
	    }
	    if(image.getWidth() % frameWidth != 0) {
	        throw new IllegalArgumentException();
	    }
	    if(image.getHeight() % frameHeight != 0) {
	        throw new IllegalArgumentException();
	    }
	    
		synchronized(fLock) {
		    fImage = image;
		    
		    fImageCache = null;
		    
	        // Only construction resets the reference pixel and transform; setImage passes false
	        // and keeps both.
	        if(createSequence) {
		        fRefPixelX = 0;
		        fRefPixelY = 0;
		        fTransform = 0;
		    }
    		
		    int oldWidth = getWidth();
		    int oldHeight = getHeight();
    		
		    int oldLeft = getLeftEdge();
		    int oldTop = getTopEdge();
    		
		    // Under transforms 4 to 7 the layer is as wide as a frame is high.
		    setWidth(fTransform < TRANS_MIRROR_ROT270 ? frameWidth : frameHeight);
		    setHeight(fTransform < TRANS_MIRROR_ROT270 ? frameHeight : frameWidth);
    		
		    // The collision rectangle returns to the full frame whenever the sprite is new or its
		    // size changed.
		    if(createSequence || getWidth() != oldWidth || getHeight() != oldHeight) {
		        defineCollisionRectangle(0, 0, getWidth(), getHeight());
    				
		        if(fTransform != TRANS_NONE) {
		            // Moving by the change in left and top edge keeps getX() - getLeftEdge()
		            // constant, so the reference pixel stays at the same screen position.
		            move(-oldLeft + getLeftEdge(), -oldTop + getTopEdge());    
                }
            }
    		
		    int oldFrameCount = fFrameCount;
		    fFrameCount = (image.getWidth() / frameWidth) * (image.getHeight() / frameHeight);
            
		    // Resetting is needed when frames were lost, because old sequence entries could point
		    // past the new frame count; a user sequence survives when the count stays the same or
		    // grows.
		    if(createSequence || fFrameCount < oldFrameCount) {
		        createDefaultFrameSequence();
    	        fSequenceIndex = 0;
            } else if(fIsDefaultSequence) {
                createDefaultFrameSequence();
            }
      
	        fFrameWidth = frameWidth;
	        fFrameHeight = frameHeight;
	        
	        // Mutable images are drawn straight from fImage at paint time rather than from
	        // snapshots in the cache.
	        if(!fImage.isMutable()) {
	            createImageCache();
	        }
    	}
	}

	/**
	 * No image cache is built here, so the copy paints through drawRegion; the transform is
	 * assigned after the size so the copied width and height are used as given.
	 */
	public Sprite(Sprite s) {
		if(s == null) {
			throw new NullPointerException();
	    }
	    synchronized(fLock) {
	        fImage = Image.createImage(s.fImage);
	        fFrameCount = s.fFrameCount;
	        fFrameWidth = s.fFrameWidth;
	        fFrameHeight = s.fFrameHeight;
	        fIsDefaultSequence = s.fIsDefaultSequence;
	        fFrameSequence = new int[s.fFrameSequence.length];
	        System.arraycopy(s.fFrameSequence, 0, fFrameSequence, 0, fFrameSequence.length);
	        fSequenceIndex = s.fSequenceIndex;
		    fRefPixelX = s.fRefPixelX;
		    fRefPixelY = s.fRefPixelY;
	        
		    setPosition(s.getX(), s.getY());
	        setWidth(s.getWidth());
	        setHeight(s.getHeight());
	        setVisible(s.isVisible());
	        
	        fTransform = s.fTransform;
	        defineCollisionRectangle(s.fCollisionX, s.fCollisionY, s.fCollisionWidth, s.fCollisionHeight);
        }
	}

	/**
	 * With pixelLevel false the result is only the overlap of the collision rectangle with the
	 * image bounds.
	 */
	public final boolean collidesWith(Image image, int x, int y, boolean pixelLevel) {
		if(image == null) {
			throw new NullPointerException();
	    }
		if(!isVisible())
		    return false;
		    
		synchronized(fLock) {
			Rectangle r = _getCollisionRectangle();
			Rectangle r2 = new Rectangle(x, y, image.getWidth(), image.getHeight());
			
			boolean value = r.intersects(r2);
			
			if(pixelLevel && value) {
				// The collision rectangle is clipped to the sprite's own bounds first, because it
				// may extend outside the frame; pixels are then read at offsets relative to the
				// image origin.
				Rectangle intersection = r.intersection(new Rectangle(getX(), getY(), getWidth(), getHeight())).intersection(r2);
				if(intersection.isEmpty())
				    return false;
				    
				int[] pixels = new int[intersection.width * intersection.height];
				image.getRGB(pixels, 0, intersection.width, intersection.x - x, intersection.y - y, intersection.width, intersection.height);
				
				value = _collides(pixels, intersection);
			}

			return value;
	    }
	}

	/**
	 * Checked inside the lock, unlike the other two overloads.
	 */
	public final boolean collidesWith(Sprite s, boolean pixelLevel) {
		if(s == null) {
			throw new NullPointerException();
	    }

		synchronized(fLock) {
		    if(!isVisible() || !s.isVisible()) {
			    return false;
			}

			if(!pixelLevel) {
			    return _getCollisionRectangle().intersects(s._getCollisionRectangle());
		    }
	    	
			Rectangle intersection = _getCollisionRectangle().intersection(new Rectangle(getX(), getY(), getWidth(), getHeight()));
			if(intersection.isEmpty())
			    return false;
	    	
			// The roles swap here: s clips its own rectangle, reads its transformed frame, and
			// hands the pixels back to this sprite's _collides.
			return s._collidesWith(this, intersection);
		}
	}

	public final boolean collidesWith(TiledLayer tiledLayer, boolean pixelLevel) {
		if(tiledLayer == null)
			throw new NullPointerException();
		if(!isVisible() || !tiledLayer.isVisible())
			return false;
		synchronized (fLock) {
			int tlx = tiledLayer.getX();
			int tly = tiledLayer.getY();
			Rectangle intersection = _getCollisionRectangle().intersection(new Rectangle(tlx, tly, tiledLayer.getWidth(), tiledLayer.getHeight()));
			if (intersection.isEmpty())
				return false;
			boolean value = false;
			if (!pixelLevel) {
				int tlcw = tiledLayer.getCellWidth();
				int tlch = tiledLayer.getCellHeight();						
				// Converts the overlap to cell indices; for example, with tlx 0, cell width 16 and
				// an overlap at x 10 with width 20, the columns run from 0 to (10+20-1)/16 = 1.
				int sx = (intersection.x - tlx) / tlcw;
				int ex = (intersection.x + intersection.width - 1 - tlx) / tlcw;
				int sy = (intersection.y - tly) / tlch;
				int ey = (intersection.y + intersection.height - 1 - tly) / tlch;
				outer: for (int y = sy; y <= ey; y++) {
					for (int x = sx; x <= ex; x++) {
						// Any non-empty cell in range counts as a hit, whatever its tile contains.
						value = tiledLayer.getCell(x, y) != 0;
						if (value)
							break outer;
					}
				}				
			} else {
				Rectangle inters = intersection.intersection(new Rectangle(getX(), getY(), getWidth(), getHeight()));
				if (inters.isEmpty())
					return false;
				int[] pixels = new int[inters.width * inters.height];
				tiledLayer.getRGB(pixels, inters.x - tlx, inters.y - tly, inters.width, inters.height);
				value = _collides(pixels, inters);
			}
			return value;
	    }
	}

	/**
	 * Zero sizes are allowed; coordinates are relative to the untransformed frame and are mapped
	 * per transform by _getCollisionRectangle.
	 */
	public void defineCollisionRectangle(int x, int y, int width, int height) {
		if (width < 0 || height < 0) {
			throw new IllegalArgumentException();
		}
		synchronized (fLock) {
			fCollisionX = x;
			fCollisionY = y;
			fCollisionWidth = width;
			fCollisionHeight = height;
		}
	}

	public void defineReferencePixel(int x, int y) {
		synchronized (fLock) {
			fRefPixelX = x;
			fRefPixelY = y;
	    }
	}

	/**
	 * Returns the position in the sequence, not the raw frame number stored there.
	 */
	public final int getFrame() {
		synchronized (fLock) {
			return fSequenceIndex;
		}
	}

	public int getFrameSequenceLength() {
		synchronized (fLock) {
			return fFrameSequence.length;
	    }
	}

	public int getRawFrameCount() {
		synchronized (fLock) {
			return fFrameCount;
	    }
	}

	public int getRefPixelX() {
		synchronized(fLock) {
			// For TRANS_NONE the left edge is 0, so this is just getX() + fRefPixelX.
			return getX() - getLeftEdge() + fRefPixelX;
		}
	}

	public int getRefPixelY() {
		synchronized(fLock) {
			return getY() - getTopEdge() + fRefPixelY;
		}
	}

	public void nextFrame() {
		synchronized(fLock) {
		    // Wraps to 0 after the last entry; prevFrame wraps the other way to the last entry.
		    fSequenceIndex++;
		    if(fSequenceIndex >= fFrameSequence.length) {
		        fSequenceIndex = 0;
		    }
		}
	}

	public final void paint(Graphics g) {
		if(g == null)
			throw new NullPointerException();
		synchronized(fLock) {
		    if(!isVisible())
			    return;
			int x = getX();
			int y = getY();
			if(fImageCache != null) {
			    // Cached frames already carry the transform, so each is drawn untransformed with
			    // its top-left corner at the layer position.
			    g.drawImage(fImageCache[fFrameSequence[fSequenceIndex]], x, y, 0);
		    } else {
	        	Rectangle r = getCurrentRectangle();
		    	g.drawRegion(fImage, r.x, r.y, r.width, r.height, fTransform, x, y, 0);
		    }	
	    }
	}

	public void prevFrame()	{
		synchronized(fLock) {
		    fSequenceIndex--;
		    if(fSequenceIndex < 0) {
		        fSequenceIndex = fFrameSequence.length - 1;
		    }
	    }
	}

	public void setFrame(int sequenceIndex) {
		if(sequenceIndex < 0)
			throw new IndexOutOfBoundsException();
		synchronized(fLock) {
			if(sequenceIndex >= fFrameSequence.length)
				throw new IndexOutOfBoundsException();
			this.fSequenceIndex = sequenceIndex;
		}
	}

	public void setFrameSequence(int[] sequence) {
		synchronized(fLock) {
		    if(sequence != null) {
			    if(sequence.length < 1)
			        throw new IllegalArgumentException();
				// Entries are copied one by one into a new array, so later changes to the caller's
				// array have no effect; an invalid entry throws before any field changes.
				int[] newSequence = new int[sequence.length];
				for (int index = 0; index < sequence.length; index++) {
					int seq = sequence[index];
					if ((seq < 0) || (fFrameCount <= seq)) {
						throw new ArrayIndexOutOfBoundsException();
					}
					newSequence[index] = sequence[index];
				}
				fIsDefaultSequence = false;
				fFrameSequence = newSequence;
			} else {
				// A null sequence restores the identity sequence.
				createDefaultFrameSequence();
			}
			fSequenceIndex = 0;
		}
	}

	public void setImage(Image image, int frameWidth, int frameHeight) {
		synchronized(fLock) {
			// createFrom takes fLock again; Java monitors are re-entrant, so the nested lock is
			// allowed.
			createFrom(image, frameWidth, frameHeight, false);
		}
	}

	public void setRefPixelPosition(int x, int y) {
		synchronized (fLock) {
			// Shifts the layer by the distance between the current and the wanted reference pixel.
			move(x - getRefPixelX(), y - getRefPixelY());
		}
	}

	public void setTransform(int transform) {
		if(transform < TRANS_NONE || transform > TRANS_MIRROR_ROT90)
			throw new IllegalArgumentException();
		synchronized (fLock) {
			if(transform == fTransform)
				return;

    		int oldLeft = getLeftEdge();
    		int oldTop = getTopEdge();
    		
			// True only when moving between the group 0 to 3 and the group 4 to 7, which is when
			// width and height trade places.
			if(transform >= TRANS_MIRROR_ROT270 && fTransform < TRANS_MIRROR_ROT270 || transform < TRANS_MIRROR_ROT270 && fTransform >= TRANS_MIRROR_ROT270) {
                int oldWidth = getWidth();

				setWidth(getHeight());
				setHeight(oldWidth);
				
				int oldCollisionWidth = fCollisionWidth;
				
				fCollisionWidth = fCollisionHeight;
				fCollisionHeight = oldCollisionWidth;
	        }
    	    
			fTransform = transform;
			move(-oldLeft + getLeftEdge(), -oldTop + getTopEdge());
			
			// Cached frames were built with the old transform, so the cache must be rebuilt.
			fImageCache = null;

			if(!fImage.isMutable()) {
                createImageCache();
			}
		}
	}

	private void createImageCache() {
        fImageCache = new Image[fFrameCount];
        int width = fImage.getWidth() / fFrameWidth;
        int height = fImage.getHeight() / fFrameHeight;
        int cacheIndex = 0;
        int top = 0;
        // Fills frames row by row, matching the numbering in getCurrentRectangle; for a 64x32
        // image with 16x16 frames, frame 5 is taken from left 16, top 16.
        for(int j = 0; j < height; j++) {
            int left = 0;
            for(int i = 0; i < width; i++) {
                fImageCache[cacheIndex++] = Image.createImage(fImage, left, top, fFrameWidth, fFrameHeight, fTransform);
                left += fFrameWidth;
            }
            top += fFrameHeight;
        }	    
	}
	
    /**
     * Gives the shift between the layer origin and the untransformed frame; for TRANS_MIRROR with
     * width 16 and fRefPixelX 4 it returns 8-16+1 = -7, so getRefPixelX is getX()+11, the mirrored
     * column 15-4.
     */
    private int getLeftEdge() {
        // TRANS_NONE and TRANS_MIRROR_ROT180 do not flip horizontally.
        if(fTransform <= TRANS_MIRROR_ROT180) {
            return 0;
        }
        int left = 0;
        switch(fTransform) {
        case TRANS_MIRROR : 
        case TRANS_ROT180: 
            left = 2 * fRefPixelX - getWidth() + 1;
            break;
        case TRANS_MIRROR_ROT270 :
        case TRANS_ROT270:
            left = fRefPixelX - fRefPixelY;
            break;
        case TRANS_ROT90:
        case TRANS_MIRROR_ROT90:
            left = fRefPixelX + fRefPixelY - getWidth() + 1;
            break;
        }
        return left;
    }
	
    private int getTopEdge() {
        // The numeric cases below are the transform constants 1 to 7; only TRANS_NONE and
        // TRANS_MIRROR leave rows unflipped.
        if(fTransform == TRANS_NONE || TRANS_MIRROR == fTransform) {
            return 0;
        }
        
        int top = 0;
        switch(fTransform) {
        case 1: 
        case 3: 
            top = 2 * fRefPixelY - getHeight() + 1;
            break;
        case 4 :
        case 5:
            top = fRefPixelY - fRefPixelX;
            break;
        case 6:
        case 7:
            top = fRefPixelY + fRefPixelX - getHeight() + 1;
            break;
        }
        return top;
    }

    private Rectangle getCurrentRectangle() {
        // Recovers the untransformed frame size from the layer size; for 16-pixel frames in a
        // 64-wide image, raw frame 6 lies at x (6%4)*16 = 32, y (6/4)*16 = 16.
        int width = fTransform < TRANS_MIRROR_ROT270 ? getWidth() : getHeight();
        int height = fTransform < TRANS_MIRROR_ROT270 ? getHeight() : getWidth();
        int frameMatrixWidth = fImage.getWidth() / width;
        int transformedIndex = fFrameSequence[fSequenceIndex];
        int x = (transformedIndex % frameMatrixWidth) * width;
        int y = (transformedIndex / frameMatrixWidth) * height;
        return new Rectangle(x, y, width, height);
    }
    
	private void createDefaultFrameSequence() {
		fIsDefaultSequence = true;
		// fFrameCount is at least 1 after createFrom, so the sequence is never empty.
		fFrameSequence = new int[fFrameCount];
		for (int index = 0; index < fFrameSequence.length; index++) {
		    fFrameSequence[index] = index;
		}
	}

    /**
     * Package-visible so that one sprite can read another's collision area; for TRANS_MIRROR with
     * width 16, collision x 2 and width 4, the left edge is getX()+16-2-4 = getX()+10.
     */
    Rectangle _getCollisionRectangle() {
        int cx = fCollisionX + getX();
        int cy = fCollisionY + getY();
        
        switch(fTransform) {
        case 1:
            cy = getY() + getHeight() - fCollisionY - fCollisionHeight;
            break;
        case 2:
            cx = getX() + getWidth() - fCollisionX - fCollisionWidth;
            break;   
        case 3:
            cx = getX() + getWidth() - fCollisionX - fCollisionWidth;
            cy = getY() + getHeight() - fCollisionY - fCollisionHeight;
            break;
        case 4:
            cx = getX() + fCollisionY;
            cy = getY() + fCollisionX;
            break;
        case 5:
            cx = getX() + getWidth() - fCollisionY - fCollisionWidth;
            cy = getY() + fCollisionX;
            break;
        case 6:
            cx = getX() + fCollisionY;
            cy = getY() + getHeight() - fCollisionX - fCollisionHeight;
            break;
        case 7:
            cx = getX() + getWidth() - fCollisionY - fCollisionWidth;
            cy = getY() + getHeight() - fCollisionX - fCollisionHeight;
            break;   
        }
        return new Rectangle(cx, cy, fCollisionWidth, fCollisionHeight);
    }
    
	private boolean _collidesWith(Sprite sprite, Rectangle c_that) {
        // Runs on the other sprite; c_that is the calling sprite's clipped collision area.
        Rectangle that = _getCollisionRectangle().intersection(new Rectangle(getX(), getY(), getWidth(), getHeight()));
        if(that.isEmpty())
            return false;
		Rectangle intersection = that.intersection(c_that);
		if(intersection.isEmpty())
		    return false;
        int[] pixels = new int[intersection.width * intersection.height];
		Rectangle cf = getCurrentRectangle();
		// A transformed copy of the current frame is built on each call, so its pixels are already
		// in screen order.
		Image frame = Image.createImage(fImage, cf.x, cf.y, cf.width, cf.height, fTransform);
		frame.getRGB(pixels, 0, intersection.width, intersection.x - getX(), intersection.y - getY(), intersection.width, intersection.height);
		return sprite._collides(pixels, intersection);
	}
	
	/**
	 * The that array holds pixels in screen row-major order, while this_pixels comes untransformed
	 * from getRGB; the walk below reads this_pixels in screen order instead.
	 */
	private boolean _collides(int[] that, Rectangle intersection) {
		int len = that.length;
		boolean value = false;
		int[] this_pixels = new int[len];
		getRGB(this_pixels, intersection);
		
        int pOffset = (fTransform >= TRANS_MIRROR_ROT270 ? intersection.height : intersection.width ); 	     	// vdist
        int lOffset = (fTransform >= TRANS_MIRROR_ROT270 ? intersection.width  : intersection.height); 	    // runLength
		
		// lDist steps along one screen row and pDist steps between rows; for TRANS_MIRROR with an
		// overlap 3 wide, the indices run 2,1,0 then 5,4,3.
		int base = 0;
		int lDist = 1;
		int pDist = pOffset;

		switch(fTransform) {
		case TRANS_MIRROR_ROT180:
			lDist = 1;
			pDist = -pOffset;
			base = pOffset * (lOffset - 1);
			break;
		case TRANS_MIRROR :
			lDist = -1;
			pDist = pOffset;
			base = pOffset - 1;			
			break;
		case TRANS_ROT180:
			lDist = -1;
			pDist = -pOffset;
			base = pOffset * lOffset - 1;
			break;
		case TRANS_MIRROR_ROT270:
			lDist = pOffset;
			pDist = 1;
			base = 0;
			break;
		case TRANS_ROT90:
			lDist = -pOffset;
			pDist = 1;
			base = (lOffset - 1) * pOffset;
			break;
		case TRANS_ROT270:
			lDist = pOffset;
			pDist = -1;
			base = pOffset - 1;
			break;
		case TRANS_MIRROR_ROT90:
			lDist = -pOffset;
			pDist = -1;
			base = pOffset * lOffset - 1;
			break;			
		}
		
		// walk this sprite's pixels in transformed order, comparing alpha with the other pixels
		for(int y = 0, pIndex = base; y < len && !value; base+= pDist, pIndex = base) {
			for (int i = pIndex, end = i + lDist * intersection.width; i != end && !value; i += lDist) {
				// A hit needs both pixels to have a nonzero alpha byte.
				value = (((this_pixels[i] & 0xFF000000) & (that[y] & 0xFF000000)) != 0); 
				y++;
			}
		}
		return value;
	}
	
	/**
	 * Maps the screen overlap back to a rectangle in the untransformed frame and reads its pixels;
	 * under transforms 4 to 7 the x and y axes trade places first.
	 */
	void getRGB(int[] that, Rectangle intersection) {
        int iOffset; 		// columnWidth
        int jOffset; 		// rows
        int startX; 		// startx
        int startY; 		// starty
        if(fTransform < TRANS_MIRROR_ROT270) {
	        iOffset = intersection.width;
	        jOffset = intersection.height;
	        startX = intersection.x - getX();
	        startY = intersection.y - getY();
		} else {
	        iOffset = intersection.height;
	        jOffset = intersection.width;
	        startX = intersection.y - getY();
	        startY = intersection.x - getX();
		}
		Rectangle cf = getCurrentRectangle();
		switch(fTransform) {
		case 1: 
		case 5: 
			// Flipped transforms measure from the far side; for TRANS_MIRROR with a frame 16 wide,
			// startX 3 and width 4, the read starts at column 16-3-4 = 9.
			startY = cf.height - startY - jOffset;
			break;
		case 2: 
		case 6: 
			startX = cf.width - startX - iOffset;
			break;
		case 3: 
		case 7: 
			startX = cf.width - startX - iOffset;
			startY = cf.height - startY - jOffset;
			break;
		}
		fImage.getRGB(that, 0, iOffset, cf.x + startX, cf.y + startY, iOffset, jOffset);
	}	
}
