/*
 * Checks the game layers pixel by pixel. Test images are built from ARGB arrays, encoded as PNG
 * and loaded with Image.createImage as a resource would be. paint draws a layer into a mutable
 * image over black and reads it back with getRGB. The tests cover sprite frames, sequences,
 * transforms and the reference pixel; rectangle and pixel collisions between sprites, images and
 * tiled layers; tiled-layer cells and animated tiles; and layer-manager order, view window and
 * translation.
 */
package javax.microedition.lcdui.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;

import javax.imageio.ImageIO;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.Test;

/**
 * Sprites, tiled layers and layer managers as a MIDlet uses them, painted into mutable images.
 */
public class GameTest {

	/**
	 * ARGB values with full alpha. CLEAR is fully transparent, so pixel-level collision tests
	 * ignore it.
	 */
	static final int RED = 0xFFFF0000, GREEN = 0xFF00FF00, BLUE = 0xFF0000FF, WHITE = 0xFFFFFFFF, CLEAR = 0;

	/** An immutable image from ARGB rows, through PNG as a MIDlet's resource would be. */
	static Image png(int width, int[] argb) throws Exception {
		// argb.length / width is the row count, so argb must hold whole rows.
		BufferedImage image = new BufferedImage(width, argb.length / width, BufferedImage.TYPE_INT_ARGB);
		image.setRGB(0, 0, width, argb.length / width, argb, 0, width);
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		ImageIO.write(image, "png", bytes);
		return Image.createImage(bytes.toByteArray(), 0, bytes.size());
	}

	/** Three 2x2 frames side by side: red, green, blue, each with a white top-left pixel. */
	static Image frames() throws Exception {
		// Frame n spans columns 2n and 2n+1. Row 0 is white then the frame colour, and row 1 is
		// all frame colour, so in a 2x2 paint index 1 is the frame's top right and index 3 its
		// bottom right.
		return png(6, new int[] {WHITE, RED, WHITE, GREEN, WHITE, BLUE, RED, RED, GREEN, GREEN, BLUE, BLUE});
	}

	static int[] paint(Layer layer, int width, int height) {
		Image canvas = Image.createImage(width, height);
		Graphics g = canvas.getGraphics();
		// Black is filled first, so pixels the layer leaves transparent read back as 0xFF000000.
		g.setColor(0);
		g.fillRect(0, 0, width, height);
		layer.paint(g);
		int[] pixels = new int[width * height];
		canvas.getRGB(pixels, 0, width, 0, 0, width, height);
		return pixels;
	}

	@Test
	public void spriteFramesSequencesTransformsAndReferencePixel() throws Exception {
		Sprite sprite = new Sprite(frames(), 2, 2);
		assertEquals(3, sprite.getRawFrameCount());
		// nextFrame moves from frame 0 to frame 1, the green frame.
		sprite.nextFrame();
		assertEquals(1, sprite.getFrame());
		assertEquals(GREEN, paint(sprite, 2, 2)[1]);
		sprite.setFrameSequence(new int[] {2, 0});
		assertEquals(2, sprite.getFrameSequenceLength());
		assertEquals(0, sprite.getFrame());
		// setFrameSequence resets to sequence index 0, and prevFrame wraps from 0 to index 1,
		// which is raw frame 0, red.
		sprite.prevFrame();
		assertEquals(1, sprite.getFrame());
		assertEquals(RED, paint(sprite, 2, 2)[3]);
		// setFrame indexes the sequence {2, 0}, so index 0 shows raw frame 2, blue.
		sprite.setFrame(0);
		assertEquals(BLUE, paint(sprite, 2, 2)[3]);

		sprite.defineReferencePixel(1, 0);
		sprite.setRefPixelPosition(5, 5);
		// With reference pixel (1, 0) placed at (5, 5), the frame's origin is x = 5 - 1 = 4 and y
		// = 5 - 0 = 5.
		assertEquals(4, sprite.getX());
		assertEquals(5, sprite.getY());
		sprite.setTransform(Sprite.TRANS_MIRROR);
		assertEquals(5, sprite.getRefPixelX());
		assertEquals(5, sprite.getRefPixelY());
		// Mirrored, the reference pixel is the frame's left column, so the frame moves to (5, 5)
		// and its white pixel to the top right.
		assertEquals(5, sprite.getX());
		int[] mirrored = paint(sprite, 8, 8);
		// Mirrored frame 2 has row 0 as BLUE, WHITE. At origin (5, 5), pixel (5, 5) is blue and
		// (6, 5) is white.
		assertEquals(BLUE, mirrored[5 * 8 + 5]);
		assertEquals(WHITE, mirrored[5 * 8 + 6]);

		sprite.setTransform(Sprite.TRANS_ROT90);
		// A rotated 2x2 frame keeps width 2, and the reference pixel again stays at x 5.
		assertEquals(2, sprite.getWidth());
		assertEquals(5, sprite.getRefPixelX());
		try {
			// Only raw frames 0 to 2 exist, so frame 3 is rejected.
			sprite.setFrameSequence(new int[] {3});
			fail();
		} catch (ArrayIndexOutOfBoundsException e) {
		}
	}

	@Test
	public void collisionsByRectangleAndByPixel() throws Exception {
		// A 2x2 sprite whose only opaque pixel is its top-left one.
		Image dot = png(2, new int[] {RED, CLEAR, CLEAR, CLEAR});
		Sprite a = new Sprite(dot);
		Sprite b = new Sprite(dot);
		b.setPosition(1, 1);
		// a covers (0..1, 0..1) and b covers (1..2, 1..2). Their only shared pixel, (1, 1), is
		// transparent in a, so only the rectangle test collides.
		assertTrue(a.collidesWith(b, false));
		assertFalse(a.collidesWith(b, true));
		b.setPosition(0, 0);
		assertTrue(a.collidesWith(b, true));
		b.setVisible(false);
		// An invisible sprite never collides.
		assertFalse(a.collidesWith(b, false));

		// The same overlap, tested against a bare image placed at (1, 1).
		assertTrue(a.collidesWith(dot, 1, 1, false));
		assertFalse(a.collidesWith(dot, 1, 1, true));
		assertTrue(a.collidesWith(dot, 0, 0, true));

		TiledLayer floor = new TiledLayer(2, 1, dot, 2, 2);
		floor.setPosition(2, 0);
		a.setPosition(1, 0);
		// floor covers x 2 to 5. a at x 1 overlaps only column 2, which is empty cell (0, 0), so
		// there is no collision.
		assertFalse(a.collidesWith(floor, true));
		floor.setCell(0, 0, 1);
		assertTrue(a.collidesWith(floor, false));
		// With tile 1 in the cell, the rectangles overlap, but a's column at x 2 is transparent.
		assertFalse(a.collidesWith(floor, true));
		a.setPosition(2, 0);
		// At x 2, a's opaque top-left meets the tile's opaque top-left.
		assertTrue(a.collidesWith(floor, true));

		// Over several cells: a tile opaque in its top half at cell (1, 0) of a layer at (0, 20),
		// and a 16x12 frame opaque in its left half.
		int[] tile = new int[8 * 8];
		int[] frame = new int[16 * 12];
		for (int i = 0; i < tile.length / 2; i++)
			tile[i] = RED;
		for (int i = 0; i < frame.length; i++)
			frame[i] = i % 16 < 8 ? RED : CLEAR;
		TiledLayer wall = new TiledLayer(4, 2, png(8, tile), 8, 8);
		wall.setPosition(0, 20);
		wall.setCell(1, 0, 1);
		Sprite wide = new Sprite(png(16, frame));
		// Cell (1, 0) covers x 8 to 15 and y 20 to 27, and is opaque for y 20 to 23. At x -6,
		// wide's opaque columns are -6 to 1; at -2 they are -2 to 5; neither reaches 8. At 2 they
		// are 2 to 9, which overlaps columns 8 and 9.
		wide.setPosition(-6, 14);
		assertFalse(wide.collidesWith(wall, true));
		wide.setPosition(-2, 14);
		assertFalse(wide.collidesWith(wall, true));
		wide.setPosition(2, 14);
		assertTrue(wide.collidesWith(wall, true));
	}

	@Test
	public void tiledLayerCellsFillAndAnimatedTiles() throws Exception {
		TiledLayer layer = new TiledLayer(3, 2, frames(), 2, 2);
		// Three columns of 2-pixel tiles give a width of 6.
		assertEquals(6, layer.getWidth());
		// All six cells get tile 2 (tiles are 1-based, so this is the green frame), and then cell
		// (2, 1) is emptied.
		layer.fillCells(0, 0, 3, 2, 2);
		layer.setCell(2, 1, 0);
		int animated = layer.createAnimatedTile(1);
		// Animated tile indices are negative and start at -1. This one first shows static tile 1,
		// red.
		assertEquals(-1, animated);
		layer.setCell(0, 1, animated);
		assertEquals(2, layer.getCell(1, 0));
		int[] pixels = paint(layer, 6, 4);
		// Index 1 is tile 2's top right, green. Row 2, column 1 is in the animated cell, showing
		// red. Row 3, column 5 is the empty cell, left black.
		assertEquals(GREEN, pixels[1]);
		assertEquals(RED, pixels[2 * 6 + 1]);
		assertEquals(0xFF000000, pixels[3 * 6 + 5]);
		layer.setAnimatedTile(animated, 3);
		assertEquals(3, layer.getAnimatedTile(animated));
		// Changing the animated tile to 3 changes every cell that holds -1, without setting any
		// cell.
		assertEquals(BLUE, paint(layer, 6, 4)[2 * 6 + 1]);
		try {
			// Only three static tiles exist, so 4 is out of range.
			layer.setCell(0, 0, 4);
			fail();
		} catch (IndexOutOfBoundsException e) {
		}
	}

	@Test
	public void layerManagerOrderViewWindowAndPaint() throws Exception {
		Sprite front = new Sprite(png(1, new int[] {RED}));
		Sprite back = new Sprite(png(2, new int[] {GREEN, GREEN, GREEN, GREEN}));
		Sprite middle = new Sprite(png(1, new int[] {BLUE}));
		LayerManager manager = new LayerManager();
		manager.append(front);
		manager.append(back);
		// insert at 1 places middle between front and back. Index 0 is painted on top.
		manager.insert(middle, 1);
		assertEquals(3, manager.getSize());
		assertSame(middle, manager.getLayerAt(1));
		manager.remove(middle);
		assertSame(back, manager.getLayerAt(1));

		back.setPosition(10, 10);
		front.setPosition(11, 11);
		// World (10, 10) maps to canvas (1, 1). Back fills canvas (1..2, 1..2), and front covers
		// canvas (2, 2). Canvas (3, 3) lies outside the window and stays the new image's white.
		manager.setViewWindow(10, 10, 2, 2);
		Image canvas = Image.createImage(4, 4);
		Graphics g = canvas.getGraphics();
		manager.paint(g, 1, 1);
		int[] pixels = new int[16];
		canvas.getRGB(pixels, 0, 4, 0, 0, 4, 4);
		assertEquals(GREEN, pixels[1 * 4 + 1]);
		assertEquals(RED, pixels[2 * 4 + 2]);
		assertEquals(WHITE, pixels[3 * 4 + 3]);
		// paint restores the translation it applied.
		assertEquals(0, g.getTranslateX());
		try {
			// After the remove only two layers remain, so index 2 is out of range.
			manager.getLayerAt(2);
			fail();
		} catch (IndexOutOfBoundsException e) {
		}
	}
}
