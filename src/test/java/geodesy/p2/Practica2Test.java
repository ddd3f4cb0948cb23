package geodesy.p2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import geodesy.Console;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class Practica2Test {

  @Rule
  public TemporaryFolder folder = new TemporaryFolder();

  @Test
  public void writesTheThreeTrianglesToTheOutputFile() throws Exception {
    File file = new File(folder.getRoot(), "out.txt");
    // The output path is given as the first argument.
    Practica2.main(new String[] { file.getPath() });
    List<String> lines = Files.readAllLines(file.toPath());

    String[] names = { "TRIANGLE FTM", "TRIANGLE FTH", "TRIANGLE FHM" };
    for (int i = 0; i < names.length; i++) {
      int start = lines.indexOf(names[i]);
      assertTrue(names[i], start >= 0);
      // Points A and B: a header, the column names and one result row each
      assertEquals(24, lines.get(start + 3).split(" +").length);
      // Point B's result row comes four lines after point A's.
      assertEquals(24, lines.get(start + 7).split(" +").length);
    }
    String[] ftm = lines.get(lines.indexOf("TRIANGLE FTM") + 3).split(" +");
    // The first field is the distance with an "m" suffix, in metres.
    assertEquals(7617.7, Double.parseDouble(ftm[0].replace("m", "")), 0.1);
    // Recomputed latitude of the faculty (latF): 41 23 0x.xx
    assertEquals("041 23", ftm[15] + " " + ftm[16]);
    assertTrue(ftm[17].matches("0\\d\\.\\d\\d"));
  }

  @Test
  public void reverseAzimuthsFollowTheMeridianConvergence() throws Exception {
    // First row of triangle FTM, A = Tibidabo, B = Montjuic
    String[] tm = Console.run(Practica2::main, "")[0].split("\n")[3].split(" +");
    // Expected values from a geodesic on the same ellipsoid: azBA of the line,
    // and the azimuth back from F of the direct problem with this row's azAF and Saf
    assertEquals(328 * 3600 + 35 * 60 + 39.00, seconds(tm, 4), 1.5);
    // Fields 21 to 23 must give 0 44 01.86 within half an arcsecond.
    assertEquals(44 * 60 + 1.86, seconds(tm, 21), 0.5);
  }

  private static double seconds(String[] row, int i) {
    // Three consecutive fields give degrees or hours, minutes and seconds, summed as seconds.
    return Integer.parseInt(row[i]) * 3600 + Integer.parseInt(row[i + 1]) * 60 + Double.parseDouble(row[i + 2]);
  }

  @Test
  public void refusesADirectoryAsOutput() throws Exception {
    // A directory path must be refused without anything being created inside it.
    String err = Console.run(Practica2::main, "", folder.getRoot().getPath())[1];
    assertEquals("ERROR: Given file exists and is a directory", err.trim());
    assertEquals(0, folder.getRoot().list().length);
  }
}
