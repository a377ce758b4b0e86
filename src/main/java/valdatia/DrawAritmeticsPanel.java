package valdatia;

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
import java.text.DecimalFormat;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

@SuppressWarnings("serial")
public class DrawAritmeticsPanel extends JLabel{
		public JPanel todo;
		private BufferedImage bi; 
		private String graph_x;
		private String temp;
		private String primeiroValor;
		private String ultimoValor;
		private String currentEixoX;
		private static String labelY1;
		private static String labelX1;
		private static String labelX2 = "";
		private static String labelY2 = "";
		private static String labeldX = "";
		private static String labeldY = "";
		
		private static float valorX1;
		private static float valorY1;
		private static float valorX2;
		private static float valorY2;
		
		private File currentFile;
		private static boolean leftButtonParado;
		private static boolean centerButtonParado;
		private static boolean rightButtonParado;
		public boolean[] graphs_escolhidos; //indica quais curvas sao para ser desenhadas
		private static boolean mostrarGrades;
		private boolean isZoom;
		private static boolean mostrarEixos; //indica se os eixos do grafico serao mostrados
		private int width;
		private int height;
		private int num_graphs;
		/**
		 * numZoom is the deepest zoom level reached and ctrZoom is the level on screen. Both are
		 * static, so every instance of this panel shares them, as it shares the axis and grid
		 * flags, the fixed cursor points and the colours.
		 */
		private static int numZoom = 0;
		private static  int ctrZoom = 0;
		private float[][] dadosZoom;
		private static final int divisVertMax = 11; //quantidade de divisao vertical
		private static final int divisHorMax = 6;
		public static final int gap = 5;
		public static final int gapSuperior = 30;
		public static final int gapInferior = 50;
		public static final int gapDireito = 30;
		public static final int gapEsquerdo = 50;	
		
		private float[][] pontos;
		private float XMIN; //valor minimo do eixo x mostrado
		private float XMAX;	
		private float YMIN;	//valor do canto inferior esquerdo
		private float YMAX;
		private float diferencaX; //diferenca entre valor max e minimos em X
		private float diferencaY;
		private float deslocX =  0f; //deslocamento em x em pixel da coordenada x=0
		private float deslocY = 0f; //em pixel
		private float escalaX;
		private float escalaY;
		private float xZero = 0f;
		private float yZero = 0f;
		private float xZeroImage = 0f;
		private float yZeroImage = 0f;
		private float ladoDir;
		private float ladoEsq;
		private float ladoSup;
		private float ladoInf;
		
		private float tamX;
		private float tamY;
		private int x1, y1, x2, y2; //coordenadas do retangulo selecionado para gerar zoom
		private static final BasicStroke stroke = new BasicStroke(0.0f); //linha solida
		private static final float dash1[] = {4.0f}; // variaveis para definir os tracos da linha tracejada
		private static final BasicStroke dashed = new BasicStroke(1.0f,BasicStroke.CAP_ROUND,BasicStroke.JOIN_MITER,10.0f,dash1,0.0f);//linha tracejada
		private static final Font f = new Font("SansSerif", Font.PLAIN, 10);//fonte utilizada para mostrar numeros nas linhas
		private FontMetrics fm; //para poder usar o Font f e poder calular as largura da strings de numeros  
		static private final DecimalFormat engNotation = new DecimalFormat("#0.0E0"); //numeros em notacao cientifica
		static private final DecimalFormat engNotationNeg = new DecimalFormat("-#0.0E0");
		static private final DecimalFormat normal = new DecimalFormat("##0.00"); //numeros em notacao normal
		static private final DecimalFormat normalNeg = new DecimalFormat("-##0.00");
		private CoordenadaPanel labelDir;	
		private InfoAritmeticsPanel crbox;
		private GraphPath[] paths;
		private FunctionalPanel fp;
		private Eixo linhaEixoX;
		private Eixo linhaEixoY;
		private RulerFormat ts;
		private Valdatia valdatia;

//construtor default
public DrawAritmeticsPanel(){
}
private float[][] matrizArit;
//construtor
public DrawAritmeticsPanel(float[][] matriz,FunctionalPanel fp){  
	matrizArit = matriz;
	this.fp = fp;
	currentEixoX = "time";
	MMListener motionMouseHandler = new MMListener(this); 
	MListener mouseHandler = new MListener(this);//cria um MouseListener
	addMouseListener(mouseHandler);
	addMouseMotionListener(motionMouseHandler);
	num_graphs = 2; //numeros de graficos que serao mostrados
	mostrarEixos = true;
	linhaEixoX = new Eixo();
	linhaEixoY = new Eixo();
	
	
	mostrarGrades = true;
	cores = new Color[num_graphs];
	//fixa as cores dos graficos escolhidas
	int temp = 0;
	// The colours cycle through the ten entries of CORES.
	for(int i = 0; i < num_graphs; i++){
		if (temp>9) temp = 0;
		cores[i] = CORES[temp];
		temp++;
	}
	graphs_escolhidos = new boolean[num_graphs];
	for(int i=0; i < num_graphs;i++) graphs_escolhidos[i] = true;
	//O eixo x vai sempre ser tempo -------------------------------------------------------------
	//-- graph_x e a string do nome do nome do eixo x -----------------------------------------
	graph_x = currentEixoX;
	// By default only the second curve is drawn.
	graphs_escolhidos[0] =  false;
	graphs_escolhidos[1] =  true;
	ts = new RulerFormat();
	isZoom = false;
	paths = new GraphPath[num_graphs];
	for(int i = 0; i < num_graphs;i++) paths[i] = new GraphPath(); //classes para pintar os graficos
	todo = new JPanel(new BorderLayout());
	TitledBorder titled = BorderFactory.createTitledBorder("  Axis ");
	titled.setTitleJustification(TitledBorder.LEFT);
	Border paneEdge = BorderFactory.createEmptyBorder(0,1,1,1);
	labelDir = new CoordenadaPanel();
	labelDir.setPreferredSize(new Dimension (102,110));
	labelDir.setBorder(paneEdge);
	todo.setBorder(titled);
	todo.add(labelDir);
	// Holds one row per zoom level: XMIN, YMIN, XMAX, YMAX. Row 0 is the unzoomed view, and ctrZoom
	// stays below 8.
	dadosZoom = new float[8][4];
	draw();
}//fim do construtor---------------------------------------------------------------------

//classe que implementa o MouseListener
static class MListener extends MouseAdapter{
	private final DrawAritmeticsPanel panel;
	MListener(DrawAritmeticsPanel panel){
		this.panel = panel;
	}
//classe para desenhar o retangulo selecionado e dar zoom uma vez selecionado um retangulo com botao esquerdo do mouse
public void mousePressed(MouseEvent e){ //clicou no botao do mouse
		panel.x1 = e.getX()-gapEsquerdo;
		panel.y1 = e.getY()-gapSuperior+gap;
			} //final do metodo mousePressed
public void mouseReleased(MouseEvent e){ //soltou o botao de novo
	panel.x2 = e.getX()-gapEsquerdo;
	panel.y2 = e.getY()-gapSuperior+gap;
// Only a drag down and to the right zooms. Any other direction clears the selection. A zero-width
// or zero-height box does nothing and leaves the corners set.
if((panel.x1<=panel.x2) && (panel.y1<=panel.y2)){
	if((panel.x1 != panel.x2) && (panel.y1 != panel.y2)){
		// A new zoom drops the levels after the current one, and at the last row of dadosZoom
		// further zooms replace it.
		if (ctrZoom < panel.dadosZoom.length - 1) ctrZoom++;
		numZoom = ctrZoom;
		// The mouse y values had gap added because the image is drawn gap pixels above
		// gapSuperior. Subtracting it gives plot coordinates measured from gapSuperior.
		panel.setZoom(panel.x1,panel.y1-gap,panel.x2,panel.y2-gap);
		panel.x1 = 0;
		panel.x2 = 0;
		panel.y1 = 0;
		panel.y2 = 0;
		// crbox exists only after setBox, so setBox must run before the first zoom.
		panel.crbox.setbResetZoomState(true);
		if (ctrZoom == 0) panel.crbox.setbPrevZoomState(false);
		else panel.crbox.setbPrevZoomState(true);
		if (ctrZoom == numZoom) panel.crbox.setbNextZoomState(false);
		else panel.crbox.setbNextZoomState(true);
		panel.draw();
			}
		}
	else{
		panel.x1 = 0;
		panel.x2 = 0;
		panel.y1 = 0;
		panel.y2 = 0;
		panel.draw();
		}
}//final do metodo mouseReleased
//metodo para fixar os pontos de referencia das coordenadas com cliques do mouse;
//clique duplo limpa as coordenadas --------------------------------------
public void mouseClicked(MouseEvent e){
	// A double click releases both fixed points and blanks the readout.
	if(e.getClickCount()>= 2){
		panel.labelDir.setLabel("", "", "", "", "", "");
		rightButtonParado = false;
		leftButtonParado = false;
}
else{
	int x = e.getX()-gapEsquerdo;
	int y = e.getY()-gapSuperior;
	// Converts a pixel to a data value: subtract the pixel offset of zero, then divide by pixels
	// per unit. With width 501 and x from 0 to 10, escalaX is 50 and deslocX is 0, so pixel 250
	// reads 5.0.
	float xx = (x+(-panel.deslocX))/panel.escalaX;
	// Flips y, because pixel rows grow downward while values grow upward.
	int t = panel.height-y;
	float yy = (t-panel.deslocY)/panel.escalaY;
	// A right click sets the meta flag and fixes point 2, while a plain click fixes point 1.
	// Clicking again on a button whose point is already fixed releases it only if the other point
	// is fixed too.
	if(e.isMetaDown()){
		if(rightButtonParado){
			if(leftButtonParado){
				rightButtonParado = false;
			}
		}
		else {
			rightButtonParado = true;
			valorX2 = xx;
			valorY2 = yy;
		}
	}
	else
		if(e.isAltDown()){
			// Alt only sets centerButtonParado; no point is stored.
			centerButtonParado = true;
		}
		else{
			if(leftButtonParado){
				if(rightButtonParado)
					leftButtonParado = false;
			}
			else{
				leftButtonParado = true;
				valorX1 = xx;
				valorY1 = yy;
			}
		}
		}
	}//final do metodo mouseClicked--------------------------------------------------

}//final da classe que implementa o MouseListener---------

//-----------------------------------------------------------------------------
//classe que implementa o mouse moved, para capturar as coordenadas
//quando sao mudadas as coordenadas do mouse
static class MMListener extends MouseMotionAdapter{ 
	
	private final DrawAritmeticsPanel panel;
	MMListener(DrawAritmeticsPanel panel){
		
	this.panel = panel;	
	}
public void mouseDragged(MouseEvent e){ //deslocou o mouse mas continua no botao
	// Only the drag end moves here; paintComponent draws the selection box from x1, y1, x2, y2.
	panel.x2 = e.getX() - gapEsquerdo;
	panel.y2 = e.getY() - gapSuperior+gap;
panel.repaint();
} 
public void mouseMoved(MouseEvent e){ //mouse move mas nao aperta o botao
	int x = e.getX()-gapEsquerdo;
	int y = e.getY()-gapSuperior;
	float xx = (x+(-panel.deslocX))/panel.escalaX;
	int t = panel.height-y;
	float yy = (t-panel.deslocY)/panel.escalaY;
	// With both points fixed, the readout stays as it was. With only point 1 fixed, the cursor is
	// shown as point 2 along with its difference from point 1. With only point 2 fixed, the cursor
	// is point 1 and the difference runs from the cursor to point 2.
	if(leftButtonParado){
		if(rightButtonParado){
			
		}
		else {
			labelX2 = Float.toString(xx);
			labelY2 = Float.toString(yy);
			labeldX = Float.toString(xx-valorX1);
			labeldY = Float.toString(yy-valorY1);
		}
	}
	else
		if(rightButtonParado){
			labelX1 = Float.toString(xx);
			labelY1 = Float.toString(yy);
			labelX2 = Float.toString(valorX2);
			labelY2 = Float.toString(valorY2);
			labeldX = Float.toString(valorX2 - xx);
			labeldY = Float.toString(valorY2 - yy);
		}
		else{
			labelX1 = Float.toString(xx);
			labelY1 = Float.toString(yy);
			labelX2 = "";
			labelY2 = "";
			labeldX = "";
			labeldY = "";
		}
panel.labelDir.setLabel(labelX1, labelY1, labelX2, labelY2, labeldX, labeldY);
}//fim do metodo mouseMoved
} //fim da classe MMListener

//---------------------------------------------------------------------------
/*Resposavel por mostrar o grafico, para trocar a fonte da letra deve-se usar 
    *o g.setFont(f);
    */
public void paintComponent(Graphics g){ 
	/*variaveis para determinar as dimenssoes do grafico*/	
	float maior = 0.0f;
	float menor = 0.0f; //valor minimo das ordenadas
	
	float tmaior = 0.0f;
	float tmenor = 0.0f; //valor minimo do tempo
	// Column 1 holds the plotted values and column 0 the time axis. Both extremes start at 0, so
	// the unzoomed range always includes zero. If every value is 0, the difference is 0 and the
	// scales below become infinite.
	for(int j = 0; j < matrizArit.length; j++){
		float tmp = matrizArit[j][1];
		if (tmp>= maior) maior = tmp;
		else
			if (tmp < menor) menor = tmp;
	}
	
	for(int j = 0; j < matrizArit.length; j++){
		float tmp = matrizArit[j][0];
		if (tmp>= tmaior) tmaior = tmp;
		else
			if (tmp < tmenor) tmenor = tmp;
	}
	if(!isZoom){
		XMIN =  tmenor; 
		XMAX = tmaior;
		YMAX = maior;
		YMIN = menor;
	}
	height = getHeight()-gapSuperior-gapInferior;
	width = getWidth()-gapEsquerdo-gapDireito;
	/*determina a diferenca entre os  pontos em x e em y*/
	diferencaX = XMAX - XMIN;
	diferencaY = YMAX - YMIN;
	/*para calcular os deslocamentos em x e y*/
	escalaX = (width-1)/diferencaX;
	escalaY = (height-1)/diferencaY;	
	// This is the pixel distance of the zero value from the left or bottom edge. It is negative
	// when the minimum is above zero.
	deslocX = width*(XMIN*(-1))/diferencaX;
	deslocY = height*(YMIN*(-1))/diferencaY;	
	yZero = height+gapSuperior-deslocY;
	xZero = gapEsquerdo+deslocX;
	// yZero is in screen rows and yZeroImage in image rows. The image is drawn at gapSuperior-gap,
	// so an image row equals a screen row minus gapSuperior plus gap.
	yZeroImage = height+gap-deslocY;
	xZeroImage = deslocX;	
	Graphics2D g2 = (Graphics2D)g; //transforma o g para g2
	//cria um grafico BufferedImage para poder dar primeiro os zooms
   bi = new BufferedImage(width, height+10, BufferedImage.TYPE_INT_ARGB);
   // The image is rebuilt on every paint and is 10 pixels taller than the plot area.
   Graphics2D gra = bi.createGraphics();
	gra.setColor(cor);
	gra.fillRect(0,0,width,height+10);
	// These give ten grid columns and five rows; a width of 501 makes 50-pixel columns.
	tamX = (float)(width-1)/10;
	tamY = (float)(height-1)/5;	
	ladoDir = width-1+gapEsquerdo;
	ladoEsq = gapEsquerdo;
	ladoSup = gapSuperior;
	ladoInf = height-1+gapSuperior;
	fm = g.getFontMetrics(f);
	int fontAscent = fm.getAscent();
	/*determina o valor que vai ser escrito*/	
	String valorX="";
	String valorY = "";	
if(!isZoom){	
	int divisVertDireito = 1;
	int divisVertEsquerdo = 0;
	
//--------------------------------------------------------------------------------
			/*Desenha o grid referente a eixo x*/
			for(int i = 0; i < divisVertMax; i++){
				// When unzoomed, the grid is anchored at zero and spreads both ways. The test
				// skips i=0, so no grid line lands on zero, where the axis is drawn instead.
				if(xZeroImage!=(xZeroImage+tamX*i))
					if(xZeroImage+tamX*i <= width){
						gra.setStroke(dashed);
						gra.setColor(corDaGrade);	
						if(mostrarGrades) gra.draw(new Line2D.Float(xZeroImage+tamX*i,height+10,xZeroImage+tamX*i,0));
						divisVertDireito++;
					}
			}//final do for grid
		 	/*fim do grid lateral direito----------------------------------------------------*/
			for(int i = 0; i < divisVertMax; i++){
				if(xZeroImage!=(xZeroImage-tamX*i))
					if(xZeroImage-tamX*i > 0 ){
						gra.setStroke(dashed);
						gra.setColor(corDaGrade);						
						if(mostrarGrades) gra.draw(new Line2D.Float(xZeroImage-tamX*i,height+10,xZeroImage-tamX*i,0));
						divisVertEsquerdo++;
					}
			}//final do grid lateral esquerdo
			/*fim do grid lateral esquerdo-----------------------------------------------------*/
//-------------------------------------------------------------------------------------------
			/*Desenha o grid referente a eixo y lateral acima----------------------------------------*/
			int divisHorAcima = 1;
			int divisHorAbaixo = 0;
			for(int i = 0; i < divisHorMax; i++){
				if(yZeroImage!=(yZeroImage-tamY*i))
					if(yZeroImage-tamY*i >= 0 ){
						gra.setStroke(dashed);
						gra.setColor(corDaGrade);
						if(mostrarGrades) gra.draw(new Line2D.Float(0,yZeroImage-tamY*i,width,yZeroImage-tamY*i));
						divisHorAcima++;
                               }
				}	
			for(int i = 0; i < divisHorMax; i++){
				if(yZeroImage!=(yZeroImage+tamY*i))
					if(yZeroImage+tamY*i < height+gap){
						gra.setStroke(dashed);
						gra.setColor(corDaGrade);
						if(mostrarGrades) gra.draw(new Line2D.Float(0,yZeroImage+tamY*i,width,yZeroImage+tamY*i));
						divisHorAbaixo++;
							}		
			}	/*final do grid lateral*/
			/*Desenha o numero das variaveis no eixo x e no eixo y*/
			for(int i = 0; i < divisVertDireito; i++){
				g2.setColor(Color.black);
				// divisVertDireito started at 1, so this loop also labels the zero tick.
				if(xZero+tamX*i <= ladoDir){
					g2.draw(new Line2D.Float(xZero+tamX*i,height+60-25,xZero+tamX*i,height+60-20));
					g.setFont(f);
					float tam = (tamX*i)/escalaX;
					temp = engNotation.format(tam);
					valorX = ts.setStringX(temp);
					if(i==0) primeiroValor = temp;
					int tamanhoString = fm.stringWidth(valorX);
					tamanhoString/=2;							
					g.drawString(valorX,(int)(xZero-tamanhoString+tamX*i),height+60-25+fontAscent+gap);
				}
			} //final do numero das variaveis do eixo x do lado direito
			for(int i = 1; i <= divisVertEsquerdo; i++){
				g2.setColor(Color.black);
				if(xZero-tamX*i > ladoEsq){
					g2.draw(new Line2D.Float(xZero-tamX*i,height+60-25,xZero-tamX*i,height+60-20));
					g.setFont(f);
					float tam = (tamX*i)/escalaX;
					// The pattern puts a literal minus in front. Labels left of zero therefore
					// format the positive distance and show it as negative.
					temp = engNotationNeg.format(tam);
					valorX = ts.setStringX(temp);
					if(i==1) primeiroValor = temp;
					int tamanhoString = fm.stringWidth(valorX);
					tamanhoString/=2;							
					g.drawString(valorX,(int)(xZero-tamanhoString-tamX*i),height+60-25+fontAscent+gap);
				}
				ultimoValor = temp;
			}
			for(int i = 0; i < divisHorAcima; i++){
				g2.setColor(Color.black);
				/*i é a quantidade de divisoes a partir de yZero*/
				if(yZero-tamY*i > ladoSup){
					g2.draw(new Line2D.Float(gapEsquerdo,yZero-tamY*i,gapEsquerdo-gap,yZero-tamY*i));
					g.setFont(f);
					float tam = (tamY*i)/escalaY; //regra de tres para descorbrir os valores da pixels a partir die YZero
					valorY = normal.format(tam);					
					g.drawString(valorY,(int)(xZero-gapSuperior-deslocX),(int)(yZero-tamY*i+fontAscent/2));
			}
			}/*final do for do numeros do eixo y acima---------------------------------------------*/

			for(int i = 1; i <= divisHorAbaixo; i++){
				g2.setColor(Color.black);
				if(yZero+tamY*i < ladoInf){
					g2.draw(new Line2D.Float(gapEsquerdo,yZero+tamY*i,gapEsquerdo-gap,yZero+tamY*i));
					g.setFont(f);
					float tam = (tamY*i)/escalaY;
					valorY = normalNeg.format(tam);
					g.drawString(valorY,(int)(xZero-gapSuperior-deslocX),(int)(yZero+tamY*i+fontAscent/2));
				}
			}
	}/*fim do codigo de grid-------------------------------------*/
		
	if(isZoom){
		tamX = (float)(width-1)/10;
		// When zoomed, the grid starts at the image edge instead of at zero. The row height covers
		// the full image height, height+10.
		tamY = (float)(height-1+10)/5;
			/*Desenha o grid referente a eixo x----------------------------------------*/
			for(int i = 0; i < divisVertMax; i++){
					gra.setStroke(dashed);
					gra.setColor(corDaGrade);
					gra.draw(new Line2D.Float(tamX*i,0,tamX*i,height+10));
			}//final do for grid
			
					for(int i = 0; i < divisVertMax; i++){
								/*Desenhando embaixo na marcinha do x */
									g2.setStroke(stroke);
									g2.setColor(Color.black);
									g2.draw(new Line2D.Float(gapEsquerdo+tamX*i,height+60-25,gapEsquerdo+tamX*i,height+60-20));
									g.setFont(f);
									// Zoomed tick values are offsets from XMIN.
									float tam = (tamX*i)/escalaX;
									tam+=XMIN;
									temp = engNotation.format(tam);
									valorX = ts.setStringX(temp);
									if(i==0) primeiroValor = temp;
									int tamanhoString = fm.stringWidth(valorX);
									tamanhoString/=2;							
									g.drawString(valorX,(int)(gapEsquerdo-tamanhoString+tamX*i),height+60-25+fontAscent+gap);
							}
					ultimoValor = temp;
					/*Desenha o grid referente a eixo y acima----------------------------------------*/
				for(int i = 0; i < divisHorMax; i++){
					gra.setStroke(dashed);
					gra.setColor(corDaGrade);
					gra.draw(new Line2D.Float(0,tamY*i,width,tamY*i));
				}
					for(int i = 0; i < divisHorMax; i++){
						/*Desenhando na marcinha do eixo y*/
						g2.setStroke(stroke);
						g2.setColor(Color.black);
						g2.draw(new Line2D.Float(gapEsquerdo,25+tamY*i,gapEsquerdo-gap,25+tamY*i));
						g.setFont(f);
						float tam = (tamY*i)/escalaY; //regra de tres para descorbrir os valores da pixels a partir de YMAX
						// Zoomed y labels count down from YMAX, because the top row is the
						// maximum.
						tam = YMAX-tam;
						valorY = normal.format(tam);					
						g.drawString(valorY,(int)(gap*4),(int)(gapSuperior-gap+tamY*i+fontAscent/2));
				}
	}/*fim do if--------------------------------------------*/
				if(mostrarEixos){ 
					gra.setStroke(dashed);
					linhaEixoY.setLine(xZeroImage,yZeroImage+deslocY+gap,xZeroImage,0);
					linhaEixoX.setLine(xZeroImage-deslocX,yZeroImage,width,yZeroImage);
					gra.setColor(linhaEixoX.getColor());						
					gra.draw(linhaEixoX);
					gra.setColor(linhaEixoY.getColor());
					gra.draw(linhaEixoY);
				}/*final do if--------------------------------------------------------------------------*/
			 for(int i = 0; i < num_graphs; i++){	
					/*desenha todos os graficos na imagem*/
		      		paths[i].setGraphPath(matrizArit,cores[i],escalaX,escalaY,xZeroImage,yZeroImage,0,i);
		      		if(graphs_escolhidos[i]){
		      			gra.setStroke(stroke);
		      			gra.setColor(paths[i].getColor());
		      			gra.draw(paths[i].getPath());
		      		}
		      }//final do for
				gra.setStroke(stroke);
				gra.setColor(new Color(0,0,0,20));
				// After a release the corners are zeroed, so this box shrinks to a point at the
				// image corner.
				gra.fillRect(Math.min(x1,x2),Math.min(y1,y2),Math.abs(x1-x2),Math.abs(y1-y2));
				gra.setColor(Color.black);
				gra.drawRect(Math.min(x1,x2),Math.min(y1,y2),Math.abs(x1-x2),Math.abs(y1-y2));
   
			g.drawImage(bi,gapEsquerdo,gapSuperior-gap,this);
	/*Armazena os valores de MINX MINY MAXX E MAXY para fazer o zoom back*/
			dadosZoom[ctrZoom][0] = XMIN;
			dadosZoom[ctrZoom][1] = YMIN;
			dadosZoom[ctrZoom][2] = XMAX;
			dadosZoom[ctrZoom][3] = YMAX;
}//fim do metodo paintComponent-------------------------------------------------


public void draw(){
repaint();
}

public void resetZoom(){
	// Only the counters are reset. The range on screen and isZoom stay as they were.
	ctrZoom = 0;
	numZoom = 0;
}
	
public void setPrevZoom(){
	// There is no bounds check. Call this only while ctrZoom is above 0, which is when the
	// previous button is enabled.
	ctrZoom--;
	XMIN = dadosZoom[ctrZoom][0];
	YMIN = dadosZoom[ctrZoom][1];
	XMAX = dadosZoom[ctrZoom][2];
	YMAX = dadosZoom[ctrZoom][3];	
	if (ctrZoom == 0) 		crbox.setbPrevZoomState(false);
	else crbox.setbPrevZoomState(true);
	if (ctrZoom == numZoom)	crbox.setbNextZoomState(false);
	else crbox.setbNextZoomState(true);
	draw();	
}
	
public void setNextZoom(){
	// There is no bounds check. Call this only while ctrZoom is below numZoom, which is when the
	// next button is enabled.
	ctrZoom++;
	XMIN = dadosZoom[ctrZoom][0];
	YMIN = dadosZoom[ctrZoom][1];
	XMAX = dadosZoom[ctrZoom][2];
	YMAX = dadosZoom[ctrZoom][3];	
	if (ctrZoom == 0) 		crbox.setbPrevZoomState(false);
	else crbox.setbPrevZoomState(true);
	if (ctrZoom == numZoom)	crbox.setbNextZoomState(false);
	else crbox.setbNextZoomState(true);
draw();
}
	
	//metodo para pegar a posicao do mouse, x e y para gerar dar os valores minimos e maximos do zoom	
public void setZoom(int pX1,int pY1,int pX2,int pY2){
	// Nothing here sets isZoom back to false, so once a zoom is made the data extremes are never
	// recomputed on paint.
	isZoom = true;
	XMIN= (pX1+(-deslocX))/escalaX;
	XMAX = (pX2+(-deslocX))/escalaX;
	// Screen y grows downward, so the lower edge pY2 gives YMIN and the upper edge pY1 gives YMAX.
	YMIN = ((height-pY2)-deslocY)/escalaY;
	YMAX = ((height-pY1)-deslocY)/escalaY;
}
	/*metodo para vincular o fronteira de informaçao ao painel*/
public void setBox(InfoAritmeticsPanel iap){
		// This must run before any zoom, since mouseReleased and the zoom methods use crbox.
		crbox = iap;
		crbox.add(todo); //adiciona o painel com a informacao do cursor coordenado
	}   	
public void setEixos(boolean b){ //seta os eixos 
		mostrarEixos = b;
}
public void setGrades(boolean b){
	mostrarGrades = b;
}
//Seta as cores dos eixos e da grade
public void setEixosEGrades(){
	linhaEixoX.setColor(Color.red);
	linhaEixoY.setColor(Color.red);
	corDaGrade = Color.lightGray;	
	}
	
//muda a cor de fundo
public void setFundo(Color c){
	// A null colour is ignored and the old background is kept.
	if(c != null)
		cor = c;
}
public void setEixoX(String nome) {
		graph_x = nome;
}	
public void setCorEixos(Color c){
	linhaEixoX.setColor(c);
	linhaEixoY.setColor(c);
}
public void setCorGrade(Color c){
	corDaGrade = c;
}
	public void setGraphsEscolhidos(int index,boolean b){
			this.graphs_escolhidos[index] = b;
		}
	public File getCurrentFile(){
		return this.currentFile;
	}
	public Color getColor(int i){
		return this.cores[i];
	}
	public int getNumNomes(){
		return this.num_graphs;
	}
	//retorna o nome da variavel escolhida para ser a eixo x
	public String getNomeEixoX(){
			return this.graph_x;
		}
		//retorna se o nome escolhido na posicao i e para mostrarse
	public boolean isNomeEscolhido(int ind){
		return (this.graphs_escolhidos[ind]);
	}

	private static Color cor = Color.white;
	private static Color corDaGrade = Color.lightGray;
	private static final Color CORES[] = {Color.yellow, Color.blue,Color.green,Color.red,Color.black,Color.orange,Color.cyan,Color.magenta,Color.gray,Color.pink};
	private Color cores[]; //cores para pintar os graficos

	public void fundoRet(Graphics gr,Color corFundo,int xini,int yini,int largura,int altura){
		gr.setColor(corFundo);
		gr.fillRect(xini,yini,largura,altura);
	}
}
