package javax.microedition.lcdui.game;

import com.ibm.ive.midp.FastVector;
import com.ibm.ive.midp.MidpMsg;

import javax.microedition.lcdui.Graphics;

/**
 * The LayerManager class is a collection class for managing a list of zero or
 * more layers. The layers are arranged ordered by their Z-order (coordinates pointing
 * at the user). That is, a layer with lower Z-order (higher index) may be partially or 
 * wholly obscured by a layer with higher Z-order (lower index). 
 * That is layers of index 1 are above layers of
 * index 2 and so on.
 * It has methods that allow individual Layers, like Sprites and Tilemaps, to be managed.
 * 
 * <p>A <code>ViewWindow</code> for the <code>LayerManager</code> is the 
 * active area of the <code>Display</code> that is under control of this 
 * <code>LayerManager</code>.
 * When <code>paint()</code> occurs, a <code>ViewWindow</code> based on the view window 
 * size and location specified (or set to default) is used for clipping to so that only the 
 * active <code>Layer</code> viewed are rendered. The default initial view window 
 * shall be position x,y = (0,0), width, height = (MAX_INT, MAX_INT).
 * 
 * <p>Summary of implication of the Z-order:
 * <ul>
 * <li>The Z-order controls what is visible when you have overlapping display elements.</li>
 * <li>Invisible Layers are not drawn.</li>
 * <li>The Z-order controls the order in which the Layers are drawn. Layers with higher index are drawn first, with Layers with lower index drawn next.
 * So if the layers overlap, those with higher index will appear behind those with lower index.</li>
 * </ul>
 */
public class LayerManager {
    
    //The layers managed by this layer manager.
    private FastVector fLayers;
    
    //The current view window position (x/y location) and width/height is stored in the following variables.
    private int fViewWindowX, fViewWindowY, fViewWindowW, fViewWindowH;
    
    //Used for synchronizing on the fLayers object.
    Object fLock = new Object();

    /**
     * Creates a new LayerManager. Currently there are no layers under management and
     * the initial view window
     * is set up to be paint(x, y) = (0, 0), paint(width, height) = 
     * (MAX_INT, MAX_INT)
     */
    public LayerManager() {
    	fLayers = new FastVector();
    	fViewWindowX = 0;
    	fViewWindowY = 0;
    	// A width and height of Integer.MAX_VALUE mean the view window clips nothing until
    	// setViewWindow is called.
    	fViewWindowW = Integer.MAX_VALUE;
    	fViewWindowH = Integer.MAX_VALUE;
    }

    /**
     * Adds a layer after all the layers currently being managed by
     * this layer manager, such that <code>l</code> has the highest index
     * and is drawn below all other layers.  If <code>l</code> was already 
     * under management by LayerManager, then it is moved to the end of the list.
     *	 
     *@param l The <code>Layer</code> to add
     *@throws NullPointerException if <code>l</code> is <code>null</code>.
     */
     public void append(Layer l) {
    	 // Null is rejected before locking, so the list never holds null, and paint relies on this
    	 // when it calls isVisible().
    	 if (l == null) {
    		 throw new NullPointerException(MidpMsg.getString("LayerManager.NullLayer")); //$NON-NLS-1$
    	 }
    	 synchronized(fLock) {
    		 // Removing first turns append into a move for a layer already managed, so each layer
    		 // appears in the list at most once.
    		 fLayers.removeElement(l);
    		 fLayers.addElement(l);
    	 }
     }



    /**
     * Returns the layer at the corresponding position in the list.
     *
     * @param index The index of the desired <code>Layer</code>
     * @return The <code>Layer</code> at the specified index
     * @throws IndexOutOfBoundsException if <code>index</code> is outside
     * the range <CODE>[0..(getSize()-1)]</CODE>
     */
    public Layer getLayerAt(int index) {
    	synchronized(fLock) {
    		// The bounds check and the lookup share the lock, so the size cannot change between
    		// them.
    		if (index >= fLayers.size() || index < 0) {
    			throw new IndexOutOfBoundsException(MidpMsg.getString("LayerManager.InvalidIndex")); //$NON-NLS-1$
    		}
    		return (Layer) fLayers.elementAt(index);
    	}
    }


    /**
     * Returns the number of layers managed by this <code>LayerManager</code>.
     *
     * @return The number of layers managed by this <code>LayerManager</code>.
     */
    public int getSize() {
    	synchronized(fLock) {
    		return fLayers.size();
    	}
    }


    /**
     * Adds a layer at a given position in the list. When a <code>Layer</code> 
     * has been inserted the <code>LayerManager</code>, the 
     * <code>Layer.isVisible</code> property may cause it to be rendered.
     * When a <code>Layer</code> was already under management by LayerManager, then 
     * its relative ordering is simply changed.
     * An IndexOutOfBounds error is thrown if the index provided is not in the range:  
     * <CODE>0 &le; index &le; getSize()</CODE>.
     * 
     * <p>Note: lets say four Layers are under management of the LayerManager and 
     * insert() of the index 2 position (in the middle) is performed.
     * Consequently the Layers previously at index 0 and 1 are not moved 
     * (the can keep their positions), but those previously at index 2 and 3 are moved 
     * to positions 3 and 4.
     * 
     *@param l The <code>Layer</code> to insert
     *@param index The position in the list at which to insert the <code>Layer</code>
     *@throws NullPointerException  if <code>l</code> is <code>null</code>.
     *@throws IndexOutOfBoundsException if <code>index</code> is outside
     * the range <CODE>[0..getSize()]</CODE>
     */
    public void insert(Layer l, int index) {
    	if (l == null) {
    		throw new NullPointerException(MidpMsg.getString("LayerManager.NullLayer")); //$NON-NLS-1$
    	}
    	
    	synchronized(fLock) {
    		// An index equal to the current size is accepted and means insertion at the end.
    		if (index < 0 || index > fLayers.size()) {
    			throw new IndexOutOfBoundsException(MidpMsg.getString("LayerManager.InvalidIndex")); //$NON-NLS-1$
    		}
    		
    		// Removal happens first, so later indices shift down before insertion. For example,
    		// [A, B, C] with insert(A, 2) becomes [B, C] and then [B, C, A].
    		fLayers.removeElement(l);
    		fLayers.insertElementAt(l, index);
    	}
    }


    
    /**
     * Renders all <code>Layer</code>s  contained by this <code>LayerManager</code> 
     * based on current <code>ViewWindow</code>.  
     * Each <code>Layer</code> is rendered 
     * in Z-order with higher Z-order <code>Layer</code>s being 
     * successively rendered on top of lower ones.
     * 
     * @param g The <code>Graphics</code> object to be used for rendering this <code>LayerManager</code> object.
     * @param x The x coordinate of the <code>ViewWindow</code>origin( top-left corner).
     * @param y The y coordinate of the <code>ViewWindow</code> origin ( top-left corner).
     * @throws java.lang.NullPointerException  if <code>g</code> is <CODE>null</CODE>.
     */
    public void paint(Graphics g, int x, int y) {
    	
    	
    	if (g == null) {
    		throw new NullPointerException(MidpMsg.getString("LayerManager.paint.NullGraphics")); //$NON-NLS-1$
    	}
    	
    	// Save the old clip and translate.
    	int oldTranslateX = g.getTranslateX();
    	int oldTranslateY = g.getTranslateY();
    	int oldClipX = g.getClipX();
    	int oldClipY = g.getClipY();
    	int oldClipWidth = g.getClipWidth();
    	int oldClipHeight = g.getClipHeight();
    	
    	synchronized(fLock) {
    		// clipRect intersects with the existing clip, so the view can never draw outside the
    		// caller's clip. The clip is set before translating, so (x, y) are in the caller's
    		// coordinates.
    		g.clipRect(x, y, fViewWindowW, fViewWindowH);
    		// Moves the view window origin onto (x, y). For example, a view at (100, 40) painted
    		// at (10, 10) translates by (-90, -30), so layer pixel (100, 40) lands at (10, 10).
    		g.translate(x-fViewWindowX, y-fViewWindowY);
    	
    		// Goes from the highest index down, so lower-index layers are painted last and end up
    		// on top.
    		for (int i = fLayers.size() - 1; i >= 0; i--) {
	    		Layer l = (Layer) fLayers.elementAt(i);
	    		if (l.isVisible()) {
	        		l.paint(g);
	    		}
    		}
    	}
   	
    	// Restore the translate and the clip
    	g.translate(oldTranslateX - g.getTranslateX(), oldTranslateY - g.getTranslateY());
    	// The clip is restored after the translation, because setClip works in the current
    	// translated coordinates that the saved clip was read in.
    	g.setClip(oldClipX, oldClipY, oldClipWidth, oldClipHeight);
    }


    /**
     * Removes a layer from this <code>LayerManager</code>. The
     * <code>Layer</code> is then no longer drawn by this <code>LayerManager</code>.
     * (Removing a layer which was not in the layer list will cause no 
     * exception.)
     * This is the reverse operation of {@link #append append()}.
     * 
     *@param l The <code>Layer</code> to remove
     *@throws NullPointerException  if <code>l</code> is <code>null</code>.
     */
    public void remove(Layer l) {
    	if (l == null) {
    		throw new NullPointerException(MidpMsg.getString("LayerManager.NullLayer")); //$NON-NLS-1$
    	}
    	
    	synchronized(fLock) {
    		// Removing a layer that is not managed does nothing.
    		fLayers.removeElement(l);
    	}
    }


    /**
     * Sets the view window of the
     * <code>LayerManager</code>. When <code>paint</code> occurs, a 
     * <code>ViewWindow</code> based on the input parameters is used for clipping so that only the 
     * <code>Layer</code>s viewed are rendered.
     *
     *@param x The x coordinate of the new <code>ViewWindow</code> origin ( top-left corner).
     *@param y The y coordinate of the new <code>ViewWindow</code> origin ( top-left corner).
     *@param width The width of the new <code>ViewWindow</code>. Must be greater or equal zero.
     *@param height The height of the new <code>ViewWindow</code>. Must be greater or equal zero.
     *@throws IllegalArgumentException if <code>width</code> or <code>height</code> is
     * negative
     */
    public void setViewWindow(int x, int y, int width, int height) {
    	// A size of zero is allowed and leaves the view window empty, so nothing is drawn. x and y
    	// may be any value, including negative ones.
    	if (width < 0 || height < 0) {
    		throw new IllegalArgumentException(MidpMsg.getString("LayerManager.setViewWindow.WidthHeight"));  //$NON-NLS-1$
    	}
    	synchronized(fLock) {
    		// All four fields change under the lock, so paint never sees a half-updated view
    		// window.
    		fViewWindowX = x;
    		fViewWindowY = y;
    		fViewWindowW = width;
    		fViewWindowH = height;
    	}
    }

}
