/*
 * Loads a sidereal-time table into a map keyed by day, where each entry is a Time holding hours,
 * minutes, seconds and their value in decimal degrees. The constructor reads the whole file at
 * once. A missing file or a read error is printed and leaves the map partly or wholly empty.
 */
package geodesy.p1.time;

import geodesy.util.Converter;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

public class SiderealTime {
  // Fields
  public HashMap<Integer, Time> times = new HashMap<Integer, Time>();

  // Initialization
  public SiderealTime(String file) throws Exception {
	initialize(file);
  }

  // Reading and parsing functions
  public void initialize(String f) {
	FileReader fr;
	try {
	  fr = new FileReader(f);
	  BufferedReader buff = new BufferedReader(fr);
	  // Skip the two header lines
	  buff.readLine();
	  // From the third line on, each line must hold day, hours, minutes and seconds at split
	  // positions 1 to 4.
	  buff.readLine();
	  String line = buff.readLine();
	  while (line != null) {
		String[] vals = line.split("[ ]+");
		Time t = new Time(Double.parseDouble(vals[2]), Double.parseDouble(vals[3]),
			Double.parseDouble(vals[4]));
		Integer day = Integer.parseInt(vals[1]);
		// A repeated day replaces the earlier entry.
		times.put(day, t);
		line = buff.readLine();
	  }
	} catch (FileNotFoundException e) {
	  e.printStackTrace();
	} catch (IOException e) {
	  e.printStackTrace();
	}
  }

  // Interior class
  public class Time {
	public Time(double thetaH, double thetaM, double thetaS) {
	  theta_h = thetaH;
	  theta_m = thetaM;
	  theta_s = thetaS;
	  theta = Converter.getDegreesFromTime(thetaH, thetaM, thetaS);
	}

	public double theta_h;
	public double theta_m;
	public double theta_s;
	public double theta;

	public void print() {
	  System.out.println("[ " + theta_h + "h " + theta_m + "m " + theta_s + "s ]"
		  + "   In degrees: " + theta);
	}
  }

  // Printing
  public void print() {
	// HashMap key order is unspecified, so the days may not print in order.
	Set<Integer> keys = times.keySet();
	Iterator<Integer> iter = keys.iterator();
	while (iter.hasNext()) {
	  Integer day = iter.next();
	  System.out.print("Day " + day + " - ");
	  times.get(day).print();
	}
  }
}
