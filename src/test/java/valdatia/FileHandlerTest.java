/*
 * Tests FileHandler directly on text files written to the temporary folder, with no window.
 * Expected numbers come from Tela's TABELA (x 0, 1, 2; v(1) 2, 4, 6; v(2) 1, 0, -1) or from tables
 * built by tabela.
 */
package valdatia;

import static org.junit.Assert.*;

import org.junit.Test;

/** As regras do FileHandler: leitura e juncao das tabelas, equacoes, media e RMS. */
public class FileHandlerTest extends Tela {

	FileHandler le(String texto) throws Exception {
		return new FileHandler(arquivo("t.out", texto));
	}

	/**
	 * Builds one table as a SPICE run prints it: two title lines, dashes, the header, dashes, then
	 * three rows ending with a blank line. Value j of row i is primeira + j + 10*i, so row 1 of
	 * tabela("v(4) v(5) v(6)", 4, 3) reads 14 15 16.
	 */
	static String tabela(String nomes, int primeira, int n) {
		StringBuilder sb = new StringBuilder("\tTitle\n\tTransient Analysis\n----\n" + "Index   time   " + nomes + "\n----\n");
		for (int i = 0; i < 3; i++) {
			sb.append(i).append('\t').append(i * 1e-4f);
			for (int j = 0; j < n; j++)
				sb.append('\t').append(primeira + j + 10 * i);
			sb.append('\n');
		}
		return sb.append('\n').toString();
	}

	@Test
	public void juntaAsColunasDasTabelasSeguintes() throws Exception {
		FileHandler fh = le("Circuit: rc\n\n" + tabela("v(1) v(2) v(3)", 1, 3) + tabela("v(4) v(5) v(6)", 4, 3));
		assertArrayEquals(new String[] {"time", "v(1)", "v(2)", "v(3)", "v(4)", "v(5)", "v(6)"}, fh.getArrayNomes());
		// Row 1 holds time 1e-4 followed by 11 to 16, taken from both tables. v(6) peaks at 6 + 20
		// = 26 and v(4) bottoms at 4.
		assertArrayEquals(new float[] {1e-4f, 11, 12, 13, 14, 15, 16}, fh.getData()[1], 0);
		assertEquals(26f, fh.getMaior(6), 0);
		assertEquals(4f, fh.getMenor(4), 0);

		// With tables of three, two and one columns, the expected names stop at v(5), so the
		// one-column table adds nothing.
		fh = le(tabela("v(1) v(2) v(3)", 1, 3) + tabela("v(4) v(5)", 4, 2) + tabela("v(6)", 6, 1));
		assertArrayEquals(new String[] {"time", "v(1)", "v(2)", "v(3)", "v(4)", "v(5)"}, fh.getArrayNomes());
		assertArrayEquals(new float[] {2e-4f, 21, 22, 23, 24, 25}, fh.getData()[2], 0);
	}

	@Test
	public void fimDoArquivoOuTextoFinalEncerramALeitura() throws Exception {
		FileHandler fh = le(TABELA);
		assertTrue(fh.isValidFile());
		assertArrayEquals(new float[] {2, 6, -1}, fh.getData()[2], 0);
		// The run statistics after the table do not become rows, and three rows remain.
		fh = le(TABELA + "\n\nTotal analysis time (seconds) = 0.01\n\nTotal elapsed time (seconds) = 0.02\n\nStack = 0 bytes.\n");
		assertEquals(3, fh.getNumLinhas());
		assertArrayEquals(new float[] {1, 4, 0}, fh.getData()[1], 0);
		assertFalse(le("no table\nhere\n").isValidFile());
		String curta = tabela("v(4) v(5) v(6)", 4, 3);
		// Cutting the second table just before its row 2, or before that row's last value, makes
		// the whole file invalid.
		assertFalse(le(tabela("v(1) v(2) v(3)", 1, 3) + curta.substring(0, curta.lastIndexOf("2\t"))).isValidFile());
		assertFalse(le(tabela("v(1) v(2) v(3)", 1, 3) + curta.substring(0, curta.lastIndexOf('\t'))).isValidFile());
	}

	@Test
	public void equacaoDaEsquerdaParaADireitaComLogEExp() throws Exception {
		FileHandler fh = le(TABELA);
		// The operators are applied left to right without precedence, as (v(1) + 2) * v(2):
		// (2+2)*1 = 4, (4+2)*0 = 0, (6+2)*(-1) = -8. Column 0 keeps x.
		float[][] r = fh.getMatrizAritmetica("v(1) + 2 * v(2)");
		assertTrue(fh.isComandoValido());
		assertEquals(2f, r[2][0], 0);
		assertArrayEquals(new float[] {4, 0, -8}, new float[] {r[0][1], r[1][1], r[2][1]}, 0);
		assertEquals((float) Math.log(6) - 1, fh.getMatrizAritmetica("log v(1) - exp 0")[2][1], 1e-6f);
		// An empty string, a trailing operator, an operator with no operand and null must each
		// leave the command invalid.
		for (String ruim : new String[] {"", "v(1) +", "exp", null}) {
			fh.getMatrizAritmetica(ruim);
			assertFalse(ruim, fh.isComandoValido());
		}
	}

	@Test
	public void mediaERmsNumIntervaloOuErro() throws Exception {
		FileHandler fh = le(TABELA);
		assertEquals("4.0", fh.getMedia("v(1)", 0, 2));
		assertEquals("4.2426405", fh.getValorRMS("v(1)", 0, 2));
		// Over 1..2 only the last trapezoid counts: (4+6)/2 = 5, and the RMS is sqrt((16+36)/2) =
		// sqrt(26).
		assertEquals("5.0", fh.getMedia("v(1)", 1, 2));
		assertEquals("5.0990195", fh.getValorRMS("v(1)", 1, 2));
		// The cases are reversed, past the data, before 0, and zero width.
		for (float[] ruim : new float[][] {{2, 1}, {0, 3}, {3, 4}, {-1, 1}, {2, 2}}) {
			assertEquals("error", fh.getMedia("v(1)", ruim[0], ruim[1]));
			assertEquals("error", fh.getValorRMS("v(1)", ruim[0], ruim[1]));
		}
	}
}
