package valdatia;

import java.awt.Color;
import java.awt.geom.Line2D;

/**
 * Auxilia na criacao dos eixos X e Y ou de linhas de grade.
 */
public class Eixo extends Line2D.Float{
	/**
	 * Each Eixo has its own colour, so setColor changes only this line.
	 */
	private Color cor = Color.red;
	private float x1, x2, y1, y2;

	public Eixo(){

	}

	public Eixo(Color c){
		cor = c;

	}

	public void setColor(Color c){
		cor = c;
	}

	public Color getColor(){
		return cor;
	}

}
