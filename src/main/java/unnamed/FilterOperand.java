/*
 * Parses one side of a filter expression. Quoted text becomes a literal without its quotes,
 * "@name" becomes an attribute name, and other text is kept as is. evaluate returns that literal
 * or the item's attribute value.
 */
package unnamed;

public final class FilterOperand
{
	/** valeur littérale */
	public String literal = null;
	/** nom d'attribut si l'opérande commence par '@' */
	public String attribute = null;

	public FilterOperand (ElementFilter owner, String value_txt)
	{
		attribute = null;
		literal = value_txt;
		// The length check keeps a lone "'" from giving an inverted substring range; "'abc'" gives
		// "abc".
		if (value_txt.length () > 1 && value_txt.startsWith ("'") && value_txt.endsWith ("'"))
			literal = value_txt.substring (1, value_txt.length () - 1);
		else if (value_txt.startsWith ("@"))
			attribute = value_txt.substring (1);
	}
	
	public final String evaluate (Object item)
	{
		final String NO_VALUE = "";
		
		if (attribute == null)
			return literal;
		else
			{
			// Non-Element items and missing values both evaluate to "".
			if (item instanceof Element == false)
				return ""; // case: simple string
			Element element = (Element)item;
			String value = element.findValue ("", attribute);
			if (value != null)
				return value;
			else
				return NO_VALUE; // pas de valeur
			}
	}
}
/*- FilterOperand ------------------------------------------------*/
