/*
 * Loads the day-8 star file and prints its selected stars.
 */
package geodesy.p1.catalogue;

public class TestCatalogue {
    static Catalogue c;
    public static void main(String[] args) {
		try {
		c = new Catalogue("data/FK5_080310.dat");
		c.print();
	} catch (Exception e) {
		e.printStackTrace();
	}
	}

}
