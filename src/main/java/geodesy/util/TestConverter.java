/*
 * Reads one angle in degrees from standard input and prints it through Converter twice: as
 * degrees, arcminutes and arcseconds, then as hours, minutes and seconds.
 */
package geodesy.util;

import java.util.Scanner;

/*
 * This class is just for testing
 */

public class TestConverter{
	
	public static void main(String[] args) {	
		
	    Scanner in = new Scanner(System.in);
	
		String s;
	    System.out.print("Input an angle in degrees: ");
	    s = in.nextLine();
	    in.close();
	    // Non-numeric input makes parseDouble throw NumberFormatException.
	    Double degrees = Double.parseDouble(s);
	    
	    // Use Converter
	    Double[] arc = Converter.getArcFromDegrees(degrees);
	    Double[] time = Converter.getTimeFromDegrees(degrees);
	    System.out.println(Converter.getCuteArc(arc));
	    System.out.println(Converter.getCuteTime(time));
	}
}
