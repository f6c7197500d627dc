/*
 * Holds an ordered sequence of children, each a String or an Element. A parallel StringBuffer
 * stores each child's XmlPullParser event type as a char at the same index. Both are created on
 * the first insert, and size reports 0 until then. parse fills the sequence from a pull parser,
 * and getText joins the text children.
 */
package unnamed;

import java.io.IOException;
import java.util.Vector;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/** contient des sous éléments, chacun étant une chaîne ou un Element, avec son type. */
public class RichText
{
	public Vector content;
	public StringBuffer kind;

	/* insertion */
	/**
	 *
	 * @param contents le contenu, String ou Element
	 * @param index la position d'insertion
	 * @param type 2 pour un Element
	 */
	public void insert (int index, int type, Object contents)
	{
		if (contents == null)
			throw new NullPointerException ();
		if (content == null)
			{
			content = new Vector ();
			kind = new StringBuffer ();
			}
		// START_TAG marks an Element child; any other type must carry a String.
		if (type == XmlPullParser.START_TAG) // élément
			{
			if (contents instanceof Element)
				((Element)contents).parent = this;
			else
				throw new RuntimeException ("Element obj expected)");
			}
		else if (!(contents instanceof String))
			throw new RuntimeException ("String expected");
		content.insertElementAt (contents, index);
		// Both structures are shifted at the same index, which keeps each type aligned with its
		// child.
		kind.insert (index, (char)type);
	}

	public final void append (int type, Object contents)
	{
		insert (size (), type, contents);
	}

	/* factory */
	public Element createElement (String prefix, String localName)
	{
		Element el;
		el = new Element ();
		el.prefix = (prefix == null) ? "" : prefix;
		el.name = localName;
		return el;
	}

	/* content */
	public final Object getElement (int index)
	{
		return content.elementAt (index);
	}

	/* accessors */
	public final int size ()
	{
		if (content == null)
			return 0;
		else
			return content.size ();
	}

	public final String getString (int index)
	{
		if (isTextKind (index))
			return (String)getElement (index);
		else
			return null;
	}

	public final int getKind (int index)
	{
		// Valid only for 0 <= index < size(), since kind is null before the first insert.
		return kind.charAt (index);
	}

	/** vrai pour les types texte 4, 5 et 7 */
	public final boolean isTextKind (int index)
	{
		int kind = getKind (index);
		if (kind == XmlPullParser.TEXT || kind == XmlPullParser.IGNORABLE_WHITESPACE || kind == XmlPullParser.CDSECT)
			return true;
		else
			return false;
	}


	/* parsing => virtuel */
	public void parse (XmlPullParser parser) throws IOException, XmlPullParserException
	{
		int type;
		Element element;
		boolean finished = false;
		do
			{
			// A start tag is not advanced past here, so the loop depends on element.parse to move
			// the parser beyond the element.
			switch (type = parser.getEventType ())
				{
				case XmlPullParser.START_TAG: // balise ouvrante
					element = createElement (parser.getPrefix (), parser.getName ());
					append (XmlPullParser.START_TAG, element);
					element.parse (parser);
					break;

				case XmlPullParser.END_DOCUMENT:
				// The end event is left unconsumed, so the caller still sees it.
				case XmlPullParser.END_TAG: // exit
					finished = true;
					break;

				default:
					// An entity reference with resolved text is stored as TEXT so that getText
					// includes it. Without text, its name is kept under ENTITY_REF, which
					// isTextKind excludes.
					if (parser.getText () != null)
						append ((type == XmlPullParser.ENTITY_REF) ? XmlPullParser.TEXT : type, parser.getText ());
					else if (type == XmlPullParser.ENTITY_REF && parser.getName () != null)
						append (XmlPullParser.ENTITY_REF, parser.getName ());
					// nextToken also reports comments and processing instructions; they are stored
					// under their own types and left out of getText.
					parser.nextToken ();
					break;
				} // switch
			} while (finished == false);
	}

	/** concatène les textes du contenu */
	public final String getText ()
	{
		int count = size ();
		StringBuffer buffer = new StringBuffer ();
		for (int i = 0; i < count; i++)
			if (isTextKind (i))
				buffer.append (getString (i));
		return buffer.toString ();
	}
}
