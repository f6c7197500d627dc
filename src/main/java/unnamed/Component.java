package unnamed;

/** élément du lecteur, nommé, dans un contexte */
public class Component
{
	public Context context;
	public String name;

	public Component (Context c, String name)
	{
		context = c;
		this.name = name;
	}

	public void dispose ()
	{
		// Only the context is dropped; name stays set.
		context = null;
	}
}
/*-------------------------------------------------------------*/
