package valdatia;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JColorChooser;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.KeyStroke;

/**
 * Main window. Shows the start panels until a file opens, then swaps in a DrawPanel in the center
 * and an InfoPanel in EAST. Both are rebuilt on each open, refresh or axis change.
 */
public class Valdatia extends JFrame
{
   private Container c;
   private JMenuBar barraDeMenus;
   private JMenu menuDeArquivo,menuDeFormatar,menuDeAjuda,menuDeCalcular,menuDeFerramentas,subMenuCor,subMenuTroca ;
   private JMenuItem itemAbrir,itemSobre,itemMedia,itemRms,itemSair,itemFundo,itemZoom,itemEixos,itemGrade,itemAbrirEditor,itemSpice,itemSoma,itemJpg,itemRefresh,itemTutorial,itemHelp,itemShowReport;
   private JCheckBoxMenuItem checkBoxGrades,checkBoxEixos;
   private JComboBox listaEixos;
   /**
    * Changes only when a valid file opens, so a cancelled or invalid Open keeps the last one.
    */
   private File file=null;			//arq atual
   private File oldFile=null;		//arq que foi impresso anteriormente
   private BufferedReader input;
   private Color corDeFundo = Color.white;
   private DrawPanel grafico;
   private FileHandler arr;
   private InfoPanel painelInfo;
   private DialogMedia dlgMedia;
   private DialogRms dlgRms;
   private DialogSpice dlgSpice;
   private DialogAritmetic dlgArit;
   private String[] nomes;
   private String nomeEscolhido;
   private String graph_x ="time";
   private String deltaX;
   private boolean booleanListaEixos = false;
   /**
    * The width matches LARGLABELINICIAL, so the info panel takes the start panel's place in EAST
    * without changing width.
    */
   private static final Dimension d = new Dimension(130,50);//dimensao da caixinha de opcoes
   private InitEastPanel labelInicialLeste;
   private InitWestPanel rect;
   private static final int WIDTHSIZE = 750;
   private static final int HEIGHTSIZE = 525;
   private static final int LARGLABELINICIAL = 130;
   private Valdatia valdatiaFrame;
   private float[][] matrizArit;
   private FunctionalPanel fp;
   private File fileJpg = null;
   static Image icon;
	
   public Valdatia() 
   {
      super( "valdatiaVisualizer");
      valdatiaFrame = this;
		
      c = getContentPane();
			
      //inicializacao do icone
      {	
	      String iconPath = ""+System.getProperty("user.dir")+File.separator+"images"+File.separator+"gebalico.jpg";
	      // createImage does not read the file here, so a missing icon raises no error at this
	      // point. The path depends on the working directory.
	      icon = getToolkit().createImage(iconPath);
	      setIconImage(icon);
      }
		
      //inicializacao dos paineis iniciais
      {	
	   // This local d shadows the static field. The start panel is 130 by 320, while the InfoPanel
	   // later uses 130 by 50.
	   Dimension d = new Dimension(LARGLABELINICIAL,320);
	   labelInicialLeste = new InitEastPanel();
	   labelInicialLeste.setSize(d);
	   labelInicialLeste.setPreferredSize(d);  
	   rect = new InitWestPanel(); 
	   c.add(labelInicialLeste,BorderLayout.EAST);
	   c.add(rect);
      }
		 
      barraDeMenus = new JMenuBar();
      setJMenuBar( barraDeMenus );		
		
      ItemHandler itemHandler = new ItemHandler(); //auxiliar para os menus "menuItem"
      CheckBoxHandler checkBoxHandler = new CheckBoxHandler();
		
		// Define os menus, mnemonics e items dos menus
      menuDeArquivo = new JMenu("File");
      menuDeArquivo.setMnemonic('F');
		
      menuDeFormatar = new JMenu("Edit");
      menuDeFormatar.setMnemonic('E');

      menuDeAjuda = new JMenu("Help");
      menuDeAjuda.setMnemonic('H');
		
      menuDeCalcular = new JMenu("Calculate");
      menuDeCalcular.setMnemonic('C');
		
      menuDeFerramentas = new JMenu("Tools");
      menuDeFerramentas.setMnemonic('T');

      subMenuCor = new JMenu("Color"); 			
      subMenuTroca = new JMenu("Change X-axis");
 	  	
      itemAbrir = new JMenuItem("Open...");
      itemAbrir.setMnemonic('O');
      itemAbrir.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_O,ActionEvent.CTRL_MASK));
      itemAbrir.addActionListener(itemHandler);
      menuDeArquivo.add(itemAbrir);
		
      itemRefresh = new JMenuItem("Refresh...");
      itemRefresh.setMnemonic('f');
      itemRefresh.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_D,ActionEvent.CTRL_MASK));
      itemRefresh.addActionListener(itemHandler);
      // grafico is always null while the constructor runs, so this test and the similar ones below
      // always start these items disabled. A valid Open enables them.
      if(grafico==null)itemRefresh.setEnabled(false);
      menuDeArquivo.add(itemRefresh);

      menuDeArquivo.addSeparator();//separador
			
      itemAbrirEditor = new JMenuItem("valdatiaEditor...");
      itemAbrirEditor.setMnemonic('E');
      itemAbrirEditor.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_E,ActionEvent.CTRL_MASK));
      itemAbrirEditor.addActionListener(itemHandler);
      menuDeFerramentas.add(itemAbrirEditor);
		
      itemJpg = new JMenuItem("Save as JPEG...");
      itemJpg.setMnemonic('J');		
      itemJpg.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_J,ActionEvent.CTRL_MASK));
      itemJpg.addActionListener(itemHandler);
      if(grafico==null)itemJpg.setEnabled(false);
      menuDeFerramentas.add(itemJpg);

      itemSoma = new JMenuItem("Manipulate graphs...");
      itemSoma.setMnemonic('M');
		itemSoma.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_M, ActionEvent.CTRL_MASK));
      itemSoma.addActionListener(itemHandler);
      if(grafico==null)itemSoma.setEnabled(false);
      menuDeFerramentas.add(itemSoma);			

      itemSair = new JMenuItem("Exit");
      itemSair.setMnemonic('x');
		itemSair.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_X, ActionEvent.CTRL_MASK));
      itemSair.addActionListener(itemHandler);
      menuDeArquivo.add(itemSair);
		
      itemMedia = new JMenuItem("Average...");
      itemMedia.setMnemonic('v');		
		itemMedia.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_V, ActionEvent.CTRL_MASK));
      itemMedia.addActionListener(itemHandler);
      if(grafico==null)itemMedia.setEnabled(false);
      menuDeFerramentas.add(itemMedia);

      itemRms = new JMenuItem("RMS Value...");
      itemRms.setMnemonic('R');		
		itemRms.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_R, ActionEvent.CTRL_MASK));
      itemRms.addActionListener(itemHandler);
      if(grafico==null)itemRms.setEnabled(false);
      menuDeCalcular.add(itemRms);
		
      itemShowReport = new JMenuItem("Show Report");
      itemShowReport.setMnemonic('W');
      itemShowReport.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_W, ActionEvent.CTRL_MASK));
      itemShowReport.addActionListener(itemHandler);
      if(grafico==null)itemShowReport.setEnabled(false);
      menuDeFerramentas.add(itemShowReport);

      itemSpice = new JMenuItem("Run Spice3...");
      itemSpice.setMnemonic('S');
      itemSpice.addActionListener(itemHandler);
      menuDeFerramentas.add(itemSpice);

      itemSobre = new JMenuItem("About...");
      itemSobre.setMnemonic('A');		
      itemSobre.addActionListener(itemHandler);
      menuDeAjuda.add(itemSobre);		

      itemTutorial = new JMenuItem("SPICE Tutorial");
      itemTutorial.setMnemonic('l');		
      itemTutorial.addActionListener(itemHandler);
      menuDeAjuda.add(itemTutorial);
		
      itemHelp = new JMenuItem("Help");
      itemHelp.setMnemonic('H');		
      itemHelp.addActionListener(itemHandler);
      menuDeAjuda.add(itemHelp);		

      itemFundo = new JMenuItem("Background...");
      subMenuCor.add(itemFundo);		
      itemFundo.addActionListener(itemHandler);
      if(grafico==null)itemFundo.setEnabled(false);
      // Adding the same submenu again moves it to the end of the menu, so Color still appears only
      // once.
      menuDeFormatar.add(subMenuCor);
		
      itemEixos = new JMenuItem("Axis...");
      subMenuCor.add(itemEixos);		
      itemEixos.addActionListener(itemHandler);
      if(grafico==null)itemEixos.setEnabled(false);
      menuDeFormatar.add(subMenuCor);
			
      itemGrade = new JMenuItem("Grid...");
      subMenuCor.add(itemGrade);		
      itemGrade.addActionListener(itemHandler);
      if(grafico==null)itemGrade.setEnabled(false);
      menuDeFormatar.add(subMenuCor);
 
      menuDeFormatar.add(subMenuTroca);
			
      listaEixos = new JComboBox();
      listaEixos.addActionListener(itemHandler);
      if(grafico==null)listaEixos.setEnabled(false);
		
      menuDeFormatar.addSeparator();       //separador
						
      checkBoxGrades = new JCheckBoxMenuItem( "Show Grids");
      // The check boxes stay disabled until a file is open, because their handler calls grafico
      // directly.
      checkBoxGrades.setEnabled(false);
      checkBoxGrades.addItemListener(checkBoxHandler);
      menuDeFormatar.add( checkBoxGrades );
			
      checkBoxEixos = new JCheckBoxMenuItem( "Show Axis");
      checkBoxEixos.setEnabled(false);
      checkBoxEixos.addItemListener(checkBoxHandler);
      menuDeFormatar.add( checkBoxEixos );
		
		
      // coloca os menus na barra de menus
      barraDeMenus.add( menuDeArquivo );
      barraDeMenus.add( menuDeFormatar );
      barraDeMenus.add(menuDeFerramentas);
      barraDeMenus.add(menuDeCalcular);
      // The glue pushes the Help menu to the right edge of the bar.
      barraDeMenus.add( Box.createHorizontalGlue());
      barraDeMenus.add( menuDeAjuda );
		
      //inicializacao do frame
      {
	   setSize( WIDTHSIZE, HEIGHTSIZE );
	   // Shown last so the menus and panels are in place before the frame appears.
	   show();
      }	  
   }	

   //acoes dos menus
   class ItemHandler implements ActionListener 
   {
   	/**
   	 * Handles every menu item and the axis list. The first five tests are independent ifs, and
   	 * from itemRefresh on they form one else-if chain. Each event has one source, so at most one
   	 * branch acts.
   	 */
   	public void actionPerformed( ActionEvent e ) 
   	{
   	/*Descricao dos metodos: 
	   *organiza(File file) -organiza objetos "DrawPanel grafico" e "InfoPanel checkBox"
	   *					-a partir de um arquivo
		*organizaSoma((float[][]) matriz) -organiza objetos "DrawPanel grafico" e "InfoPanel checkBox"
		*					-Diferencia-se do metodo "organiza()" pois itera com matriz
		*					-e nao com arquivo
	   *salvaJpg(): -inicia uma File baseada no "file", e seu respectivo nome "*.jpg"
		*				 -e salva a ultima impressao feita em um arquivo
      */
   	
   		if ( e.getSource()==itemSobre)
   		{
   			DialogAbout dlgAbout = new DialogAbout(valdatiaFrame);
   			dlgAbout.pack();
   			dlgAbout.setVisible(true);
   		}
   		
		if ( e.getSource() == itemTutorial)
		{
			TutorialSpice tutFrame = new TutorialSpice();
     		tutFrame.addWindowListener(
     			new WindowAdapter()
					{
						public void windowClosing( WindowEvent e ) 
						{
							// The close operation is set while the closing event is being
							// delivered. A JFrame reads it after its listeners return, so this
							// same close disposes the window.
							tutFrame.setDefaultCloseOperation( JFrame.DISPOSE_ON_CLOSE );
						}
				
						public void windowActivated(WindowEvent e)
						{		
							tutFrame.requestFocus();		
						}
					}
				);
			tutFrame.pack();
			tutFrame.setVisible(true);
		} 
		if ( e.getSource() == itemHelp)
		{
			ValdatiaHelp helpFrame = new ValdatiaHelp();
     		helpFrame.addWindowListener(
     			new WindowAdapter()
					{
						public void windowClosing( WindowEvent e ) 
						{
							helpFrame.setDefaultCloseOperation( JFrame.DISPOSE_ON_CLOSE );
						}
				
						public void windowActivated(WindowEvent e)
						{		
							helpFrame.requestFocus();		
						}
					}
				);
			helpFrame.pack();
			helpFrame.setVisible(true);
		} 
		 		 	
		if ( e.getSource() == itemShowReport)
		{
			Editor editorReport = new Editor();
     		editorReport.addWindowListener(
     			new WindowAdapter()
					{
						public void windowClosing( WindowEvent e ) 
						{
							editorReport.setDefaultCloseOperation( JFrame.DISPOSE_ON_CLOSE );
						}
				
						public void windowActivated(WindowEvent e)
						{		
							editorReport.requestFocus();		
						}
					}
				);
					
			String text = "\t\tVALDATIA VISUALIZER'S REPORT\n\n";
			text += "FILE:  "+file.toString()+"\n\n";
			
			String[] nomes=grafico.getNomes();		
			
			// Index 0 of the names is left out, so the report lists entries 1 to getNumNomes()-1.
			// Each average spans the whole range from the first to the last value. A value that is
			// not a number ends the report with a NumberFormatException.
			for(int i=1;i<grafico.getNumNomes();i++)
			{
				text += "Graph: " + nomes[i] ;// somando o nome(s) dos graph(s)
				text += "\nAverage: " + grafico.getMedia(nomes[i],Float.parseFloat(grafico.getPrimeiroValor()),Float.parseFloat(grafico.getUltimoValor()))+"" ;// media         
			   text += "\nMaximum: "+ grafico.getMaior(i);//somando os valores maximos e minimos
			   text += "\nMinimum: "+ grafico.getMenor(i)+"\n\n";
			}
			editorReport.initEditor(text,"report");
			editorReport.pack();
			editorReport.setVisible(true);
		}
		
   		if ( e.getSource() == itemSoma)
		{		
		   dlgArit = new DialogAritmetic(valdatiaFrame,valdatiaFrame);		//caixa de dialogo para somar		
		   dlgArit.pack();
		   dlgArit.setVisible(true);									//abrindo a caixa de dialogo		   
		   // The command is read right after setVisible returns, so it holds the user's input only
		   // when the dialog blocks until closed.
		   String comArit = dlgArit.getComando();
		   matrizArit=arr.getMatrizAritmetica(comArit);
		   // isComandoValido reports on the last getMatrizAritmetica call, so it must come after
		   // that call.
		   if(arr.isComandoValido())
		   {
				fp = new FunctionalPanel(matrizArit,comArit);
		   }	  
		   else
		   {
		      System.out.println("Comando nulo");
		   }	   	
		}
			
		if ( e.getSource() == itemAbrirEditor)                               //abrir o editor
		{
			Editor eFrame = new Editor();
     		eFrame.addWindowListener(
     			new WindowAdapter()
					{
						public void windowClosing( WindowEvent ev ) 
						{
							eFrame.setDefaultCloseOperation( JFrame.DISPOSE_ON_CLOSE );
						}
				
						public void windowActivated(WindowEvent ev)
						{		
							eFrame.requestFocus();		
						}
					}
				);
				
		   eFrame.pack();
		   eFrame.setVisible(true);
		}	
			
		if ( e.getSource() == itemRefresh )			//refresh
		{
			// Reloads the file the current panel was built from, which also resets zoom.
			organiza(grafico.getCurrentFile());
		}
		
		else if ( e.getSource() == itemJpg )			//salvarcomojpg
		{
			salvaJpg();
		}	
		
		else if ( e.getSource() == itemSair )			// sair do prog
		{
      	Object[] opcoes = {"Yes","No"};
		   int n = JOptionPane.showOptionDialog(c,"Are You Sure?","Exit",
					JOptionPane.YES_NO_OPTION,JOptionPane.QUESTION_MESSAGE,null, opcoes,opcoes[0]);
			// Index 0 is "Yes". Closing the dialog returns CLOSED_OPTION (-1), and the program
			// keeps running.
			if (n==0) 
			System.exit(0);
		}
			
		else if ( e.getSource() == itemAbrir ) 		//abrir arquivo "*.out"
		{
			File novoFile = openFile();
			if(novoFile==null)
			{
				;//nao faz nada, usuario desistiu sair do metodo
			}
			else 
			{
			   // The current plot is taken out before validation. A valid file adds a new one, and
			   // an invalid one restores oldFile through organiza.
			   if(grafico!=null)c.remove(grafico);
						
				//verifica se o arquivo eh valido
		   	FileHandler novoArr = new FileHandler(novoFile);
		   	if(novoArr.isValidFile())
		   	{
					file = novoFile;
					arr = novoArr;
					// oldFile changes only after the file passes validation, so the error branch
					// below can fall back to the last file that displayed.
					oldFile = file;  				//atualizar novo file			   
				   	grafico = new DrawPanel(file,valdatiaFrame);		//cria label com o respectivo imput
				   	grafico.resetZoom();
				   	c.add(grafico);
				   	setTitle( "valdatiaVisualizer - "+file.toString() );	//atualizando o nome do frame principal		   
				   //habilita opcoes se nada foi aberto anteriormente
				   if(labelInicialLeste!=null)c.remove(labelInicialLeste);			//remove janela inicial, se ainda existe.
				   if(rect!=null) c.remove(rect);
				   itemFundo.setEnabled(true);
				   itemEixos.setEnabled(true);
				   itemGrade.setEnabled(true);
					itemMedia.setEnabled(true);
					itemRms.setEnabled(true);
					itemJpg.setEnabled(true);
					itemShowReport.setEnabled(true);
					itemSoma.setEnabled(true);
					itemRefresh.setEnabled(true);
			   	checkBoxGrades.setEnabled(true);
			   	checkBoxEixos.setEnabled(true); 
				   checkBoxGrades.setState(true);
				   checkBoxEixos.setState(true);   
				
					nomes = grafico.getNomes();
					graph_x = grafico.getNomeEixoX();
					// booleanListaEixos is false until the list is filled, so the action events the
					// combo box fires while items are removed, added and selected are ignored by
					// the handler, on every load.
					booleanListaEixos = false;
					if (listaEixos != null)	listaEixos.removeAllItems();
					for(int i=0;i<nomes.length;i++)listaEixos.addItem(nomes[i]);
					listaEixos.setSelectedItem(graph_x);
					// O popup do combo fecharia o menu sob ele, entao o submenu oferece um item por
					// coluna, que escolhe o seu nome em listaEixos.
					subMenuTroca.removeAll();
					ButtonGroup grupoEixos = new ButtonGroup();
					for(int i=0;i<nomes.length;i++)
					{
						JRadioButtonMenuItem itemEixo = new JRadioButtonMenuItem(nomes[i],nomes[i].equals(graph_x));
						itemEixo.addActionListener(ev -> listaEixos.setSelectedItem(ev.getActionCommand()));
						grupoEixos.add(itemEixo);
						subMenuTroca.add(itemEixo);
					}
					listaEixos.setEnabled(true);
					booleanListaEixos = true;
				
				   // Adding to EAST only replaces the layout slot, and the old InfoPanel would
				   // stay a child of the container, so it is removed first.
				   if(painelInfo!=null)c.remove(painelInfo);							//se houver window anterior, remove existente.

				   painelInfo = new InfoPanel(grafico,Valdatia.this);
				   painelInfo.setBackground(grafico.getBackground());
				   painelInfo.setSize(d);
				   painelInfo.setPreferredSize(d);
				   c.add(painelInfo,BorderLayout.EAST);
				   // The DrawPanel is given the new InfoPanel only after that panel exists, so
				   // both refer to the current pair.
				   grafico.setBox(painelInfo);
					
					grafico.setEixosEGrades();
			
					// Recomputes the layout after the add and remove calls above. Without it, the
					// new panels are not laid out.
					validate();	
				}
				else
				{
					JOptionPane.showMessageDialog(valdatiaFrame,"Invalid File","Error",JOptionPane.ERROR_MESSAGE);
					if(oldFile!=null)organiza(oldFile);   //organiza a ultima impressao
				}
			}
		}	
		
		else if ( e.getSource() == itemMedia)          
		{
		   dlgMedia = new DialogMedia(valdatiaFrame,valdatiaFrame);		//caixa de dialogo para calcular media
		   dlgMedia.pack();
		   dlgMedia.setVisible(true);									//abrindo a caixa de dialogo		   
		}
		
		else if ( e.getSource() == itemRms)          
		{
		   dlgRms = new DialogRms(valdatiaFrame,valdatiaFrame);   		//caixa de dialogo para calcular rms
		   dlgRms.pack();
		   dlgRms.setVisible(true);									//abrindo a caixa de dialogo		   
		}
			
		else if ( e.getSource() == itemSpice)
		{
		   dlgSpice = new DialogSpice(valdatiaFrame,valdatiaFrame);		//caixa de dialogo para rodar o spice3
		   dlgSpice.pack();
		   dlgSpice.setVisible(true);
		   // Cancel limpa os campos, e Run so fecha o dialogo com os dois preenchidos
		   if(dlgSpice.getArqIn().length()!=0)rodaSpice(dlgSpice.getArqIn(),dlgSpice.getArqOut());
		}

		else if ( e.getSource() == itemFundo )
		{
  		  	corDeFundo = JColorChooser.showDialog(Valdatia.this,"Background",Color.white);
	  		grafico.setFundo(corDeFundo);
			grafico.draw();
	   }
		else if ( e.getSource() == itemEixos )
		{
  		  	Color corDosEixos = JColorChooser.showDialog(Valdatia.this,"Axis",Color.white);
	  			grafico.setCorEixos(corDosEixos);
				grafico.draw();
	   }
		else if ( e.getSource() == itemGrade )
		{
  		  	Color corDaGrade = JColorChooser.showDialog(Valdatia.this,"Grid",Color.white);
	  			grafico.setCorGrade(corDaGrade);
				grafico.draw();
	   }
		else if ( e.getSource() == listaEixos && booleanListaEixos == true)
		{
			// The previous X graph is kept so it can be shown again as a curve while the newly
			// chosen X graph is hidden.
			String old_x = graph_x;
			graph_x = (String) listaEixos.getSelectedItem();
			listaEixos.setSelectedItem(graph_x);
			grafico.setEixoX(graph_x);
			// A NullPointerException from either call is ignored, and the InfoPanel rebuild and
			// redraw below still run.
			try
			{
				grafico.setGraphsEscolhidos(arr.getIndexNome(graph_x),false); //desseleciona grafico do x.
				grafico.setGraphsEscolhidos(arr.getIndexNome(old_x),true); 	//seleciona o ultimo graph do x.
			}
			catch(NullPointerException ex)
			{
				/*nao faz nada,valdatia abre o que pode*/
			}
		// The panel is rebuilt rather than updated so that it reflects the new X axis and graph
		// selection.
		c.remove(painelInfo);									//remove a window existente.

		painelInfo = new InfoPanel(grafico,Valdatia.this);
		painelInfo.setBackground(grafico.getBackground());
		painelInfo.setSize(d);
		painelInfo.setPreferredSize(d);
		c.add(painelInfo,BorderLayout.EAST);
		grafico.setBox(painelInfo);
		
		
		grafico.draw();
		
      validate();	
		}
   }
  }

	class CheckBoxHandler implements ItemListener 
   {
      public void itemStateChanged( ItemEvent e ) 
      {
			if(e.getSource()==checkBoxEixos)
				{
					if(e.getStateChange()==ItemEvent.SELECTED)
						grafico.setEixos(true);
					else
						grafico.setEixos(false);
					
				grafico.draw();
		   	}
			else if(e.getSource()==checkBoxGrades)
			{
				if(e.getStateChange()==ItemEvent.SELECTED)
					grafico.setGrades(true);
				else 
					grafico.setGrades(false);
					
				grafico.draw();
			}
     }
   }		
	
	/**
	 * Returns null when the dialog is cancelled or the name is empty, and the loop always exits on
	 * its first pass. If opening for reading fails, the error is shown but the file is still
	 * returned, and FileHandler decides validity afterwards.
	 */
	private File openFile()
   {
      String dirAtual = System.getProperty("user.dir");
      JFileChooser fileChooser = new JFileChooser(dirAtual);
      fileChooser.setDialogTitle( "Open" );
			
		//filtro para diminuir a lista de arquivos mostrados
      fileChooser.addChoosableFileFilter(new FiltroDeArquivoOut());
      fileChooser.setFileSelectionMode( JFileChooser.FILES_ONLY );
		
		File fileName;			// nome do arquivo

		do					// todos os caminhos saem na primeira passagem
		{
			// exibe caixa de dialogo "open"
			int result = fileChooser.showOpenDialog( this );
				
			// caso "cancelar" pressionado no dialogo, retorna null
			if ( result == JFileChooser.CANCEL_OPTION )					
			{
					fileName = null;
					break;
			}
							
			fileName = fileChooser.getSelectedFile();
				
			if (fileName == null || fileName.getName().equals( "" ) )
			{
					JOptionPane.showMessageDialog( this,"Invalid Name File", "Invalid Name File", JOptionPane.ERROR_MESSAGE );
					fileName = null;
					break;
			}
			else
			{
				try								// abertura do arquivo escolhido.
				{								// ...para leitura
					input = new BufferedReader(new FileReader(fileName) ); 
					input.close();					// so testa a leitura; o FileHandler le o arquivo
				}
				catch ( IOException e )
				{
					JOptionPane.showMessageDialog(this,"Error Opening File", "Error",JOptionPane.ERROR_MESSAGE );
				}
				break;
			}
			}while ( true );		//fim do-while
		
		return fileName;
      }	
			
	/**
	 * Rebuilds the plot and InfoPanel from a file and resets zoom. grafico must already be on the
	 * frame, because remove throws on null. The calls here come only after a valid Open. The axis
	 * list and the remaining menu items are left as they are.
	 */
	public void organiza(File old)		
	{
		c.remove(grafico);
		grafico = new DrawPanel(old,valdatiaFrame);		//cria label com o respectivo imput
		c.add(grafico);
		setTitle( "valdatiaVisualizer - "+file.toString() );	//atualizando o nome do frame principal
		//habilita opcoes se nada foi aberto anteriormente
		itemFundo.setEnabled(true);
		itemEixos.setEnabled(true);
		checkBoxGrades.setEnabled(true);
		checkBoxEixos.setEnabled(true);	
				//seleciona grades e eixos
		checkBoxGrades.setState(true);
		checkBoxEixos.setState(true);
		if(painelInfo!=null)c.remove(painelInfo);		//se houver window anterior, remove existente.
		painelInfo = new InfoPanel(grafico,this);
		painelInfo.setBackground(grafico.getBackground());
		painelInfo.setSize(d);
		painelInfo.setPreferredSize(d);
		c.add(painelInfo,BorderLayout.EAST);
		grafico.setBox(painelInfo);
		// The new panel starts unzoomed.
		grafico.resetZoom();
		validate();	
	}	
	
	/**
	 * Same rebuild as organiza, but from a result matrix instead of a file. grafico must already
	 * exist.
	 */
	public void organizaSoma(float[][] somaMatrix)
	{
		c.remove(grafico);
		grafico = new DrawPanel(somaMatrix,valdatiaFrame);
		c.add(grafico);
		setTitle( "valdatiaVisualizer - Manipulação [TESTE]");
		//habilita opcoes se nada foi aberto anteriormente
		itemFundo.setEnabled(true);
		itemEixos.setEnabled(true);
		checkBoxGrades.setEnabled(true);
		checkBoxEixos.setEnabled(true);	
				//seleciona grades e eixos
		checkBoxGrades.setState(true);
		checkBoxEixos.setState(true);
		if(painelInfo!=null)c.remove(painelInfo);		//se houver window anterior, remove existente.
		painelInfo = new InfoPanel(grafico,this);
		painelInfo.setBackground(grafico.getBackground());
		painelInfo.setSize(d);
		painelInfo.setPreferredSize(d);
		c.add(painelInfo,BorderLayout.EAST);
		grafico.setBox(painelInfo);
		grafico.resetZoom();
		validate();	
	}		
	
	private void salvaJpg()
	{
		String dirAtual = System.getProperty("user.dir");
      JFileChooser fileChooser = new JFileChooser(dirAtual);
		fileChooser.setDialogTitle( "Save As..." );
			
		//filtro para diminuir a lista de arquivos mostrados
		fileChooser.addChoosableFileFilter(new FiltroDeArquivoJpg());
		fileChooser.setFileSelectionMode( JFileChooser.FILES_ONLY );
				
		// Drops the last four characters, assuming a dot and a three-letter extension. For
		// example, "circuit.out" becomes "circuit", and "circuit.jpg" is suggested. A name of four
		// characters or fewer leaves nothing, so only ".jpg" is suggested.
		String name = file.getName();
		String nameWithoutExt = "";
		for(int i=0 ; i<(name.length()-4);i++)nameWithoutExt+=name.charAt(i);
		File nameFile = new File(nameWithoutExt + ".jpg" );
		fileChooser.setSelectedFile(nameFile);
			
		// exibe caixa de dialogo "save"
		int result = fileChooser.showSaveDialog( this );
			
		// caso "cancelar" pressionado no dialogo, sai do metodo
		if ( result == JFileChooser.CANCEL_OPTION )
		{
			return;
		}
		
		fileJpg = fileChooser.getSelectedFile();
		
		// mostra erro se nome da imagem for invalido
		if ( fileJpg == null || fileJpg.getName().equals( "" ) )
			JOptionPane.showMessageDialog( this, "Invalid File Name","Invalid File Name", JOptionPane.ERROR_MESSAGE );
		else	{grafico.saveAsJpg(fileJpg);}
	}		

	/**
	 * Roda o Spice3 em modo batch sobre o netlist e grava a sua saida no arquivo de saida.
	 */
	private void rodaSpice(String arqIn, String arqOut)
	{
		ProcessBuilder spice = new ProcessBuilder("spice3","-b",arqIn);
		spice.redirectOutput(new File(arqOut));
		spice.redirectError(ProcessBuilder.Redirect.INHERIT);
		try
		{
			if(spice.start().waitFor()!=0)
				JOptionPane.showMessageDialog(this,"Spice3 ended with an error","Error",JOptionPane.ERROR_MESSAGE);
		}
		catch(IOException | InterruptedException ex)
		{
			JOptionPane.showMessageDialog(this,"Could not run Spice3","Error",JOptionPane.ERROR_MESSAGE);
		}
	}

	public String getCurrentEixoX()
	{
		return graph_x;
	}	
	
	/**
	 * Returns the names from the last valid Open, as the array itself.
	 */
	public String[] getNomes()
	{
		return nomes;
	}

	/**
	 * These delegates go through grafico, so they need a file to be open.
	 */
	public String getMedia(String eixoSelected, float pontoInicial, float pontoFinal)
	{
		return grafico.getMedia(eixoSelected,pontoInicial,pontoFinal);
	}

	public String getValorRMS(String eixoSelected2, float pontoInicial2, float pontoFinal2)
	{
		return grafico.getValorRMS(eixoSelected2,pontoInicial2,pontoFinal2);
	}
		
	public String getPrimeiroValor()
	{
		return grafico.getPrimeiroValor();
	}	

	public String getUltimoValor()
	{
		return grafico.getUltimoValor();
	}
	
	public static void main( String args[] ) 
    {
      // A JFrame's default close only hides it, so this listener ends the JVM when the main window
      // closes.
      Valdatia app = new Valdatia();			
      app.addWindowListener( new WindowAdapter()
			{
				public void windowClosing( WindowEvent e ) 
				{
			  	System.exit(0);
				}
			}
		);
   }
}
