/*
 * Holds one catalogue star: its right ascension, declination and magnitude in sexagesimal form,
 * the same coordinates in decimal degrees, and the azimuths and UT times computed elsewhere. treat
 * tests the fixed selection window. Stars order by UT_or, so sorting gives a meaningful order only
 * after UT_or has been filled.
 */
package geodesy.p1.catalogue;

import geodesy.util.Converter;

import java.io.PrintStream;

/**
 * A Star from the catalog. Includes all values and defines an ordering for this
 * class by rising time. Also includes some constants for the problem at hand
 * (task constraints).
 */
public class Star implements Comparable {

    // Data
    public int num;
    public double ra_h;
    public double ra_m;
    public double ra_s;
    public double dec_d;
    public double dec_m;
    public double dec_s;
    public double mv;
    public double ra;
    public double dec;
    public double a_occ;
    public double a_or;
    public double UT_occ;
    public double UT_or;
    // Statics
    static final double mindec = Converter.getDegreesFromArc(11, 23, 9);
    static final double maxdec = Converter.getDegreesFromArc(71, 23, 9);
    static final double minra = Converter.getDegreesFromTime(2, 27, 34.39);
    static final double maxra = Converter.getDegreesFromTime(11, 2, 23.96);
    static final double maxmv = 4.5;

    public static void printConstraints(PrintStream outputter) {
	outputter.println("-----------------------------------");
	outputter.println("CONSTRAINTS");
	outputter.println(Converter.getCuteArc(Converter
		.getArcFromDegrees(mindec))
		+ " <= declination <= "
		+ Converter.getCuteArc(Converter
			.getArcFromDegrees(maxdec)));
	outputter.println(Converter.getCuteTime(Converter
		.getTimeFromDegrees(minra))
		+ " <= right ascencion <= "
		+ Converter.getCuteTime(Converter
			.getTimeFromDegrees(maxra)));
	outputter.println("Visual magnitude < " + maxmv);
	outputter.println("-----------------------------------");
    }

    /**
     * ra and dec are derived only here, so changing the sexagesimal fields later leaves them
     * stale.
     */
    public Star(int num, double raH, double raM, double raS, double decD, double decM, double decS, double mv) {
	this.num = num;
	ra_h = raH;
	ra_m = raM;
	ra_s = raS;
	dec_d = decD;
	dec_m = decM;
	dec_s = decS;
	this.mv = mv;
	ra = Converter.getDegreesFromTime(ra_h, ra_m, ra_s);
	dec = Converter.getDegreesFromArc(dec_d, dec_m, dec_s);
    }

    /**
     * The declination and right ascension bounds are inclusive, while the magnitude must stay
     * strictly below 4.5. A star must pass all five tests to be kept.
     */
    public boolean treat() {
	if (dec >= mindec && dec <= maxdec && ra >= minra && ra <= maxra
		&& mv < maxmv) {
	    return true;
	}
	return false;
    }

    // Printing
    public void print() {
	System.out.println("Star " + num
		+ " RA: "
		+ ra_h + ", " + ra_m + ", " + ra_s + "   "
		+ "DEC: "
		+ dec_d + ", " + dec_m + ", " + dec_s + "  "
		+ "MV: "
		+ mv + "  " + "coord(" + ra + ", " + dec + ")");
    }
    
    @Override
    public String toString(){
	return "Star "+num;
    }

    @Override
    public int compareTo(Object o) {
	return compareTo((Star) o);
    }

    /**
     * Orders by ascending UT_or; Double.compare places NaN after every number.
     */
    private int compareTo(Star s) {
	return Double.compare(this.UT_or, s.UT_or);
    }
}
