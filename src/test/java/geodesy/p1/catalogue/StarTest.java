/*
 * Checks which stars Star.treat keeps and how Catalogue.sort orders the stars loaded from the
 * March 8 data file.
 */
package geodesy.p1.catalogue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StarTest {

    @Test
    public void treatKeepsTheBoundsOfDeclinationAndRightAscensionButNotOfMagnitude() {
	// Each false case lies just past a value that a true case accepts: 34.39 passes where 34.38
	// fails, 23.96 passes where 23.97 fails, 9 passes where 8.9 and 9.1 fail, and 4.49 passes
	// where 4.5 fails.
	assertTrue(new Star(1, 2, 27, 34.39, 11, 23, 9, 4.49).treat());
	assertTrue(new Star(1, 11, 2, 23.96, 71, 23, 9, 0).treat());
	assertFalse(new Star(1, 5, 0, 0, 11, 23, 8.9, 1).treat());
	assertFalse(new Star(1, 5, 0, 0, 71, 23, 9.1, 1).treat());
	assertFalse(new Star(1, 2, 27, 34.38, 40, 0, 0, 1).treat());
	assertFalse(new Star(1, 11, 2, 23.97, 40, 0, 0, 1).treat());
	assertFalse(new Star(1, 5, 0, 0, 40, 0, 0, 4.5).treat());
    }

    @Test
    public void catalogueSortsByRisingTime() throws Exception {
	Catalogue c = new Catalogue("data/FK5_080310.dat");
	for (int i = 0; i < c.catalogue.size(); i++) {
	    // The first star gets 10 and the ninth gets 2, so sorting by rising time must reverse the
	    // loaded order.
	    c.catalogue.get(i).UT_or = 10 - i;
	}
	c.sort();
	assertEquals("[Star 12, Star 11, Star 10, Star 9, Star 7, Star 6, Star 5, Star 4, Star 3]", c.catalogue.toString());
    }
}
