package geodesy.util;

import java.text.DecimalFormat;
import java.text.NumberFormat;

/*
 * This class used for convert arc degrees to time degrees, 
 *  time degrees to arc degrees, radians to both and so on. 
 */

public class Converter {
    
	/* Use Constant Formatters */
	
    private static NumberFormat dec22 = new DecimalFormat( "00.00" );
    private static NumberFormat int2 = new DecimalFormat( "00" );
    private static NumberFormat int3 = new DecimalFormat( "000" );
    
    /* METHODS */
    
    /*
     * degrees = 15 * hh + 0.25 * mm + 1/240 * ss
     */
        
    public static Double getDegreesFromTime(double h, double m, double s) {    	
        return ((15.0 * h) + (0.25 * m) + ((1.0/240.0) * s));
    }	
    
    /*
     * 1 degree = 1/15 of an hour = 4 minutes = 240 seconds
     */
    
    public static Double[] getTimeFromDegrees(Double degrees) {
        Double[] time = new Double[3];
        // Work in seconds first. For example, 1.5 degrees gives 360 s, so 6 min and 0 s, then 0 h
        // and 6 min.
        Double s = degrees * (240.0);
        Integer m = (int) (s / 60.0);
        // Only seconds keep a fraction. Hours and minutes are truncated toward zero, so a negative
        // input makes every part negative.
        s = (s % 60.0);
        Integer h = (int) (m / 60.0);
    	m = (m % 60);
    	time[0] = (double) h;
    	time[1] = (double) m;
    	time[2] = (double) s;
        return time;
    }
    
    /*
     * 1 rad = 240 * 180/pi * ss
     */
    
    public static Double[] getTimeFromRadians(Double rad) {
    	return getTimeFromDegrees(Math.toDegrees(rad));
    }
    
    /*
     * degrees = dd + mm / 60 + ss / 3600
     */
    
    public static Double getDegreesFromArc(double d, double m, double s) {
    	return (d + m / (60.0) + s / (3600.0));
    }
    
    /*
     * radians = pi/180 * (dd + mm / 60 + ss / 3600) 
     */
    
    public static Double getRadiansFromArc(double d, double m, double s) {
    	return Math.toRadians(getDegreesFromArc(d, m, s));
    }
    
    /*
     * 1 degree = 3600 ss, 1 mm = 60 ss and 1 dd = 60 mm
     */
    
    public static Double[] getArcFromDegrees(Double degrees) {
        Double[] arc = new Double[3];
        Double arcseconds = degrees * (3600.0);
        // For example, 10.5 degrees gives 37800 arcseconds, so 630 arcminutes and 0 s, then 10
        // degrees and 30 minutes.
        Integer arcminutes = (int) (arcseconds / 60.0);
    	arcseconds = (arcseconds % 60.0);
    	Integer deg = (int) (arcminutes / 60.0);
    	arcminutes = (arcminutes % 60);
    	arc[0] = (double) deg;
    	arc[1] = (double) arcminutes;
    	arc[2] = (double) arcseconds;
        return arc;
    }
    
    /*
     * 1 rad = 3600 * 180/pi * ss
     */
    
    public static Double[] getArcFromRadians(Double rad) {
    	return getArcFromDegrees(Math.toDegrees(rad));
    }
    
    /*
     * Formatted output 
     */
    
    public static String getCuteArc(Double[] arc) {
    	// Degrees are padded to three digits so that values up to 359 line up. Minutes and seconds
    	// use two.
    	return int3.format(arc[0]) + " " + int2.format(arc[1]) + " " + dec22.format(arc[2]);
    }
    
    public static String getCuteTime(Double[] time) {
    	return int2.format(time[0]) + " " + int2.format(time[1]) + " " + dec22.format(time[2]);
    }
    
    public static double round(double x) {
    	// Rounds to two decimals, so 1.23456 becomes 1.23.
    	return Math.round(x * 100) / 100.0;
    }
    
    /*
     * Formatted output using degrees to pretty up radians output
     */
    
    public static String getCuteRadians(Double rad) {
    	return getCuteArc(Converter.getArcFromRadians(rad)); 
    }

}
