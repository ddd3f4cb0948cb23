/*
 * Loads the sidereal-time table used by the main program and prints every day's entry.
 */
package geodesy.p1.time;

public class TestSiderealTime {
  private static SiderealTime time;

  public static void main(String[] args) {
	try {
	  time = new SiderealTime("data/gmst0310.dat");
	  time.print();
	} catch (Exception e) {
	  e.printStackTrace();
	}
  }
}
