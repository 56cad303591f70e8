package javax.microedition.lcdui.game;

import com.ibm.ive.midp.FastVector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

// non-standard: keeps a static image cache for the immutable image case
public class TiledLayer extends Layer {

	/**
	 * Every cell of fGrid holds 0 for an empty cell, 1..fStaticCount for a static tile, or
	 * fLastAnimated..-1 for an animated tile.
	 */
	private Image fImage;

	private int fTileWidth;
	private int fTileHeight;

	private int fColumns;
	private int fRows;
	private int fStaticCount;

	/**
	 * The most negative animated index handed out so far, or 0 when there are none.
	 */
	private int fLastAnimated;
	/**
	 * Element k holds the static tile shown by animated index -(k+1), so it always has
	 * -fLastAnimated elements.
	 */
	private FastVector fAnimatedSet;
	private int[][] fGrid;

	// MANUAL OPTIMIZATION:
	// Hold an array of cached static images, where each item in the array
	// holds the image for its associated tile number.
	// Null if tiles are mutable.
	// This is an optimization to avoid repeated
	// createImage calls in the paint routine.
	private Image[] fImageCache;

	/**
	 * Constructs a TiledLayer with the specified size using the specified Image
	 * as its tile set.
	 * 
	 * @param columns
	 *            the number of tiled columns in the layer.
	 * @param rows
	 *            the number of tiled rows in the layer.
	 * @param image
	 *            the tile set from which to draw the tiles.
	 * @param tileWidth
	 *            the width of an individual tile.
	 * @param tileHeight
	 *            the height of an individual tile.
	 * @exception NullPointerException
	 *                if image is null.
	 * @exception IllegalArgumentException
	 *                if either columns or rows is less than 1.
	 * @exception IllegalArgumentException
	 *                if tileWidth or tileHeight is not a positive integer.
	 * @exception IllegalArgumentException
	 *                if tileWidth does not divide evenly into the width of the
	 *                image.
	 * @exception IllegalArgumentException
	 *                if tileHeight does not divide evenly into the height of
	 *                the image.
	 */
	public TiledLayer(int columns, int rows, Image image, int tileWidth,
			int tileHeight) {
		// createFrom takes rows and columns as arguments rather than reading the fields, so fRows
		// and fColumns can be assigned after it.
		if ((rows < 1) || (columns < 1))
			throw new IllegalArgumentException();

		createFrom(image, tileWidth, tileHeight, rows, columns, true);

		fColumns = columns;
		fRows = rows;
	}

	/**
	 * Creates a new animated tile that initially shows the specified static
	 * tile. The first animated tile created gets the index -1, the second -2,
	 * and so on.
	 * 
	 * @param staticTileIndex
	 *            the index of the static tile the animated tile initially shows.
	 * @return the index of the new animated tile.
	 * @exception IndexOutOfBoundsException
	 *                if the tile index is invalid.
	 */
	public int createAnimatedTile(int staticTileIndex) {
		synchronized (fLock) {
			// Passing 0 is allowed and makes an animated tile that starts out showing nothing.
			if ((staticTileIndex < 0) || (staticTileIndex > fStaticCount))
				throw new IndexOutOfBoundsException();

			// The index and the vector grow together, so index -n is stored in element n-1.
			fLastAnimated--;
			fAnimatedSet.addElement(new Integer(staticTileIndex));

			return fLastAnimated;
		}
	}

	/**
	 * Fills a rectangular region of cells with the specified tile.
	 * <code>tile=0</code> has the effect of clearing the cells
	 * 
	 * @param col
	 *            the horizontal column index of upper left hand corner of the
	 *            region.
	 * @param row
	 *            the vertical row index of upper left hand corner of the
	 *            region.
	 * @param numCols
	 *            the number of columns the filled region is wide.
	 * @param numRows
	 *            the number of rows the filled region is tall.
	 * @param tile
	 *            index of the tile to use: a static tile index, 0, or an
	 *            animated tile index.
	 * @exception IndexOutOfBoundsException
	 *                if the region is not within the range of columns and
	 *                rows of the TiledLayer.
	 * @exception IndexOutOfBoundsException
	 *                if tile references an undefined tile index.
	 * @exception IllegalArgumentException
	 *                if numCols or numRows are negative.
	 */
	public void fillCells(int col, int row, int numCols, int numRows, int tile) {
		if ((numCols < 0) || (numRows < 0))
			throw new IllegalArgumentException();

		synchronized (fLock) {
			// The sum check catches int overflow. With row 1 and numRows Integer.MAX_VALUE the sum
			// wraps to a negative value that would otherwise pass the upper-bound test.
			if ((row < 0) || ((numRows + row) > fRows) || (numRows + row < 0))
				throw new IndexOutOfBoundsException();

			if ((col < 0) || ((numCols + col) > fColumns) || (numCols + col < 0))
				throw new IndexOutOfBoundsException();

			// Tile values accepted run from fLastAnimated to fStaticCount, inclusive at both ends.
			if ((tile < fLastAnimated) || (tile > fStaticCount))
				throw new IndexOutOfBoundsException();

			// set tile in edited range
			for (int realAimRow = row; (realAimRow - row) < numRows; realAimRow++)
				for (int realAimCol = col; (realAimCol - col) < numCols; realAimCol++)
					fGrid[realAimRow][realAimCol] = tile;
		}
	}

	/**
	 * Gets the static tile currently associated with the specified animated
	 * tile.
	 * 
	 * @param animatedTileIndex
	 *            the index of a specific animated tile.
	 * @return the associated static tile index.
	 * @exception IndexOutOfBoundsException
	 *                if the animatedTileIndex does not correspond to a valid
	 *                animated tile.
	 */
	public int getAnimatedTile(int animatedTileIndex) {
		synchronized (fLock) {
			if ((animatedTileIndex < fLastAnimated) || (animatedTileIndex > 0))
				throw new IndexOutOfBoundsException();

			// This maps -1 to element 0 and -2 to element 1.
			return ((Integer) fAnimatedSet.elementAt((animatedTileIndex + 1)
					* -1)).intValue();
		}
	}

	/**
	 * Gets the tile index for the specified cell.
	 * 
	 * @param col
	 *            the horizontal column index of the specific cell.
	 * @param row
	 *            the vertical row index of the specific cell.
	 * @return the current tile index of the specified cell.
	 * @exception IndexOutOfBoundsException
	 *                if col or row is outside of the bounds of the tiled layer.
	 */
	public int getCell(int col, int row) {
		synchronized (fLock) {
			if ((row < 0) || (row >= fRows))
				throw new IndexOutOfBoundsException();

			if ((col < 0) || (col >= fColumns))
				throw new IndexOutOfBoundsException();

			return fGrid[row][col];
		}
	}

	/**
	 * Gets the height of a tile in pixels.
	 * 
	 * @return height of a tile in pixels.
	 */
	public final int getCellHeight() {
		synchronized (fLock) {
			return fTileHeight;
		}
	}

	/**
	 * Gets the width of a tile in pixels.
	 * 
	 * @return width of a tile in pixels.
	 */
	public final int getCellWidth() {
		synchronized (fLock) {
			return fTileWidth;
		}
	}

	/**
	 * Gets the number of columns in this TiledLayer.
	 * 
	 * @return the number of columns in this TiledLayer.
	 */
	public final int getColumns() {
		synchronized (fLock) {
			return fColumns;
		}
	}

	/**
	 * Gets the number of rows in this TiledLayer.
	 * 
	 * @return the number of rows in this TiledLayer.
	 */
	public final int getRows() {
		synchronized (fLock) {
			return fRows;
		}
	}

	/**
	 * Draws the tiled layer into the specified Graphics object at the layer's
	 * current position.
	 * 
	 * @param g
	 *            the Graphics object to be used for rendering the tiled layer.
	 * @exception NullPointerException
	 *                if g is null.
	 * @see javax.microedition.lcdui.Graphics#drawRegion
	 */
	public final void paint(Graphics g) {
		if (g == null)
			throw new NullPointerException();

		synchronized (fLock) {
			// This is the number of tiles in one row of the tile set. Tiles are numbered from 1,
			// left to right and then top to bottom.
			int columns = fImage.getWidth() / fTileWidth;
			for (int r = 0; r < fRows; r++)
				for (int c = 0; c < fColumns; c++) {
					int tileNum = fGrid[r][c];
					// Reentering fLock through getAnimatedTile is fine because Java monitors are
					// reentrant.
					if (tileNum < 0)
						tileNum = getAnimatedTile(tileNum);

					if (tileNum == 0)
						continue;

					int x = (c * fTileWidth) + getX();
					int y = (r * fTileHeight) + getY();

					// Transform.NONE == 0
					if (fImageCache != null) { // are images immutable?
						// Cache slot 0 is never filled, so the tile number indexes the cache
						// directly.
						g.drawImage(fImageCache[tileNum], x, y, 0);
					}
					else {
						// With a 96-pixel-wide set and 32-pixel tiles, columns is 3, so tile 5
						// comes from xSrc 32 and ySrc 32.
						int xSrc = ((tileNum - 1) % columns) * fTileWidth;
						int ySrc = ((tileNum - 1) / columns) * fTileHeight;
						g.drawRegion(fImage, xSrc, ySrc, fTileWidth,
								fTileHeight, 0, x, y, 0);
					}
				}
		}
	}

	/**
	 * Associates an existing animated tile with the specified static tile.
	 * 
	 * @param animatedTileIndex
	 *            the destination animated tile index.
	 * @param staticTileIndex
	 *            the source static tile index.
	 * @exception IndexOutOfBoundsException
	 *                if either of the tile indices is invalid.
	 */
	public void setAnimatedTile(int animatedTileIndex, int staticTileIndex) {
		synchronized (fLock) {
			if ((animatedTileIndex < fLastAnimated) || (animatedTileIndex > 0))
				throw new IndexOutOfBoundsException();

			if ((staticTileIndex < 0) || (staticTileIndex > fStaticCount))
				throw new IndexOutOfBoundsException();

			fAnimatedSet.setElementAt(new Integer(staticTileIndex),
					(animatedTileIndex + 1) * -1);
		}
	}

	/**
	 * Sets a specific cell of the tiled layer to display a particular tile.
	 * <p>
	 * <code>tile=0</code> has the effect of clearing the cell
	 * 
	 * @param col
	 *            the horizontal index of the cell in the grid that is to be
	 *            associated with the specified tile.
	 * @param row
	 *            the vertical index of the cell in the grid that is to be
	 *            associated with the specified tile.
	 * @param tile
	 *            index of the tile to associate with this cell: a static tile
	 *            index, 0, or an animated tile index.
	 * @exception IndexOutOfBoundsException
	 *                if col or row is outside of the bounds of the tiled layer.
	 * @exception IndexOutOfBoundsException
	 *                if tile references an undefined tile index.
	 */
	public void setCell(int col, int row, int tile) {
		synchronized (fLock) {
			if ((row < 0) || (row >= fRows))
				throw new IndexOutOfBoundsException();

			if ((col < 0) || (col >= fColumns))
				throw new IndexOutOfBoundsException();

			if ((tile < fLastAnimated) || (tile > fStaticCount))
				throw new IndexOutOfBoundsException();

			fGrid[row][col] = tile;
		}
	}

	/**
	 * Specifies the set of static tiles to replace the current tile set.
	 * The grid is only reset if the new tile set has fewer tiles.
	 * 
	 * @param tileSet
	 *            the new tile set from which to draw the tiles.
	 * @param tileWidth
	 *            the width of an individual static tile.
	 * @param tileHeight
	 *            the height of an individual static tile.
	 * @exception NullPointerException
	 *                if tileSet is null.
	 * @exception IllegalArgumentException
	 *                if tileWidth or tileHeight is not a positive integer.
	 * @exception IllegalArgumentException
	 *                if tileWidth does not divide evenly into the width of the
	 *                image.
	 * @exception IllegalArgumentException
	 *                if tileHeight does not divide evenly into the height of
	 *                the image.
	 */
	public void setStaticTileSet(Image tileSet, int tileWidth, int tileHeight) {
		synchronized (fLock) {
			// Passing false keeps the cells unless the new set has fewer tiles. Layer size is
			// recomputed from the new tile size either way.
			createFrom(tileSet, tileWidth, tileHeight, fRows, fColumns, false);
		}
	}

	/**
	 * Resetting here also throws away every animated tile, so earlier negative indices stop being
	 * valid.
	 */
	private void initGrid(int rows, int columns) {
		fLastAnimated = 0; // no animated tiles yet
		fAnimatedSet = new FastVector();
		// a cell value of 0 means an empty cell
		fGrid = new int[rows][columns];
	}

	/**
	 * All checks come before any field is written, so a rejected image leaves the layer unchanged.
	 */
	private void createFrom(Image image, int tileWidth, int tileHeight,
			int rows, int columns, boolean initializeGrid) {
		// check NullPointerException
		if (image == null)
			throw new NullPointerException();

		int imageWidth = image.getWidth();
		int imageHeight = image.getHeight();

		// check IllegalArgumentException
		if (tileWidth < 1)
			throw new IllegalArgumentException();

		if (tileHeight < 1)
			throw new IllegalArgumentException();

		if ((imageWidth % tileWidth) != 0)
			throw new IllegalArgumentException(); // width didnt fit

		if ((imageHeight % tileHeight) != 0)
			throw new IllegalArgumentException(); // height didnt fit

		synchronized (fLock) {
			fImage = image;
			// Cleared first so a mutable image is never drawn from a cache built for an earlier
			// image.
			fImageCache = null; // rebuilt below only for immutable images
			fTileWidth = tileWidth;
			fTileHeight = tileHeight;

			setWidth(tileWidth * columns);
			setHeight(tileHeight * rows);

			int oldStaticCount = fStaticCount;
			// For example, a 96x64 image with 32x32 tiles gives 3 * 2 = 6 static tiles.
			fStaticCount = imageWidth / tileWidth
					* (imageHeight / tileHeight);

			// On first construction oldStaticCount is the default 0, and initializeGrid is true in
			// any case.
			if (initializeGrid || (fStaticCount < oldStaticCount)) {
				initGrid(rows, columns);
			}

			if (!fImage.isMutable()) {
				createImageCache();
			}
		}
	}

	private void createImageCache() {
		// One slot per static tile plus the unused slot 0, matching the numbering used in paint.
		fImageCache = new Image[fStaticCount + 1]; // index 0 = empty tile

		// only static tiles in cache
		int nextImageCacheIndex = 1;

		// image dimensions divide evenly by the tile size
		int imageCols = fImage.getWidth() / fTileWidth;
		int imageRows = fImage.getHeight() / fTileHeight;

		int iYOffset = 0;

		// Filling row by row keeps cache slot numbers in the same order as the tile numbers in
		// paint.
		for (int r = 0; r < imageRows; r++) {
			int iXOffset = 0; // reset horizontal offset
			for (int c = 0; c < imageCols; c++) {
				// construct image and store it
				fImageCache[nextImageCacheIndex++] = Image.createImage(fImage,
						iXOffset, iYOffset, fTileWidth, fTileHeight, 0);
				iXOffset += fTileWidth;
			}

			iYOffset += fTileHeight;
		}
	}

	// non-standard accessor
	// Coordinates are relative to the tiled layer's origin.
	void getRGB(int[] bits, int xo, int yo, int width, int height) {
		synchronized (fLock) {
			// The first and last tile indices are both inclusive. With 16-pixel tiles, xo 20 and
			// width 30, tiles 1 to 3 are covered and xdo is 4.
			int startingTileX = xo / fTileWidth;
			int endingTileX = (xo + width - 1) / fTileWidth;
			int startingTileY = yo / fTileHeight;
			int endingTileY = (yo + height - 1) / fTileHeight;

			// This is the pixel offset of the requested area inside its first tile.
			int xdo = xo - (startingTileX * fTileWidth);
			int ydo = yo - (startingTileY * fTileHeight);

			int imageWidth = fImage.getWidth() / fTileWidth;
			int rowOffset = 0; // offset in bits of the row of tiles

			for (int yi = startingTileY; yi <= endingTileY; yi++) {
				int tilesrcHeight = fTileHeight;
				int tileydo = 0;
				if (yi == startingTileY) {
					tilesrcHeight = fTileHeight - ydo;
					tileydo = ydo;
				}
				if (yi == endingTileY) {
					tilesrcHeight -= (endingTileY + 1) * fTileHeight - (yo + height);
				}
				int offset = rowOffset; // offset to start write into bits

				for (int xi = startingTileX; xi <= endingTileX; xi++) {
					int tileValue = fGrid[yi][xi];
					if (tileValue < 0)
						tileValue = getAnimatedTile(tileValue);

					// clip the first and last tiles to the requested area
					int tilesrcWidth = fTileWidth;
					int tilexdo = 0;
					if (xi == startingTileX) {
						// In the example above the first tile supplies 16 - 4 = 12 columns.
						tilesrcWidth = fTileWidth - xdo;
						tilexdo = xdo;
					}
					if (xi == endingTileX) {
						// This trims whatever the last tile extends past xo + width. In the
						// example that is 16 - (4*16 - 50) = 2 columns, giving 12 + 16 + 2 =
						// 30 in total. When only one tile is covered, both trims apply to it.
						tilesrcWidth -= (endingTileX + 1) * fTileWidth - (xo + width);
					}

					// An empty cell leaves its pixels in bits as they are.
					if (tileValue != 0) {
						int tileColumn = ((tileValue - 1) % imageWidth) * fTileWidth + tilexdo;
						int tileRow = ((tileValue - 1) / imageWidth) * fTileHeight + tileydo;
						fImage.getRGB(bits, offset, width, tileColumn,
								tileRow, tilesrcWidth, tilesrcHeight);
					}
					offset += tilesrcWidth;
				}
				rowOffset += tilesrcHeight * width;
			}
		}
	}
}
