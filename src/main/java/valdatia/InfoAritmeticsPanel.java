package valdatia;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

/**
 * A classe <code>InfoAritmeticsPanel</code> possui o painel dos botões de zoom do grafico.
 *
 * @param dap através da variável <code>dap</code>, é possível acessar os dados do arquivo de entrada e os atributos do objeto gráfico.
 * @param fp através da variável <code>fp</code>, é possível alterar atributos, assim como inserir objetos do pacote javax.swing.* na janela de gráfico da classe <code>Valdatia</code>.
 * @see		DrawPanel
 * @see		Valdatia
 */

public class InfoAritmeticsPanel extends JPanel {

  //Variaveis de instância
  private JPanel mainPanel;
  private String graphEscolhido;
  private String actionCommand;
  private DrawAritmeticsPanel dap;
  private FunctionalPanel fp;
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
  private static final String imgLeft = "images/left.gif";
  private static final String imgRight = "images/right.gif";

  //Construtor
  public InfoAritmeticsPanel(DrawAritmeticsPanel dap, FunctionalPanel fp) {

    this.dap = dap;
    this.fp = fp;

   
    //Instanciando botaoListener do tipo ButtonHandler
    botaoListener = new ButtonHandler();


    // ImageIcon(String) reads these relative paths as files from the working directory. A missing
    // file still gives an icon object rather than an exception.
    ImageIcon prevButtonIcon = new ImageIcon(imgLeft);
    ImageIcon nextButtonIcon = new ImageIcon(imgRight);

 
    //Botão Fit (volta ao gráfico original)
    bResetZoom = new JButton("Fit");
    // All three zoom buttons start disabled. In this class, only the setb...State methods turn
    // them on.
    bResetZoom.setEnabled(false);
    bResetZoom.setToolTipText("Returns to original graph");
    Dimension dReset = new Dimension(47,30);
    bResetZoom.setSize(dReset);
    bResetZoom.setPreferredSize(dReset);

    // Previous and next share this one 18x30 size, so resizing it changes both.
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
    // Fixed size of the button row. The buttons alone are 18 + 47 + 18 = 83 px wide, so wider
    // buttons need this value raised.
    temp.setPreferredSize(new Dimension(102, 45));

    todo.setBorder(titled);	// put the titles on
    todo.add(temp);
    add(todo, BorderLayout.SOUTH);
  }

  //////////////// Inner Class //////////////////////////

  //Classe <code>ButtonHandler</code> que irá escutar o evento de click do mouse nos botoes.
  private class ButtonHandler implements ActionListener {
    public void actionPerformed(ActionEvent e) {
      // The source is matched by reference against the button fields. Fit goes to fp.organiza(),
      // while previous and next go to dap.
      if (e.getSource() == bResetZoom)
        fp.organiza();
      else if (e.getSource() == bPrevZoom)
        dap.setPrevZoom();
      else if (e.getSource() == bNextZoom)
        dap.setNextZoom();
    }
  }

  //Método para habilitar/desabilitar bResetZoom
  public void setbResetZoomState(boolean b) {
    // Called from outside to reflect whether a zoom reset is possible.
    bResetZoom.setEnabled(b);
  }

  public void setbPrevZoomState(boolean b) {
    // Enables or disables stepping back through zooms.
    bPrevZoom.setEnabled(b);
  }

  public void setbNextZoomState(boolean b) {
    // Enables or disables stepping forward through zooms.
    bNextZoom.setEnabled(b);
  }

} //Fim da classe InfoAritmeticsPanel
