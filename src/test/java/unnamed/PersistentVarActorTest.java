/*
 * Checks PersistentVarActor. It covers applyOperation with its codes on text and integer
 * variables, the expansion of $(ID) and random(N), and listener notification even when the value
 * is left as it was. It also checks that a persistent value survives both a new actor and a fresh
 * copy of the class reading the in-memory record store that Phone sets up. Helpers register each
 * variable in the context under its ID, as PlayerMIDlet does.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Hashtable;

import javax.microedition.lcdui.Image;

import org.junit.Before;
import org.junit.Test;

public class PersistentVarActorTest
{
	private Context context = new Context ();

	@Before
	public void setUp () throws Exception
	{
		Phone.start ();
		context.canvas = new View ();
	}

	/** une variable, comme PlayerMIDlet la crée */
	private PersistentVarActor var (String markup) throws Exception
	{
		PersistentVarActor var = new PersistentVarActor (context);
		var.definition = (Element)Phone.parse (markup).getElement (0);
		context.vars.put (var.getAttribute ("ID"), var);
		return var;
	}

	@Test
	public void applyOperationOnTextAndIntegers () throws Exception
	{
		var ("<Var ID='n' type='1' value='3'/>");
		PersistentVarActor text = var ("<Var ID='t'/>"), number = var ("<Var ID='i' type='1' value='5'/>");
		text.applyOperation ("0", "abc");
		assertEquals ("abc", text.getAttribute ("value"));
		text.applyOperation ("0", "-$(n)");
		// Code 0 appends the expanded text: "abc" + "-3".
		assertEquals ("abc-3", text.getAttribute ("value"));
		text.applyOperation ("1", "$(x)");
		// Code 1 sets the text; the unknown $(x) stays as written.
		assertEquals ("$(x)", text.getAttribute ("value"));

		number.applyOperation ("11", "{$(n)+1}*2");
		// Code 11 adds: 5 + (3+1)*2 = 13.
		assertEquals ("13", number.getAttribute ("value"));
		number.applyOperation ("10", "random(1) - -2 % 5");
		// Code 10 subtracts: random(1) is 0, and -2 % 5 is -2 in Java, so 0 - -2 = 2, and 13 - 2 =
		// 11.
		assertEquals ("11", number.getAttribute ("value"));
		number.applyOperation ("12", "-(7 - 1) / 4");
		// Code 12 sets: -(6) / 4 truncates to -1.
		assertEquals ("-1", number.getAttribute ("value"));
	}

	@Test
	public void unreadableOrUnknownChangesNothingButTellsListeners () throws Exception
	{
		PersistentVarActor number = var ("<Var ID='j' type='1' value='4'/>");
		int[] told = {0};
		number.addListener ((VarListener)() -> told[0]++);
		number.applyOperation ("11", "2 + (1");
		number.applyOperation ("11", "1/0");
		number.applyOperation ("x", "9");
		assertEquals ("4", number.getAttribute ("value"));
		// A missing parenthesis, a division by zero and an unknown code each leave 4 but still
		// notify, so the count is 3.
		assertEquals (3, told[0]);

		Item text = (Item)Phone.host (context, "<Text>$(j)</Text>", null).getContent ();
		// The first paint expands $(j) and adds the TextActor as a listener of j.
		painted (text);
		number.applyOperation ("12", "9");
		// The change clears the cached text, so the next paint shows 9, pixel for pixel like a
		// plain "9".
		assertArrayEquals (painted ((Item)Phone.host (context, "<Text>9</Text>", null).getContent ()), painted (text));
	}

	private static int[] painted (Item item)
	{
		Image image = Image.createImage (40, 20);
		item.paint (image.getGraphics (), new int[] {0, 0, 40, 20});
		int[] rgb = new int[40 * 20];
		image.getRGB (rgb, 0, 40, 0, 0, 40, 20);
		return rgb;
	}

	@Test
	public void persistentValueOutlivesTheActorAndTheClass () throws Exception
	{
		PersistentVarActor first = var ("<Var ID='p' value='1'/>");
		first.onEvent ("persistent");
		first.applyOperation ("1", "2");
		first.dispose ();
		PersistentVarActor second = var ("<Var ID='p' value='9'/>");
		second.onEvent ("persistent");
		// The stored 2 wins over the markup value 9.
		assertEquals ("2", second.getAttribute ("value"));
		PersistentVarActor.savePersistentVars ();

		// la classe chargée à nouveau relit le record store
		ClassLoader loader = new ClassLoader (getClass ().getClassLoader ())
			{
			protected Class<?> loadClass (String name, boolean resolve) throws ClassNotFoundException
			{
				// Every other class is delegated, so the copy shares them and only its own statics
				// start fresh.
				if (name.equals ("unnamed.PersistentVarActor") == false)
					return super.loadClass (name, resolve);
				try
					{
					byte[] code = Files.readAllBytes (Paths.get (getResource ("unnamed/PersistentVarActor.class").toURI ()));
					return defineClass (name, code, 0, code.length);
					}
				catch (Exception exception)
					{
					throw new ClassNotFoundException (name, exception);
					}
			}
			};
		// Initialising the copy runs its static setup again.
		Field table = Class.forName ("unnamed.PersistentVarActor", true, loader).getDeclaredField ("persistentVars");
		table.setAccessible (true);
		assertEquals ("2", ((Hashtable)table.get (null)).get ("p"));
	}
}
