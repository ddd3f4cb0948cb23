package geodesy;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;

/*
 * Runs a program's main with the given standard input, and gives back what it
 * printed on standard output and on standard error.
 */
public class Console {

	public interface Program {
		void main(String[] args) throws Exception;
	}

	public static String[] run(Program program, String input, String... args) throws Exception {
		InputStream oldIn = System.in;
		PrintStream oldOut = System.out;
		PrintStream oldErr = System.err;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ByteArrayOutputStream err = new ByteArrayOutputStream();
		// getBytes uses the platform default charset, so non-ASCII input depends on it.
		System.setIn(new ByteArrayInputStream(input.getBytes()));
		System.setOut(new PrintStream(out));
		System.setErr(new PrintStream(err));
		try {
			program.main(args);
		} finally {
			System.setIn(oldIn);
			System.setOut(oldOut);
			System.setErr(oldErr);
		}
		// Only read after the streams are restored; the capturing streams are never closed.
		return new String[] { out.toString(), err.toString() };
	}
}
