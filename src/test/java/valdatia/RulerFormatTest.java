/*
 * Checks that RulerFormat turns DecimalFormat scientific strings into X-axis labels with an
 * engineering prefix (m, µ, n, p). It also checks that a comma or a point as decimal separator
 * gives the same label.
 */
package valdatia;

import static org.junit.Assert.*;

import java.text.DecimalFormat;

import org.junit.Test;

/** Os rotulos do eixo X, formatados como DrawPanel os formata. */
public class RulerFormatTest {

	static String rotulo(double valor) {
		// DecimalFormat uses the default locale, so the separator may be a comma or a point. For
		// example, 2.5e-4 becomes 2,5E-4 or 2.5E-4, and then "250 µ".
		return new RulerFormat().setStringX(new DecimalFormat("#0.0E0").format(valor));
	}

	@Test
	public void rotulosEmMiliMicroENano() {
		// Zero keeps its mantissa and a trailing space with no prefix.
		assertEquals("0,0 ", rotulo(0));
		assertEquals("100 µ", rotulo(1e-4));
		assertEquals("250 µ", rotulo(2.5e-4));
		// 1e-3 is expected to stay in micro as 1000 µ, not to become 1 m.
		assertEquals("1000 µ", rotulo(1e-3));
		assertEquals("10 µ", rotulo(1e-5));
		assertEquals("10 m", rotulo(0.01));
		assertEquals("50 m", rotulo(0.05));
		assertEquals("100 m", rotulo(0.1));
		assertEquals("10 n", rotulo(1e-8));
		assertEquals("1,5 µ", rotulo(1.5e-6));
		assertEquals("-100 µ", new RulerFormat().setStringX(new DecimalFormat("-#0.0E0").format(1e-4)));
	}

	@Test
	public void pontoOuVirgulaDaoOMesmoRotulo() {
		for (String a : new String[] {"1,0E-2", "5,0E-2", "1,5E-4", "1,0E-8", "1,2E-10", "2,0E-3"})
			assertEquals(a, new RulerFormat().setStringX(a), new RulerFormat().setStringX(a.replace(',', '.')));
		assertEquals("10 m", new RulerFormat().setStringX("1,0E-2"));
		assertEquals("150 µ", new RulerFormat().setStringX("1,5E-4"));
		assertEquals("1,5 m", new RulerFormat().setStringX("1,5E-3"));
		assertEquals("1,5 n", new RulerFormat().setStringX("1,5E-9"));
		assertEquals("15 n", new RulerFormat().setStringX("15E-9"));
		assertEquals("12 p", new RulerFormat().setStringX("1,2E-11"));
	}
}
