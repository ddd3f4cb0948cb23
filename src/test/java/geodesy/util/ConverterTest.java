/*
 * Checks Converter's conversions between degrees, radians, arc and time, and its formatted
 * strings.
 */
package geodesy.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ConverterTest {

	@Test
	public void degreesFromTimeAndFromArc() {
		// 2h 2m 30s is 2×15 + 2/4 + 30/240 = 30.625 degrees, because one hour of time is 15
		// degrees.
		assertEquals(30.625, Converter.getDegreesFromTime(2, 2, 30), 1e-12);
		// 41° 30' 9" is 41 + 30/60 + 9/3600 = 41.5025 degrees.
		assertEquals(41.5025, Converter.getDegreesFromArc(41, 30, 9), 1e-12);
		assertEquals(Math.PI / 4, Converter.getRadiansFromArc(45, 0, 0), 1e-12);
	}

	@Test
	public void backToArcAndTimeCarryingSecondsAndMinutes() {
		assertEquals("001 00 00.00", Converter.getCuteArc(Converter.getArcFromDegrees(1.0)));
		// One degree of arc equals four minutes of time.
		assertEquals("00 04 00.00", Converter.getCuteTime(Converter.getTimeFromDegrees(1.0)));
		// Values such as 41.5025 are not exact in binary, so a seconds result just under 9 must
		// still print as 09.00.
		assertEquals("041 30 09.00", Converter.getCuteArc(Converter.getArcFromDegrees(41.5025)));
		assertEquals("02 02 30.00", Converter.getCuteTime(Converter.getTimeFromDegrees(30.625)));
		assertEquals("180 00 00.00", Converter.getCuteRadians(Math.PI));
		assertEquals("12 00 00.00", Converter.getCuteTime(Converter.getTimeFromRadians(Math.PI)));
	}
}
