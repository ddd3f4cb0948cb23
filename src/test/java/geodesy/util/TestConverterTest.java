/*
 * Checks the output of TestConverter for a typed angle of 12.5 degrees.
 */
package geodesy.util;

import static org.junit.Assert.assertTrue;

import geodesy.Console;

import org.junit.Test;

public class TestConverterTest {

	@Test
	public void printsTheTypedAngleAsArcAndAsTime() throws Exception {
		String printed = Console.run(TestConverter::main, "12.5\n")[0];
		// 12.5 degrees is 12° 30' of arc, and 12.5/15 of an hour is 50 minutes of time.
		assertTrue(printed, printed.contains("012 30 00.00"));
		assertTrue(printed, printed.contains("00 50 00.00"));
	}
}
