package valdatia;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

/**
 * Right-hand panel with an empty scroll area, zoom buttons with no action listeners, and an axis
 * coordinate panel.
 */
public class InitEastPanel extends JPanel {

   
    //Variaveis de instância
    private JPanel mainPanel = new JPanel();
    private JScrollPane scrollPane;
    private JButton bResetZoom;
    private JButton bPrevZoom;
    private JButton bNextZoom;

    private static final String imgLeft = "images/left.gif";
    private static final String imgRight = "images/right.gif";

   
    
    public InitEastPanel() {
        this.mainPanel.setBackground(java.awt.Color.white);
        // The empty content is 90x200, inside a 110x230 viewport whose vertical bar is always
        // shown.
        this.mainPanel.setPreferredSize(new Dimension(90, 200));
        
        Dimension dScroll = new Dimension(110, 230);
        this.scrollPane = new JScrollPane(this.mainPanel,
                ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS,
                ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        this.scrollPane.setBackground(Color.black);
        this.scrollPane.setSize(dScroll);
        this.scrollPane.setPreferredSize(dScroll);
        add(this.scrollPane, BorderLayout.EAST);
        
        // Painel de informações à respeito do botão zoom
        // requisitando imagem para o botão
        ImageIcon prevButtonIcon = new ImageIcon(imgLeft);
        ImageIcon nextButtonIcon = new ImageIcon(imgRight);

        //Botão Fit (volta ao gráfico original)
        //Dimensionando o tamanho do botão
        Dimension dReset = new Dimension(47,30);
        this.bResetZoom = new JButton("Fit");
        // No action listeners are attached here, so enabling these buttons alone triggers nothing.
        this.bResetZoom.setEnabled(false);
        this.bResetZoom.setToolTipText("Retorna ao gráfico original");
        this.bResetZoom.setSize(dReset);
        this.bResetZoom.setPreferredSize(dReset);

        // Previous and next share this 18x30 size.
        Dimension dPrev = new Dimension(18,30);

        //Botão zoom anterior
        //Dimensionando o tamanho do botão
        this.bPrevZoom = new JButton(prevButtonIcon);
        this.bPrevZoom.setEnabled(false);
        this.bPrevZoom.setToolTipText("Retorna um nível no zoom");
        this.bPrevZoom.setSize(dPrev);
        this.bPrevZoom.setPreferredSize(dPrev);

        //Botão próximo zoom
        //Dimensionando o tamanho do botão
        this.bNextZoom = new JButton(nextButtonIcon);
        this.bNextZoom.setEnabled(false);
        this.bNextZoom.setToolTipText("Avança um nível no zoom");
        this.bNextZoom.setSize(dPrev);
        this.bNextZoom.setPreferredSize(dPrev);

        JPanel todo = new JPanel(new BorderLayout());
        TitledBorder titled = BorderFactory.createTitledBorder(" Zoom ");
        titled.setTitleJustification(TitledBorder.LEFT);

        //define borda para paneEdge
        Border paneEdge = BorderFactory.createEmptyBorder(0,1,1,1);

        JPanel temp = new JPanel();

        //os botões de zoom são agrupados no container com o FlowLayout (padrão)
        temp.setBorder(paneEdge);
        temp.add(this.bPrevZoom);
        temp.add(this.bResetZoom);
        temp.add(this.bNextZoom);
        // Same 102x45 size as the zoom row in InfoPanel, so the groups line up in width.
        temp.setPreferredSize(new Dimension(102, 45));
        
        //Container com os botões de zoom
        todo.setBorder(titled);	// put the titles on
        todo.add(temp);
        add(todo, BorderLayout.SOUTH);

        
        //Container que conterá o painel de eixos
        JPanel todo1 = new JPanel(new BorderLayout());
        //Borda com título Eixos
        TitledBorder titled1 = BorderFactory.createTitledBorder("  Eixos ");
        titled1.setTitleJustification(TitledBorder.LEFT);

        //define borda para paneEdge
        Border paneEdge1 = BorderFactory.createEmptyBorder(0,1,1,1);

        //Objeto labelDir com o painel de coordenadas dos eixos
        CoordenadaPanel labelDir = new CoordenadaPanel();
        // Same 102 px width as the zoom group above it, with 110 px of height for the coordinates.
        labelDir.setPreferredSize(new Dimension(102, 110));

        //define borda para labelDir
        labelDir.setBorder(paneEdge1);
        
        //Criação do container que conterá as informações à respeito dos eixos
        todo1.setBorder(titled1);	// put the titles on
        todo1.add(labelDir);
        // Added after the zoom group, so it comes later in the panel's component order.
        add(todo1, BorderLayout.SOUTH);
    }
}
