/*
 * Plots columns of numbers as coloured line graphs over a dashed grid with labelled axes. Dragging
 * the mouse zooms, and moving or clicking it reads coordinates. Each constructor loads the data,
 * either through a FileHandler over a file or from a two-column float matrix, then picks colours,
 * hides the x column and builds the coordinate readout panel. paintComponent derives bounds,
 * scales and zero positions, draws grid, graphs and selection box into an offscreen image, copies
 * ticks and labels into a larger white image used by saveAsJpg, and records the bounds in the zoom
 * history. The listeners convert mouse positions with the scales the last paint left, and zoom
 * level, fixed points and readout strings are static, so every DrawPanel shares them.
 */
package valdatia;

import com.sun.image.codec.jpeg.JPEGCodec;
import com.sun.image.codec.jpeg.JPEGImageEncoder;

import java.awt.BasicStroke;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.awt.geom.Line2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

//-------------------------------------------------------------

public class DrawPanel extends JLabel
{
    
    /**
     * Handles drag-to-zoom and the clicks that fix measurement points. It writes the selection
     * corners x1..y2 straight into the panel and reads the scales and offsets that the last paint
     * left there.
     */
    static class MListener extends MouseAdapter
    {
        private final DrawPanel panel;

        MListener( DrawPanel panel )
        {
            this.panel = panel;
        }

        public void mousePressed( MouseEvent e )
        {
            // Converts to a pixel of the offscreen image bi, which is drawn at y = gapSuperior -
            // gap. For example, a press on the top edge of the plot area (component y 30) gives y1
            // = 5, the bi row where the data starts.
            panel.x1 = e.getX() - DrawPanel.gapEsquerdo;
            panel.y1 = e.getY() - DrawPanel.gapSuperior + DrawPanel.gap;

        }//mousePressed

        public void mouseReleased( MouseEvent e )
        {
            panel.x2 = e.getX() - DrawPanel.gapEsquerdo;
            panel.y2 = e.getY() - DrawPanel.gapSuperior + DrawPanel.gap;

            // Only a drag toward the lower right zooms. A release above or to the left of the
            // press falls to the else branch, which clears the box and redraws.
            if ( (panel.x1 <= panel.x2) && (panel.y1 <= panel.y2) )
            {
                // A zero-width or zero-height box would give equal bounds and a zero range, so
                // such a release does nothing at all, not even a repaint.
                if ( !(panel.x1 == panel.x2) &&  !(panel.y1 == panel.y2) )
                {

                    // ctrZoom must be raised before the repaint, because paintComponent stores the
                    // new bounds in dadosZoom[ctrZoom]. dadosZoom has 8 rows, so ctrZoom stays
                    // within 0 to 7 and further zooms replace level 7. A new zoom drops the levels
                    // after the current one.
                    if (ctrZoom < panel.dadosZoom.length - 1)
                        ctrZoom++;
                    numZoom = ctrZoom;
                    // The gap is taken off both y values so setZoom gets rows measured from the
                    // top of the data area, the same origin its height flip uses.
                    panel.setZoom(panel.x1,panel.y1-DrawPanel.gap,panel.x2,panel.y2-DrawPanel.gap);
                    // Clearing the corners before the repaint makes the next paint draw an empty
                    // selection box over the zoomed view.
                    panel.x1 = 0;
                    panel.x2 =0;
                    panel.y1 = 0;
                    panel.y2 = 0;
                    // crbox is only assigned by setBox, so setBox has to run before the first zoom
                    // reaches these calls.
                    panel.crbox.setbResetZoomState( true );
                    if (ctrZoom == 0)
                   	 panel.crbox.setbPrevZoomState( false ); 
                    else
                    	panel.crbox.setbPrevZoomState( true ); 
                    // numZoom was set to ctrZoom a few lines above, so this branch always turns
                    // the next button off after a fresh zoom.
                    if (ctrZoom == numZoom)
                    	panel.crbox.setbNextZoomState( false ); 
                     else
                     	panel.crbox.setbNextZoomState( true ); 
                      
                    panel.draw();
                }//if x1
            }//if ponto 1 menor que ponto 2
            else
            {
                panel.x1 = 0;
                panel.x2 =0;
                panel.y1 = 0;
                panel.y2 = 0;
                panel.draw();
            }


        }//mouseReleased


        public void mouseClicked( MouseEvent e )
        {
            // A double click clears the readout and releases both fixed points. Swing delivers the
            // first click of the pair with a count of 1, so that click has already gone through
            // the else branch.
            if (e.getClickCount() >= 2)
            {
                panel.labelDir.setLabel("","","","","","");
                rightButtonParado = false;
                leftButtonParado = false;
            }
            else
            {
                // Unlike the press handler, gap is not added here: y is measured from the top of
                // the plot area, which matches the flip by height two lines below.
                int x = e.getX() - DrawPanel.gapEsquerdo;
                int y =  e.getY() - DrawPanel.gapSuperior;

                // Inverts the plotting map pixel = value * escalaX + deslocX. For example, width
                // 501 over XMIN -5 to XMAX 5 gives escalaX 50 and deslocX 250.5, so x = 300 maps
                // to (300 - 250.5)/50 = 0.99.
                float xx =  (x + ( -panel.deslocX))/panel.escalaX ;
                int t = panel.height - y;
                float yy =  ( t - panel.deslocY)/panel.escalaY ;

                // AWT reports the right button through isMetaDown. A right click fixes point 2
                // when it is free. If point 2 is already fixed, the click releases it only while
                // point 1 is fixed too; otherwise the click changes nothing.
                if (e.isMetaDown())	{
                    if (rightButtonParado)
                    {
                        if (leftButtonParado)
                            rightButtonParado = false;
                    }
                    else
                    {
                        rightButtonParado = true;
                        valorX2 = xx;
                        valorY2 = yy;
                    }
                }
                //-----botão do meio-----------
                else if (e.isAltDown()) {
                    centerButtonParado = true;
                }
                //-----------------------------
                else {

                    // A left click follows the same rule for point 1 and valorX1/valorY1,
                    // releasing it only when point 2 is also fixed.
                    if (leftButtonParado)
                    {
                        if (rightButtonParado)
                            leftButtonParado = false;
                    }
                    else
                    {
                        leftButtonParado = true;
                        valorX1 = xx;
                        valorY1 = yy;
                    }

                }//else
            }//else
        }//mouseClicked
    }//MListener
    //-----------------------------------------------------------------------



    static class MMListener extends MouseMotionAdapter
    {
        private final DrawPanel panel;

        MMListener( DrawPanel panel )
        {
            this.panel = panel;
        }

        /**
         * Each drag event moves the free corner, with the same gap offset as the press handler,
         * and repaints so paintComponent redraws the translucent selection box as the mouse moves.
         */
        public void mouseDragged( MouseEvent e )
        {
            panel.x2 = e.getX() - DrawPanel.gapEsquerdo;
            panel.y2 = e.getY() - DrawPanel.gapSuperior + DrawPanel.gap;

            panel.repaint();
        }//mouseDragged


        /**
         * Shows the cursor in data units and, while a point is fixed, the distance to it. It uses
         * the same inverse mapping as mouseClicked, so both readouts agree for the same pixel.
         */
        public void mouseMoved( MouseEvent e )
        {
            int x = e.getX() - DrawPanel.gapEsquerdo;
            int y =  e.getY() - DrawPanel.gapSuperior;

            float xx =  (x + (-panel.deslocX))/panel.escalaX ;
            int t = panel.height - y;
            float yy =  ( t - panel.deslocY)/panel.escalaY ;

            // With only point 1 fixed, row 1 keeps the text it last showed and row 2 and the delta
            // follow the cursor. With both points fixed no branch updates anything, so the readout
            // freezes until a click releases one.
            if (leftButtonParado)
            {
                if (!rightButtonParado)
                {
                    labelX2 =  Float.toString(xx);
                    labelY2 =  Float.toString(yy);
                    labeldX =  Float.toString(xx-valorX1);
                    labeldY =  Float.toString(yy-valorY1);
                }
            }
            else if (rightButtonParado)
            {
                labelX1 =  Float.toString(xx);
                labelY1 =  Float.toString(yy);
                labelX2 = Float.toString(valorX2);
                labelY2 = Float.toString(valorY2);
                // In this case the delta is fixed point minus cursor, while the point-1 case above
                // uses cursor minus fixed point.
                labeldX = Float.toString(valorX2-xx);
                labeldY = Float.toString(valorY2-yy);
            }
            else
            {
                labelX1 =  Float.toString(xx);
                labelY1 =  Float.toString(yy);
                labelX2 = "";
                labelY2 = "";
                labeldX = "";
                labeldY = "";
            }
            // setLabel runs on every move, even when no string changed, so the readout always
            // shows the current static values.
            panel.labelDir.setLabel(labelX1, labelY1, labelX2, labelY2,labeldX, labeldY);

        }//mouseMoved
    }//MMListener


    /**
     * Holds the titled coordinate readout; setBox places it inside the InfoPanel.
     */
    public JPanel todo;


    public DrawPanel() {}


    //-------------------------------------------------------------
    public DrawPanel(float[][] soma, Valdatia valdatia1) {
        // Matrix mode: column 0 holds x and column 1 the single y series. Two graphs are set up,
        // and paintComponent scans the matrix for bounds instead of asking a FileHandler.
        matrizArit = soma;
        isMatriz = true;
        valdatia = valdatia1;

	 currentEixoX = valdatia1.getCurrentEixoX();






        MMListener motionMouseHandler = new MMListener( this  );
        MListener  mouseHandler       = new MListener( this  );

        addMouseListener( mouseHandler );
        addMouseMotionListener( motionMouseHandler );


        pontos = soma;
	  num_graphs = 2;

        mostrarEixos = true;
        linhaEixoX = new Eixo(corDosEixos);
        linhaEixoY = new Eixo(corDosEixos);
        mostrarGrades = true;
        cores = new Color[num_graphs];

        // Cycles through the ten CORES entries, resetting after index 9, so an eleventh column
        // would get yellow again. Here only two columns use it.
        int temp = 0;
        for (int i=0; i<num_graphs;i++)
        {

            if (temp>9) temp = 0;
            cores[i] = CORES[temp];
            temp++;
        }//for

        graphs_escolhidos = new boolean[num_graphs];
        // Only the assignment to graphs_escolhidos[i] is the loop body; the indented lines after
        // it run once. Column 0 is then hidden because it holds the x values, leaving column 1 as
        // the plotted series.
        for (int i = 0; i < num_graphs; i++)

            graphs_escolhidos[i] = true;
            graph_x = currentEixoX;
	     graphs_escolhidos[0] = false;
	       graphs_escolhidos[1] = true;

        ts = new RulerFormat();
        isZoom = false;
        // One path per column, rebuilt on every paint. A hidden column still gets a path but is
        // not drawn.
        paths = new GraphPath[num_graphs];

        for (int i=0;i<num_graphs;i++)
            paths[i] = new GraphPath();



        todo = new JPanel(new BorderLayout());

        TitledBorder titled =  BorderFactory.createTitledBorder("  Axis ");
        titled.setTitleJustification(TitledBorder.LEFT);
        Border paneEdge = BorderFactory.createEmptyBorder(0,1,1,1);

        labelDir = new CoordenadaPanel();
        labelDir.setPreferredSize(new Dimension(102, 110));
        labelDir.setBorder(paneEdge);

        todo.setBorder(titled);
        todo.add(labelDir);

        // Eight rows of XMIN, YMIN, XMAX, YMAX, indexed by ctrZoom. Row 0 is filled with the
        // full-data bounds by any paint made while ctrZoom is 0.
        dadosZoom = new float[8][4];


    }
    //--------------------------------------------------------------------------------------------------

    public void paintComponent( Graphics g )
    {

      // Runs in stages: bounds, scales and zero points, grid and labels in one of two layouts,
      // axes, graphs, then the selection box. Every stage draws into bi and bufIm, which are
      // created fresh on each call, so nothing from an earlier paint carries over in the images.
      if (isMatriz == false){
        // While zoomed, the bounds come from setZoom or dadosZoom and must not be recomputed from
        // the data.
        if (isZoom == false ) {
            // X bounds come from the column chosen as x; Y bounds span only the columns marked in
            // graphs_escolhidos.
            XMIN = val.getMenor(val.getIndexNome(graph_x));
            XMAX = val.getMaior(val.getIndexNome(graph_x));
            YMAX = val.getMaiorMax(graphs_escolhidos);
            YMIN = val.getMenorMin(graphs_escolhidos);
        }

      } else {

		// maior, menor, tmaior and tmenor are fields that start at 0 and are kept between paints,
		// so the range always includes 0 and never shrinks. For example, y values 2 to 8 give
		// menor 0 and maior 8.
		for ( int j =0; j<matrizArit.length;j++){
			float tmp = matrizArit[j][1];
			if (tmp >= maior){
				maior = tmp;
			}
 			else if (tmp<menor){
				menor = tmp;
			}
		}

	   for ( int j =0; j<matrizArit.length;j++){
			float tmp = matrizArit[j][0];
			if (tmp >= tmaior){
				tmaior = tmp;
			}
 			else if (tmp<tmenor){
				tmenor = tmp;
			}
		}

	if (isZoom == false ) {
            XMIN = tmenor;
            XMAX = tmaior;
            YMAX = maior;
            YMIN = menor;
        }
      }



        // The plot area is the component minus 50 pixels left, 30 right, 30 top and 50 bottom. For
        // example, a 581 by 380 component gives width 501 and height 300.
        height = getHeight() - gapSuperior - gapInferior;
        width = getWidth() - gapDireito - gapEsquerdo;

        diferencaX = XMAX - XMIN;
        diferencaY = YMAX - YMIN;

        // escalaX is pixels per data unit over width - 1 pixels, and deslocX is the pixel column
        // of x = 0 from the left of the plot area. With width 501, height 300, X 0..10 and Y -1..1
        // this gives escalaX 50, deslocX 0, escalaY 149.5 and deslocY 150. A zero range makes
        // these float divisions yield Infinity or NaN rather than throw.
        escalaX = (width - 1)/diferencaX;
        escalaY = (height - 1)/diferencaY;
        deslocX = (width * (XMIN * -1) / diferencaX);
        deslocY = (height * (YMIN * -1) / diferencaY);
        // xZero and yZero place the origin in component pixels; the Image pair places it in bi
        // pixels, where gap extra rows sit above the data, hence height + gap. In the example
        // above, yZero is 180 and yZeroImage is 155.
        yZero = height + gapSuperior - deslocY;
        xZero = gapEsquerdo + deslocX;
        yZeroImage =  height + gap - deslocY;
        xZeroImage = deslocX;

        Graphics2D g2 = (Graphics2D)g;

        // bi covers only the plot area plus gap rows above and below, filled with the shared
        // background colour.
        bi = new BufferedImage(width, height + 2*gap, BufferedImage.TYPE_INT_ARGB);
        Graphics2D gra = bi.createGraphics();

        gra.setColor(cor);
        gra.fillRect(0, 0, width, height + 2*gap);

      //--------------------------------------  BufferedImage coloca eixos

        bufIm = new BufferedImage(width + gapEsquerdo + 2*gap, height + 2*gap
                                  + gapSuperior, BufferedImage.TYPE_INT_RGB);
        // bufIm is the export canvas: a white frame wide enough for the y labels. Ticks and labels
        // are copied into it with their own offsets, and bi is pasted in at the end of the paint.
        Graphics2D g2d = bufIm.createGraphics();
        g2d.setColor(Color.white);
        g2d.fillRect(0, 0, width + gapEsquerdo + 2*gap, height + 2*gap + gapSuperior);



        //------------------------------------------------------------------

        tamX = (float)(width - 1)/ (DrawPanel.divisVertMax - 1);
        // divisVertMax/2 is integer division, so the height is split into 5 steps while the width
        // is split into 10 steps for 11 lines.
        tamY = (float)(height - 1)/ (DrawPanel.divisVertMax/2);

        ladoDir = width - 1 + gapEsquerdo;
        ladoEsq = gapEsquerdo ;
        ladoSup = gapSuperior;
        ladoInf = height - 1 + gapSuperior;

        fm = g.getFontMetrics(f);
        int fontAscent = fm.getAscent();
        String valorX = "";
        String valorY = "";

//------------------------------------------------------------ grade tracejado

        if (isZoom == false) {
            // -------- graficos na horizontal DrawPanel.divisVertMax
            int divisVertDireito = 1;
            int divisVertEsquerdo = 0;


            // Grid lines are laid out from the axis zero outward in tamX steps, so a line always
            // falls on zero. The first test skips i = 0, the axis itself, and the second stops at
            // the right edge. divisVertDireito starts at 1 to count zero, so the label loop below
            // labels zero too.
            for (int i=0; i < DrawPanel.divisVertMax; i++)
                if ( (xZeroImage != xZeroImage + tamX * i) && ((xZeroImage + tamX * i) <= width)  )
                {
                    gra.setStroke( dashed );
                    gra.setColor(corDaGrade);

                    if (mostrarGrades)
                        gra.draw( new Line2D.Float(xZeroImage + tamX*i, height + 2*gap, xZeroImage + tamX*i, 0) );

                    divisVertDireito++;
                }//if int

            // Same walk leftward, stopping before column 0. Its count starts at 0 because zero is
            // already counted on the right.
            for (int i=0; i < DrawPanel.divisVertMax; i++)
                if ( (xZeroImage != xZeroImage - tamX * i) && ((xZeroImage - tamX * i) >  0)  )
                {
                    gra.setStroke( dashed );
                    gra.setColor(corDaGrade);

                    if (mostrarGrades)
                        gra.draw( new Line2D.Float(xZeroImage - tamX*i, height + 2*gap, xZeroImage - tamX*i, 0) );

                    divisVertEsquerdo++;
                }//if int

            //----------- graficos na vertical DrawPanel.divisHorMax
            int divisHorAcima = 1;
            int divisHorAbaixo = 0;
            // Horizontal lines above zero stop at the top row of bi; those below stop before row
            // height + gap, the bottom of the data rows.
            for (int i=0; i < DrawPanel.divisHorMax; i++)
                if ( (yZeroImage != yZeroImage - tamY*i) && ((yZeroImage - tamY * i) >=  0)  )
                {
                    gra.setStroke( dashed );
                    gra.setColor(corDaGrade);
                    if (mostrarGrades)
                        gra.draw( new Line2D.Float(0, yZeroImage - tamY*i, width, yZeroImage - tamY*i) );

                    divisHorAcima++;
                }//if int

            for (int i=0; i < DrawPanel.divisHorMax; i++)
                if ( (yZeroImage != yZeroImage + tamY*i) && ((yZeroImage + tamY * i) <  (height + gap)  )  )
                {
                    gra.setStroke( dashed );
                    gra.setColor(corDaGrade);
                    if (mostrarGrades)
                        gra.draw( new Line2D.Float(0, yZeroImage + tamY*i, width, yZeroImage + tamY*i) );
                    divisHorAbaixo++;
                }//if int

            //------------------------------------------------------------ fim grade tracejado
            //------------------------------------------------------------   eixo X

            for ( int i=0; i < divisVertDireito; i++)
            {
                // Right-hand labels show the distance from zero, tamX*i/escalaX. Each tick and
                // label is drawn twice: on screen through g and g2 below the plot area, and on
                // bufIm 10 pixels further left and 15 higher.
                g2.setColor(Color.black);
                g2d.setColor(Color.black);
                if ((xZero + tamX * i) <=  ladoDir)
                {
                    g2.draw( new Line2D.Float(xZero + tamX*i, height + 60 - 25,
                                              xZero + tamX*i, height + 60 - 20));

                    g2d.draw( new Line2D.Float((xZero + tamX*i)-10, height + 20,
                                               (xZero + tamX*i)-10, height + 25));

                    g.setFont(f);
                    g2d.setFont(f);

                    // With tamX 50 and escalaX 50, the labels read 0, 1, 2 and so on up to the
                    // right edge.
                    float tam = tamX * i/escalaX;
                    temp = engNotation.format(tam);

                    valorX = ts.setStringX(temp);
                    if ( i == 0) {
                        primeiroValor = temp;
                    }
                    int tamanhoString = fm.stringWidth(valorX);
                    tamanhoString = tamanhoString / 2;
                    g.drawString(valorX, (int) (xZero - tamanhoString + tamX * i) , height + 60 - 25 + fontAscent + 5);

                    g2d.drawString(valorX, (int) (xZero - tamanhoString + tamX * i - 10) , height + fontAscent + 25);
                }//if ladoDir
            }//for eixoX direito

            // Starts at 1 so the zero label is not drawn twice, and ends at the farthest grid line.
            // engNotationNeg prints a literal minus because the distance computed here is positive.
            for ( int i=1; i <= divisVertEsquerdo; i++)
            {
                g2.setColor(Color.black);
                g2d.setColor(Color.black);
                if ( (xZero - tamX*i) >  ladoEsq)
                {

                    g2.draw( new Line2D.Float(xZero - tamX*i, height + 60 - 25,
                                              xZero - tamX*i, height + 60 - 20));

                    g2d.draw( new Line2D.Float((xZero - tamX*i)-10, height + 20,
                                               (xZero - tamX*i)-10, height + 25));

                    g.setFont(f);

                    float tam = tamX*i/escalaX;

                    temp = engNotationNeg.format(tam);

                    valorX = ts.setStringX(temp);
                    if ( i == 1){
                        primeiroValor = temp;
                    }

                    int tamanhoString = fm.stringWidth(valorX);
                    tamanhoString = tamanhoString / 2;
                    g.drawString(valorX, (int) (xZero - tamanhoString - tamX * i), height + 60 - 25 + fontAscent + 5);
                    g2d.drawString(valorX, (int) (xZero - tamanhoString - tamX * i - 10), height + fontAscent + 25);


                }//if ladoEsq
                // This line runs for every i, so ultimoValor ends as the last formatted text even
                // when that tick fell outside ladoEsq.
                ultimoValor = temp;

            }//for eixoX esquerdo
            //------------------------------------------------------------ fim eixo X


            //------------------------------------------------------------   eixo Y
            for ( int i=0; i < divisHorAcima; i++)
            {
                g2.setColor(Color.black);
                g2d.setColor(Color.black);
                if ( (yZero - tamY*i) >  ladoSup)
                {
                    g2.draw( new Line2D.Float(gapEsquerdo, yZero - tamY*i,
                                              gapEsquerdo - 5, yZero - tamY*i));

                    g2d.draw( new Line2D.Float(gapEsquerdo - 10, yZero - tamY*i - 15,
                                               gapEsquerdo - 15, yZero - tamY*i - 15));

                    g.setFont(f);

                    float tam = tamY *i/escalaY;
                    valorY = normal.format(tam);

                    // xZero - 30 - deslocX reduces to gapEsquerdo - 30 = 20 wherever the zero
                    // sits, so y labels stay in the left margin.
                    g.drawString(valorY, (int) (xZero - 30 - deslocX), (int) (yZero - tamY*i + fontAscent/2));
                    g2d.drawString(valorY, (int) (xZero - 30 - 8 - deslocX), (int) (yZero - tamY*i + fontAscent/2 - 15));

                }//if ladoSup
            }//for eixoY acima

            for ( int i=1; i <= divisHorAbaixo; i++)
            {
                g2.setColor(Color.black);
                g2d.setColor(Color.black);
                // Ticks below zero must stay strictly above ladoInf, the last pixel row of the
                // plot area.
                if ( (yZero + tamY*i) < ladoInf)
                {
                    g2.draw( new Line2D.Float(gapEsquerdo, yZero + tamY*i, gapEsquerdo - 5, yZero + tamY*i));

                    g2d.draw( new Line2D.Float(gapEsquerdo - 10, yZero + tamY*i - 15, gapEsquerdo - 15, yZero + tamY*i - 15 ));

                    g.setFont(f);

                    float tam = tamY*i/escalaY;
                    valorY = normalNeg.format(tam);

                    g.drawString(valorY, (int) (xZero - 30 - deslocX), (int) (yZero + tamY*i + fontAscent/2));
                    g2d.drawString(valorY, (int) (xZero - 30 - 11 - deslocX), (int) (yZero + tamY*i + fontAscent/2 - 15));

                }//if ladoInf
            }//for eixoY abaixo

            //------------------------------------------------------------ fim eixo Y

        }//if isZoon


        // Zoomed layout: the grid starts at the left and top edges of bi instead of the axis zero.
        // Labels give absolute values, XMIN plus offset and YMAX minus offset, because zero may
        // lie outside the view.
        if ( isZoom )
        {
            // ------- eixo X
            tamX = (float)(width - 1)/ (DrawPanel.divisVertMax - 1);
            // Here tamY spans all height + 2*gap rows of bi in 5 steps, so the top and bottom
            // lines sit on the image edges.
            tamY = (float)(height - 1 + 2*gap)/ (DrawPanel.divisVertMax/2);

            for ( int i=0; i < divisVertMax; i++)
            {//grade tracejado
                gra.setStroke( dashed );
                gra.setColor(corDaGrade);
                gra.draw( new Line2D.Float(0 + tamX*i, 0, 0 + tamX*i, height + 2*gap));

                //marcadores do eixo X
                g2.setStroke( stroke );
                g2.setColor(Color.black);
                g2.draw( new Line2D.Float(gapEsquerdo + tamX*i, height + 60 - 25,
                                          gapEsquerdo + tamX*i, height + 60 - 20 ));

                g2d.setFont(f);
                g2d.setColor(Color.black);
                g2d.draw( new Line2D.Float(gapEsquerdo + tamX*i -10, height + 20,
                                           gapEsquerdo + tamX*i -10, height + 25 ));

                //Strings do eixo X
                g.setFont(f);
                // For example, zoomed to X 2..4 with width 501, escalaX is 250 and tamX 50, so the
                // labels run 2, 2.2 and so on up to 4.
                float tam = tamX * i/escalaX;
                tam = tam + XMIN;
                temp = engNotation.format(tam);

                valorX = ts.setStringX(temp);

                if ( i == 0)
                    primeiroValor = temp;

                int tamanhoString = fm.stringWidth(valorX);
                tamanhoString = tamanhoString / 2;
                g.drawString(valorX, (int) (gapEsquerdo - tamanhoString + tamX * i) , height + 60 - 25 + fontAscent + 5);
                g2d.drawString(valorX, (int) (gapEsquerdo - tamanhoString + tamX * i- 7) , height + fontAscent + 25);
            }//for
            ultimoValor = temp;

            //eixo Y
            for ( int i=0; i < divisHorMax; i++)
            {//grade tracejado
                gra.setStroke( dashed );
                gra.setColor(corDaGrade);
                gra.draw( new Line2D.Float(0 , 0 + tamY*i, 0 + width, 0 + tamY*i));

                //marcadores do eixo Y
                g2.setStroke( stroke );
                g2.setColor(Color.black);
                // 25 is gapSuperior - gap, the component row of bi's top edge, so these ticks line
                // up with the grid lines drawn inside bi.
                g2.draw( new Line2D.Float(gapEsquerdo, 25 + tamY*i,gapEsquerdo - 5, 25 + tamY*i));

                g2d.setFont(f);
                g2.setColor(Color.black);
                g2d.draw( new Line2D.Float(gapEsquerdo - 11 , 25 + tamY*i - 15, gapEsquerdo - 5 - 11, 25 + tamY*i - 15));

                //Strings do eixo Y
                g.setFont(f);
                float tam = tamY*i/escalaY;
                tam = YMAX - tam;

                valorY = normal.format(tam);

                g.drawString(valorY, 20,(int) (25 + tamY*i + fontAscent/2));
                g2d.drawString(valorY, 11, (int) (25 + tamY*i + fontAscent/2 - 15));


            }//for
        }//if(isZoom)

        if (mostrarEixos == true)
        {
            gra.setStroke( dashed );
            // Axes pass through the data zero. The y axis runs from yZeroImage + deslocY + gap,
            // which equals height + 2*gap (the bottom of bi), to the top. The x axis runs from
            // column 0 to width. When zero lies outside the bounds, the lines fall outside bi and
            // are clipped.
            linhaEixoY.setLine(xZeroImage, yZeroImage + deslocY + gap, xZeroImage, 0);
            linhaEixoX.setLine(xZeroImage - deslocX, yZeroImage, width, yZeroImage);
            gra.setColor(linhaEixoX.getColor());
            gra.draw(linhaEixoX);
            gra.setColor(linhaEixoY.getColor());
            gra.draw(linhaEixoY);
        }


        // Paths are rebuilt from pontos with the current scales on every paint. GraphPath receives
        // the x-column index, fixed at 0 in matrix mode, and the column index i.
        for ( int i =0; i<num_graphs;i++)
        {

            if ( isMatriz == false ) {
                paths[i].setGraphPath(pontos, cores[i], escalaX, escalaY, xZeroImage,yZeroImage, val.getIndexNome(graph_x), i);
            }

            else {

 		paths[i].setGraphPath(pontos, cores[i], escalaX, escalaY, xZeroImage,yZeroImage, 0, i);

            }

            if ( graphs_escolhidos[i] )
            {
                gra.setStroke( stroke );
                gra.setColor(paths[i].getColor());
                gra.draw( paths[i].getPath() );

            }

        }//for

        // Draws the selection box from the mouse handlers, in bi coordinates. min and abs let it
        // follow the drag in any direction, and all-zero corners give an empty box.
        gra.setStroke( stroke );
        gra.setColor( new Color(0, 0, 0, 20) );
        gra.fillRect( Math.min( x1, x2 ), Math.min( y1, y2 ), Math.abs( x1 - x2 ), Math.abs( y1 - y2 ) );

        gra.setColor( Color.black );
        gra.drawRect( Math.min( x1, x2 ), Math.min( y1, y2 ), Math.abs( x1 - x2 ), Math.abs( y1 - y2 ) );

        // Drawing bi gap rows above gapSuperior puts its data rows exactly on the plot area, which
        // is why the mouse handlers add gap.
        g.drawImage(bi, gapEsquerdo, gapSuperior - gap, this);
        //--------------------------------------------- bufImg

        g2d.drawImage(bi, null, 40, 10);


        // Every paint overwrites the history row for the current level, so row ctrZoom always
        // holds the bounds on screen. setPrevZoom and setNextZoom read these rows back.
        dadosZoom[ctrZoom][0] = XMIN;
        dadosZoom[ctrZoom][1] = YMIN;
        dadosZoom[ctrZoom][2] = XMAX;
        dadosZoom[ctrZoom][3] = YMAX;

    }//paintComponent

//--------------------------------------------------------------------------------------------------

    public void draw()
    {
        // repaint only schedules paintComponent on the event thread, so bounds set just before
        // this call are drawn later, not here.
        repaint();
    }

//--------------------------------------------------------------------------------------------------

    public void resetZoom()
    {
        // Only the counters go back to 0; isZoom and the current bounds are left as they are.
        ctrZoom = 0;
        numZoom = 0;
    }

//--------------------------------------------------------------------------------------------------

    public void setPrevZoom()
    {

        // Expects ctrZoom above 0; the prev button state set below turns off at level 0. isZoom
        // stays true, so paintComponent keeps the loaded bounds instead of recomputing them.
        ctrZoom--;
        XMIN = dadosZoom[ctrZoom][0];
        YMIN = dadosZoom[ctrZoom][1];
        XMAX = dadosZoom[ctrZoom][2];
        YMAX = dadosZoom[ctrZoom][3];

        if (ctrZoom == 0)
          crbox.setbPrevZoomState( false );
        else
           crbox.setbPrevZoomState( true );
        if (ctrZoom == numZoom)
            crbox.setbNextZoomState( false );
        else
          crbox.setbNextZoomState( true );

        draw();

    }
//--------------------------------------------------------------------------------------------------

    public void setNextZoom()
    {
        // Expects ctrZoom below numZoom, the deepest recorded level; the next button turns off on
        // reaching it.
        ctrZoom++;

        XMIN = dadosZoom[ctrZoom][0];
        YMIN = dadosZoom[ctrZoom][1];
        XMAX = dadosZoom[ctrZoom][2];
        YMAX = dadosZoom[ctrZoom][3];

        if (ctrZoom == 0)
          crbox.setbPrevZoomState( false );
        else
           crbox.setbPrevZoomState( true );
        if (ctrZoom == numZoom)
            crbox.setbNextZoomState( false );
        else
          crbox.setbNextZoomState( true );

        draw();
    }

//--------------------------------------------------------------------------------------------------
    public void setZoom(int pX1, int pY1, int pX2, int pY2)
    {
        // isZoom stops paintComponent from recomputing bounds and switches it to the zoomed grid
        // layout.
        isZoom = true;

        // Inverts the current mapping at the box corners. Rows grow downward, so the lower corner
        // pY2 gives YMIN. For example, with height 300, deslocY 150 and escalaY 149.5, pY1 0 gives
        // YMAX 1.003 and pY2 300 gives YMIN -1.003.
        XMIN = (pX1 + (-deslocX))/escalaX ;
        XMAX = (pX2 + (-deslocX))/escalaX ;
        YMIN = (height  - pY2 - deslocY)/escalaY ;
        YMAX = (height - pY1  - deslocY)/escalaY ;

    }

//--------------------------------------------------------------------------------------------------

    public void setBox(InfoPanel cb)
    {
        // This is the only place crbox is set, and the zoom handlers use it, so this has to run
        // before any zoom.
        crbox = cb;

        crbox.add(todo);
    }


//--------------------------------------------------------------------------------------------------

    public void setEixos(boolean b)
    {
        // mostrarEixos is static, so this affects every panel; it takes effect on the next paint.
        mostrarEixos = b;
    }

//--------------------------------------------------------------------------------------------------

    public void setGrades(boolean b)
    {
        mostrarGrades = b;
    }

//--------------------------------------------------------------------------------------------------

    public void setEixosEGrades()
    {
        // Also writes the static colours, so panels created later start with red axes and a light
        // gray grid.
        linhaEixoX.setColor(Color.red);
        linhaEixoY.setColor(Color.red);
        corDosEixos = Color.red;
        corDaGrade = Color.lightGray;


    }

//--------------------------------------------------------------------------------------------------

    public void setFundo(Color c)
    {
        // A null colour keeps the current background.
        if (c != null)
        {
            cor = c;
        }
    }

//--------------------------------------------------------------------------------------------------
    public void setColors(String nome, Color c)
    {
        // Needs val, which only the File constructor creates; the name is mapped to its column
        // index.
        cores[val.getIndexNome(nome)] = c;
    }
//--------------------------------------------------------------------------------------------------
    public void setEixoX(String nome)
    {
        // Changes only the name. The next paint uses it for the x bounds and path index, while
        // graphs_escolhidos is not touched.
        graph_x = nome;
    }
//--------------------------------------------------------------------------------------------------

    public void setCorEixos(Color c)
    {
        corDosEixos = c;
        linhaEixoX.setColor(c);
        linhaEixoY.setColor(c);
    }

//--------------------------------------------------------------------------------------------------

    public void setCorGrade(Color c)
    {
        corDaGrade = c;
    }

//--------------------------------------------------------------------------------------------------

    public void setGraphsEscolhidos(int index, boolean b)
    {
        // index is a column index; the change shows on the next paint.
        graphs_escolhidos[index] = b;
    }

//--------------------------------------------------------------------------------------------------



    public File getCurrentFile()
    {


// Set only by the File constructor; matrix-mode panels return null.
return currentFile;


    }

//--------------------------------------------------------------------------------------------------
    public String [] getNomes()
    {


     return val.getArrayNomes();


    }

//--------------------------------------------------------------------------------------------------

    public Color getColor(int i)
    {
        return cores[i];
    }

//--------------------------------------------------------------------------------------------------
    public int getNumNomes()
    {
        // The number of columns, which is 2 in matrix mode.
        return num_graphs;
    }

//--------------------------------------------------------------------------------------------------
    public String getNomeEixoX()
    {
        return graph_x;
    }
//--------------------------------------------------------------------------------------------------
    public float getMaior(int index)
    {
        return val.getMaior(index);
    }

//--------------------------------------------------------------------------------------------------
    public float getMenor(int index)
    {
        return val.getMenor(index);
    }
//--------------------------------------------------------------------------------------------------

    public String getMedia(String eixoSelected, float pontoInicial, float pontoFinal)
    {
        return val.getMedia(eixoSelected, pontoInicial,  pontoFinal);
    }

//--------------------------------------------------------------------------------------------------
    public String getValorRMS(String eixoSelected2, float pontoInicial2, float pontoFinal2)
    {
        return val.getValorRMS(eixoSelected2,pontoInicial2,pontoFinal2);
    }


//--------------------------------------------------------------------------------------------------

    public  String getPrimeiroValor(){
        // Comes from val, not from the primeiroValor field set during painting.
        return val.getPrimeiroValor();
    }

//--------------------------------------------------------------------------------------------------

    public String getUltimoValor() {
        return val.getUltimoValor();
    }

//--------------------------------------------------------------------------------------------------

    public boolean isNomeEscolhido(int ind)
    {
        return graphs_escolhidos[ind];
    }

//--------------------------------------------------------------------------------------------------

    public void fundoRet ( Graphics gr, Color corFundo, int xini, int yini, int largura, int altura )
    {
        gr.setColor( corFundo );
        gr.fillRect( xini, yini, largura, altura);
    }

//--------------------------------------------------------------------------------------------------
    public void saveAsJpg(File fileJpg)
    {
        // Encodes bufIm from the most recent paint; before any paint the field is still null.
        // Errors are printed and shown, and the stream is closed on every path.
        String pathName = fileJpg.getPath();
        try (FileOutputStream fos = new FileOutputStream(pathName))
        {
            JPEGImageEncoder encoder = JPEGCodec.createJPEGEncoder(fos);
            encoder.encode(bufIm);	// cria um arquivo jpg

            // libera todos os recursos alocados
            fos.flush();
            // The try-with-resources closes fos again afterwards; a second close of a
            // FileOutputStream has no effect.
            fos.close();
        }
        catch(FileNotFoundException fnfe){
            fnfe.printStackTrace();
            // Both failures show the same error dialog with this panel as parent.
            JOptionPane.showMessageDialog(this, "Error saving file", "Error", JOptionPane.ERROR_MESSAGE);
        }
        catch(IOException ioe){
            ioe.printStackTrace();
            JOptionPane.showMessageDialog(this, "Error saving file", "Error", JOptionPane.ERROR_MESSAGE);
        }
    }//saveAsJpg


    //--------------------------------------------------------------------------------------------------
    private BufferedImage bi;
    private BufferedImage bufIm;

    private String graph_x;
    /**
     * Last formatted x label, shared between the label loops and used to set primeiroValor and
     * ultimoValor.
     */
    private String temp;
    private String primeiroValor;
    private String ultimoValor;
    private String currentEixoX;
    /**
     * Readout texts, fixed points and button flags are static, so every DrawPanel shares them and
     * they survive replacing a panel.
     */
    private static String labelY1;
    private static String labelX1;
    private static String labelX2 = "";
    private static String labelY2 = "";
    private static String labeldX = ""; //deslocamento eXis
    private static String labeldY = ""; //deslocamento Y
    private static float valorX1; //ponto fixado pelo clique do botão esquerdo.
    private static float valorY1; //ponto fixado pelo clique do botão esquerdo.
    private static float valorX2; //ponto fixado pelo clique do botão direito.
    private static float valorY2; //ponto fixado pelo clique do botão direito.
    private File currentFile;


    private InfoPanel painelInfo;




    private static boolean leftButtonParado;
    private static boolean centerButtonParado;//alt + click
    private static boolean rightButtonParado;//botão direito

    /**
     * One flag per column. true means the column is drawn and, in file mode, counts toward the Y
     * bounds.
     */
    public boolean[] graphs_escolhidos;
    private static boolean mostrarGrades;
    private boolean isZoom;
    private static boolean mostrarEixos;
    private int width;
    private int height;
    private int num_graphs;
    /**
     * numZoom is the deepest recorded level and ctrZoom the level shown. Both are static, so all
     * panels share one zoom position.
     */
    private static int numZoom = 0;
    private static int ctrZoom = 0;
    private float[][] dadosZoom;
    /**
     * At most 11 vertical and 6 horizontal grid lines. The vertical count also sets the 5-step
     * vertical spacing.
     */
    private static final int divisVertMax = 11;
    private static final int divisHorMax = 6;
    /**
     * gap pads bi above and below the plot area; the four margins frame it inside the component
     * and leave room for the labels.
     */
    public static final int gap = 5;
    public static final int gapSuperior = 30;
    public static final int gapInferior = 50;
    public static final int gapDireito = 30;
    public static final int gapEsquerdo = 50;
    private float[][] pontos;
    private float XMIN;
    private float XMAX;
    private float YMIN;
    private float YMAX;
    private float diferencaX;
    private float diferencaY;
    private float deslocX = 0f;
    private float deslocY = 0f;
    private float escalaX;
    private float escalaY;
    private float xZero = 0f;
    private float yZero = 0f;
    private float xZeroImage = 0f;
    private float yZeroImage = 0f;
    /**
     * Pixel edges of the plot area in component coordinates; ticks outside them are not drawn.
     */
    private float ladoDir;
    private float ladoEsq;
    private float ladoSup;
    private float ladoInf;
    private float tamX;
    private float tamY;
    /**
     * Corners of the selection box in bi pixels; all zero when no drag is active.
     */
    private int x1, y1, x2, y2;

    /**
     * Width 0 asks Java2D for the thinnest line the device can draw.
     */
    private static final BasicStroke stroke = new BasicStroke( 0.0f );
    /**
     * A single entry means 4 pixels drawn, then 4 skipped.
     */
    private static final float dash1[] = { 4.0f };
    private static final BasicStroke dashed = new BasicStroke( 1.0f, BasicStroke.CAP_ROUND, BasicStroke.JOIN_MITER,
                                                               10.0f, dash1, 0.0f );
    private static final Font f  = new Font("SansSerif", Font.PLAIN, 10);
    // fonte pequena para os eixos
    private  FontMetrics fm;
    /**
     * #0.0E0 gives scientific form with one fractional digit, for example 2.5E0; normal keeps two
     * decimals, for example 1.50.
     */
    private static final DecimalFormat engNotation = new DecimalFormat("#0.0E0");
    private static final DecimalFormat engNotationNeg = new DecimalFormat("-#0.0E0");
    private static final DecimalFormat normal = new DecimalFormat("##0.00");
    private static final DecimalFormat normalNeg = new DecimalFormat("-##0.00");
    /**
     * Only the File constructor creates it; matrix-mode panels leave it null.
     */
    private FileHandler val;
    private  CoordenadaPanel labelDir;
    private InfoPanel crbox;
    private GraphPath[] paths;
    private Eixo linhaEixoX;
    private Eixo linhaEixoY;

    private RulerFormat ts;

    private Valdatia valdatia;

    /**
     * One colour per column, indexed like pontos and paths.
     */
    private Color[] cores;

    /**
     * Static, so setFundo, setCorGrade or setCorEixos on one panel changes every panel, and a
     * rebuilt panel keeps the colours.
     */
    private static Color cor = Color.white;
    private static Color corDaGrade = Color.lightGray;
    private static Color corDosEixos = Color.red;

    /**
     * Ten defaults, cycled by the constructors when assigning column colours.
     */
    private static final Color[] CORES = {Color.yellow,
                                          Color.blue,
                                          Color.green,
                                          Color.red,
                                          Color.black,
                                          Color.orange,
                                          Color.cyan,
                                          Color.magenta,
                                          Color.gray,
                                          Color.pink
                                         };


    //-------------------------------------------------------------

    private FunctionalPanel fp;

    public float[][] matrizArit;
    /**
     * Running extremes for matrix mode, read and updated only by paintComponent.
     */
    float maior = 0f;
    float menor = 0f;
    float tmaior = 0f;
    float tmenor = 0f;
    /**
     * Chooses whether paintComponent takes its bounds from matrizArit or from val.
     */
    public boolean isMatriz = false;

    //-------------------------------------------------------------

    public DrawPanel(float[][] soma, FunctionalPanel fp) {

	// Same setup as the Valdatia matrix constructor, except the x-axis name is fixed instead of
	// read from Valdatia.
	matrizArit = soma;
	isMatriz = true;
	this.fp = fp;
        // Sem o Valdatia, o eixo x eh o tempo, como no DrawAritmeticsPanel.
        currentEixoX = "time";

        MMListener motionMouseHandler = new MMListener( this  );
        MListener  mouseHandler       = new MListener( this  );
        addMouseListener( mouseHandler );
        addMouseMotionListener( motionMouseHandler );

        pontos = soma;
        num_graphs = 2;
        mostrarEixos = true;
        linhaEixoX = new Eixo(corDosEixos);
        linhaEixoY = new Eixo(corDosEixos);
        mostrarGrades = true;
        cores = new Color[num_graphs];

        int temp = 0;
        for (int i=0; i<num_graphs;i++)
            {
            if (temp>9) temp = 0;
            cores[i] = CORES[temp];
            temp++;
            }

        graphs_escolhidos = new boolean[num_graphs];
        for (int i = 0; i < num_graphs; i++)

            graphs_escolhidos[i] = true;
            // As in the other matrix constructor, only the assignment above is the loop body; this
            // and the next lines run once.
            graph_x = currentEixoX;
	    graphs_escolhidos[0] = false;
	       graphs_escolhidos[1] = true;

        ts = new RulerFormat();
        isZoom = false;
        paths = new GraphPath[num_graphs];
        for (int i=0;i<num_graphs;i++)
            paths[i] = new GraphPath();

        todo = new JPanel(new BorderLayout());
        TitledBorder titled =  BorderFactory.createTitledBorder("  Axis ");
        titled.setTitleJustification(TitledBorder.LEFT);
        Border paneEdge = BorderFactory.createEmptyBorder(0,1,1,1);

        labelDir = new CoordenadaPanel();
        labelDir.setPreferredSize(new Dimension(102, 110));
        labelDir.setBorder(paneEdge);

        todo.setBorder(titled);
        todo.add(labelDir);

        dadosZoom = new float[8][4];
    }

//-------------------------------------------------------------

    public DrawPanel(File f, Valdatia valdatia1) {
	 // File mode: the data, column count and names come from the FileHandler, and the column named
	 // as the x axis is hidden.
	 isMatriz = false;
        valdatia = valdatia1;
        currentEixoX = valdatia1.getCurrentEixoX();
        val = new FileHandler(f);
        currentFile = f;

        MMListener motionMouseHandler = new MMListener( this  );
        MListener  mouseHandler       = new MListener( this  );

        addMouseListener( mouseHandler );
        addMouseMotionListener( motionMouseHandler );

        pontos = val.getData();
        // One graph per column, including the x column, which is hidden below.
        num_graphs = val.getNumColunas();

        mostrarEixos = true;
        linhaEixoX = new Eixo(corDosEixos);
        linhaEixoY = new Eixo(corDosEixos);
        mostrarGrades = true;
        cores = new Color[num_graphs];

        int temp = 0;
        for (int i=0; i<num_graphs;i++)
        {

            if (temp>9) temp = 0;
            cores[i] = CORES[temp];
            temp++;
        }//for

        graphs_escolhidos = new boolean[num_graphs];
        for (int i = 0; i < num_graphs; i++)

            graphs_escolhidos[i] = true;
            graph_x = currentEixoX;

            // Only the x column is hidden; every other column starts visible.
            graphs_escolhidos[val.getIndexNome(graph_x)] = false;

        ts = new RulerFormat();
        isZoom = false;
        paths = new GraphPath[num_graphs];

        for (int i=0;i<num_graphs;i++)
            paths[i] = new GraphPath();



        todo = new JPanel(new BorderLayout());

        TitledBorder titled =  BorderFactory.createTitledBorder("  Eixos ");
        titled.setTitleJustification(TitledBorder.LEFT);
        Border paneEdge = BorderFactory.createEmptyBorder(0,1,1,1);

        labelDir = new CoordenadaPanel();
        labelDir.setPreferredSize(new Dimension(102, 110));
        labelDir.setBorder(paneEdge);

        todo.setBorder(titled);
        todo.add(labelDir);

        dadosZoom = new float[8][4];

    }
}
