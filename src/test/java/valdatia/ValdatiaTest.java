/*
 * Drives the main window through its menus and the mouse: opening files, Refresh, Exit, the Edit
 * colours and toggles, changing the X axis, the zoom history, point picking, and each curve's
 * colour button and check box. The helpers find the plot, the side panel and the names of the
 * drawn curves, which the tests compare with TABELA's columns. Colours are checked by counting
 * painted pixels of the plot.
 */
package valdatia;

import static org.junit.Assert.*;

import java.awt.Color;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JMenu;

import org.junit.Test;

/** Os trabalhos da janela principal: abrir, refresh, sair, Edit e o grafico. */
public class ValdatiaTest extends Tela {

	static DrawPanel grafico(Valdatia v) {
		// um takes the first DrawPanel found depth-first and throws if none is shown.
		return um(v.getContentPane(), DrawPanel.class);
	}

	static InfoPanel info(Valdatia v) {
		return um(v.getContentPane(), InfoPanel.class);
	}

	static List<String> curvas(Valdatia v) {
		List<String> nomes = new ArrayList<>();
		// Each curve's check box carries the curve's name, so the box texts list the curves drawn.
		for (JCheckBox cb : acha(info(v), JCheckBox.class))
			nomes.add(cb.getText());
		return nomes;
	}

	@Test
	public void iniciaComMenusEPaineisIniciais() throws Exception {
		Valdatia v = inicia();
		List<String> menus = new ArrayList<>();
		// acha also returns submenus, so only menus whose parent is the bar itself are kept.
		for (JMenu m : acha(v.getJMenuBar(), JMenu.class))
			if (m.getParent() == v.getJMenuBar())
				menus.add(m.getText());
		assertEquals(List.of("File", "Edit", "Tools", "Calculate", "Help"), menus);
		assertEquals(1, acha(v.getContentPane(), InitEastPanel.class).size());
		assertEquals(1, acha(v.getContentPane(), InitWestPanel.class).size());
	}

	@Test
	public void abreDesenhaUmaCurvaPorColunaEInvalidoMantemOUltimo() throws Exception {
		Valdatia v = abre(TABELA);
		File circuito = grafico(v).getCurrentFile();
		assertEquals("valdatiaVisualizer - " + circuito, v.getTitle());
		assertEquals(List.of("v(1)", "v(2)"), curvas(v));
		// The first two curves are drawn in blue and green.
		assertTrue(conta(grafico(v), Color.blue) > 0);
		assertTrue(conta(grafico(v), Color.green) > 0);

		// The error answer is registered before the open. The invalid file must leave the current
		// file and the title unchanged.
		CompletableFuture<String> erro = mensagem("Error", "OK");
		abre(v, arquivo("texto.out", "no table here\n"));
		assertEquals("Invalid File", resultado(erro));
		assertEquals(circuito, grafico(v).getCurrentFile());
		assertEquals("valdatiaVisualizer - " + circuito, v.getTitle());
	}

	@Test
	public void abrirCanceladoOuInvalidoMantemOsTrabalhosNoUltimoArquivo() throws Exception {
		Valdatia v = abre(TABELA);
		File circuito = grafico(v).getCurrentFile();
		// A null file cancels the chooser. The mensagem that follows answers the Invalid File
		// error of the next open, and every later action must still work on circuito.out.
		abre(v, null);
		mensagem("Error", "OK");
		abre(v, arquivo("texto.out", "no table here\n"));

		clica(item(v, "Refresh..."));
		assertEquals(circuito, grafico(v).getCurrentFile());
		clica(item(v, "Show Report"));
		assertTrue(Editor.ta.getText().contains("FILE:  " + circuito));
		// The chooser is cancelled, so nothing is saved; only the suggested name is checked.
		CompletableFuture<String> jpg = escolhe("Save As...", null);
		clica(item(v, "Save as JPEG..."));
		assertEquals("circuito.jpg", resultado(jpg));
		// Choosing a column under Change X-axis makes v(1) the X axis, and time becomes a curve.
		clica(item(v, "v(1)"));
		assertEquals(List.of("time", "v(2)"), curvas(v));
		responde("Manipulate Graphs...", d -> {
			um(d, JComboBox.class).setSelectedItem("v(2)");
			botao(d, "OK").doClick();
			return null;
		});
		clica(item(v, "Manipulate graphs..."));
		assertEquals("valdatiaVisualizer - [ v(2)]", janela(FunctionalPanel.class).getTitle());
		assertEquals("valdatiaVisualizer - " + circuito, v.getTitle());
	}

	@Test
	public void refreshRecarregaSemZoom() throws Exception {
		Valdatia v = abre(TABELA);
		DrawPanel antes = grafico(v);
		// One drag enables Fit. Refresh puts in a new DrawPanel for the same file, so the zoom is
		// gone and Fit is disabled again.
		mouse(antes, 100, 100, 300, 250, 0);
		assertTrue(botao(info(v), "Fit").isEnabled());
		clica(item(v, "Refresh..."));
		assertNotSame(antes, grafico(v));
		assertEquals(antes.getCurrentFile(), grafico(v).getCurrentFile());
		assertFalse(botao(info(v), "Fit").isEnabled());
	}

	@Test
	public void sairPerguntaAntes() throws Exception {
		Valdatia v = inicia();
		// Answering No must leave the window open.
		CompletableFuture<String> pergunta = mensagem("Exit", "No");
		clica(item(v, "Exit"));
		assertEquals("Are You Sure?", resultado(pergunta));
		assertTrue(v.isDisplayable());
	}

	@Test
	public void coresDoFundoDosEixosEDaGrade() throws Exception {
		Valdatia v = abre(TABELA);
		Color fundo = new Color(10, 200, 100), eixos = new Color(200, 10, 100), grade = new Color(100, 10, 200);
		cor("Background", fundo);
		clica(item(v, "Background..."));
		cor("Axis", eixos);
		clica(item(v, "Axis..."));
		cor("Grid", grade);
		clica(item(v, "Grid..."));
		assertTrue(conta(grafico(v), fundo) > 10000);
		assertTrue(conta(grafico(v), eixos) > 100);
		assertTrue(conta(grafico(v), grade) > 100);
		// The axis colour is expected to survive a Refresh.
		clica(item(v, "Refresh..."));
		assertTrue(conta(grafico(v), eixos) > 100);
		cor("Background", Color.white);
		clica(item(v, "Background..."));
	}

	@Test
	public void trocaOEixoXEDesenhaOAntigoComoCurva() throws Exception {
		Valdatia v = abre(TABELA);
		clica(item(v, "v(1)"));
		assertEquals("v(1)", grafico(v).getNomeEixoX());
		assertEquals(List.of("time", "v(2)"), curvas(v));
		assertTrue(grafico(v).isNomeEscolhido(0));
		assertFalse(grafico(v).isNomeEscolhido(1));
		// The former X column, time, is drawn in yellow.
		assertTrue(conta(grafico(v), Color.yellow) > 0);
		// Opening another file keeps v(1) as the X axis.
		abre(v, arquivo("outro.out", TABELA));
		assertEquals("v(1)", grafico(v).getNomeEixoX());
		assertEquals(List.of("time", "v(2)"), curvas(v));
	}

	@Test
	public void escondeEMostraGradeEEixos() throws Exception {
		Valdatia v = abre(TABELA);
		// Light gray is the default grid colour and red the default axis colour. Both items
		// toggle, so two clicks restore them.
		assertTrue(conta(grafico(v), Color.lightGray) > 0);
		assertTrue(conta(grafico(v), Color.red) > 0);
		clica(item(v, "Show Grids"));
		clica(item(v, "Show Axis"));
		assertEquals(0, conta(grafico(v), Color.lightGray));
		assertEquals(0, conta(grafico(v), Color.red));
		clica(item(v, "Show Grids"));
		clica(item(v, "Show Axis"));
		assertTrue(conta(grafico(v), Color.lightGray) > 0);
		assertTrue(conta(grafico(v), Color.red) > 0);
	}

	@Test
	public void zoomAnteriorProximoEFit() throws Exception {
		Valdatia v = abre(TABELA);
		mouse(grafico(v), 100, 100, 300, 250, 0);
		mouse(grafico(v), 100, 100, 300, 250, 0);
		assertTrue(botao(info(v), "Fit").isEnabled());
		InfoPanel zoom = info(v);
		clica(botao(zoom, "Returns last zoom"));
		// Two steps back from two zooms reach the whole view, which disables Returns.
		clica(botao(zoom, "Returns last zoom"));
		assertFalse(botao(zoom, "Returns last zoom").isEnabled());
		assertTrue(botao(zoom, "Advances zoom").isEnabled());
		clica(botao(zoom, "Advances zoom"));
		assertTrue(botao(zoom, "Returns last zoom").isEnabled());
		// A new zoom after stepping forward drops the forward history.
		mouse(grafico(v), 100, 100, 300, 250, 0);
		assertFalse(botao(zoom, "Advances zoom").isEnabled());
		for (int i = 0; i < 8; i++) {
			mouse(grafico(v), 100, 100, 300, 250, 0);
			imagem(grafico(v));
		}
		// Fit returns to the whole view and disables itself.
		clica(botao(zoom, "Fit"));
		assertFalse(botao(info(v), "Fit").isEnabled());
	}

	/** O zoom de um grafico novo comeca do zero: voltar um zoom chega a vista inteira. */
	@Test
	public void abrirOutroArquivoZeraOZoom() throws Exception {
		Valdatia v = abre(TABELA);
		mouse(grafico(v), 100, 100, 300, 250, 0);
		mouse(grafico(v), 100, 100, 300, 250, 0);
		abre(v, arquivo("outro.out", TABELA));
		mouse(grafico(v), 100, 100, 300, 250, 0);
		clica(botao(info(v), "Returns last zoom"));
		assertFalse(botao(info(v), "Returns last zoom").isEnabled());
		assertTrue(conta(grafico(v), Color.blue) > 0);
	}

	@Test
	public void cliquesFixamPontosNoPainelAxis() throws Exception {
		Valdatia v = abre(TABELA);
		DrawPanel g = grafico(v);
		// A double click releases both points. A left click at gapEsquerdo, the plot's left edge,
		// fixes X1 at 0, where TABELA's x starts. The move to (300, 200) that follows sets the
		// second point.
		mouse(g, 60, 60, 60, 60, 2);
		mouse(g, DrawPanel.gapEsquerdo, 100, 300, 200, 1);
		// The labels are static fields of CoordenadaPanel, read by reflection.
		assertEquals(0f, Float.parseFloat((String) campo(CoordenadaPanel.class, "labelX1")), 0.01f);
		float x2 = Float.parseFloat((String) campo(CoordenadaPanel.class, "labelX2"));
		float dx = Float.parseFloat((String) campo(CoordenadaPanel.class, "labeldX"));
		assertTrue(x2 > 0.5f);
		assertEquals(x2, dx, 0.01f);
		float dy = Float.parseFloat((String) campo(CoordenadaPanel.class, "labeldY"));
		// dY is expected to be negative, since the pointer ends lower on the screen.
		assertTrue(dy < 0);
	}

	@Test
	public void botaoDeCorECaixaDeCadaCurva() throws Exception {
		Valdatia v = abre(TABELA);
		Color nova = new Color(30, 60, 90);
		cor("Graph Color", nova);
		// The colour button of curve 1 is found by its text, tooltip or command "1". The v(2)
		// check box then hides the green curve.
		clica(botao(info(v), "1"));
		assertEquals(nova, grafico(v).getColor(1));
		assertTrue(conta(grafico(v), nova) > 0);
		clica(botao(info(v), "v(2)"));
		assertEquals(0, conta(grafico(v), Color.green));
	}
}
