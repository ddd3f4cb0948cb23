/*
 * Checks the sidereal time listing that TestSiderealTime prints for March.
 */
package geodesy.p1.time;

import static org.junit.Assert.assertEquals;

import geodesy.Console;

import org.junit.Test;

public class TestSiderealTimeTest {

  @Test
  public void listsTheThirtyOneDaysOfMarch() throws Exception {
	String[] lines = Console.run(TestSiderealTime::main, "")[0].split("\n");
	// Day 1 is at index 0, so day 8 is at index 7.
	assertEquals(31, lines.length);
	// 11h 2m 21.684s times 15 gives 165 + 0.5 + 0.09035 = 165.59035 degrees.
	assertEquals("Day 8 - [ 11.0h 2.0m 21.684s ]   In degrees: 165.59035", lines[7]);
  }
}
