package valdatia;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;

import javax.swing.JLabel;

/**
 * The six strings are static, so every instance shares them: setLabel on one instance changes what
 * all instances draw, but only the instance it was called on is repainted.
 */
public class CoordenadaPanel extends JLabel {

    // Classe que mostra o label com as coordenadas x1, y1, x2, y2 do quadrado da regiao de selecao de pontos
    // e as coordenadas dx, dy do ponto referente ao quadrado da regiao de selecao.

    private static String labelX1 = "";
    // label da coordenada x1 do quadrado da regiao de selecao
    private static String labelY1 = "";
    // label da coordenada y1 do quadrado da regiao de selecao
    private static String labelX2 = "";
    // label da coordenada x2 do quadrado da regiao de selecao
    private static String labelY2 = "";
    // label da coordenada y2 do quadrado da regiao de selecao
    private static String labeldX = "";
    // label da coordenada x do ponto referente ao quadrado da regiao de selecao
    private static String labeldY = "";
    // label da coordenada y do ponto referente ao quadrado da regiao de selecao
    private static int i = 1;

    /**
     * Shared by all instances and created once, when the class loads.
     */
    private static final Font f = new Font("SansSerif", Font.PLAIN, 10);
    // Font da letra do texto para ser projetado

    // Funcao que configura a cor da fonte e projeta as coordenadas
    public void paint(Graphics g) {
        // This replaces JLabel painting without calling super, so the label's own text and icon
        // are never drawn. Rows are 18 pixels apart, with baselines from 13 to 103, so the
        // component needs about 108 pixels of height to show all six. A null value prints as
        // "null", e.g. "X1: null".
        g.setFont(f);
        // configuracao da fonte
        g.setColor(Color.black);
        // configuracao da cor
        String eixoX1 = "X1: ".concat(String.valueOf(labelX1));
        // configuracao do label da coordenada x1
        String eixoY1 = "Y1: ".concat(String.valueOf(labelY1));
        // configuracao do label da coordenada y1
        String eixoX2 = "X2: ".concat(String.valueOf(labelX2));
        // configuracao do label da coordenada x2
        String eixoY2 = "Y2: ".concat(String.valueOf(labelY2));
        // configuracao do label da coordenada y2
        String eixodX = "dX: ".concat(String.valueOf(labeldX));
        // configuracao do label da coordenada x do ponto referente ao quadrado
        String eixodY = "dY: ".concat(String.valueOf(labeldY));
        // configuracao do label da coordenada y do ponto referente ao quadrado
        g.drawString(eixoX1, 8, 13);
        // funcao que projeta o label no display
        g.drawString(eixoY1, 8, 31);
        // funcao que projeta o label no display
        g.drawString(eixoX2, 8, 49);
        // funcao que projeta o label no display
        g.drawString(eixoY2, 8, 67);
        // funcao que projeta o label no display
        g.drawString(eixodX, 8, 85);
        // funcao que projeta o label no display
        g.drawString(eixodY, 8, 103);
        // funcao que projeta o label no display
    }

    // Funcao que da uma nova string a ser projetada
    public void setLabel(String x1, String y1, String x2, String y2, String dx, String dy) {
        // passagem das novas string
        labelX1 = x1;
        // coordenada x1 do quadrado do ponto onde foi dado o click
        labelY1 = y1;
        // coordenada y1 do quadrado do ponto onde foi dado o click
        labelX2 = x2;
        // coordenada x2 do quadrado do ponto onde foi dado o click
        labelY2 = y2;
        // coordenada y2 do quadrado do ponto onde foi dado o click
        labeldX = dx;
        // label da coordenada x do ponto referente ao quadrado da regiao de selecao
        labeldY = dy;
        // label da coordenada y do ponto referente ao quadrado da regiao de selecao
        this.repaint();
        // re-projecao do texto
    }
}
