/*
 * Builds a frame that plots a two-column matrix, column 0 as x and column 1 as y. The constructor
 * builds the menus with the colour, average and RMS items disabled, shows the frame and then calls
 * createPanel. createPanel adds a DrawAritmeticsPanel (dap) and an InfoAritmeticsPanel (iap) to
 * the content pane and enables the colour items and check boxes. ItemHandler and CheckBoxHandler
 * pass each menu choice to dap and redraw it. organiza swaps dap for a fresh one built from the
 * same matrix.
 */
package valdatia;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;

import javax.swing.Box;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JColorChooser;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.KeyStroke;

/** Classe que cria um frame contendo todos os componentes integrados de forma a facilitar o trabalho do usuario numa tela so.
 */
public class FunctionalPanel extends JFrame {
	private Container c;
	private JMenuBar barraDeMenus;
	private JMenu menuDeArquivo;
	private JMenu menuDeFormatar;
	private JMenu menuDeAjuda;
	private JMenu menuDeCalcular;
	private JMenu menuDeFerramentas;
	private JMenu subMenuCor, subMenuTroca;
	private JMenuItem itemAbrir;
	private JMenuItem itemSobre, itemMedia, itemRms;
	private JMenuItem itemSair;
	private JMenuItem itemFundo, itemZoom, itemEixos, itemGrade;
	private JMenuItem itemAbrirEditor;
	private JCheckBoxMenuItem checkBoxGrades;
	private JCheckBoxMenuItem checkBoxEixos;
	private JComboBox listaEixos;
	private Color corDeFundo = Color.white;
	
	private DrawPanel grafico;
	private DialogMedia dlgMedia;
	private DialogRms dlgRms;
	private DrawAritmeticsPanel dap;
	/**
	 * Points at this frame, so the inner handlers and createPanel can hand it to dialogs and
	 * panels.
	 */
	private FunctionalPanel fp;
	private InfoAritmeticsPanel iap;
	private String[] nomes;
	private String nomeEscolhido;
	private String graph_x = "time";
	private String titulo;
	
	private static final int WIDTHSIZE = 750;
	private static final int HEIGHTSIZE = 525;
	
	private static final int LARGLABELINICIAL = 130;
	/**
	 * One shared size, used as both size and preferred size of the side panel on each rebuild. Its
	 * width of LARGLABELINICIAL fixes the east column's width.
	 */
	private static final Dimension d = new Dimension(LARGLABELINICIAL, 50);
	
	/**
	 * Kept so that every call to createPanel, including those made from organiza, builds the plot
	 * from the same data.
	 */
	private float[][] matrizArit;
	
/**
 * Constroi um FunctionalPanel e informa a ele a matriz de interesse referente a colunas "x" e "y" da interface aritmetica e tambem o titulo no futuro frame.
 * @param matriz matriz dos valores referentes "x" e "y".
 * @param titulo Titulo na barra de titulo do frame.
 */
public FunctionalPanel(float[][] matriz, String titulo) {
		super("valdatiaVisualizer - [Manipulating Graphs...]");
		fp = this;
		this.titulo = titulo;
		matrizArit = matriz;
		
		c = getContentPane();
		
		ItemHandler itemHandler = new ItemHandler();
		CheckBoxHandler checkBoxHandler = new CheckBoxHandler();
		
		barraDeMenus = new JMenuBar();
		setJMenuBar(barraDeMenus);
		
		menuDeArquivo = new JMenu("File");
		menuDeArquivo.setMnemonic('F');
		
		menuDeFormatar = new JMenu("Edit");
		menuDeFormatar.setMnemonic('E');
		
		menuDeAjuda = new JMenu("Help");
		menuDeAjuda.setMnemonic('H');
		
		menuDeCalcular = new JMenu("Calculate");
		menuDeCalcular.setMnemonic('C');
		
		subMenuCor = new JMenu("Color");
		
		itemSair = new JMenuItem("Exit");
		itemSair.setMnemonic('x');
		itemSair.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_X, InputEvent.CTRL_MASK));
		itemSair.addActionListener(itemHandler);
		menuDeArquivo.add(itemSair);

		itemFundo = new JMenuItem("Background...");
		subMenuCor.add(itemFundo);
		itemFundo.addActionListener(itemHandler);
		// grafico is never assigned in this class, so these items start disabled. createPanel
		// later enables the colour items but not Average and RMS.
		if(grafico == null)
			itemFundo.setEnabled(false);
		menuDeFormatar.add(subMenuCor);

		itemEixos = new JMenuItem("Axis...");
		subMenuCor.add(itemEixos);
		itemEixos.addActionListener(itemHandler);
		if(grafico == null)
			itemEixos.setEnabled(false);			
		menuDeFormatar.add(subMenuCor);

		itemGrade = new JMenuItem("Grid...");
		subMenuCor.add(itemGrade);
		itemGrade.addActionListener(itemHandler);
		if(grafico == null)
			itemGrade.setEnabled(false);			
		menuDeFormatar.add(subMenuCor);
		
		menuDeFormatar.addSeparator();
		checkBoxGrades = new JCheckBoxMenuItem("Grids");
		checkBoxGrades.setEnabled(false);
		checkBoxGrades.addItemListener(checkBoxHandler);
		menuDeFormatar.add(checkBoxGrades);		
		
		checkBoxEixos = new JCheckBoxMenuItem("Axis");
		checkBoxEixos.setEnabled(false);
		checkBoxEixos.addItemListener(checkBoxHandler);
		menuDeFormatar.add(checkBoxEixos);
		
		itemMedia = new JMenuItem("Average");
		itemMedia.setMnemonic('v');
		itemMedia.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_V, InputEvent.CTRL_MASK));
		itemMedia.addActionListener(itemHandler);
		if(grafico == null)
			itemMedia.setEnabled(false);
		menuDeCalcular.add(itemMedia);

		itemRms = new JMenuItem("RMS Value");
		itemRms.setMnemonic('R');
		itemRms.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_R, InputEvent.CTRL_MASK));
		itemRms.addActionListener(itemHandler);
		if(grafico == null)
			itemRms.setEnabled(false);
		menuDeCalcular.add(itemRms);
		
		itemSobre = new JMenuItem("About...");
		itemSobre.setMnemonic('A');
		itemSobre.addActionListener(itemHandler);
		menuDeAjuda.add(itemSobre);
		
		barraDeMenus.add(menuDeArquivo);
		barraDeMenus.add(menuDeFormatar);
		barraDeMenus.add(menuDeCalcular);
		// The glue takes up the spare width, which pushes Help to the right end of the bar.
		barraDeMenus.add(Box.createHorizontalGlue());
		barraDeMenus.add(menuDeAjuda);

		setSize(WIDTHSIZE, HEIGHTSIZE);
		// The frame is visible before the panels exist, so createPanel must call validate after
		// adding them.
		show();
		createPanel();
	}
	
	class ItemHandler implements ActionListener {
		
		public void actionPerformed(ActionEvent e) {

			if(e.getSource() == itemSobre) {
				DialogAbout dlgAbout = new DialogAbout(fp);
				dlgAbout.pack();
				dlgAbout.setVisible(true);
			} else
			if(e.getSource() == itemSair) {
				Object[] opcoes = { "Yes", "No" };
				int n = JOptionPane.showOptionDialog(c, "Are You Sure?", "Exit",
					JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE,
					null,opcoes,opcoes[0]);
				// 0 is the index of "Yes" in opcoes. "No" gives 1 and closing the dialog gives -1,
				// and both keep the frame open. dispose closes only this frame.
				if(n == 0)
					dispose();
			} else
			if(e.getSource() == itemMedia || e.getSource() == itemRms) {
				// These items are never enabled here, so this branch only guards against the
				// events falling through to the colour branches.
				return;
			} else
			if(e.getSource() == itemFundo) {
				corDeFundo=JColorChooser.showDialog(FunctionalPanel.this,
					"Background", Color.white);
				// dap is always set by the time a menu event arrives, because the constructor runs
				// createPanel before it returns.
				dap.setFundo(corDeFundo);
				dap.draw();
			}  else
			if(e.getSource() == itemEixos) {
				Color corDosEixos=JColorChooser.showDialog(FunctionalPanel.this,
					"Axis", Color.white);
				dap.setCorEixos(corDosEixos);
				dap.draw();
			} else
			if(e.getSource() == itemGrade) {
				Color corDaGrade=JColorChooser.showDialog(FunctionalPanel.this,
					"Grid", Color.white);
				dap.setCorGrade(corDaGrade);
				dap.draw();					
			}
		}	
	}
	class CheckBoxHandler implements ItemListener {
		
		public void itemStateChanged(ItemEvent e) {

			if(e.getSource() == checkBoxEixos) {
				// Each toggle sets the flag from the event's new state and then redraws, so the
				// check box and the plot stay in step.
				if(e.getStateChange() == ItemEvent.SELECTED) {
					dap.setEixos(true);					
				} else {
					dap.setEixos(false);
				}						
				dap.draw();
			} else
			if(e.getSource() == checkBoxGrades) {
				if(e.getStateChange() == ItemEvent.SELECTED) {
					dap.setGrades(true);
				} else {
					dap.setGrades(false);
				}
				dap.draw();
			}
		}
	}

	/**
	 * Funcao que parte do princio que existe uma matriz de dados para que possa construir o DrawAritmeticsPanel.
	 * @see valdatia.DrawAritmeticsPanel
	 */	
	private void createPanel() {
		dap = new DrawAritmeticsPanel(matrizArit, fp);
		// o novo painel comeca sem zoom
		dap.resetZoom();
		c.add(dap);
		
		setTitle("valdatiaVisualizer - [ " + titulo + "]");

		// These items only act on dap, so they are enabled only once it exists.
		itemFundo.setEnabled(true);
		itemEixos.setEnabled(true);				
		itemGrade.setEnabled(true);
		checkBoxGrades.setEnabled(true);
		checkBoxEixos.setEnabled(true);
		// The first call changes the state from false to true, which fires CheckBoxHandler. The
		// handler then sets and draws dap, which is why dap must already be built at this point.
		// On a rebuild the boxes are already checked, so no event fires.
		checkBoxGrades.setState(true);
		checkBoxEixos.setState(true);
		
		// Each rebuild makes a new side panel, so the old one is removed first and only one sits
		// in the east region.
		if(iap != null)
			c.remove(iap);
		
		iap = new InfoAritmeticsPanel(dap, fp);
		iap.setBackground(dap.getBackground());
		iap.setSize(d);
		iap.setPreferredSize(d);
		c.add(iap, BorderLayout.EAST);
		// Links the plot to its side panel after both exist.
		dap.setBox(iap);
		dap.setEixosEGrades();
		validate();
	}

/**
 * Funcao que refaz a criacao do componente de desenho do  FunctionalPanel.
 */
public void organiza() {
		// createPanel adds the new dap, so the old one is removed first to keep a single plot in
		// the content pane. Zoom is reset and the check boxes keep their state.
		c.remove(dap);
		createPanel();
	}

}
