/*
 * Computes, for a chosen day of March 2010, when and at what azimuth each selected star crosses
 * the 60° altitude circle at a fixed site. main picks the output stream, reads the day from
 * standard input, loads that day's star file and the sidereal-time file, and stores that day's
 * Greenwich sidereal time in theta_o. process then fills each star's azimuths and UT times through
 * processCoordinates, sorts the stars by UT_or and prints the table. The static fields carry this
 * state, so main must set them before process runs.
 */
package geodesy.p1;

import geodesy.p1.catalogue.Catalogue;
import geodesy.p1.catalogue.Star;
import geodesy.p1.time.SiderealTime;
import geodesy.util.Converter;

import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.util.Iterator;
import java.util.Scanner;

public class Practica1 {
    static Catalogue c;
    static SiderealTime times;

    /**
     * Target altitude h in radians; it enters both the hour-angle and the azimuth formulas.
     */
    static final Double h = Math.toRadians(60.0);
    /**
     * Ratio of sidereal to solar time: dividing a sidereal angle by it gives the elapsed UT angle.
     */
    static final Double f = 1.00273791;
    /**
     * Output file
     */
    static String out = null;
    static String tab = "   ";
    static PrintStream outputter = null;
    static final String dataFolder = "data/";

    static double latitude = Math.toRadians(Converter.getDegreesFromArc(41, 23, 9));
    /**
     * Longitude is given in time units (0h 8m 28s), converted to degrees and then to radians.
     */
    static double longitude = Math.toRadians(Converter.getDegreesFromTime(0, 8, 28));
    static Double theta_o = 0.0;

    public static void main(String[] args) throws IOException {

	if (args.length == 1) {
	    out = args[0];
	    // Output handling
	    File f = new File(out);
	    // If exists?
	    if (f.exists() && f.isFile()) {
		// An existing file is deleted and recreated below, while a directory at that path stops
		// the run instead.
		f.delete();
	    } else {
		if (f.isDirectory()) {
		    System.err
			    .println("ERROR: Given file exists and is a directory");
		    return;
		}
	    }
	    f.createNewFile();
	    outputter = new PrintStream(f);
	} else if (args.length == 0) {
	    outputter = System.out;
	} else {
	    System.err.println("BAD USE: Practica [output_file]");
	    return;
	}
	Scanner in = new Scanner(System.in);
	System.out.print(" Select day of march, 2010 ----> ");
	String s = in.nextLine();
	in.close();
	outputter.println(" Day of March, 2010 ----> " + s);
	int day;
	try {
	    day = Integer.parseInt(s);
	    if (day < 1 || day > 31) {
		throw new NumberFormatException("Day is not in range");
	    }
	} catch (NumberFormatException e) {
	    System.err.println("Param 3 (day) must be an integer from 1 to 31");
	    return;
	}
	// Pads one-digit days, so that day 8, for example, selects "FK5_080310.dat".
	if (s.length() == 1) {
	    s = "0" + s;
	}
	String starDataFile = "FK5_" + s + "0310.dat";
	String siderealTimeFile = "gmst0310.dat";

	try {
	    c = new Catalogue(dataFolder + starDataFile);
	    times = new SiderealTime(dataFolder + siderealTimeFile);
	} catch (Exception e) {
	    System.err.println(e);
	    return;
	}

	// theta is in degrees and is converted because processCoordinates works in radians.
	SiderealTime.Time t = times.times.get(day);
	theta_o = Math.toRadians(t.theta);
	outputter.println(" Greenwich Sidereal Time at 0h U.T. ----> " + t.theta_h + " " + t.theta_m + " " + t.theta_s);
	outputter.println();
	Star.printConstraints(outputter);
	process();
    }

    private static void process() {
	// process everything
	if (c != null && c.catalogue.size() > 0) {
	    Iterator<Star> iter = c.catalogue.iterator();
	    while (iter.hasNext()) {
		processCoordinates(iter.next());
	    }
	    // Sorting must come after the loop, since stars compare by UT_or, which processCoordinates
	    // fills.
	    c.sort();
	    c.print(outputter, tab);
	} else {
	    System.out.println("Catalogue is empty");
	}
    }

    private static void processCoordinates(Star s) {
	// Convert to radians
	Double alpha = Math.toRadians(s.ra);
	Double delta = Math.toRadians(s.dec);

	// Compute Hoc
	Double Hoc = arcos((sin(h) - sin(latitude) * sin(delta))
		/ (cos(latitude) * cos(delta)));
	// Hoc solves sin h = sin φ sin δ + cos φ cos δ cos H for the hour angle, and Hor is its mirror
	// 2π − Hoc. When the quotient lies outside [−1, 1], Math.acos returns NaN and every value
	// derived for that star is NaN.
	Double Hor = 2 * Math.PI - Hoc;
	// Compute aoc
	Double aoc = arcos((sin(latitude) * cos(delta) * cos(Hoc) - cos(latitude)
		* sin(delta)) / cos(h));
	Double aor = 2 * Math.PI - aoc;
	// Sidereal angle since 0h UT: right ascension plus hour angle, minus the Greenwich sidereal
	// time at 0h and the longitude term, with one full turn added when the result is negative.
	Double factoc = alpha + Hoc - theta_o - longitude;
	Double factor = alpha + Hor - theta_o - longitude;
	if (factoc < 0) {
	    factoc = factoc + 2 * Math.PI;
	}
	if (factor < 0) {
	    factor = factor + 2 * Math.PI;
	}
	// For example, a sidereal angle of π radians gives π / 1.00273791 ≈ 3.1330 radians of UT.
	Double UT_oc = factoc / f;
	Double UT_or = factor / f;

	s.a_occ = aoc;
	s.a_or = aor;
	s.UT_occ = UT_oc;
	s.UT_or = UT_or;

    }

    private static double cos(double a) {
	return Math.cos(a);
    }

    private static double sin(double a) {
	return Math.sin(a);
    }

    private static double arcos(double a) {
	return Math.acos(a);
    }
}
