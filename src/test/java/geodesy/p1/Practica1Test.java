/*
 * Runs the first program end to end through Console: one test types day 8 on standard input and
 * reads the file named by the single argument, the other types bad days with no argument and
 * checks standard error and standard output.
 */
package geodesy.p1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import geodesy.Console;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class Practica1Test {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void writesTheStarsOfTheTypedDayInOrderOfRisingTime() throws Exception {
	File file = new File(folder.getRoot(), "out.txt");
	// The day comes from standard input, while the output file path is the program's only
	// argument.
	Console.run(Practica1::main, "8\n", file.getPath());
	List<String> lines = Files.readAllLines(file.toPath());

	assertEquals(" Day of March, 2010 ----> 8", lines.get(0));
	// This matches the day 8 line that TestSiderealTimeTest expects, 11h 2m 21.684s.
	assertEquals(" Greenwich Sidereal Time at 0h U.T. ----> 11.0 2.0 21.684", lines.get(1));
	assertEquals("CONSTRAINTS", lines.get(4));
	assertTrue(lines.get(9).startsWith("ar "));
	// The star rows start at the eleventh line of the file, just after the "ar " column header.
	List<String> rows = lines.subList(10, lines.size());

	// Stars of FK5_080310.dat within the constraints: not 1, 2, 8 and 13
	List<String> ras = new ArrayList<String>();
	// Starting from the empty string lets the first row pass, and after that each rising time must
	// be strictly greater than the one before.
	String previous = "";
	for (String row : rows) {
	    ras.add(row.substring(0, 11));
	    // The last 11 characters are compared as text, which orders them correctly because hours,
	    // minutes and seconds are zero-padded to a fixed width.
	    String risingTime = row.substring(row.length() - 11);
	    assertTrue(row, risingTime.compareTo(previous) > 0);
	    previous = risingTime;
	}
	// Sorting the right ascensions makes the check ignore row order, so it only asks that the same
	// nine stars are listed.
	ras.sort(null);
	assertEquals(Arrays.asList("03 08 50.53", "03 25 03.80", "04 36 31.38", "05 17 28.19", "05 26 57.63",
		"06 38 19.69", "07 35 17.04", "07 45 58.52", "10 08 57.17"), ras);
	// Capella reaches 60 degrees rising at 15h18m UT, azimuth 66.9 from north
	assertTrue(rows.contains("05 17 28.19   046 00 39.00   113 03 23.78   20 49 09.46   246 56 36.22   15 18 11.51"));
    }

    @Test
    public void refusesADayThatIsOutOfRangeOrNotANumber() throws Exception {
	// These cover a day above 31, a day below 1 and input that is not a number.
	for (String day : new String[] { "40", "0", "abc" }) {
	    String[] printed = Console.run(Practica1::main, day + "\n");
	    assertEquals("Param 3 (day) must be an integer from 1 to 31", printed[1].trim());
	    // Standard output must not get as far as the constraints header.
	    assertFalse(printed[0].contains("CONSTRAINTS"));
	}
    }
}
