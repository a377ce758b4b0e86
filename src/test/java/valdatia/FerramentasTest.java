/*
 * Drives the Tools, Calculate and Help menus through the real Swing windows. It inherits from Tela
 * the helpers that start the program, click menu items on the event thread and answer modal
 * dialogs from a background thread. Each test arranges its answers with responde, escolhe,
 * mensagem or cor before clicking the item that opens the dialog, because clica waits until the
 * action and its modal dialogs have ended. Results are checked on files in the temporary folder,
 * on window titles, on private fields read by reflection and on counts of painted pixels.
 */
package valdatia;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.event.WindowEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import javax.imageio.ImageIO;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JTextField;

import org.junit.Test;

/** Os trabalhos dos menus Tools, Calculate e Help. */
public class FerramentasTest extends Tela {

	@Test
	public void editorAbreEditaESalva() throws Exception {
		Valdatia v = inicia();
		File texto = arquivo("nota.txt", "primeira linha\n");
		clica(item(v, "valdatiaEditor..."));
		Editor e = janela(Editor.class);
		// The chooser answer must be registered before the click, since the Open action blocks in
		// its modal dialog until escolhe approves the file.
		escolhe("Open", texto);
		clica(item(e, "Open..."));
		// Editor.ta is a static field, so the test reads the text area without the window
		// instance. The trailing newline must survive the load.
		assertEquals("primeira linha\n", Editor.ta.getText());
		// The text is changed on the Swing thread, where Swing components must be touched.
		noSwing(() -> Editor.ta.setText("editado"));
		// Save opens no chooser here and writes back to nota.txt, the file opened last, as the
		// next assertion reads it.
		clica(item(e, "Save"));
		assertEquals("editado", Files.readString(texto.toPath()));
		File outro = new File(pasta.getRoot(), "outro.txt");
		escolhe("Save As...", outro);
		clica(item(e, "Save As..."));
		assertEquals("editado", Files.readString(outro.toPath()));
		// After Save As, the title follows the new file's full path.
		assertEquals("valdatiaEditor - " + outro, e.getTitle());
		clica(item(e, "New"));
		assertEquals("", Editor.ta.getText());
		clica(item(e, "Exit"));
		assertFalse(e.isDisplayable());
	}

	@Test
	public void salvaOGraficoComoJpeg() throws Exception {
		Valdatia v = abre(TABELA);
		// Paints the plot once into an off-screen image before the save.
		imagem(ValdatiaTest.grafico(v));
		File jpg = new File(pasta.getRoot(), "grafico.jpg");
		// escolhe's future carries the name the chooser had preselected, so the test checks that
		// the suggested name comes from circuito.out with .jpg.
		CompletableFuture<String> sugerido = escolhe("Save As...", jpg);
		clica(item(v, "Save as JPEG..."));
		assertEquals("circuito.jpg", resultado(sugerido));
		byte[] inicio = Files.readAllBytes(jpg.toPath());
		// A JPEG file starts with the bytes FF D8. Each byte is masked with 0xFF before joining,
		// because Java bytes are signed and FF would otherwise read as -1.
		assertEquals(0xFFD8, (inicio[0] & 0xFF) << 8 | inicio[1] & 0xFF);
		assertTrue(ImageIO.read(jpg).getWidth() > 100);
	}

	/** Monta v(1) + 2, troca o 2 por 3 com Back, e confere a curva da segunda janela. */
	@Test
	public void manipulaGraficosNumaSegundaJanela() throws Exception {
		Valdatia v = abre(TABELA);
		responde("Manipulate Graphs...", d -> {
			List<JComboBox> listas = acha(d, JComboBox.class);
			listas.get(0).setSelectedItem("v(1)");
			botao(d, "+").doClick();
			listas.get(1).setSelectedItem("2");
			botao(d, "Back").doClick();
			listas.get(1).setSelectedItem("3");
			botao(d, "OK").doClick();
			return null;
		});
		clica(item(v, "Manipulate graphs..."));
		FunctionalPanel fp = janela(FunctionalPanel.class);
		assertEquals("valdatiaVisualizer - [ v(1) + 3]", fp.getTitle());
		// matrizArit is private and is read by reflection. Row 2 is TABELA's third sample: x is 2
		// and v(1) + 3 is 6 + 3 = 9.
		float[][] curva = (float[][]) campo(fp, "matrizArit");
		assertArrayEquals(new float[] {2, 9}, curva[2], 0);

		DrawAritmeticsPanel dap = um(fp.getContentPane(), DrawAritmeticsPanel.class);
		Color fundo = new Color(10, 200, 100);
		cor("Background", fundo);
		clica(item(fp, "Background..."));
		// More than 10000 pixels in the new colour means the whole background changed, not just a
		// few pixels.
		assertTrue(conta(dap, fundo) > 10000);
		Color eixos = new Color(200, 10, 100);
		cor("Axis", eixos);
		clica(item(fp, "Axis..."));
		assertTrue(conta(dap, eixos) > 100);
		// The main plot still shows its red axes, so colours set in the second window stay local
		// to it.
		assertTrue(conta(ValdatiaTest.grafico(v), Color.red) > 100);
		clica(item(fp, "Grids"));
		// Grids toggles the grid off. Light gray is the grid colour being counted.
		assertEquals(0, conta(dap, Color.lightGray));
		responde("About", d -> { botao(d, "OK").doClick(); return null; });
		clica(item(fp, "About..."));
		// Exit is answered Yes. Only the second window is disposed, and the main window stays
		// displayable.
		CompletableFuture<String> pergunta = mensagem("Exit", "Yes");
		clica(item(fp, "Exit"));
		assertEquals("Are You Sure?", resultado(pergunta));
		assertFalse(fp.isDisplayable());
		assertTrue(v.isDisplayable());
	}

	/** Depois do Fit, voltar um zoom chega a vista inteira e desabilita o botao. */
	@Test
	public void zoomDaSegundaJanelaRecomecaNoFit() throws Exception {
		Valdatia v = abre(TABELA);
		responde("Manipulate Graphs...", d -> {
			acha(d, JComboBox.class).get(0).setSelectedItem("v(2)");
			botao(d, "OK").doClick();
			return null;
		});
		clica(item(v, "Manipulate graphs..."));
		FunctionalPanel fp = janela(FunctionalPanel.class);
		DrawAritmeticsPanel dap = um(fp.getContentPane(), DrawAritmeticsPanel.class);
		// Two drags down and to the right make two zooms, and Fit then returns to the whole plot.
		mouse(dap, 100, 100, 300, 250, 0);
		mouse(dap, 100, 100, 300, 250, 0);
		clica(botao(fp.getContentPane(), "Fit"));
		// The drawing panel is looked up again after Fit, so later mouse events reach the panel
		// now in the content pane.
		dap = um(fp.getContentPane(), DrawAritmeticsPanel.class);
		mouse(dap, 100, 100, 300, 250, 0);
		// After Fit and one zoom, a single step back reaches the whole view. This disables Returns
		// and enables Advances.
		clica(botao(fp.getContentPane(), "Returns last zoom"));
		assertFalse(botao(fp.getContentPane(), "Returns last zoom").isEnabled());
		assertTrue(botao(fp.getContentPane(), "Advances zoom").isEnabled());
		// A new zoom after stepping back drops the forward step, so Advances is disabled.
		mouse(dap, 100, 100, 300, 250, 0);
		assertFalse(botao(fp.getContentPane(), "Advances zoom").isEnabled());
		// Eight more zooms into the same screen rectangle keep shrinking the range. Painting after
		// each zoom checks that very small ranges still draw.
		for (int i = 0; i < 8; i++) {
			mouse(dap, 100, 100, 300, 250, 0);
			imagem(dap);
		}
	}

	/** Escreve o intervalo no dialogo, aperta o botao e devolve o resultado. */
	static CompletableFuture<String> calcula(String titulo, String botao, String inicio, String fim) {
		// Makes two passes, each writing the interval into the first two fields, pressing the
		// button and reading the third field. The second pass swaps start and end, so r[1] is the
		// answer for a reversed interval. Cancel then closes the dialog, and the two answers come
		// back joined by "|".
		return responde(titulo, d -> {
			List<JTextField> campos = acha(d, JTextField.class);
			String[] r = new String[2];
			for (int i = 0; i < 2; i++) {
				campos.get(0).setText(i == 0 ? inicio : fim);
				campos.get(1).setText(i == 0 ? fim : inicio);
				botao(d, botao).doClick();
				r[i] = campos.get(2).getText();
			}
			botao(d, "Cancel").doClick();
			return r[0] + "|" + r[1];
		});
	}

	@Test
	public void mediaEValorRmsNumIntervalo() throws Exception {
		Valdatia v = abre(TABELA);
		CompletableFuture<String> media = calcula("Average", "Average", "0", "2");
		clica(item(v, "Average..."));
		// Over 0..2, v(1) is 2, 4, 6. The trapezoid areas 3 + 5 = 8 divided by the width 2 give
		// 4.0. The reversed interval is rejected.
		assertEquals("4.0|Invalid interval", resultado(media));
		CompletableFuture<String> rms = calcula("RMS Value", "RMS", "0", "2");
		clica(item(v, "RMS Value..."));
		// sqrt(((4 + 16)/2 + (16 + 36)/2) / 2) = sqrt(18) = 4.2426405, matching a trapezoid
		// integral of v(1) squared.
		assertEquals("4.2426405|Invalid interval", resultado(rms));
		// A non-number end makes both passes invalid, whichever field holds it.
		media = calcula("Average", "Average", "0", "a");
		clica(item(v, "Average..."));
		assertEquals("Invalid interval|Invalid interval", resultado(media));
		rms = calcula("RMS Value", "RMS", "0", "a");
		clica(item(v, "RMS Value..."));
		assertEquals("Invalid interval|Invalid interval", resultado(rms));
	}

	@Test
	public void relatorioDeCadaCurva() throws Exception {
		Valdatia v = abre(TABELA);
		clica(item(v, "Show Report"));
		// Show Report writes its text into the editor's static text area, which is read here.
		String relatorio = Editor.ta.getText();
		assertTrue(relatorio, relatorio.contains("Graph: v(1)\nAverage: 4.0\nMaximum: 6.0\nMinimum: 2.0"));
		// v(2) takes the samples 1, 0, -1, so its average is 0.0, its maximum 1.0 and its minimum
		// -1.0.
		assertTrue(relatorio, relatorio.contains("Graph: v(2)\nAverage: 0.0\nMaximum: 1.0\nMinimum: -1.0"));
	}

	/**
	 * A 5 V DC source feeds node 1 directly, so v(1) stays at 5 V during the transient. The
	 * maximum assertion below relies on this.
	 */
	static final String NETLIST = "RC circuit\nv1 1 0 dc 5\nr1 1 2 1k\nc1 2 0 100n\n"
			+ ".tran 0.1m 1m\n.print tran v(1) v(2)\n.end\n";

	/** Preenche o dialogo do Run Spice3 e aperta o botao dado. */
	static void rodaSpice(String entrada, File netlist, String saida, String botao) {
		// When a netlist is given, the Input File chooser is answered first. The public fields are
		// then filled directly, and a non-null entrada overrides whatever the chooser put in the
		// input field.
		responde("Run Spice3...", d -> {
			if (netlist != null) {
				escolhe("Open Input File...", netlist);
				botao(d, "Input File").doClick();
			}
			((DialogSpice) d).fieldArqOut.setText(saida);
			if (entrada != null)
				((DialogSpice) d).fieldArqIn.setText(entrada);
			botao(d, botao).doClick();
			return null;
		});
	}

	@Test
	public void rodaOSpice3EAbreASaida() throws Exception {
		Valdatia v = inicia();
		File netlist = new File(pasta.newFolder("netlists"), "rc.cir");
		Files.writeString(netlist.toPath(), NETLIST);
		File saida = new File(pasta.getRoot(), "rc.out");
		// This passes only where Spice3 can really run, since it checks the output file the
		// simulator writes.
		rodaSpice(null, netlist, saida.getPath(), "Run");
		clica(item(v, "Run Spice3..."));
		assertTrue(saida.length() > 0);
		abre(v, saida);
		assertEquals(List.of("v(1)", "v(2)"), ValdatiaTest.curvas(v));
		// getMaior(1) is the maximum of column 1, v(1), which the DC source holds at 5.
		assertEquals(5f, ValdatiaTest.grafico(v).getMaior(1), 0.001f);
	}

	@Test
	public void spice3CanceladoVazioOuComErro() throws Exception {
		Valdatia v = inicia();
		File saida = new File(pasta.getRoot(), "nada.out");
		rodaSpice(arquivo("rc.cir", NETLIST).getPath(), null, saida.getPath(), "Cancel");
		clica(item(v, "Run Spice3..."));
		// Cancel runs nothing, so no output file is created.
		assertFalse(saida.exists());

		CompletableFuture<String> vazio = mensagem("Error", "OK");
		responde("Run Spice3...", d -> {
			// Run with empty fields opens a modal error that blocks this click until mensagem
			// answers it. Cancel then closes the Run Spice3 dialog.
			botao(d, "Run").doClick();
			botao(d, "Cancel").doClick();
			return null;
		});
		clica(item(v, "Run Spice3..."));
		assertEquals("Please, complete the fields", resultado(vazio));

		CompletableFuture<String> erro = mensagem("Error", "OK");
		// The xq element line cannot be simulated, so the run ends with an error message instead
		// of output.
		rodaSpice(arquivo("ruim.cir", "bad\nxq 1 2 foo\n.tran 1m 10m\n.print tran v(1)\n.end\n").getPath(),
				null, saida.getPath(), "Run");
		clica(item(v, "Run Spice3..."));
		assertEquals("Spice3 ended with an error", resultado(erro));
	}

	@Test
	public void ajudaTutorialESobreAbremJanelas() throws Exception {
		Valdatia v = inicia();
		CompletableFuture<String> sobre = responde("About", d -> { botao(d, "OK").doClick(); return d.getTitle(); });
		clica(item(v, "About..."));
		assertEquals("About", resultado(sobre));
		clica(item(v, "SPICE Tutorial"));
		JFrame tutorial = janela(TutorialSpice.class);
		assertEquals("valdatiaVisualizer - SPICE Tutorial", tutorial.getTitle());
		clica(item(v, "Help"));
		assertEquals("valdatiaVisualizer - Help", janela(ValdatiaHelp.class).getTitle());
		// Closing the tutorial with a WINDOW_CLOSING event hides it, while the main window keeps
		// showing.
		noSwing(() -> tutorial.dispatchEvent(new WindowEvent(tutorial, WindowEvent.WINDOW_CLOSING)));
		assertFalse(tutorial.isShowing());
		assertTrue(v.isShowing());
	}
}
