/*
 * Holds one plotted series either as a single column of values with a name, an upper and lower
 * bound and a colour, or as a GeneralPath. The path is built by scaling and offsetting two chosen
 * columns of a point array into screen coordinates. setGraphPath can later rebuild the path and
 * its colour.
 */
package valdatia;

import java.awt.Color;
import java.awt.geom.GeneralPath;
import java.awt.geom.Path2D;

public class GraphPath {

  private float[] pontos;
  private String titulo;
  private float maior;
  private float menor;
  /**
   * Black until a constructor or setColor replaces it.
   */
  private Color cor = Color.black;
  private GeneralPath path;

  public GraphPath() {
  }

  // Construtor para vetor, inserindo parâmetros
  public GraphPath(float [][] ppt, int ind, String nome, Color c, float maior, float menor) {
    // Copies column ind of each row; for ppt {{1,5},{2,7}} and ind 1, pontos becomes {5,7}.
    pontos = new float[ppt.length];
    for(int i = 0; i < ppt.length; i++)
      pontos[i] = ppt[i][ind];
    cor = c;
    titulo = nome; this.maior = maior; this.menor = menor;
  }

  // Construtor para GeneralPath
  public GraphPath(float [][] ppt, Color c, float escaleX, float escaleY, float xzero, float yzero, int indice_x, int indice_y) {

    cor = c;
    path = new GeneralPath(Path2D.WIND_EVEN_ODD, ppt.length);
    // Y is subtracted from yzero so larger values plot higher; yzero 400, value 2, escaleY 10
    // gives 380. ppt needs at least one row.
    path.moveTo(xzero + ppt[0][indice_x] * escaleX, (yzero - ppt[0][indice_y] * escaleY));

    for(int index = 1; index < ppt.length; index++) {
      path.lineTo(xzero + ppt[index][indice_x] * escaleX, (yzero - ppt[index][indice_y] * escaleY));
    }
  } // GraphPath()
  
  public void setColor(Color color) {
    cor = color;
  }
  
  public String getNome() {
    return titulo;
  }
  
  public float getMaior() {
     return maior;
  }
  
  public float getMenor() {
    return menor;
  }
  
  public Color getColor() {
    return cor;
  }
  
  public GeneralPath getPath() {
    return path;
  }
  
  /**
   * Discards any earlier path and repeats the constructor's scaling.
   */
  public void setGraphPath (float [][] ppt, Color c, float escaleX, float escaleY, float xzero, float yzero, int indice_x, int indice_y) {

    cor = c;
    path = new GeneralPath(Path2D.WIND_EVEN_ODD, ppt.length);
    path.moveTo(xzero + ppt[0][indice_x] * escaleX, (yzero - ppt[0][indice_y] * escaleY));

    for(int index = 1; index < ppt.length; index++) {
      path.lineTo(xzero + ppt[index][indice_x] * escaleX, (yzero - ppt[index][indice_y] * escaleY));
    }
  }
}
