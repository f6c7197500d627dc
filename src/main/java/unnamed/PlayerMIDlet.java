package unnamed;

import java.io.InputStreamReader;
import java.util.Vector;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

import org.kxml2.io.KXmlParser;
import org.xmlpull.v1.XmlPullParser;

/** lance le lecteur : la scène /scene.xml, son élément racine en conteneur, ses enfants en acteurs */
public final class PlayerMIDlet extends MIDlet
{
	/** attributs de la place d'un acteur dans la scène */
	private static final String[] SCENE_ATTRIBUTES = {"x", "y", "width", "height", "depth"};

	/** null jusqu'au premier startApp */
	private Context context;
	/** conteneur racine */
	private BoxContainer box;
	/** acteurs et hôtes créés, libérés par destroyApp */
	private Vector components = new Vector ();

	protected final void startApp () throws MIDletStateChangeException
	{
		// startApp runs again after a pause. The scene is built only once, and later calls only
		// show the canvas again.
		if (context == null)
			{
			context = new Context ();
			context.canvas = new View ();
			RichText document = new RichText ();
			try
				{
				KXmlParser parser = new KXmlParser ();
				// Any read or parse failure, including a missing resource, surfaces as
				// MIDletStateChangeException.
				parser.setInput (new InputStreamReader (getClass ().getResourceAsStream ("/scene.xml"), "UTF-8"));
				document.parse (parser);
				}
			catch (Exception exception)
				{
				throw new MIDletStateChangeException (exception.toString ());
				}
			int i = 0;
			// Skips whatever comes before the root start tag.
			while (document.getKind (i) != XmlPullParser.START_TAG)
				i++;
			Element root = (Element)document.getElement (i);
			// The root box fills the whole screen at depth 0.
			ExecActor box_host = createHost (root, new int[] {0, 0, context.canvas.getWidth (), context.canvas.getHeight (), 0});
			// Direction and spacing are 0 when absent or not numeric.
			box = new BoxContainer (box_host, box_host.owner.getIntAttribute ("direction"), box_host.owner.getIntAttribute ("spacing"));
			box_host.content = box;
			box.attach (box_host);
			context.canvas.addChild (box, 0);
			for (i = 0; i < root.size (); i++)
				if (root.getKind (i) == XmlPullParser.START_TAG)
					addActor ((Element)root.getElement (i), i);
			}
		Display.getDisplay (this).setCurrent (context.canvas);
	}

	/** une variable, ou un acteur dont le contenu va dans le conteneur */
	private void addActor (Element element, int index)
	{
		if (element.name.equals ("Var"))
			{
			PersistentVarActor var = new PersistentVarActor (context);
			var.definition = element;
			components.addElement (var);
			// A later Var with the same ID replaces the earlier one in the table. Only the exact
			// value "true" makes a variable persistent.
			context.vars.put (var.getAttribute ("ID"), var);
			if ("true".equals (var.getAttribute ("persistent")))
				var.onEvent ("persistent");
			}
		else
			{
			int[] bounds = new int[5];
			// The scene holds this same array, so the values filled in below are the ones it
			// keeps. Missing attributes give 0.
			ExecActor host = createHost (element, bounds);
			for (int i = 0; i < bounds.length; i++)
				bounds[i] = host.owner.getIntAttribute (SCENE_ATTRIBUTES[i]);
			// Only Item content goes into the box. A variable or media content keeps just its
			// host.
			if (host.getContent () instanceof Item)
				box.addChild ((Item)host.content, index);
			}
	}

	/** @return l'hôte d'un acteur sur l'élément, placé en bounds */
	private ExecActor createHost (Element element, int[] bounds)
	{
		ExecActor host = new ExecActor (context);
		host.owner = new Actor (context, element.name);
		host.owner.definition = element;
		host.scene = new Scene ();
		host.scene.bounds = bounds;
		components.addElement (host);
		return host;
	}

	protected final void pauseApp ()
	{
	}

	/** libère acteurs et hôtes, puis enregistre les variables persistantes */
	protected final void destroyApp (boolean unconditional)
	{
		// Variables are saved after the actors are disposed. This still works because the
		// persistent values live in a static table.
		for (int i = 0; i < components.size (); i++)
			((Component)components.elementAt (i)).dispose ();
		components.removeAllElements ();
		PersistentVarActor.savePersistentVars ();
	}
}
/*-------------------------------------------------------------*/
