/*
 * Checks the markup model: RichText parsed by kXML into Elements and strings, the kind rules that
 * insert applies to RichText, and ElementFilter selection by position or by attribute comparison.
 * Filter results are turned into lists of ids so they compare as strings.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import java.util.Vector;

import org.junit.Test;

public class MarkupTest
{
	@Test
	public void parsesElementsAttributesAndTexts () throws Exception
	{
		RichText document = Phone.parse ("<a x='1' p:y='2'>t<b/>&amp;<![CDATA[c]]></a>");
		Element a = (Element)document.getElement (0);
		assertEquals ("a", a.name);
		assertSame (document, a.parent);
		assertEquals ("1", a.findValue ("", "x"));
		assertEquals ("2", a.findValue ("p", "y"));
		assertNull (a.findValue ("", "z"));
		assertEquals ("b", ((Element)a.getElement (1)).name);
		// Kinds are 4, 2, 4, 5: text t, element b, the entity stored as text &, and CDATA c;
		// getText joins only the strings.
		assertEquals ("4245", "" + a.getKind (0) + a.getKind (1) + a.getKind (2) + a.getKind (3));
		assertEquals ("t&c", a.getText ());
	}

	@Test
	public void insertKeepsStringsAndElementsApart ()
	{
		RichText text = new RichText ();
		try
			{
			text.insert (0, 4, null);
			fail ();
			}
		catch (NullPointerException expected) {}
		// The failed insert leaves content still null.
		assertNull (text.content);
		try
			{
			// Kind 2 (start tag) refuses a String.
			text.insert (0, 2, "s");
			fail ();
			}
		catch (RuntimeException expected) {}
		try
			{
			// Kind 4 (text) refuses an Element.
			text.insert (0, 4, new Element ());
			fail ();
			}
		catch (RuntimeException expected) {}
		text.append (4, "b");
		// Kind 7 (ignorable whitespace) still counts as text, so getText reads "ab".
		text.insert (0, 7, "a");
		text.append (2, new Element ());
		assertEquals ("ab", text.getText ());
		assertEquals (2, text.getKind (2));
	}

	@Test
	public void filterByPositionOrComparison () throws Exception
	{
		Vector global = ((Element)Phone.parse ("<r><i id='a' n='5'/><i id='b' n='10'/>s<i id='c' n='7'/></r>").getElement (0)).content;
		// Positions count from 1 over all items, strings included: 2 is b, while 9 and -2 select
		// nothing.
		assertEquals ("[b]", ids (new ElementFilter (global, "2")));
		assertEquals ("[]", ids (new ElementFilter (global, "9")));
		assertEquals ("[]", ids (new ElementFilter (global, "-2")));
		assertSame (global, new ElementFilter (global, "").result);
		assertEquals ("[]", ids (new ElementFilter (global, "abc")));
		assertEquals ("[b]", ids (new ElementFilter (global, "@id = 'b'")));
		// An unclosed quote selects nothing.
		assertEquals ("[]", ids (new ElementFilter (global, "@id='")));
		// comparaisons inclusives, dans l'ordre des chaînes ; une chaîne n'a pas d'attribut
		assertEquals ("[c]", ids (new ElementFilter (global, "@n>7")));
		assertEquals ("[a, b, s]", ids (new ElementFilter (global, "@n<5")));
	}

	/** @return les id des éléments retenus, les chaînes telles quelles */
	private static String ids (ElementFilter filter)
	{
		Vector ids = new Vector ();
		for (int i = 0; i < filter.result.size (); i++)
			{
			Object item = filter.result.elementAt (i);
			// Strings are listed as themselves, so s appears in the result.
			ids.addElement ((item instanceof Element) ? ((Element)item).findValue ("", "id") : item);
			}
		return ids.toString ();
	}
}
