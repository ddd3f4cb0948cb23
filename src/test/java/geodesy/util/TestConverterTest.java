package geodesy.util;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;

import org.junit.Test;

public class TestConverterTest {

	@Test
	public void printsTheTypedAngleAsArcAndAsTime() {
		InputStream oldIn = System.in;
		PrintStream oldOut = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream("12.5\n".getBytes()));
		System.setOut(new PrintStream(out));
		try {
			TestConverter.main(new String[0]);
		} finally {
			System.setIn(oldIn);
			System.setOut(oldOut);
		}
		String printed = out.toString();
		assertTrue(printed, printed.contains("012 30 00.00"));
		assertTrue(printed, printed.contains("00 50 00.00"));
	}
}
