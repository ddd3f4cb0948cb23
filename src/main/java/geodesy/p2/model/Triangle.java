package geodesy.p2.model;

public class Triangle {
	
	// Coordinates of triangulation points
	public Coord a, b, c; 
	// Angle in a
	public double anglea;
	// Angle in b
	public double angleb; 
	// Angle in c
	public double anglec; 
	// Side ab
	public double sab; 
	// Side ac
	public double sac; 
	// Side bc
	public double sbc; 
	
	// Constructor
	public Triangle(Coord a, Coord b, double anglea, double angleb, double anglec) {
		// This constructor leaves c null and the three sides at 0.0, so they must be set before
		// anything reads them.
		this.a = a;
		this.b = b;
		this.anglea = anglea;
		this.angleb = angleb;
		this.anglec = anglec; 
	}
	
	// Constructor
	public Triangle(Coord a, Coord b, Coord c, double anglea, double angleb, double anglec, double sab, double sac, double sbc) {
		this.a = a;
		this.b = b;
		this.c = c;
		this.anglea = anglea;
		this.angleb = angleb;
		this.anglec = anglec; 
		this.sab = sab;
		this.sac = sac;
		this.sbc = sbc;
	}
}
