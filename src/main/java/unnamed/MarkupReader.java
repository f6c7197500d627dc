package unnamed;

import java.io.IOException;
import java.io.Reader;

import org.kxml2.io.KXmlParser;
import org.xmlpull.v1.XmlPullParserException;

/** lecture du markup, événement par événement (numérotés comme XmlPullParser) */
public final class MarkupReader
{
	private KXmlParser parser = new KXmlParser ();

	public MarkupReader (Reader reader) throws ParseException
	{
		try
			{
			parser.setInput (reader);
			}
		catch (XmlPullParserException exception)
			{
			throw new ParseException (exception.getMessage ());
			}
	}

	/** @return l'événement courant : 1 fin, 2 balise ouvrante, 3 fermante, 4 texte, 5 cdata, 6 entité, 7 blancs */
	public final int peekType () throws ParseException
	{
		try
			{
			return parser.getEventType ();
			}
		catch (XmlPullParserException exception)
			{
			throw new ParseException (exception.getMessage ());
			}
	}

	/** passe à l'événement suivant */
	public final void skip () throws IOException, ParseException
	{
		try
			{
			parser.nextToken ();
			}
		catch (XmlPullParserException exception)
			{
			throw new ParseException (exception.getMessage ());
			}
	}

	/* accessors */

	public final String getPrefix ()
	{
		return parser.getPrefix ();
	}

	public final String getName ()
	{
		return parser.getName ();
	}

	public final String getText ()
	{
		return parser.getText ();
	}

	public final int getAttributeCount ()
	{
		return parser.getAttributeCount ();
	}

	public final String getAttributeName (int index)
	{
		return parser.getAttributeName (index);
	}

	public final String getAttributeValue (int index)
	{
		return parser.getAttributeValue (index);
	}
}
/*-------------------------------------------------------------*/
