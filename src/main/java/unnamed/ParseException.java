package unnamed;

/** markup illisible */
public final class ParseException extends Exception
{
	public ParseException (String message)
	{
		super (message);
	}
}
/*-------------------------------------------------------------*/
