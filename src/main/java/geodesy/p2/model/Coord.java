package geodesy.p2.model;

/**
 * Plain mutable holder; the constructors store the angles without normalising or range checks.
 */
public class Coord {
	
	// Latitude in radians
	public double lat;
	// Longitude in radians
	public double lon;
	
	// Constructor
	public Coord() {
	}
	
	// Constructor
	public Coord(double lat, double lon) {
		this.lat = lat;
		this.lon = lon;
	}
}
