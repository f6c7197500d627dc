/*
 * Hosts one actor: it holds the owner Actor, its Scene and a Content created on first request. The
 * owner's name and its "Player" attribute choose the Content class, so owner must be set before
 * getContent. releaseContent stops and frees the content. dispose goes on to dispose the owner and
 * destroy the scene.
 */
package unnamed;

public final class ExecActor extends Component implements Host
{
	/* fields */
	public Actor owner;
	public Content content;
	public Scene scene;

	/* other fields */
	public boolean loaded = false;

	/**/

	public ExecActor (Context c)
	{
		super (c, "ExecActor");
	}

	/* tree management */
	
	public final Actor getOwner ()
	{
		return owner;
	}
	
	public final Scene getScene ()
	{
		return scene;
	}

	public final Object getVisualListObject ()
	{
		return context.canvas;
	}

	public final Parent getCanvas ()
	{
		return context.canvas;
	}

	/* content management */

	public final Content getContent ()
	{
		// When creation leaves content null, as for timedtext, every later call repeats the
		// attempt and returns null.
		if (content == null)
			createContent (owner.getAttribute ("Player"));
		return content;
	}

	/** pour l'effet du seul appel, la valeur retournée n'est pas utilisée */
	public final void ensureContent ()
	{
		getContent ();
	}
	
	private void createContent (String player_attr)
	{
		String name = owner.name.toLowerCase ();
		if (name.startsWith ("text"))
			content = new TextActor (this);
		else if (name.startsWith ("bitmaptext"))
			content = new BitmapTextActor (this);
		else if (name.startsWith ("image"))
			content = new ImageActor (this);
		else if ("rectangle|roundrectangle|ellipse".indexOf (name) != -1)
			content = new ShapeActor (this);
		else if (name.startsWith ("audio"))
			content = new AudioActor (this);
		else if (name.startsWith ("video"))
			content = new VideoActor (this);
		else if (name.startsWith ("var"))
			content = new VarActor (this);
		else if (name.startsWith ("dynamicmenu"))
			{
			// No content is built here, so getContent returns null for this case.
			if ("timedtext".equals (player_attr))
				return; // pas de contenu propre
			else if ("complexdynamicmenu".equals (player_attr))
				content = new ComplexMenuActor (this);
			else
				content = new DynamicMenuActor (this);
			}
		else
			content = new TextActor (this); // default
	}

	public final void releaseContent ()
	{
		if (content != null)
			{
			if (content.isRunning ())
				content.stop ();
			content.release ();
			// Clearing the field lets a later getContent build a fresh content.
			content = null;
			}
	}

	public final void dispose ()
	{
		releaseContent ();
		// The null checks and resets let dispose run twice without touching released objects.
		if (owner != null)
			{
			owner.dispose ();
			owner = null;
			}
		if (scene != null)
			{
			scene.destroy ();
			scene = null;
			}
		super.dispose ();
	}
}
/*-------------------------------------------------------------*/
