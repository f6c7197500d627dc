package unnamed;

/** expression entière : + - * / %, moins unaire et parenthèses */
public final class Expression
{
	/** texte de l'expression */
	private String text;
	/** position de lecture */
	private int pos;

	/** @param flag seul le mode false est écrit */
	public Expression (String text, boolean flag)
	{
		// flag is not stored; every expression is read the same way.
		this.text = text;
	}

	/** @return la valeur ; lève une exception sur ce qui ne se lit pas */
	public final int evaluate ()
	{
		// Reset so that evaluate can be called more than once.
		pos = 0;
		int value = sum ();
		// Leftover text is an error. Example: "1 2" reads 1, then finds "2".
		if (peek () != 0)
			throw new IllegalArgumentException (text);
		return value;
	}

	/* parsing */

	private int sum ()
	{
		int value = product ();
		for (char op = peek (); op == '+' || op == '-'; op = peek ())
			{
			pos++;
			// Left to right: "7 - 1 - 2" gives 4.
			value += (op == '+') ? product () : -product ();
			}
		return value;
	}

	private int product ()
	{
		int value = factor ();
		for (char op = peek (); op == '*' || op == '/' || op == '%'; op = peek ())
			{
			pos++;
			int right = factor ();
			if (op == '*')
				value *= right;
			else if (op == '/')
				value /= right;
			else
				value %= right;
			}
		return value;
	}

	private int factor ()
	{
		char c = peek ();
		if (c == '-' || c == '(')
			{
			pos++;
			// Unary minus binds tighter than * / %, so "-2 % 5" is (-2) % 5.
			if (c == '-')
				return -factor ();
			int value = sum ();
			if (peek () != ')')
				throw new IllegalArgumentException (text);
			pos++;
			return value;
			}
		int start = pos;
		// Only digits are read. An empty run, as in "2 +" or "(1", makes parseInt throw. Results
		// wrap on int overflow.
		while (pos < text.length () && Character.isDigit (text.charAt (pos)))
			pos++;
		return Integer.parseInt (text.substring (start, pos));
	}

	/** @return le prochain caractère non blanc, 0 en fin de texte */
	private char peek ()
	{
		// Only spaces are skipped; a tab is read as an unknown character.
		while (pos < text.length () && text.charAt (pos) == ' ')
			pos++;
		return (pos < text.length ()) ? text.charAt (pos) : 0;
	}
}
/*-------------------------------------------------------------*/
