package valdatia;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JColorChooser;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

///////////////// Início da classe <code>InfoPanel</code> //////////////////////

/**
 * A classe <code>InfoPanel</code> possui o painel do grafico.
 *
 * @param theLabel através da variável <code>theLabel</code>, é possível acessar os dados do arquivo de entrada e os atributos do objeto gráfico.
 * @param nomes o objeto gráfico possui um vetor referente aos nomes das variáveis, este vetor é acessado através da variável <code>nomes</code>.
 * @param valdatia através da variável <code>valdatia</code>, é possível alterar atributos, assim como inserir objetos do pacote javax.swing.* na janela de gráfico da classe <code>Valdatia</code>.
 * @see		DrawPanel
 * @see		Valdatia
 */

public class InfoPanel extends JPanel {

  //Variaveis de instância
  private JCheckBox[] checkbox;
  private JButton[] botao;
  private JPanel mainPanel;
  private JScrollPane scrollPane;
  private Color corDaLinha;
  private String[] nomes;
  private String graphEscolhido;
  private String actionCommand;
  private DrawPanel theLabel;
  private Valdatia valdatia;
  private JButton bResetZoom;
  private JButton bPrevZoom;
  private JButton bNextZoom;
  private int num_graphs;
  private int index;
  private int valor;
  private int maiorNome = 0;
  private int tamNome = 0;
  private Dimension dPanel;
  private Dimension dBotao;
  private String eixo_x;
  private ButtonHandler botaoListener;
  private CheckBoxListener checkboxListener;
  private static final String imgLeft = "images/left.gif";
  private static final String imgRight = "images/right.gif";

  //Construtor
  public InfoPanel(DrawPanel theLabel, Valdatia valdatia) {

    this.theLabel = theLabel;
    this.valdatia = valdatia;

    //Instanciando objeto dBotao
    dBotao = new Dimension(13, 13);

    //Criando o JPanel mainPanel
    mainPanel = new JPanel();
    mainPanel.setBackground(Color.white);

    //Pegando os nomes e determinando o seu tamanho com o maior nome.
    String[] nomes = theLabel.getNomes();
    // valor counts every name, including the x-axis one. The arrays are sized to it, so the slot
    // at the x-axis index stays null.
    valor = nomes.length;

    //Instanciando um vetor de JCheckBox
    checkbox = new JCheckBox[valor];

    //Instanciando checkboxListener do tipo CheckBoxListener
    checkboxListener = new CheckBoxListener();

    //Instanciando o vetor de botões, um por nome
    botao = new JButton[valor];

    //Instanciando botaoListener do tipo ButtonHandler
    botaoListener = new ButtonHandler();

    eixo_x = theLabel.getNomeEixoX();
    // The first pass finds the longest name among the plotted series, excluding the x axis, so
    // every row gets the same width.
    for (int i = 0; i < valor; i++) {
      if (!nomes[i].equals(eixo_x)) {
        tamNome = nomes[i].length();
        if (maiorNome < tamNome)
          maiorNome = tamNome;
      }
    }


    for (int i = 0; i < valor; i++) {
      if (!nomes[i].equals(eixo_x)) {
      //**//=======Criando e tratando o objeto dPanel 
        int largaPanel = 45 + 7*maiorNome;
        dPanel = new Dimension(largaPanel, 25);
      //**//=======Instanciando aPanel do tipo JPanel
        JPanel aPanel = new JPanel();
        aPanel.setBackground(Color.white);
      //**//=======Setando dPanel para aPanel
        aPanel.setSize(dPanel);
        aPanel.setPreferredSize(dPanel);
      //**//======Criando e tratando o objeto botão
        //botao setSize e setPreferredSize dadas pelo objeto dBotao
        botao[i] = new JButton();
        botao[i].setSize(dBotao);
        botao[i].setPreferredSize(dBotao);
        botao[i].setMaximumSize(dBotao);
        // Button i takes color i from theLabel, so its background matches that series' line.
        botao[i].setBackground(theLabel.getColor(i));
        botao[i].setFocusPainted(false);
        botao[i].setToolTipText("Changes graph´s color");
      //**//======Ouvindo eventos do botão
        botao[i].addActionListener(botaoListener);
        // The action command carries the array index. ButtonHandler parses it back to find the
        // button and checkbox.
        String num = String.valueOf(i);
        botao[i].setActionCommand(num);

        // Checkboxes start checked. Toggling one calls setGraphsEscolhidos with the same index and
        // redraws.
        checkbox[i] = new JCheckBox(nomes[i], true);
        checkbox[i].addItemListener(checkboxListener);
        checkbox[i].setBackground(java.awt.Color.white);
        checkbox[i].setToolTipText("Makes visible/invisible");

        //**//======Configurando o layout do objeto aPanel
        aPanel.setLayout(new BoxLayout(aPanel, BoxLayout.X_AXIS));
        aPanel.add(botao[i]);
        aPanel.add(Box.createRigidArea(new Dimension(10, 0)));
        aPanel.add(checkbox[i]);

        mainPanel.add(aPanel);
      }
    }

    int largura = 45 + 7*maiorNome;
    
    // Height is 29 px per name, and the x-axis name is counted too. For example, 8 names give 232
    // px, which is taller than the 230 px viewport, so it scrolls.
    int altura = valor*29;
    
    //Definindo o tamanho do mainPanel
    mainPanel.setPreferredSize(new Dimension(largura,altura));
    
    //Criando objeto scrollPane
    scrollPane = new JScrollPane(mainPanel, ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS,ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
    scrollPane.setBackground(Color.black);

    //**//=======Tamanho empregado para o objeto scrollPane
    Dimension dScroll = new Dimension(110, 230);
    scrollPane.setSize(dScroll);
    scrollPane.setPreferredSize(dScroll);

    //Colocando scrollPane na porção NORTH do container
    add(scrollPane, BorderLayout.NORTH);

    ImageIcon prevButtonIcon = new ImageIcon(imgLeft);
    ImageIcon nextButtonIcon = new ImageIcon(imgRight);

    //Botão Fit (volta ao gráfico original)
    bResetZoom = new JButton("Fit");
    bResetZoom.setEnabled(false);
    bResetZoom.setToolTipText("Returns to original graph");
    Dimension dReset = new Dimension(47,30);
    bResetZoom.setSize(dReset);
    bResetZoom.setPreferredSize(dReset);

    Dimension dPrev = new Dimension(18,30);

    //Botão zoom anterior
    bPrevZoom = new JButton(prevButtonIcon);
    bPrevZoom.setEnabled(false);
    bPrevZoom.setToolTipText("Returns last zoom");
    bPrevZoom.setSize(dPrev);
    bPrevZoom.setPreferredSize(dPrev);

    //Botão próximo zoom
    bNextZoom = new JButton(nextButtonIcon);
    bNextZoom.setEnabled(false);
    bNextZoom.setToolTipText("Advances zoom");
    bNextZoom.setSize(dPrev);
    bNextZoom.setPreferredSize(dPrev);

    //Ouvindo eventos do botão
    bResetZoom.addActionListener(botaoListener);
    bPrevZoom.addActionListener(botaoListener);
    bNextZoom.addActionListener(botaoListener);

    JPanel todo = new JPanel(new BorderLayout());
    TitledBorder titled = BorderFactory.createTitledBorder(" Zoom ");
    titled.setTitleJustification(TitledBorder.LEFT);

    //define borda para paneEdge
    Border paneEdge = BorderFactory.createEmptyBorder(0,1,1,1);

    JPanel temp = new JPanel();
    
    temp.setBorder(paneEdge);
    temp.add(bPrevZoom);
    temp.add(bResetZoom);
    temp.add(bNextZoom);
    temp.setPreferredSize(new Dimension(102, 45));

    todo.setBorder(titled);	// put the titles on
    todo.add(temp);
    add(todo, BorderLayout.SOUTH);

    // num_graphs bounds the checkbox search in CheckBoxListener.
    this.num_graphs = theLabel.getNumNomes();
  } //construtor InfoPanel

  //////////////// Inner Class //////////////////////////

//Classe <code>CheckBoxListener</code> que irá escutar os eventos de selecionar ou deselecionar as CheckBoxs.
  public class CheckBoxListener implements ItemListener {

    public void itemStateChanged(ItemEvent e) {
      // The changed checkbox is found by reference. Its index j is the same index passed to
      // setGraphsEscolhidos.
      Object source = e.getItemSelectable();

      for (int j = 0; j < num_graphs; j++)
        if (source == checkbox[j]) {
          if (checkbox[j].isSelected()) {
            theLabel.setGraphsEscolhidos(j, true);
            // Redraw after every toggle so the visible series match the checkboxes.
            theLabel.draw();
          } else {
            theLabel.setGraphsEscolhidos(j, false);
            theLabel.draw();
          }
        }
    }
  }

//Classe <code>ButtonHandler</code> que irá escutar o evento de click do mouse nos botoes.
  private class ButtonHandler implements ActionListener {
    public void actionPerformed(ActionEvent e) {
      // Fit rebuilds the graph from the file currently shown in theLabel.
      if (e.getSource() == bResetZoom)
        valdatia.organiza(theLabel.getCurrentFile());
      else if (e.getSource() == bPrevZoom)
        theLabel.setPrevZoom();
      else if (e.getSource() == bNextZoom)
        theLabel.setNextZoom();
      else {
        // Any other source is a color button, whose action command is its index.
        actionCommand = e.getActionCommand();
        index = Integer.parseInt(actionCommand);
        // The modal dialog starts on white and returns null when cancelled.
        corDaLinha = JColorChooser.showDialog(InfoPanel.this,"Graph Color", Color.white);
        //Diálogo cancelado: mantém a cor atual
        if (corDaLinha != null) {
          // Colors are set by series name, taken from the checkbox text, not by index. The button
          // background is then updated to match.
          graphEscolhido = checkbox[index].getText();
          theLabel.setColors(graphEscolhido, corDaLinha);
          botao[index].setBackground(corDaLinha);
          theLabel.draw();
        }

      }
    }
  }
  //Método para habilitar/desabilitar bResetZoom
  public void setbResetZoomState(boolean b) {
    // Enables or disables the Fit button from outside.
    bResetZoom.setEnabled(b);
  }

  public void setbPrevZoomState(boolean b) {
    // Enables or disables the previous zoom button.
    bPrevZoom.setEnabled(b);
  }

  public void setbNextZoomState(boolean b) {
    // Enables or disables the next zoom button.
    bNextZoom.setEnabled(b);
  }

} // fim da classe InfoPanel
