/*
 * Narrows the global list to result according to an expression. A null or empty expression makes
 * result the same Vector as global, not a copy. A whole number selects one element by its 1-based
 * position. Otherwise the expression is split at an operator into two FilterOperand sides, which
 * are evaluated against each item.
 */
package unnamed;

import java.util.Vector;

/** élimine de la liste globale les éléments ne correspondant pas au critère */
public final class ElementFilter
{
	/** liste résultat */
	public Vector result;

	/** @param expr expression critère */
	public ElementFilter (Vector global, String expr)
	{
		int index = -1;

		if (expr == null || expr.length () == 0)
			result = global;
		else
			{
			result = new Vector ();
			try
				{
				// "0" yields -1 here, the same value as a non-number, so it falls through to the
				// operator search.
				index = Integer.parseInt (expr) - 1; // base 1
				}
			catch (NumberFormatException exception) {}
			if (index != -1)
				{
				// A number out of range, such as "-3" giving -4, leaves result empty.
				if (index >= 0 && index < global.size ())
					result.addElement (global.elementAt (index));
				return; // done
				}

			String operator;
			int pos;
			// The operator is chosen by priority rather than position, so "a<=b" splits at "="
			// into "a<" and "b".
			if ((pos = expr.indexOf ("=")) != -1)
				operator = "=";
			else if ((pos = expr.indexOf ("<")) != -1)
				operator = "<";
			else if ((pos = expr.indexOf (">")) != -1)
				operator = ">";
			else
				return; // error: no operator found
			FilterOperand op1 = new FilterOperand (this, expr.substring (0, pos).trim ());
			FilterOperand op2 = new FilterOperand (this, expr.substring (pos + 1).trim ());

			Object item;
			int max = global.size ();
			for (int i = 0; i < max; i++)
				{
				item = global.elementAt (i);
				if (operator.equals ("="))
					{
					if (op1.evaluate (item).equals (op2.evaluate (item)) == false)
						continue;
					}
				if (operator.equals (">"))
					{
					// Strings compare lexicographically, so equal values pass and "10" counts as
					// less than "9".
					if (op1.evaluate (item).compareTo (op2.evaluate (item)) < 0)
						continue;
					}
				if (operator.equals ("<"))
					{
					if (op1.evaluate (item).compareTo (op2.evaluate (item)) > 0)
						continue;
					}
				result.addElement (item);
				}
			}
	}
}
/*- ElementFilter ------------------------------------------------*/
