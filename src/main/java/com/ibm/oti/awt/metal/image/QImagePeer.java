package com.ibm.oti.awt.metal.image;

import com.ibm.oti.awt.metal.AWTPeer;
import com.ibm.oti.awt.metal.graphics.Device;
import com.ibm.oti.awt.metal.graphics.GraphicsPeer;
import com.ibm.oti.awt.metal.qt.OS;

import java.awt.image.ColorModel;
import java.awt.image.DirectColorModel;
import java.awt.image.IndexColorModel;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLDecoder;

/**
 * Image peer that wraps a Qt QImage.
 */ 
class QImagePeer extends ImagePeer {
	// creates an image from a file name given as a QString
	public static final native int c1375(int qstring);
	// creates an image from encoded image data
	public static final native int c1375(byte[] image);
	// creates an image from raw pixel data and an optional color table
	public static final native int c1375(byte[] image, int depth,
		int width, int height, int numColors, int[] colors, boolean hasAlpha);
	// creates an empty image
	public static final native int c1375(int width, int height, int depth, int packed, int color);
	// disposes the image
	public static final native void c1376(int qPtr);
	// bytes per scanline
	public static final native int c1377(int qPtr);
	// color table as r,g,b triples
	public static final native int[] c1378(int qPtr);
	// copies the image
	public static final native int c1379(int qPtr);
	// copies a part of the image
	public static final native int c1379(int qPtr, int x, int y, int width, int height, int scanLineWidth);
	// depth
	public static final native int c1380(int qPtr);
	// fills the image with a color
	public static final native void c1381(int qPtr, int rgb);
	// height
	public static final native int c1382(int qPtr);
	// raw pixel data
	public static final native byte[] c1383(int qPtr);
	// whether the image is null
	public static final native boolean c1384(int qPtr);
	// flips the image
	public static final native int c1385(int qPtr, boolean isHorizontal, boolean isVertical);
	// number of colors
	public static final native int c1386(int qPtr);
	// reads a pixel
	public static final native int c1387(int qPtr, int x, int y);
	// writes a pixel
	public static final native int c1388(int qPtr, int x, int y, int rgb);
	// scales the image
	public static final native int c1389(int qPtr, int destWidth, int destHeight);
	// transparent pixel index
	public static final native int c1390(int qPtr);
	// width
	public static final native int c1391(int qPtr);
	/**
	 * Returns a copy of srcImage, or null when the copy is a null image. The null copy is disposed
	 * first so its native handle is not leaked.
	 */
	static QImagePeer fromQImagePeer(QImagePeer srcImage) {
		QImagePeer image = new QImagePeer(srcImage);
		if (image.isNull()) {
			image.dispose();
			image = null;
		}
		return image;
	}
	static QImagePeer fromQPixmapPeer(QPixmapPeer pixmap) {
		return QPixmapPeer.toQImagePeer(pixmap);
	}
	/**
	 * Copies the native image of srcImage while holding the application lock. The new peer gets
	 * its own handle, independent of the source.
	 */
	private QImagePeer(QImagePeer srcImage) {
		int h;
		OS.lock(Device.qApp);
		try {
				h = c1379(srcImage.handle);
				_setHandle(h);
			} finally {
				OS.unlock(Device.qApp, true);
			}
	}


	QImagePeer(int qPtr) {
		super(qPtr);
	}

	QImagePeer(int _width, int _height, int _depth) {
		int h;
		OS.lock(Device.qApp);
		try {
			h = c1375(_width, _height, _depth, 0, 0);
			_setHandle(h);
		} finally {
			OS.unlock(Device.qApp, true);
		}
	}
								
	QImagePeer(byte[] image){
		createImageFromData(image);
	}
	
	QImagePeer(String filename){
		createImageFromFile(filename);
	}
 
	QImagePeer (URL url){
		if(url.getProtocol().equals("file")){
			//file URLs are loaded through their path instead of a stream
			String path = url.getPath();
			try {
				path = URLDecoder.decode(path.replace("+", "%2B"), "UTF-8");
			} catch (Exception e) {
				// the path is used as given
			}
			createImageFromFile(path);
		}else{
			createImageFromURL(url);
		}
	}
	
	QImagePeer (byte[] image, ColorModel colorModel, int width, int height){
		createImageFromData(image, colorModel, width, height);
	}
	
	/**
	 * Builds the native image from raw pixels laid out as colorModel describes. For an
	 * IndexColorModel the palette is passed as ARGB entries. For a DirectColorModel only the alpha
	 * flag and depth are passed, with no table.
	 */
	void createImageFromData(byte[] image, ColorModel colorModel, int width, int height){
		int colors[] = null;
		int depth = colorModel.getPixelSize();
		boolean hasAlpha = false;
		int numColors = 0;
		if (colorModel instanceof IndexColorModel) {
			IndexColorModel indicm = (IndexColorModel) colorModel; 
			numColors = indicm.getMapSize();
			colors = new int[numColors];
			byte r[] = new byte[numColors];
			byte g[] = new byte[numColors];
			byte b[] = new byte[numColors];
			indicm.getReds(r);
			indicm.getGreens(g);
			indicm.getBlues(b);
			int transparent_pixel = indicm.getTransparentPixel();
			// The native call is told about alpha only when the palette has a transparent entry.
			hasAlpha = (transparent_pixel != -1);
			for (int i = 0; i < numColors; i++) {
				// The transparent entry gets alpha 0 and every other entry gets 0xFF. For example,
				// red at a non-transparent index becomes 0xFFFF0000.
				byte alpha = i == transparent_pixel ? (byte) 0 : (byte) 255;
				int colorEntry = (alpha << 24) | ((r[i] & 0xFF) << 16) | ((g[i] & 0xFF) << 8)| (b[i] & 0xFF);
				colors[i] = colorEntry;
			}
		} else if(colorModel instanceof DirectColorModel){
			DirectColorModel dircm = (DirectColorModel) colorModel;
			hasAlpha = dircm.hasAlpha();
			//24 bit direct color data is handed over as 32 bit depth
			if (depth == 24) {
				depth = 32;
			}
		}
		OS.lock(Device.qApp);
		try {
			int h = c1375(image,depth, width, height, numColors, colors, hasAlpha);
			_setHandle(h);
		} finally {
			OS.unlock(Device.qApp, true);
		}
	}

	void createImageFromData(byte[] image){
		OS.lock(Device.qApp);
		try {
			int h = c1375(image);
			_setHandle(h);
		} finally {
			OS.unlock(Device.qApp, true);
		}
	}
	
	
	/**
	 * The QString made from filename is released right after the image is created from it.
	 */
	void createImageFromFile(String filename){
		OS.lock(Device.qApp);	
		try {
			int q = OS.a1267(filename);
			int h = c1375(q);
			_setHandle(h);
			OS.a1268(q);
		} finally {
			OS.unlock(Device.qApp, true);
		}		
	}
	
	/**
	 * A read failure is not reported here. The image is built from zero bytes instead of throwing.
	 */
	void createImageFromURL(URL url){
		byte[] b;
		try {
			b = getBytes(url);
		} catch (IOException e) {
			b = new byte[0];
		}
		createImageFromData(b);
	}
	
	/**
	 * Reads the stream in 1024-byte chunks until end of stream and returns all bytes read.
	 */
	byte[] getBytes(URL url) throws IOException{
		byte[] buf = new byte[1024];
		InputStream is = url.openStream();
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			do {
				int nRead = is.read(buf);
				if (nRead == -1)
					break;
				bos.write(buf, 0, nRead);
			} while (true);
			return bos.toByteArray();
		} finally {
			is.close();
		}
	}
	
	boolean isQImage(){
		return true;
	}
	
	/**
	 * Set by setRGB and fill so that the cached renderable peer is rebuilt before the next draw.
	 */
	boolean dirty = false;

	boolean isDirty() {
		return dirty;
	}
	
	void setDirty(boolean newDirty) {
		dirty = newDirty;
	}

	ImagePeer renderablePeer;
	
	/**
	 * Returns a renderable copy of this image and rebuilds it only after a change. The old copy is
	 * disposed before it is replaced.
	 */
	ImagePeer getRenderablePeer() {
		if (isDirty() || renderablePeer == null) {
			if (renderablePeer != null) {
				renderablePeer.dispose();
				renderablePeer = null;
			}
			renderablePeer = QPixmapPeer.fromQImagePeer(this);
			setDirty(false);
		}
		return renderablePeer;
	}

	boolean _isNull() {
		boolean isNull = c1384(handle);
		return isNull;
	}

	/**
	 * Also disposes the cached renderable peer, because it is owned by this image.
	 */
	void _dispose() {
		c1376(handle);
		if (renderablePeer != null) {
			renderablePeer.dispose();
			renderablePeer = null;
		}
	}

	/**
	 * Caches geometry and a snapshot of the pixel bytes. Reads of the bytes call refreshData again
	 * so that later writes are seen.
	 */
	void _init(){
		y = 0;
		x = 0;
		width = c1391(handle);
		height = c1382(handle);
		depth = c1380(handle);
		bytesPerLine = c1377(handle);
		numColors = c1386(handle);
		refreshData();
	}
	int numColors;
	int bytesPerLine;
	byte[] data;
	/**
	 * Counts the padded scanline length, not width times bytes per pixel. For example,
	 * bytesPerLine 12 and height 10 give 120.
	 */
	public int getSize() {
		return bytesPerLine * height;
	}

	public ColorModel getColorModel() {
		// Images without a color table are described as RGB with no alpha mask.
		if (numColors == 0) {
			return new DirectColorModel(depth, 0xFF0000, 0x00FF00, 0x0000FF);
		} else {
			int[] colors = null;
			int alpha = -1;
			OS.lock(Device.qApp);
			try {
				colors = c1378(handle);
				alpha = c1390(handle);
			} finally {
				OS.unlock(Device.qApp, true);
			}
			// The native table holds r,g,b triples, so 9 ints give 3 entries.
			int size = colors.length / 3;
			byte r[] = new byte[size];
			byte g[] = new byte[size];
			byte b[] = new byte[size];
			for (int i = 0; i < size; i++) {
				r[i] = (byte) (colors[i * 3] & 0xFF);
				g[i] = (byte) (colors[i * 3 + 1] & 0xFF);
				b[i] = (byte) (colors[i * 3 + 2] & 0xFF);
			}
			// A transparent index beyond the table is treated as no transparent pixel.
			if(alpha >= size){
				alpha = -1;
			}
			return new IndexColorModel(depth, size, r, g, b, alpha);
		}
	}

	/** 
	 * Write the pixel values starting at (x,y) into pixels starting at startindex,
	 * one byte per pixel.
	 */
	public void getPixels(int x, int y, int _width, byte[] pixels, int startindex) {
		if (pixels == null) {
			AWTPeer.error(4);
		}
		// Reads a fresh copy of the pixel bytes so that pixels written by setRGB or fill are
		// returned.
		refreshData();
		// Reading continues past the end of a scanline onto the next one, so _width may exceed
		// width - x.
		if (_width < 0 || x >= width || y >= height || x < 0 || y < 0) {
			AWTPeer.error(5);
		}
		if (_width == 0)
			return;
		int bitPos = 0;
		int i = startindex;
		int _x = x;	// index to pixel data for current scanline
		int _y = y;	// scanline number
		int n = _width;
		int offset = 0;
		int byte_offset = 0;

		if (depth == 1) {
			// 1-bit pixels are packed most significant bit first. For example, x = 10 reads byte 1
			// of the scanline with mask 1 << 5.
			byte_offset = (_y * bytesPerLine) + (x >> 3);
			int value = data[byte_offset] & 0xFF;
			while (n > 0) {
				bitPos = 1 << (7 - (_x & 0x7));
				if ((value & bitPos) == 0) {
					pixels[i] = 0;
				} else {
					pixels[i] = 1;
				}
				i++;
				n--;
				_x++;

				/* advance to next scanline if at end of scanline */
				if (_x >= width) {
					_y++;
					// Each new scanline starts at _y * bytesPerLine, which skips any padding at
					// the end of the previous line.
					byte_offset = _y * bytesPerLine;
					if (n > 0)
						value = data[byte_offset] & 0xFF;
					_x = 0;
				} else {
					/* advance to next byte in data if at end of byte */
					if (bitPos == 1) {
						byte_offset++;
						if (n > 0)
							value = data[byte_offset] & 0xFF;
					}
				}
			}
			return;
		}
		if (depth == 2) {

			/* get byte containing first pixel */
			byte_offset = _y * bytesPerLine + (x >> 2);
			int value = data[byte_offset] & 0xFF;
			while (n > 0) {

				/*
				 * get starting bit position of pixel. Bit position is
				 * calculated based on the x position within the byte.
				 */
				offset = 3 - (_x % 4);
				bitPos = 0x3 << (offset * 2);
				pixels[i] = (byte) ((value & bitPos) >> (offset * 2));
				i++;
				n--;
				_x++;
				/* advance to next scanline if at end of scanline */
				if (_x >= width) {
					_y++;
					byte_offset = _y * bytesPerLine;
					if (n > 0)
						value = data[byte_offset] & 0xFF;
					_x = 0;
				} else {
					/* advance to next byte in data if at end of byte */
					if (offset == 0) {
						byte_offset++;
						value = data[byte_offset] & 0xFF;
					}
				}
			}
			return;
		}
		if (depth == 4) {
			// Two 4-bit pixels per byte, with the high nibble first. An odd x starts on a low
			// nibble, which is read alone before the pair loop.
			byte_offset = _y * bytesPerLine + (x >> 1);
			int value;
			if ((x & 1) == 1) {
				value = data[byte_offset] & 0xFF;
				pixels[i] = (byte) (value & 0xF);
				i++;
				n--;
				_x++;
				/* advance to next scanline if at end of scanline */
				if (_x >= width) {
					_y++;
					byte_offset = _y * bytesPerLine;
					_x = 0;
				} else {
					byte_offset++;
				}
			}
			// Takes high then low nibble of each byte. A line end between them moves to the next
			// scanline without reading the low nibble.
			while (n > 1) {
				value = data[byte_offset] & 0xFF;
				pixels[i] = (byte) (value >> 4);
				i++;
				n--;
				_x++;
				/* advance to next scanline if at end of scanline */
				if (_x >= width) {
					_y++;
					byte_offset = _y * bytesPerLine;
					_x = 0;
					continue;
				}
				pixels[i] = (byte) (value & 0xF);
				i++;
				n--;
				_x++;

				/* advance to next scanline if at end of scanline */
				if (_x >= width) {
					_y++;
					byte_offset = _y * bytesPerLine;
					_x = 0;
				} else {
					byte_offset++;
				}
			}
			// One pixel is left over, and it is always a high nibble.
			if (n > 0) {
				value = data[byte_offset] & 0xFF;
				pixels[i] = (byte) (value >> 4);
			}
			return;
		}
		if (depth == 8) {
			byte_offset = _y * bytesPerLine + (x);
			for (int j = 0; j < _width; j++) {
				// Copies the raw byte, so values of 128 and above come back negative.
				pixels[i] = data[byte_offset];
				i++;
				_x++;
				if (_x >= width) {
					_y++;
					byte_offset = _y * bytesPerLine;
					_x = 0;
				} else {
					byte_offset++;
				}
			}
			return;
		}
		AWTPeer.error(38);
	}

	public void getPixels(int x, int y, int _width, int[] pixels, int startIndex){
		if (pixels == null) {
			AWTPeer.error(4);
		}
		if (_width < 0 || x >= width || y >= height || x < 0 || y < 0) {
			AWTPeer.error(5);
		}
		if (_width == 0)
			return;
		// Up to 10 pixels are read one at a time through the native call. Wider reads decode a
		// copy of the whole image instead.
		if (_width > 10){
			getPixelsFromBuffer(  x,  y,  _width, pixels, startIndex);
			return;
		}
		OS.lock(Device.qApp);
		try{

		int i = startIndex;
		int _x = x;	// index to pixel for current scanline
		int _y = y;	// scanline number
		int n = _width;
		while(n>0){
			int colorValue = c1387(handle, _x, _y);
			pixels[i] = colorValue;
			i++;
			n--;
			_x++;
			/* advance to next scanline if at end of scanline */
			if (_x >= width) {
				_y++;
				_x = 0;
			}
			// Stops at the end of the image rather than reading past the last scanline.
			if(_y >= height){
				return;
			}
		}
		}finally{
			OS.unlock(Device.qApp, true);			
		}
		
	}

	void getPixelsFromBuffer(int x, int y, int _width, int[] pixels, int startindex) {
		if (pixels == null) {
			AWTPeer.error(4);
		}
		if (_width < 0 || x >= width || y >= height || x < 0 || y < 0) {
			AWTPeer.error(5);
		}
		if (_width == 0)
			return;
		refreshData();
		int bitPos = 0;
		int i = startindex;
		int _x = x;	// index to pixel data for current scanline
		int _y = y;	// scanline number
		int n = _width;
		int offset = 0;
		int byte_offset = 0;

		if (depth == 1) {
			byte_offset = (_y * bytesPerLine) + (x >> 3);
			int value = data[byte_offset] & 0xFF;
			while (n > 0) {
				bitPos = 1 << (7 - (_x & 0x7));
				if ((value & bitPos) == 0) {
					pixels[i] = 0;
				} else {
					pixels[i] = 1;
				}
				i++;
				n--;
				_x++;

				/* advance to next scanline if at end of scanline */
				if (_x >= width) {
					_y++;
					byte_offset = _y * bytesPerLine;
					if (n > 0)
						value = data[byte_offset] & 0xFF;
					_x = 0;
				} else {
					/* advance to next byte in data if at end of byte */
					if (bitPos == 1) {
						byte_offset++;
						if (n > 0)
							value = data[byte_offset] & 0xFF;
					}
				}
			}
			return;
		}
		if (depth == 2) {

			/* get byte containing first pixel */
			byte_offset = _y * bytesPerLine + (x >> 2);
			int value = data[byte_offset] & 0xFF;
			while (n > 0) {

				/*
				 * get starting bit position of pixel. Bit position is
				 * calculated based on the x position within the byte.
				 */
				offset = 3 - (_x % 4);
				bitPos = 0x3 << (offset * 2);
				pixels[i] = (byte) ((value & bitPos) >> (offset * 2));
				i++;
				n--;
				_x++;
				/* advance to next scanline if at end of scanline */
				if (_x >= width) {
					_y++;
					byte_offset = _y * bytesPerLine;
					if (n > 0)
						value = data[byte_offset] & 0xFF;
					_x = 0;
				} else {
					/* advance to next byte in data if at end of byte */
					if (offset == 0) {
						byte_offset++;
						value = data[byte_offset] & 0xFF;
					}
				}
			}
			return;
		}
		if (depth == 4) {
			byte_offset = _y * bytesPerLine + (x >> 1);
			int value;
			if ((x & 1) == 1) {
				value = data[byte_offset] & 0xFF;
				pixels[i] = value & 0xF;
				i++;
				n--;
				_x++;
				/* advance to next scanline if at end of scanline */
				if (_x >= width) {
					_y++;
					byte_offset = _y * bytesPerLine;
					_x = 0;
				} else {
					byte_offset++;
				}
			}
			while (n > 1) {
				value = data[byte_offset] & 0xFF;
				pixels[i] = value >> 4;
				i++;
				n--;
				_x++;
				/* advance to next scanline if at end of scanline */
				if (_x >= width) {
					_y++;
					byte_offset = _y * bytesPerLine;
					_x = 0;
					continue;
				}
				pixels[i] = value & 0xF;
				i++;
				n--;
				_x++;

				/* advance to next scanline if at end of scanline */
				if (_x >= width) {
					_y++;
					byte_offset = _y * bytesPerLine;
					_x = 0;
				} else {
					byte_offset++;
				}
			}
			if (n > 0) {
				value = data[byte_offset] & 0xFF;
				pixels[i] = value >> 4;
			}
			return;
		}
		if (depth == 8) {
			byte_offset = _y * bytesPerLine + (x);
			for (int j = 0; j < _width; j++) {
				// Masked so that palette indices come back in the range 0..255.
				pixels[i] = data[byte_offset] & 0xFF;
				i++;
				_x++;
				if (_x >= width) {
					_y++;
					byte_offset = _y * bytesPerLine;
					_x = 0;
				} else {
					byte_offset++;
				}
			}
			return;
		}
		if (depth == 16) {
			byte_offset = _y * bytesPerLine + (x * 2);
			int value;
			for (int j = 0; j < _width; j++) {
				// 16-bit pixels are stored low byte first.
				value = ((data[byte_offset + 1] & 0xFF) << 8) + (data[byte_offset] & 0xFF);
				pixels[i] = value;
				i++;
				_x++;
				if (_x >= width) {
					_y++;
					byte_offset = _y * bytesPerLine;
					_x = 0;
				} else {
					byte_offset += 2;
				}
			}
			return;
		}
		if (depth == 24) {
			byte_offset = _y * bytesPerLine + (x * 3);
			int value;
			for (int j = 0; j < _width; j++) {
				// 24-bit pixels are stored as three bytes, most significant first.
				value = ((data[byte_offset] & 0xFF) << 16)
						+ ((data[byte_offset + 1] & 0xFF) << 8)
						+ (data[byte_offset + 2] & 0xFF);
				pixels[i] = value;
				i++;
				_x++;
				if (_x >= width) {
					_y++;
					byte_offset = _y * bytesPerLine;
					_x = 0;
				} else {
					byte_offset +=3;
				}
			}
			return;
		}
		if (depth == 32) {
			byte_offset = _y * bytesPerLine + (x * 4);
			i = startindex;
			int value;
			for (int j = 0; j < _width; j++) {
				// 32-bit pixels are stored low byte first. Byte 3 becomes bits 24..31 of the
				// returned value.
				value = ((data[byte_offset + 3] & 0xFF) << 24)
						+ ((data[byte_offset + 2] & 0xFF) << 16)
						+ ((data[byte_offset + 1] & 0xFF) << 8)
						+ (data[byte_offset + 0] & 0xFF);
				pixels[i] = value;
				i++;
				_x++;
				if (_x >= width) {
					_y++;
					byte_offset = _y * bytesPerLine;
					_x = 0;
				} else {
					byte_offset +=4;
				}
			}
			return;
		}
		AWTPeer.error(38);
		
	}
	
	public void drawImage(GraphicsPeer gc, int srcX, int srcY, int width,
			int height, int destX, int destY) {
		// When no renderable copy is available, draws straight from the native image, and only
		// while the painter is active.
		ImagePeer transientPeer = getRenderablePeer();
		if (transientPeer == null) {
			OS.lock(Device.qApp);
			try {					
				if (gc._isPainterActive())
					GraphicsPeer.b1349(gc.handle, destX, destY, handle, srcX,
							srcY, width, height);
			} finally {
				OS.unlock(Device.qApp, true);
			}
		} else {
			transientPeer.drawImage(gc, srcX, srcY, width, height, destX, destY);
		}
	}

	public ImagePeer scaledTo(int destWidth, int destHeight) {
		OS.lock(Device.qApp);
		try {
			return new QImagePeer(c1389(handle,destWidth, destHeight));
		} finally {
			OS.unlock(Device.qApp, true);
		}
	}
	public ImagePeer scaledTo(int x, int y, int xWidth, int yHeight, int destWidth, int destHeight) {
		OS.lock(Device.qApp);
		try {
			// A subrectangle is first copied into a temporary image, which is scaled and then
			// disposed. The full image is scaled directly.
			if(x!=0||y!=0||xWidth!=width||yHeight!=height){
				//then we need to create a clipped image first
				ImagePeer tempImage = new QImagePeer(c1379(handle,x,y,xWidth,yHeight,0));
				ImagePeer scaled = tempImage.scaledTo(destWidth, destHeight);				
				tempImage.dispose();
				return scaled;
			}else{
				return scaledTo(destWidth, destHeight);				
			}
		} finally {
			OS.unlock(Device.qApp, true);
		}
	}

	public ImagePeer flip(boolean horizontal, boolean vertical, int x, int y,
			int width, int height) {
			OS.lock(Device.qApp);
			try {
				return new QImagePeer(c1385(handle, horizontal, vertical));
			} finally {
				OS.unlock(Device.qApp, true);
			}
	}

	public void setRGB(int x, int y, int color) {
		// Marked dirty before the write so that the next draw rebuilds the renderable copy.
		setDirty(true);
		OS.lock(Device.qApp);
		try {
			c1388(this.handle,x,y,color);
		} finally {
			OS.unlock(Device.qApp, true);
		}
	}

	public void fill(int r, int g, int b, int a) {
		this.setDirty(true);
		// The alpha argument is not used. r, g and b are not masked, so each is expected to be in
		// the range 0..255.
		int rgb = (r << 16 | g << 8 | b);
		OS.lock(Device.qApp);
		try {
			c1381(this.handle,rgb);
		} finally {
			OS.unlock(Device.qApp, true);
		}
	}
	
	void refreshData(){
		OS.lock(Device.qApp);
		try {
			this.data = c1383(handle);
		} finally {
			OS.unlock(Device.qApp, true);
		}		
	}
}
