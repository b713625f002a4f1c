/*
 * Uses reflection on each public StyleableIds field whose name holds _ATTR_, checking that its int
 * is a valid index into the array named by the text before the last _ATTR_ plus _ATTRS.
 */
package app.ids;

import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import org.junit.Test;

public class StyleableIdsTest
{
	@Test
	public void everyAttributePositionLiesInsideItsSet () throws Exception
	{
		int checked = 0;
		for ( final Field field : StyleableIds.class.getFields () )
		{
			final String name = field.getName ();
			final int at = name.lastIndexOf ( "_ATTR_" );
			if ( at < 0 )
			{
				continue;
			}
			// If the matching _ATTRS field does not exist, getField throws NoSuchFieldException
			// and the test fails.
			final int [] set = ( int [] ) StyleableIds.class.getField ( name.substring ( 0 , at ) + "_ATTRS" ).get ( null );
			final int position = field.getInt ( null );
			assertTrue ( name + " = " + position , position >= 0 && position < set.length );
			checked++;
		}
		// Fails when no field matched, so the test cannot pass with nothing checked.
		assertTrue ( checked > 0 );
	}
}
