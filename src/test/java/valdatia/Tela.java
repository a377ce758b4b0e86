package valdatia;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;

import javax.swing.AbstractButton;
import javax.swing.JColorChooser;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

/**
 * Base dos testes de interface: abre o programa como o main, acha menus e componentes, e responde
 * os dialogos modais a partir de outra thread.
 */
public abstract class Tela {

	/** Uma tabela no formato do README: x 0, 1, 2 com v(1) 2, 4, 6 e v(2) 1, 0, -1. */
	static final String TABELA = "Index   time   v(1)   v(2)\n----------\n"
			+ "0\t0.0\t2.0\t1.0\n1\t1.0\t4.0\t0.0\n2\t2.0\t6.0\t-1.0\n";

	@Rule
	public TemporaryFolder pasta = new TemporaryFolder();

	@After
	public void fechaJanelas() throws Exception {
		noSwing(() -> { for (Window w : Window.getWindows()) w.dispose(); });
	}

	File arquivo(String nome, String texto) throws Exception {
		File f = new File(pasta.getRoot(), nome);
		Files.write(f.toPath(), texto.getBytes("UTF-8"));
		return f;
	}

	/** Inicia o programa pelo seu main. */
	static Valdatia inicia() throws Exception {
		noSwing(() -> Valdatia.main(new String[0]));
		return janela(Valdatia.class);
	}

	/** Inicia o programa e abre o arquivo pelo File > Open. */
	Valdatia abre(String texto) throws Exception {
		Valdatia v = inicia();
		abre(v, arquivo("circuito.out", texto));
		return v;
	}

	static void abre(JFrame f, File arq) throws Exception {
		escolhe("Open", arq);
		clica(item(f, "Open..."));
	}

	static <T extends Window> T janela(Class<T> tipo) throws Exception {
		for (int i = 0; i < 100; i++) {
			for (Window w : Window.getWindows())
				if (w.getClass() == tipo && w.isShowing())
					return tipo.cast(w);
			Thread.sleep(50);
		}
		throw new AssertionError("nenhuma janela " + tipo.getSimpleName());
	}

	static <T extends Component> List<T> acha(Component c, Class<T> tipo) {
		List<T> lista = new ArrayList<>();
		if (tipo.isInstance(c))
			lista.add(tipo.cast(c));
		Component[] filhos = c instanceof JMenu ? ((JMenu) c).getMenuComponents()
				: c instanceof Container ? ((Container) c).getComponents() : new Component[0];
		for (Component filho : filhos)
			lista.addAll(acha(filho, tipo));
		return lista;
	}

	static <T extends Component> T um(Component c, Class<T> tipo) {
		return acha(c, tipo).get(0);
	}

	/** O botao com esse texto, dica ou comando; os menus ficam de fora. */
	static AbstractButton botao(Component c, String texto) {
		for (AbstractButton b : acha(c, AbstractButton.class))
			if (!(b instanceof JMenu) && (texto.equals(b.getText()) || texto.equals(b.getToolTipText()) || texto.equals(b.getActionCommand())))
				return b;
		throw new AssertionError("nenhum botao " + texto);
	}

	static JMenuItem item(JFrame f, String texto) {
		return (JMenuItem) botao(f.getJMenuBar(), texto);
	}

	/** Clica na thread do Swing e espera o fim da acao, com os seus dialogos. */
	static void clica(AbstractButton b) throws Exception {
		CompletableFuture.runAsync(b::doClick, SwingUtilities::invokeLater).get(30, TimeUnit.SECONDS);
	}

	static void noSwing(Runnable r) throws Exception {
		SwingUtilities.invokeAndWait(r);
	}

	/**
	 * Espera o dialogo com esse titulo aparecer e o responde na thread do Swing; o futuro da o que
	 * a resposta devolve.
	 */
	static CompletableFuture<String> responde(String titulo, Function<JDialog, String> resposta) {
		CompletableFuture<String> futuro = new CompletableFuture<>();
		Thread t = new Thread(() -> {
			for (int i = 0; i < 400 && !futuro.isDone(); i++) {
				for (Window w : Window.getWindows())
					if (w instanceof JDialog && w.isShowing() && titulo.equals(((JDialog) w).getTitle())) {
						SwingUtilities.invokeLater(() -> futuro.complete(resposta.apply((JDialog) w)));
						return;
					}
				try { Thread.sleep(50); } catch (InterruptedException e) { return; }
			}
		});
		t.setDaemon(true);
		t.start();
		return futuro;
	}

	static String resultado(CompletableFuture<String> futuro) throws Exception {
		return futuro.get(20, TimeUnit.SECONDS);
	}

	/** Responde um JOptionPane com o botao dado; o futuro da a sua mensagem. */
	static CompletableFuture<String> mensagem(String titulo, String botao) {
		return responde(titulo, d -> {
			String msg = String.valueOf(um(d, JOptionPane.class).getMessage());
			botao(d, botao).doClick();
			return msg;
		});
	}

	/** Escolhe o arquivo no JFileChooser; o futuro da o nome que ele sugeria. */
	static CompletableFuture<String> escolhe(String titulo, File arq) {
		return responde(titulo, d -> {
			JFileChooser fc = um(d, JFileChooser.class);
			String sugerido = fc.getSelectedFile() == null ? null : fc.getSelectedFile().getName();
			if (arq == null) {
				fc.cancelSelection();
			} else {
				fc.setSelectedFile(arq);
				fc.approveSelection();
			}
			return sugerido;
		});
	}

	static void cor(String titulo, Color cor) {
		responde(titulo, d -> {
			um(d, JColorChooser.class).setColor(cor);
			botao(d, "OK").doClick();
			return null;
		});
	}

	static BufferedImage imagem(JComponent c) throws Exception {
		BufferedImage img = new BufferedImage(c.getWidth(), c.getHeight(), BufferedImage.TYPE_INT_RGB);
		noSwing(() -> c.paint(img.getGraphics()));
		return img;
	}

	static int conta(JComponent c, Color cor) throws Exception {
		BufferedImage img = imagem(c);
		int n = 0;
		for (int x = 0; x < img.getWidth(); x++)
			for (int y = 0; y < img.getHeight(); y++)
				if (img.getRGB(x, y) == cor.getRGB())
					n++;
		return n;
	}

	/** Arrasta o mouse de (x1, y1) a (x2, y2), ou clica quando os pontos sao iguais. */
	static void mouse(Component c, int x1, int y1, int x2, int y2, int cliques) throws Exception {
		noSwing(() -> {
			if (cliques > 0) {
				c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_MOVED, 0, 0, x1, y1, 0, false));
				c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_CLICKED, 0, 0, x1, y1, cliques, false, MouseEvent.BUTTON1));
				c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_MOVED, 0, 0, x2, y2, 0, false));
			} else {
				c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_PRESSED, 0, 0, x1, y1, 1, false, MouseEvent.BUTTON1));
				c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_RELEASED, 0, 0, x2, y2, 1, false, MouseEvent.BUTTON1));
			}
		});
	}

	/** Le um campo privado, de um objeto ou, com uma Class, estatico. */
	static Object campo(Object dono, String nome) throws Exception {
		Class<?> classe = dono instanceof Class ? (Class<?>) dono : dono.getClass();
		Field f = classe.getDeclaredField(nome);
		f.setAccessible(true);
		return f.get(dono);
	}
}
