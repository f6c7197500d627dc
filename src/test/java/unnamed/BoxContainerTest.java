/*
 * Checks how BoxContainer lays out and paints its children on the emulated screen. Each test
 * builds a root box the way PlayerMIDlet does and adds Probe items whose host scene bounds give
 * their placement. It then paints the View into an off-screen image and reads back the areas the
 * probes got, their paint order, or pixel colours. Direction 1 stacks vertically, 2 horizontally,
 * and 0 places items by scene bounds in depth order; overflow draws the scroll indicator.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.Before;
import org.junit.Test;

public class BoxContainerTest
{
	/** item de test : note la zone reçue et l'ordre de dessin, prend la hauteur donnée */
	static final class Probe extends Item
	{
		int[] area;
		int order, height;

		Probe (Host host, int height)
		{
			super (host);
			this.height = height;
		}

		public void paint (Graphics g, int[] area)
		{
			this.area = new int[] {area[0], area[1], area[2], area[3]};
			// painted is static and reset by paint(), so order is each probe's rank within one
			// paint pass.
			order = painted++;
			// Writing area[3] back is how an item reports the height it took, which the box uses
			// to place the next one.
			area[3] = height;
		}
	}

	static int painted;
	private Context context;
	private ExecActor host;
	private BoxContainer box;
	private Image screen;

	@Before
	public void setUp () throws Exception
	{
		Phone.start ();
		context = new Context ();
		context.canvas = new View ();
		screen = Image.createImage (context.canvas.getWidth (), context.canvas.getHeight ());
	}

	/** le conteneur racine de l'écran, comme PlayerMIDlet le fait */
	private void box (int direction, int spacing, int height) throws Exception
	{
		// The height argument becomes the box's scene height; the width is fixed at 100.
		host = Phone.host (context, "<Box/>", new int[] {0, 0, 100, height, 0});
		box = new BoxContainer (host, direction, spacing);
		host.content = box;
		box.attach (host);
		context.canvas.addChild (box, 0);
	}

	private Probe add (int[] bounds, int height) throws Exception
	{
		Probe probe = new Probe (Phone.host (context, "<Text/>", bounds), height);
		box.addChild (probe, 0);
		return probe;
	}

	private void paint ()
	{
		painted = 0;
		context.canvas.paint (screen.getGraphics ());
	}

	private int pixel (int x, int y)
	{
		int[] rgb = new int[1];
		screen.getRGB (rgb, 0, 1, x, y, 1, 1);
		// Alpha is masked off so colours compare as RRGGBB.
		return rgb[0] & 0xFFFFFF;
	}

	@Test
	public void stacksByPositionWithSpacingOrPlacesByScene () throws Exception
	{
		box (1, 2, 50);
		Probe low = add (new int[] {5, 20, 30, 10, 0}, 10), high = add (new int[] {0, 10, 40, 10, 0}, 12);
		paint ();
		// high keeps its scene y 10; low then comes at 10 + 12 (high's reported height) + spacing
		// 2 = 24, with its own x 5.
		assertArrayEquals (new int[] {0, 10, 40, 0}, high.area);
		assertArrayEquals (new int[] {5, 24, 30, 0}, low.area);

		box (2, 3, 50);
		Probe right = add (new int[] {9, 1, 30, 8, 0}, 0), left = add (new int[] {0, 2, 40, 9, 0}, 0);
		paint ();
		assertArrayEquals (new int[] {0, 2, 40, 9}, left.area);
		// Horizontally, right comes at left's width 40 + spacing 3 = 43 and keeps its scene y 1.
		assertArrayEquals (new int[] {43, 1, 30, 8}, right.area);

		box (0, 0, 50);
		Probe front = add (new int[] {7, 8, 9, 10, 2}, 0), back = add (new int[] {1, 2, 3, 4, 1}, 0);
		paint ();
		// With direction 0, back (depth 1) is painted before front (depth 2), each at its own
		// scene bounds.
		assertEquals (0, back.order);
		assertEquals (1, front.order);
		assertArrayEquals (new int[] {7, 8, 9, 10}, front.area);
	}

	@Test
	public void overflowShowsTheIndicatorAndScrollToFocusShifts () throws Exception
	{
		int w = screen.getWidth (), h = screen.getHeight ();
		box (1, 0, h + 30);
		// Two probes each a screen high stack to 2h, more than the screen, so the vertical
		// indicator is drawn.
		Probe first = add (new int[5], h);
		add (new int[5], h);
		paint ();
		assertEquals (0x808080, pixel (w - 2, 2)); // curseur en haut
		assertEquals (0xFFFFFF, pixel (w - 2, h - 5));

		box.scrollToFocus ();
		assertEquals (30, box.scrollY);
		paint ();
		// After the shift of 30, the first probe is drawn 30 pixels above the top.
		assertEquals (-30, first.area[1]);
		assertEquals (0xFFFFFF, pixel (w - 2, 2));
	}

	@Test
	public void removeChildAndRelease () throws Exception
	{
		box (1, 0, 50);
		Probe gone = add (new int[5], 10), kept = add (new int[5], 10);
		box.removeChild (gone, 0, 0, 10, 10);
		paint ();
		assertFalse (box.containsChild (gone));
		// gone was removed before painting, so it never got an area, and kept is painted first.
		assertNull (gone.area);
		assertEquals (0, kept.order);

		host.releaseContent ();
		assertNull (box.host);
		// After release, getBounds hands back the localBounds array itself.
		assertSame (box.localBounds, box.getBounds ());
	}
}
