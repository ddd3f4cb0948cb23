package geodesy.p1.catalogue;

import geodesy.util.Converter;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Holds only the stars from one file that pass Star.treat, in file order until sort() is called.
 */
public class Catalogue {
    // Fields
    public String name;
    public List<Star> catalogue = new ArrayList<Star>();

    // Reading and parsing functions
    /**
     * This method will initialize the catalogue from a given file, keeping
     * only the stars that meet the task constraints.
     * 
     * @param f
     *            the file
     */
    public void initialize(String f) {
        FileReader fr;
        try {
            fr = new FileReader(f);
            BufferedReader buff = new BufferedReader(fr);
            String line = buff.readLine();
            while (line != null) {
                // Splits on runs of spaces. Field 0 is skipped, and for a line with leading spaces
                // it is the empty string. Fields 1 to 8 are the number, RA h m s, Dec d m s and
                // magnitude.
                String[] vals = line.split("[ ]+");
                // A short or non-numeric line throws here. That exception is not caught, so it
                // escapes the constructor.
                Star s = new Star(Integer.parseInt(vals[1]),
                                  Double.parseDouble(vals[2]),
                                  Double.parseDouble(vals[3]),
                                  Double.parseDouble(vals[4]),
                                  Double.parseDouble(vals[5]),
                                  Double.parseDouble(vals[6]),
                                  Double.parseDouble(vals[7]),
                                  Double.parseDouble(vals[8]));
                if (s.treat()) {
                    catalogue.add(s);
                }
                line = buff.readLine();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    // Printing

    /**
     * Prints the catalogue's stars on standard output.
     */
    public void print() {
        System.out.println(name);
        Iterator<Star> iter = catalogue.iterator();
        while (iter.hasNext()) {
            Star s = iter.next();
            s.print();
        }
    }

    /**
     * Prints the catalogue's stars on a given print stream and a table
     * separator String
     * 
     * @param outputter
     *            the print stream.
     * @param tab
     *            the table separator string
     */
    public void print(PrintStream outputter, String tab) {
        outputter.println("ar         " + tab + "dec         " + tab
            + "a_occ       " + tab + "UT_occ     " + tab + "a_ori       "
            + tab + "UT_ori     ");
        Iterator<Star> iter = catalogue.iterator();
        while (iter.hasNext()) {
            Star s = iter.next();
            // ra and dec are stored in degrees, while the computed angles and times are in
            // radians. That is why each column uses a different converter.
            outputter.print(Converter.getCuteTime(Converter.getTimeFromDegrees(s.ra)));
            outputter.print(tab + Converter.getCuteArc(Converter.getArcFromDegrees(s.dec)));
            outputter.print(tab + Converter.getCuteArc(Converter.getArcFromRadians(s.a_occ)));
            outputter.print(tab + Converter.getCuteTime(Converter.getTimeFromRadians(s.UT_occ)));
            outputter.print(tab + Converter.getCuteArc(Converter.getArcFromRadians(s.a_or)));
            outputter.print(tab + Converter.getCuteTime(Converter.getTimeFromRadians(s.UT_or)));
            // Do not remove this print
            outputter.println();
        }
    }

    // Initialization
    public Catalogue(String file) throws Exception {
        name = file;
        initialize(file);
    }

    /**
     * Sorts ascending by UT_or through Star.compareTo, so it only makes sense after
     * processCoordinates has filled every star.
     */
    public void sort() {
        if (catalogue != null && !catalogue.isEmpty()) {
            Collections.sort(catalogue);
        }
    }
}
