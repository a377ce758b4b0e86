package valdatia;

import java.awt.Color;
import java.awt.Graphics;

/**
 * Classe InitWestPanel desenha o fundo branco da área do gráfico.
 * 
 */

//Extendo a classe que desenharei 
public class InitWestPanel extends DrawPanel {

    private int width;
    private int height = 405;
    private static final int WIDTHSIZE = 750;
    private static final int HEIGHTSIZE = 525;
    private static final int LARGLABELINICIAL = 130;
    private static final int AJUSTEHORIZONTAL = 40;
    private static final int AJUSTEVERTICAL = 8;

    // Construtor
    InitWestPanel() {
        // Together with height 405, this sets the white area painted by paintComponent.
        this.width = 532;
    }

    /**
     * Paints only a white rectangle whose top-left corner is at (50, 25), sized width by height.
     */
    public void paintComponent(Graphics g) {

        //Cor de fundo
        fundoRet(g, Color.white, gapEsquerdo, gapSuperior - gap, this.width, this.height);
        
    }
    
}
