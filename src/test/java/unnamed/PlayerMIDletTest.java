/*
 * Starts PlayerMIDlet on the emulated phone with the bundled scene. It then compares the painted
 * View, pixel by pixel, with an image drawn by hand: a white background and three lines in the
 * default font in black.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.Test;

public class PlayerMIDletTest
{
	/** la scène livrée : ses textes empilés avec l'espacement 4, la variable visits développée */
	@Test
	public void startShowsTheSceneTexts () throws Exception
	{
		Phone.start ();
		PlayerMIDlet midlet = new PlayerMIDlet ();
		midlet.startApp ();
		Display display = Display.getDisplay (midlet);
		// Waits up to about 2 seconds, in 20 ms steps, for the View to become current.
		for (int wait = 0; display.getCurrent () == null && wait < 100; wait++)
			Thread.sleep (20); // setCurrent passe par la file d'événements
		View view = (View)display.getCurrent ();
		int w = view.getWidth (), h = view.getHeight ();
		Image shown = Image.createImage (w, h), expected = Image.createImage (w, h);
		view.paint (shown.getGraphics ());

		Graphics g = expected.getGraphics ();
		// Each line is the font height plus the box spacing 4, since the texts are stacked in a
		// vertical box.
		int line = Font.getDefaultFont ().getHeight () + 4;
		g.setColor (0xFFFFFF);
		g.fillRect (0, 0, w, h);
		g.setColor (0);
		g.drawString ("Bonjour", 0, 0, Graphics.TOP | Graphics.LEFT);
		g.drawString ("Visites : 1", 0, line, Graphics.TOP | Graphics.LEFT);
		g.drawString ("Fin", 0, 2 * line, Graphics.TOP | Graphics.LEFT);
		assertArrayEquals (pixels (expected), pixels (shown));
		// destroyApp frees the actors and hosts and saves the persistent variables.
		midlet.destroyApp (true);
	}

	static int[] pixels (Image image)
	{
		int[] rgb = new int[image.getWidth () * image.getHeight ()];
		image.getRGB (rgb, 0, image.getWidth (), 0, 0, image.getWidth (), image.getHeight ());
		return rgb;
	}
}
