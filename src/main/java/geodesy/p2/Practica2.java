/*
 * Solves short-line geodetic problems on an ellipsoid for three triangles, each joining two known
 * points with an unknown point F, and prints the results. main picks the output stream and builds
 * the triangles from fixed vertices and observed angles. inverseProblem gives each triangle's
 * side, azimuths and the sides to F. directProblem then carries those values from each vertex to
 * coordinates of F and the azimuth back. Every print goes through the static stream that main must
 * set first.
 */
package geodesy.p2;

import geodesy.p2.model.Coord;
import geodesy.p2.model.Triangle;
import geodesy.util.Converter;
import geodesy.util.Pair;

import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Practica2 {

  private static final boolean VERBOSE = true;
  /**
   * Set only in main; printing before that throws a NullPointerException.
   */
  private static PrintStream out;
  private static String outp;

  private static final double a = 6378388.0;
  private static final double a2 = Math.pow(a, 2);
  private static final double f = 1 / 297d;
  private static final double b = a*(1-f);
  /**
   * e2 = 1-(1-f)^2 = 2f-f^2, about 0.0067227 for f = 1/297.
   */
  private static final double e = Math.sqrt(1 - Math.pow(1-f,2)); // Exentricity
  private static final double e2 = Math.pow(e,2);
  /**
   * Fixed vertices, each given in degrees, minutes and seconds and stored in radians.
   */
  private static final Coord tibidabo = new Coord(
    Converter.getRadiansFromArc(41,25,23.553),
    Converter.getRadiansFromArc(2,7,11.973)
    );
  private static final Coord montjuic = new Coord(
    Converter.getRadiansFromArc(41,21,52.8456),
    Converter.getRadiansFromArc(2,10,2.9139)
    );
  private static final Coord hotel = new Coord(
    Converter.getRadiansFromArc(41,23,13.918),
    Converter.getRadiansFromArc(2,7,27.213)
    );
  /**
   * Observed angles, three per small triangle, in radians.
   */
  private static final double pa1 = Converter.getRadiansFromArc(26,17,57);
  private static final double pb1 = Converter.getRadiansFromArc(23,55,9);
  private static final double pc1 = Converter.getRadiansFromArc(129,46,45);

  private static final double pa2 = Converter.getRadiansFromArc(5,52,20);
  private static final double pb2 = Converter.getRadiansFromArc(66,44,51);
  private static final double pc2 = Converter.getRadiansFromArc(107,22,46);
  
  private static final double pa3 = Converter.getRadiansFromArc(52,31,19);
  private static final double pb3 = Converter.getRadiansFromArc(4,38,20);
  private static final double pc3 = Converter.getRadiansFromArc(122,50,23);

  /**
   * Approximate position of F, used only to measure the sides from each vertex to F in the inverse
   * step.
   */
  private static final double phiF = Converter.getRadiansFromArc(41,23,10);
  private static final double lambF = Converter.getRadiansFromArc(2,7,10);

  public static void main(String[] args) throws IOException {
    // With one argument, output goes to that file, and an existing file is replaced; a directory
    // aborts the run. With no arguments, output goes to standard output.
    if (args.length==1) {
      outp = args[0];
      File f = new File(outp);
      if (f.exists() && f.isFile()) {
        f.delete();
      } else if (f.isDirectory()) {
        System.err.println("ERROR: Given file exists and is a directory");
        return;
      }
      f.createNewFile();
      out = new PrintStream(f);
    } else if (args.length==0) {
      out = System.out;
    } else {
      System.err.println("BAD USE: Practica [output_file]");
      return;
    }

    // FTM's angles are sums of measured angle pairs.
    Triangle ftm = new Triangle(tibidabo, montjuic, pa2+pa1, pb1+pb3, pb2+pa3);
    Triangle fth = new Triangle(tibidabo, hotel, pa2, pc2, pb2);
    Triangle fhm = new Triangle(hotel, montjuic, pc3, pb3, pa3);

    Pair<List<Double>> ftminv = inverseProblem(ftm, "FTM");
    Pair<List<Double>> fthinv = inverseProblem(fth, "FTH");
    Pair<List<Double>> fhminv = inverseProblem(fhm, "FHM");

    // Must follow the inverse step, since it reads indices 3 to 6 of each first list.
    Pair<List<Double>> ftmdir = directProblem(ftm, ftminv.first, "FTM");
    Pair<List<Double>> fthdir = directProblem(fth, fthinv.first, "FTH");
    Pair<List<Double>> fhmdir = directProblem(fhm, fhminv.first, "FHM");

    printTriangleResults(ftminv, ftmdir, "T", "M");
    printTriangleResults(fthinv, fthdir, "T", "H");
    printTriangleResults(fhminv, fhmdir, "H", "M");
  }

  private static Pair<List<Double>> directProblem(Triangle t, List<Double> coordinates, String name) {
    // Inverse lists hold dist AB, azAB, azBA, azAF, azBF, Saf, Sbf. The assert only checks this
    // when assertions are enabled.
    assert coordinates.size()==7 : "There must be 7 numbers in the list";
    double aAF = coordinates.get(3);
    double aBF = coordinates.get(4);
    double Saf = coordinates.get(5);
    double Sbf = coordinates.get(6);

    List<Double> froma = directProblem(t.a,t.b, aAF, Saf);
    List<Double> fromb = directProblem(t.b,t.a, aBF, Sbf);

    return new Pair<List<Double>>(froma, fromb);
  }

  /**
   * Forward problem from a, using azimuth aAB and distance Sab; only b's latitude is used, for the
   * mean latitude. Returns the latitude and longitude of the end point and the azimuth back to a.
   */
  private static List<Double> directProblem(Coord a, Coord b, double aAB, double Sab) {
    double N = getN(a.lat);
    double A = 1/N;
    double R = getR(a.lat);
    double B = getB(R);
    double C = getC(N,R,a.lat);
    double D = getD(N,R,a.lat);
    double E = getE(N,R,a.lat);
    // First-order latitude change in radians; for Sab=1000 m, aAB=0 and R of about 6363060 m at
    // 41°, h is about 1.5716e-4.
    double h = Sab*B*Math.cos(aAB);

    double Sab2 = Math.pow(Sab,2);
    double sinaAB2 = Math.pow(Math.sin(aAB),2);
    Coord f = new Coord();

    // Fixed number of iterations for the latitude difference
    double deltaphi = 0;
    for (int i=0;i<4;i++) {
      // deltaphi appears on both sides through the D term, so each pass refines it from the
      // previous value, starting at 0.
      deltaphi = h - Sab2*C*sinaAB2 - D*Math.pow(deltaphi,2) - h*Sab2*E*sinaAB2;
    }
    f.lat = a.lat + deltaphi;

    // N is re-evaluated at the new latitude before the longitude change is derived.
    N = getN(f.lat);
    A = 1/N;
    double deltalambda = Sab*A*Math.sin(aAB)/Math.cos(f.lat);
    f.lon = a.lon + deltalambda;

    double phim = (a.lat+b.lat)/2.0;
    double F = getF(phim);
    // Meridian convergence; the back azimuth is the forward azimuth plus the convergence, minus π.
    double deltaalpha = deltalambda * Math.sin(phim) / Math.cos(deltaphi/2.0) + Math.pow(deltalambda,3) * F;
    double azimuth = aAB + deltaalpha - Math.PI;

    return Arrays.asList(f.lat,f.lon,azimuth);
  }

  private static Pair<List<Double>> inverseProblem(Triangle t, String name) {
    return inverseProblem(t.a, t.b, t.anglea, t.angleb, t.anglec, name);
  }

  /**
   * Returns lists seen from c1 and from c2, each of seven values in the order direct problem reads
   * them.
   */
  private static Pair<List<Double>> inverseProblem(Coord c1, Coord c2, double anglea, double angleb, double anglec, String name) {
    List<Double> result12 = new ArrayList<Double>();
    List<Double> result21 = new ArrayList<Double>();
    result12.addAll(inverse(c1.lat, c1.lon, c2.lat, c2.lon));
    result21.addAll(inverse(c2.lat, c2.lon, c1.lat, c1.lon));

    double Sap = inverse(c1.lat, c1.lon, phiF, lambF).get(0);
    double Sbp = inverse(c2.lat, c2.lon, phiF, lambF).get(0);
    double phym = (c1.lat+c2.lat+phiF)/3.0;

    double R = getR(phym);
    double N = getN(phym);
    double m = (1/(2*R*N));
    // E is the observed excess, the angle sum minus π; Er is the excess from the area
    // m·Sab·Saf·sin a. Eexp splits the misclosure equally: with E=10" and Er=13", each angle gains
    // 1", so the sum becomes π+Er.
    double E = anglea+angleb+anglec - Math.PI;
    double Er = m * result12.get(0) * Sap * Math.sin(anglea);
    double Eexp = (Er - E)/3.0;
    double aprima = anglea+Eexp;
    double bprima = angleb+Eexp;
    double cprima = anglec+Eexp;

    // Azimuth to F is the azimuth along the side turned by the adjusted vertex angle, with the
    // sense set by correct.
    result12.add(correct(result12.get(1), aprima));
    result12.add(correct(result12.get(2), bprima));
    result21.add(correct(result21.get(1), bprima));
    result21.add(correct(result21.get(2), aprima));

    // Subtracting Er/3 from each angle gives plane angles, so the sine rule yields the sides to F
    // from Sab.
    double a2prima = aprima-Er/3.0;
    double b2prima = bprima-Er/3.0;
    double c2prima = cprima-Er/3.0;
    result12.add(result12.get(0)*(Math.sin(b2prima)/Math.sin(c2prima)));
    result12.add(result12.get(0)*(Math.sin(a2prima)/Math.sin(c2prima)));
    result21.add(result21.get(0)*(Math.sin(a2prima)/Math.sin(c2prima)));
    result21.add(result21.get(0)*(Math.sin(b2prima)/Math.sin(c2prima)));

    return new Pair<List<Double>>(result12, result21);
  }

  /**
   * Adds the correction for azimuths in [0, π] and subtracts it otherwise; for example 1.0 with
   * 0.5 gives 1.5, and 4.0 with 0.5 gives 3.5.
   */
  private static double correct(double azimuth, double correction) {
    if (azimuth>=0&&azimuth<=Math.PI)
      return azimuth+correction;
    return azimuth-correction;
  }

  private static String printInverseResults(String a, String b, List<Double> res) {
    String ab = a+b;
    String ba = b+a;
    String result = " "+ab+" Dist"+ab+": ";
    result += res.get(0)+"m, Azimut"+ab+": ";
    result += Converter.getCuteArc(Converter.getArcFromRadians(res.get(1)));
    result += ", Azimut"+ba+": ";
    result += Converter.getCuteArc(Converter.getArcFromRadians(res.get(2)));
    return result;
  }

  private static List<Double> inverse(Triangle t) {
    return inverse(t.a.lat, t.a.lon, t.b.lat, t.b.lon);
  }
  /**
   * Returns the distance, the forward azimuth and the back azimuth, with both azimuths normalized
   * to be non-negative.
   */
  private static List<Double> inverse(double lat1, double lon1, double lat2, double lon2) {
    List<Double> result = new ArrayList<Double>();
    double dlambda = lon2 - lon1;
    double dphi = lat2 - lat1;
    double N = getN(lat2);
    double A = 1/N;
    double R = getR(lat2);
    double B = getB(R);
    double C = getC(N,R,lat1);
    double D = getD(N,R,lat1);
    double E = getE(N,R,lat1);

    // Dividing by A is multiplying by N, which turns the longitude difference into metres east.
    double x = dlambda*Math.cos(lat2) / A;
    double x2 = Math.pow(x,2);
    double y = (dphi + C*x2 + D*Math.pow(dphi,2) + E*dphi*x2)/B;
    double y2 = Math.pow(y,2);

    result.add(Math.sqrt(x2+y2));
    // atan alone covers only half the circle, so π is added when y<0. For x=100 and y=-100, this
    // gives -π/4+π = 3π/4.
    result.add(y<0?Math.atan(x/y)+Math.PI:Math.atan(x/y));
    double phym = (lat1+lat2)/2;
    double F = getF(phym);
    double deltaalpha = dlambda * Math.sin(phym) / Math.cos(dphi/2.0) + Math.pow(dlambda,3)*F;
    result.add(result.get(1)+deltaalpha+Math.PI);

    // Keep azimuths non-negative
    if (result.get(1)<0) {
      // Remove then insert at the same index keeps the list order intact.
      Double aux = result.remove(1);
      result.add(1, aux+2*Math.PI);
    }
    if (result.get(2)<0) {
      Double aux = result.remove(2);
      result.add(2, aux+2*Math.PI);
    }

    return result;
  }

  private static double getN(double lat) {
    // Prime-vertical radius; it equals a at the equator.
    return a / Math.sqrt(1-e2*Math.pow(Math.sin(lat),2));
  }

  private static double getR(double lat) {
    // Meridian radius; it equals a(1-e2) at the equator.
    return a*(1-e2) / Math.pow(1-e2*Math.pow(Math.sin(lat),2),3/2d);
  }

  private static double getB(Double R) {
    return 1/R;
  }
  private static double getC(Double N, Double R, Double fi) {
    // Series coefficient for the x² term of the latitude expansion.
    return Math.tan(fi) / (2d*N*R);
  }
  private static double getD(Double N, Double R, Double fi) {
    return (3*e2*Math.sin(fi)*Math.cos(fi))/(2d*(1-e2*Math.pow(Math.sin(fi),2)));
  }
  private static double getE(Double N, Double R, Double fi) {
    return (1+3*Math.pow(Math.tan(fi),2))*(1-e2*Math.pow(Math
          .sin(fi),2))/(6*a2);
  }
  private static double getF(Double phym) {
    return (Math.sin(phym)*Math.pow(Math.sin(phym),2))/12d;
  }
  /**
   * Prints two rows, the second with the roles of A and B swapped.
   */
  private static void printTriangleResults(Pair<List<Double>> inv, Pair<List<Double>> dir, String A,String B) {
    out.println("TRIANGLE F"+A+B);
    printPointResults(inv.first, dir.first, A, B);
    printPointResults(inv.second, dir.second, B, A);
    out.println();
    out.println();
  }

  private static void printPointResults(List<Double> inv, List<Double> dir, String A, String B){
    // Pads to four integer digits, shows ten decimals, and adds a literal m suffix.
    DecimalFormat df = new DecimalFormat("0000.0000000000m");
    String s = "       ";
    String s2 = s+s;
    String s3 = s2+s;
    out.println("A = "+A+", B = "+B+", F = facultat");
    out.println("Sab"+s3+"azAB"+s2+"azBA"+s2+"azAF"+s2+"azBF"+s2+"Saf"+s3+"Sbf"+s3+"latF"+s2+"lonF"+s2+"azAF");
    out.println(
      df.format(inv.get(0))+s+cute(inv.get(1))+s+cute(inv.get(2))+s+cute(inv.get(3))
            +s+cute(inv.get(4))+s+df.format(inv.get(5))+s+df.format(inv.get(6))
            +s+cute(dir.get(0))+s+cute(dir.get(1))+s+cute(dir.get(2)));
    out.println();
  }

  private static String cute(Double rad) {
    // Formats a radian value through Converter for the table.
    return Converter.getCuteRadians(rad);
  }
}
