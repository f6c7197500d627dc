package unnamed;

import java.util.Random;

/** élément de la scène, lu d'un Element */
public class Actor extends Component
{
	/** pour random(N) */
	private static final Random random = new Random ();

	/** l'élément lu, null une fois libéré */
	public Element definition;

	public Actor (Context c, String name)
	{
		super (c, name);
	}

	/* attributes */

	/** @return la valeur, null si absente */
	public final String getAttribute (String name)
	{
		// Looks up the unprefixed name. After dispose this throws, because definition is then
		// null.
		return definition.findValue ("", name);
	}

	/** @return la valeur entière, 0 si absente ou non numérique */
	public final int getIntAttribute (String name)
	{
		// An absent attribute also ends in the catch, since Integer.parseInt throws
		// NumberFormatException on null.
		try
			{
			return Integer.parseInt (getAttribute (name));
			}
		catch (NumberFormatException exception)
			{
			return 0;
			}
	}

	public final void setAttribute (String name, String value)
	{
		definition.setValue (name, value);
	}

	/* expansion */

	/** remplace chaque $(ID) par la valeur de la variable, à qui listener s'ajoute s'il n'est pas null.
	 * Un ID inconnu reste tel quel */
	public final String expandVariables (String text, VarListener listener)
	{
		StringBuffer buffer = new StringBuffer ();
		int done = 0, start, end;
		PersistentVarActor var;
		// An unclosed "$(" ends the loop and is copied as it is with the tail. Example: "a$(n)b"
		// with n = 3 gives "a3b".
		while ((start = text.indexOf ("$(", done)) != -1 && (end = text.indexOf (')', start)) != -1)
			{
			buffer.append (text.substring (done, start));
			// Every entry of context.vars must be a PersistentVarActor, or this cast throws.
			if ((var = (PersistentVarActor)context.vars.get (text.substring (start + 2, end))) == null)
				buffer.append (text.substring (start, end + 1));
			else
				{
				buffer.append (var.getAttribute ("value"));
				if (listener != null)
					var.addListener (listener);
				}
			// Scanning resumes after the ")", so an inserted value is never expanded again.
			done = end + 1;
			}
		return buffer.append (text.substring (done)).toString ();
	}

	/** remplace chaque random(N) par un entier de 0 à N-1 */
	public final String expandFunctions (String text, VarListener listener)
	{
		StringBuffer buffer = new StringBuffer ();
		int done = 0, start, end;
		while ((start = text.indexOf ("random(", done)) != -1 && (end = text.indexOf (')', start)) != -1)
			{
			buffer.append (text.substring (done, start));
			// N must be a positive integer. A non-number makes parseInt throw, and N <= 0 makes
			// nextInt throw. "random(1)" always gives "0".
			buffer.append (random.nextInt (Integer.parseInt (text.substring (start + 7, end).trim ())));
			done = end + 1;
			}
		return buffer.append (text.substring (done)).toString ();
	}

	/** expansion complète d'un texte affiché : variables puis fonctions */
	public final String expandText (String text, VarListener listener, Object unused)
	{
		// Variables come first, so a value can feed a function: "random($(n))" with n = 3 gives 0,
		// 1 or 2.
		return expandFunctions (expandVariables (text, listener), listener);
	}

	public void dispose ()
	{
		definition = null;
		super.dispose ();
	}
}
/*-------------------------------------------------------------*/
