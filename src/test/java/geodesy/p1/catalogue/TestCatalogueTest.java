/*
 * Runs TestCatalogue with empty input and checks the file name line and the stars it prints.
 */
package geodesy.p1.catalogue;

import static org.junit.Assert.assertEquals;

import geodesy.Console;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class TestCatalogueTest {

    @Test
    public void listsTheStarsOfMarch8WithinTheConstraints() throws Exception {
	String[] lines = Console.run(TestCatalogue::main, "")[0].split("\n");
	assertEquals("data/FK5_080310.dat", lines[0]);
	List<String> stars = new ArrayList<String>();
	for (int i = 1; i < lines.length; i++) {
	    // The text before " RA" is the star's name.
	    stars.add(lines[i].split(" RA")[0]);
	}
	assertEquals("[Star 3, Star 4, Star 5, Star 6, Star 7, Star 9, Star 10, Star 11, Star 12]", stars.toString());
	// The coordinate is in degrees: 5h 17m 28.19s times 15 gives 79.3674583, and 46° 0' 39" gives
	// 46.0108333.
	assertEquals("Star 6 RA: 5.0, 17.0, 28.19   DEC: 46.0, 0.0, 39.0  MV: 0.08  coord(79.36745833333333, 46.01083333333333)", lines[4]);
    }
}
