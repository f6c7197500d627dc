package unnamed;

import java.io.IOException;
import java.util.Hashtable;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/** élément du markup : nom, attributs et contenu */
public final class Element extends RichText
{
	/** contenant */
	public RichText parent;
	public String prefix;
	public String name;
	/** valeurs par nom qualifié */
	public Hashtable attributes = new Hashtable ();

	/** @return la valeur, null si absente */
	public final String findValue (String prefix, String name)
	{
		// A prefixed attribute is stored under "prefix:name", so findValue ("p", "y") reads the
		// key "p:y".
		return (String)attributes.get ((prefix.length () == 0) ? name : prefix + ':' + name);
	}

	public final void setValue (String name, String value)
	{
		attributes.put (name, value);
	}

	/* parsing */

	/** lit, depuis la balise ouvrante, les attributs, le contenu puis la balise fermante */
	public final void parse (XmlPullParser parser) throws IOException, XmlPullParserException
	{
		// Attributes can only be read while the parser stands on the start tag. The first
		// nextToken then enters the content, and the last one steps past the end tag.
		for (int i = 0; i < parser.getAttributeCount (); i++)
			setValue (parser.getAttributeName (i), parser.getAttributeValue (i));
		parser.nextToken ();
		super.parse (parser);
		parser.nextToken ();
	}
}
/*-------------------------------------------------------------*/
