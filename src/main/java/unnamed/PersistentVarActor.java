package unnamed;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;

public final class PersistentVarActor extends Actor
{
	/* statics */

	/** valeurs des variables persistantes, par ID */
	private static Hashtable persistentVars;

	/**
	 * Loaded once on class init; a missing store leaves persistentVars null until onEvent creates
	 * the table.
	 */
	static
		{
		loadPersistentVars ();
		}
	
	/** réécrit le record store avec toutes les variables persistantes */
	public static final void savePersistentVars ()
	{
		if (persistentVars != null)
			{
			RecordStore rs = null;
			RecordEnumeration re = null;
			
			try
				{
				// The second parameter indicates that the record store should be created if it does not exist
				rs = RecordStore.openRecordStore ("Persistent_vars_rs_name", true);
				// on efface tout
				if ((re = rs.enumerateRecords (null, null, false)) != null)
					while (re.hasNextElement ())
						rs.deleteRecord (re.nextRecordId ());
				String key, value;
				byte[] temp_bytes;
				
				for (Enumeration e = persistentVars.keys (); e.hasMoreElements ();)
					{
					key = (String)e.nextElement ();
					if (((value = (String)persistentVars.get (key)) != null))
						{
						// Keys containing "::=" split wrongly on reload, because loading cuts at
						// the first occurrence.
						// getBytes and new String in loadPersistentVars both use the platform
						// default encoding, so the round trip depends on it matching.
						temp_bytes = (key + "::=" + value).getBytes ();
						rs.addRecord (temp_bytes, 0, temp_bytes.length);
						}
					}
				} // try
			catch (Exception exception)
				{
				exception.printStackTrace ();
				}
			finally
				{
				if (re != null)
					re.destroy ();
				if (rs != null)
					try
						{
						rs.closeRecordStore ();
						}
					catch (Exception exception)
						{/*n'arrive pas dans le cas normal*/}
				}
			}
	}
		
	private static void loadPersistentVars ()
	{
		RecordStore rs = null;
		RecordEnumeration re = null;
		try
			{
			rs = RecordStore.openRecordStore ("Persistent_vars_rs_name", false);
			re = rs.enumerateRecords (null, null, false);

			// Sized to the record count; records without "::=" are skipped silently.
			persistentVars = new Hashtable (rs.getNumRecords ());
			
			String key, value;
			byte[] data;
			int index;
			while (re.hasNextElement ())
				{
				data = re.nextRecord ();
				String item = new String (data);
				if ((index = item.indexOf ("::=")) != -1)
					{
					key = item.substring (0, index);
					value = item.substring (index + "::=".length ());
					persistentVars.put (key, value);
					}
				}
			} // try
		catch (Exception exception)
		{}
		finally
			{
			if (re != null)
				re.destroy ();
			if (rs != null)
				try
					{
					rs.closeRecordStore ();
					}
				catch (Exception exception)
				{/*n'arrive pas dans le cas normal*/}
			}
	}

	/* fields */
	private Vector listeners = new Vector (2);
	private boolean saveOnExit = false;

	public PersistentVarActor (Context c)
	{
		super (c, "Var");
	}

	/* methods */
	
	public final void addListener (Object listener)
	{
		if (listeners.contains (listener) == false)
			listeners.addElement (listener);
	}
	
	public final void applyOperation (String command, String number)
	{
		int value_type = getIntAttribute ("type");
		int operation = 0;
		String initial_value = getAttribute ("value");
		
		try
		{
		operation = Integer.parseInt (command);
		}
		catch (NumberFormatException exception)
			{
			// An unknown command becomes -1, which matches no case, but listeners are still
			// notified.
			operation = -1;
			}
		// Types 0 and 2 are text, 1 is integer; any other type changes nothing.
		if (value_type == 0 || value_type == 2)
			{
			String loc_num = expandText (number, null, null);
			switch (operation)
				{
				case 0 : // ajout en fin
					setAttribute ("value", (initial_value == null) ? loc_num : initial_value + loc_num);
					break;
					
				case 1 : // affectation
					setAttribute ("value", loc_num);
					break;
				}
			} // texte
		else if (value_type == 1)
			{
			String loc_num = expandText (expandFunctions (expandVariables (number, null), null), null, null).replace ('{', '(').replace ('}', ')');
			int old_value = 0;
			try
				{
				old_value = Integer.parseInt (initial_value);
				}
			catch (NumberFormatException exception)
				{
				old_value = 0;
				}
			int incr = 0;
			try
				{
				// Braces become parentheses before evaluation; an unparsable expression counts as
				// 0, so addition leaves the value unchanged.
				incr = new Expression (loc_num, false).evaluate ();
				}
			catch (Exception exception)
				{
				incr = 0;
				}
			switch (operation)
				{
				case 10 : // soustraction
					setAttribute ("value", String.valueOf (old_value - incr));
					break;
					
				case 11 : // addition
					setAttribute ("value", String.valueOf (old_value + incr));
					break;
				
				case 12 : // affectation
					setAttribute ("value", String.valueOf (incr));
					break;
				}
			} // entier
		notifyListeners ();
	}
	
	public final void onEvent (String event)
	{
		if (event.equals ("persistent") == false)
			return;

		String ID = getAttribute ("ID");
		// Once the "persistent" event is seen, the value is written back to the table on dispose.
		saveOnExit = true;
		if (persistentVars == null)
			persistentVars = new Hashtable ();
		// check if this is the first load, i.e. value not in the hashtable
		String persistent_value;	
		// The first registration of an ID seeds the table from the attribute; later ones take the
		// stored value instead.
		if ((persistent_value = (String)persistentVars.get (ID)) == null)
			persistentVars.put (ID, getAttribute ("value"));
		else
			// overwriting with last value from store
			setAttribute ("value", persistent_value);
	}

	private void notifyListeners ()
	{
		VarListener listener;
		for (int i = 0, max = listeners.size (); i < max; i++)
			{
			listener = (VarListener)listeners.elementAt (i);
			listener.onVarChanged ();
			}
		context.canvas.repaint ();
	}
	
	public final void dispose ()
	{
		if (definition == null) // already dead
			return;
		
		if (saveOnExit)
			{
			String ID = getAttribute ("ID");
			String value = getAttribute ("value");
			// This only updates the table; savePersistentVars must run later to reach the record
			// store.
			persistentVars.put (ID, value);
			}

		super.dispose ();
	}
}
/*-------------------------------------------------------------*/
