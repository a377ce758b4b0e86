package valdatia;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;
import java.util.Vector;

/** Classe que tem a funcao de trabalhar com o arquivo texto de entrada manipulando suas informacoes na forma necessaria para a plotagem do grafico.
 */
public class FileHandler {
	private String temp = null;
	private StringTokenizer st = null;
	private String inicio = null;
	private Vector nomes = null;
	private Vector vetores = null;
	private int num_vetores = 0;
	private int linhas = 0, colunas = 0;
	private String[][] matriz;
	private String[] names;
	private String marcadorIndice = "Index";
	private boolean achou;
	private float[][] numeros;
	private float[][] maior_menor;
	private float maior = 0, menor = 0, tmp;
	private boolean comandoValido = true;
	
	final int LINHASINUTEIS = 4;
	final int COLUNASINUTEIS = 2;

	/**
	 * Constroi um FileHandler que recebe um arquivo texto e trabalha com ele de forma a deixar todos os seus dados prontos para alguma outra classe o utilizar com maior facilidade, por exemplo para plotar algumas informacoes da coluna do texto.
	 * @param fil Arquivo texto que sera trabalhdo.
	 */
	public FileHandler(File fil) {
		// Reads a first table whose header holds "Index", then further tables whose extra columns
		// are merged into the same rows. If the file ends before any header, readLine gives null
		// and the tokenizer throws NullPointerException. The message below is printed and achou
		// stays false. The reader is closed on every path.
		try (FileReader fr = new FileReader(fil);
			BufferedReader input = new BufferedReader(fr)) {
			nomes = new Vector();
			
			achou = false;
			while (achou == false) {
				inicio = input.readLine();
				st = new StringTokenizer(inicio);
				while(st.hasMoreTokens()) {
					temp = st.nextToken();
					if (temp.equals(marcadorIndice)) {
						achou = true;
						break;
					}
				}
			}
			nomes.addElement(temp);
			while (st.hasMoreTokens()) {
				temp=st.nextToken();
				nomes.addElement(temp);
			}
			
			vetores = new Vector();
			
			// Starts from the header line itself, which is not stored because it does not begin
			// with a digit.
			while(inicio != null) {
				st = new StringTokenizer(inicio);
				
				//esse tratamento no primeiro caracter da linha eh necessario para evitar alguns erros com o StringTokenizer
				try {
					// Only lines starting with a digit ('/' and ':' bound '0' to '9') are data
					// rows; all their tokens are appended row after row.
					if ( (inicio.charAt(0)) > '/' && (inicio.charAt(0)) < ':' ) {
						while ( st.hasMoreTokens() ) {
							temp = st.nextToken();
							vetores.addElement(temp);
						}
					}
				}catch (StringIndexOutOfBoundsException sioobe) {
					// An empty line has no first character; it ends the first table.
					break;
				}
				
				inicio = input.readLine();
			
			}
			
			linhas = vetores.size();
			colunas = nomes.size();
			// Tokens per row equal the column count, e.g. 40 tokens under 4 names give 10 rows.
			linhas = linhas/colunas;
			
			boolean fimDeArquivo = false;
			
			while(fimDeArquivo == false) {
			
				int conta = 0;

				// The last of these LINHASINUTEIS lines must be the next header. The end of the
				// file, a blank line or any other text there ends the reading of further tables.
				for (int i=0; i < LINHASINUTEIS;i++)
					inicio = input.readLine();
				
				if (inicio == null)
					break;
				st = new StringTokenizer(inicio);
				
				try { //no caso de ser uma linha em branco
					temp = st.nextToken();
				} catch (java.util.NoSuchElementException nsee) {
					break;
				} 
				
				if (temp.equals(marcadorIndice)) {
					// Drops the token after the marker; every remaining token is a new column
					// name.
					temp = st.nextToken();
					while (st.hasMoreTokens()) {
						temp=st.nextToken();
						nomes.addElement(temp);
						colunas++;
						conta++;
					}
				} else
					break;
				
				// A block adding anything but exactly 3 columns is still merged, but it is the
				// last one read. One line between the header and its rows is skipped.
				if (conta != 3) 
					fimDeArquivo = true;
				
				// PASSAR PARA O PROXIMO CONJUNTO //
				inicio = input.readLine();
				// set dos valores da outra tabela //
				for (int i=0;i < linhas; i++) {
					
					// The block must have exactly linhas rows, in the same order as the first
					// table.
					inicio = input.readLine();
					st = new StringTokenizer(inicio);
					
					// The first COLUNASINUTEIS tokens of each row are not stored; the next conta
					// tokens are the new values.
					for (int j=0; j < COLUNASINUTEIS; j++)
						st.nextToken();
					
					for (int k=0; k < conta;k++) {
						temp = st.nextToken();
						// colunas already counts this block's columns, so row i spans colunas*i to
						// colunas*(i+1) in the flat vector and its old values end conta places
						// earlier. Example: 4 columns grown by 3 gives colunas 7, so row 0 gets
						// positions 4..6, and row 1, already shifted by row 0's inserts, gets
						// 11..13.
						vetores.add(colunas*(i+1) - conta + k, temp);
					}
				}
				
				input.readLine();
				
				
			} //fim do while 2
			
			linhas = vetores.size();
			colunas = nomes.size();
			linhas = linhas/colunas;
			// One extra row holds the header, so matriz row 0 has the names. numeros drops that
			// row and has linhas-1 rows, so numeros[linhas-2] is the last data row.
			linhas++;
			
			matriz = new String[linhas][colunas];
			// names leaves out nomes[0], the marker, so names[j] labels numeros column j.
			names = new String[colunas - 1];
			for (int i=0; i < colunas-1; i++)
				names[i] = (String) (nomes.get(i+1));
			
			int k=0;
			for (int i=0; i < colunas; i++)
				matriz[k][i] = (String) nomes.get(i);
			for (int i=1; i < linhas; i++) {
				for (int j=0; j<colunas; j++) {
					matriz[i][j] = (String) vetores.get(k);
					k++;
				}
			}
			
			// The index column of matriz is not copied, so numeros column 0 is the first named
			// column, used as x elsewhere. A non-numeric cell throws NumberFormatException, caught
			// below.
			numeros = new float[linhas-1][colunas-1];
			for (int i=1; i < linhas; i++) {
				for (int j=1; j < colunas; j++) {
					numeros[i-1][j-1] = Float.parseFloat(matriz[i][j]);
				}
			}
		
			// Row 0 holds each column's maximum and row 1 its minimum, indexed like names.
			maior_menor = new float[2][colunas-1];
		
			for (int i=0;i < colunas -1; i++) {
				maior = menor = numeros[0][i];
		
				for (int j=0; j < linhas -1; j++) {
					tmp = numeros[j][i];
					// Both start at the first value, so no value can be a new maximum and a new
					// minimum at once, and the else-if is enough.
					if (tmp >= maior) {
						maior = tmp;
					} else
					if (tmp < menor) {
						menor = tmp;
					}
				}
				maior_menor[0][i] = maior;
				maior_menor[1][i] = menor;
			}
		
			
		} catch (FileNotFoundException fnfe) {		 		
		} catch (IOException ioe) {
			achou = false;
		} catch (NullPointerException | NoSuchElementException | NumberFormatException npe) {
			// A table that ends early, a short row or a cell that is not a number leaves the arrays
			// unfinished, so the file is not valid. Only this path prints.
			achou = false;
			System.out.println("Erro Abrindo Arquivo: FileHandler");
		}
	}
	
/**
 * Funcao que informa se o arquivo que esta sendo trabalhado eh de fato um arquivo valido ou nao, por exemplo, se nao existe um nome de indice ele eh falso.
 * @return Valor verdadeiro ou falso.
 */
public boolean isValidFile() {
		return achou;
	}
	
/**
 * Funcao que mostra se um determinado nome de coluna eh ou nao um nome de grafico.
 * @param st Nome valido do grafico no ficheiro.
 * @return Valor verdadeiro ou falso.
 */
public boolean isGrafico(String st) {
		// nomes still holds the marker at position 0, so "Index" also counts here although names
		// has no entry for it.
		if (nomes.contains(st))
			return true;
		else
			return false;
	}

/**
 * Funcao que informa se o comandoValido eh realmente valido ou nao.
 * @return Valor verdadeiro ou falso.
 */
public boolean isComandoValido() {
		return this.comandoValido;
	}

/**
 * Funcao que recolhe os dados que foram tratados no construtor eh armazenados em uma estrutura de matriz de floats.
 * @return Matriz de dados referente ao arquivo passado para o FileHandler.
 */
public float[][] getData() {
		return numeros;
	}
	
/**
 * Funcao que passa o maior valor de uma determinada coluna passada como parametro.
 * @param index Indice da coluna.
 * @return Maior valor da coluna.
 */
public float getMaior(int index) {
		return maior_menor[0][index];
	}

/**
 * Funcao que passa o menor valor de uma determinada coluna passada como parametro.
 * @param index Indice da coluna.
 * @return Menor valor de uma coluna.
 */
public float getMenor(int index) {
		return maior_menor[1][index];
	}

/**
 * Funcao que pega o nome do grafico a partir do indice, para isso esse usado o array de valores referente aos nomes passados como strings no construtor.
 * @param index Indice do nome.
 * @return Nome do grafico.
 */
public String getNome(int index) {
		return names[index];
	}
	
/**
 * Funcao que retorna o array dos nomes de todos os graficos.
 * @return Array dos nomes de todos os graficos.
 */
public String[] getArrayNomes() {
		return names;
	}
	
/**
 * Funcao que pega o indice do array de nomes apartir de uma string, ou seja, qual o indice do no array de nomes do grafico que se pede.
 * @param n Nome do grafico pedido
 * @return Indice do nome no array dos nomes.
 */
public int getIndexNome(String n) {
		// Returns the last match, and 0 when the name is absent, the same as for the first column.
		int temp = 0;
		for (int i=0; i < names.length;i++) {
			if ((n.equals(names[i])))
				temp = i;
		}
		return temp;
	}
	
/**
 * Funcao que adiciona floats a todos os elementos de uma matriz arit de duas dimensoes e duas colunas(x,y).
 * @param arit Matriz que eh mostrada o resultado por colunas onde x eh a primeira coluna e y eh a segunda.
 * @param a A string especificando o nome do grafico pedido, ou o valor que sera somado caso nao seja o nome de um grafico.
 */
public void getAdd(float[][] arit, String a) {
		for (int i=0; i < numeros.length; i++) {
			// An operand that is neither a column name nor a number throws NumberFormatException
			// to the caller.
			if (isGrafico(a))
				arit[i][1] = (arit[i][1] + numeros[i][getIndexNome(a)]);
			else
				arit[i][1] = (arit[i][1] + Float.parseFloat(a));
		}
	}

/**
 * Funcao que adiciona a todos os elementos do array <i>temp</i> a matriz arit de duas dimensoes duas colunas(x,y).
 * @param arit Matriz que eh mostrada o resultado por colunas onde x eh a primeira coluna e y eh a segunda.
 * @param temp Array de valores a somar, com pelo menos o numero de linhas dos dados.
 */
public void getAdd(float[][] arit, float[] temp) {
		// temp needs at least getNumLinhas() entries; only column 1 of arit changes.
		for (int i=0; i < numeros.length; i++) {
			arit[i][1] = (arit[i][1] + temp[i]);
		}
	}

/**
 * Funcao que subtrai a todos os elementos de uma matriz arit de duas dimensoes e duas colunas(x,y).
 * @param arit Matriz que eh mostrada o resultado por colunas onde x eh a primeira coluna e y eh a segunda.
 * @param a A string especificando o nome do grafico pedido, ou o valor que sera subtraido como operando do <i>arit</i> caso nao o nome seja um do grafico.
 */
public void getMinus(float[][] arit, String a) {
		for (int i=0; i < numeros.length; i++) {
			if (isGrafico(a))
				arit[i][1] = (arit[i][1] - numeros[i][getIndexNome(a)]);
			else
				arit[i][1] = (arit[i][1] - Float.parseFloat(a));
		}
	}

/**
 * Funcao que subtrai de todos os elementos do array <i>temp</i> a matriz arit de duas dimensoes duas colunas(x,y).
 * @param arit Matriz que eh mostrada o resultado por colunas onde x eh a primeira coluna e y eh a segunda.
 * @param temp Array de valores a subtrair, com pelo menos o numero de linhas dos dados.
 */
public void getMinus(float[][] arit, float[] temp) {
		for (int i=0; i < numeros.length; i++) {
			arit[i][1] = (arit[i][1] - temp[i]);
		}
	}

/**
 * Funcao que divide a todos os elementos de uma matriz arit de duas dimensoes e duas colunas(x,y).
 * @param arit Matriz que eh mostrada o resultado por colunas onde x eh a primeira coluna e y eh a segunda.
 * @param a A string especificando o nome do grafico pedido, ou o valor que sera dividido como operando do <i>arit</i> caso nao o nome seja um do grafico.
 */
public void getDiv(float[][] arit, String a) {
		for (int i=0; i < numeros.length; i++) {
			if (isGrafico(a))
				arit[i][1] = (arit[i][1] / numeros[i][getIndexNome(a)]);
			else
				arit[i][1] = (arit[i][1] / Float.parseFloat(a));
		}
	}

/**
 * Funcao que divide de todos os elementos do array <i>temp</i> a matriz arit de duas dimensoes duas colunas(x,y).
 * @param arit Matriz que eh mostrada o resultado por colunas onde x eh a primeira coluna e y eh a segunda.
 * @param temp Array de divisores, com pelo menos o numero de linhas dos dados.
 */
public void getDiv(float[][] arit, float[] temp) {
		for (int i=0; i < numeros.length; i++) {
			arit[i][1] = (arit[i][1] / temp[i]);
		}
	}

/**
 * Funcao que multiplica todos os elementos de uma matriz arit de duas dimensoes e duas colunas(x,y).
 * @param arit Matriz que eh mostrada o resultado por colunas onde x eh a primeira coluna e y eh a segunda.
 * @param a A string especificando o nome do grafico pedido, ou o valor que sera multiplicado como operando do <i>arit</i> caso nao o nome seja um do grafico.
 */
public void getMult(float[][] arit, String a) {
		for (int i=0; i < numeros.length; i++) {
			if (isGrafico(a))
				arit[i][1] = (arit[i][1] * numeros[i][getIndexNome(a)]);
			else
				arit[i][1] = (arit[i][1] * Float.parseFloat(a));
		}
	}

/**
 * Funcao que multiplica todos os elementos do array <i>temp</i> a matriz arit de duas dimensoes duas colunas(x,y).
 * @param arit Matriz que eh mostrada o resultado por colunas onde x eh a primeira coluna e y eh a segunda.
 * @param temp Array de fatores, com pelo menos o numero de linhas dos dados.
 */
public void getMult(float[][] arit, float[] temp) {
		for (int i=0; i < numeros.length; i++) {
			arit[i][1] = (arit[i][1] * temp[i]);
		}
	}
	
/**
 * Funcao que cria um array de float com valores de seu log aplicado a funcao <i>Math.log()</i>.
 * @param a A string especificando o nome do grafico pedido, ou o valor que sera utilizado como operando da funcao caso seja um valor.
 * @return Array de floats.
 */
public float[] getLog(String a) {
		float[] temp = new float[getNumLinhas()];
		for (int i=0; i < getNumLinhas(); i++) {
			if (isGrafico(a))
				temp[i] = (float) (Math.log(numeros[i][getIndexNome(a)]));
			else
				temp[i] = (float) (Math.log(Float.parseFloat(a)));
		}
		return temp;
	}
	
/**
 * Funcao que cria um array de float com valores aplicados a funcao <i>Math.exp()</i>.
 * @param a A string especificando o nome do grafico pedido, ou o valor que sera utilizado como operando da funcao caso seja um valor.
 * @return Array de floats.
 */
public float[] getExp(String a) {
		float[] temp = new float[getNumLinhas()];
		for (int i=0; i < getNumLinhas(); i++) {
			if (isGrafico(a))
				temp[i] = (float) (Math.exp(numeros[i][getIndexNome(a)]));
			else
				temp[i] = (float) (Math.exp(Float.parseFloat(a)));
		}
		return temp;
	}

/**
 * Funcao de tratamento dos comandos passados, logo essa funcao tokeniza todos os comandos e pecorre valor por valor aplicando determinada funcoes e operacoes aplicadas ao valor, de forma que se ganha um valor final referente a matriz de graficos que se pede.
 * @param com Comando a ser interpretado, com operandos e operadores separados por espacos.
 * @return Matriz referente a todos os resultados.
 */
public float[][] getMatrizAritmetica(String com) {
		// Operators apply strictly left to right with no precedence, so "a + 2 * b" is (a + 2) *
		// b. A log or exp applies only to the single token after it.
		comandoValido = true;		
		//primeiro numero eh a coluna dos x e o segundo e uma coluna dos y.
		float[][] arit = new float[getNumLinhas()][2];	
		
		for (int i=0; i < getNumLinhas(); i++) {
			// Column 0 always holds x, taken from numeros column 0.
			arit[i][0] = numeros[i][0];
			//valor temporario para ser usado na logica futura.
			arit[i][1] = 99;
		}
		
		try {
			StringTokenizer separa = new StringTokenizer(com);
			String op = null, operacao = null;
				
			op = separa.nextToken();
			if (op.equals("log")) {
					op = separa.nextToken();
					float[] temp = getLog(op);
					for (int  i=0; i < getNumLinhas();i++)
						arit[i][1] = temp[i];
			} else
			if (op.equals("exp")) {
					op = separa.nextToken();
					float[] temp = getExp(op);
					for (int  i=0; i < getNumLinhas();i++)
						arit[i][1] = temp[i];
			} else {
				for (int i=0; i < getNumLinhas(); i++) {
					if (isGrafico(op))
						arit[i][1] = numeros[i][getIndexNome(op)];
					else
						arit[i][1] = Float.parseFloat(op);
				}
			}
		
			// A token that is not +, -, / or * is skipped, and the token after it is then read as
			// the operator.
			while (separa.hasMoreTokens()) {
				operacao = separa.nextToken();
				if (operacao.equals("+")) {
					op = separa.nextToken();
					if (op.equals("log"))
						getAdd(arit, getLog(separa.nextToken()));
					else
					if (op.equals("exp"))
						getAdd(arit, getExp(separa.nextToken()));
					else
						getAdd(arit, op);					
				} else
					if (operacao.equals("-")) {
					op = separa.nextToken();
					if (op.equals("log"))
						getMinus(arit, getLog(separa.nextToken()));
					else
					if (op.equals("exp"))
						getMinus(arit, getExp(separa.nextToken()));
					else
						getMinus(arit, op);					
				} else
					if (operacao.equals("/")) {
					op = separa.nextToken();
					if (op.equals("log"))
						getDiv(arit, getLog(separa.nextToken()));
					else
					if (op.equals("exp"))
						getDiv(arit, getExp(separa.nextToken()));
					else
						getDiv(arit, op);					
				} else
					if (operacao.equals("*")) {
					op = separa.nextToken();
					if (op.equals("log"))
						getMult(arit, getLog(separa.nextToken()));
					else
					if (op.equals("exp"))
						getMult(arit, getExp(separa.nextToken()));
					else
						getMult(arit, op);					
				}
			}
		} catch (java.util.NoSuchElementException nsee) {
			// A missing operand, empty command or null command marks the command invalid. Column 1
			// keeps what was computed so far, or 99 if nothing was.
			comandoValido = false;
		} catch (java.lang.NullPointerException npe) {
			comandoValido = false;
		}
		return arit;
	}
	
/**
 * Funcao que mostra o numero de linhas da matriz.
 * @return Inteiro representando a quantidade de linhas.
 */
public int getNumLinhas() { return numeros.length; }

/**
 * Funcao que mostra o numero de colunas na forma de "y" da matriz.
 * @return Inteiro representando a quantidade de colunas comeacando da segunda coluna, no caso ela sera a primeira.
 */
public int getNumColunas() { return names.length; }

/**
 * Funcao que varre os termos da matriz e mostra qual eh o maximo de sua matriz naquela coluna com base nos valores passados como verdadeiros ou falsos para "Plotar ou nao um eixo".
 * @param gr Matriz de booleano referente a verdadeiro se o grafico eh pra ser marcado.
 * @return Valor float do maior.
 */
public float getMaiorMax(boolean[] gr) {
		// gr is indexed like names and must not be longer than it.
		tmp = maior_menor[0][0];
		for (int i=0; i<gr.length; i++) {
			if (gr[i] == true)
				if ( tmp < maior_menor[0][i])
					tmp = maior_menor[0][i];
		}
		return tmp;
	}


/**
 * Funcao que varre os termos da matriz e mostra qual eh o minimo de sua matriz naquela coluna com base nos valores passados como verdadeiros ou falsos para "Plotar ou nao um eixo".
 * @param gr Matriz de booleano referente a verdadeiro se o grafico eh pra ser marcado.
 * @return Valor float do menor.
 */
	public float getMenorMin(boolean[] gr) {
		tmp = maior_menor[1][0];
		for (int i=0; i < gr.length; i++) {
			if ( (gr[i] == true) && (tmp > maior_menor[1][i]) )
				tmp = maior_menor[1][i];
		}
		return tmp;
	}

/**
 * Funcao que retorna o valor RMS do grafico escolhido no intervalo entre os dois pontos passados: a raiz quadrada da media dos quadrados.
 * @param eixoSelected gr&aacute;fico que deve haver o c&aacute;lculo do RMS.
 * @param pontoInicial ponto que determina o in&iacute;cio do intervalo para o RMS.
 * @param pontoFinal ponto que determina o fim do intervalo para o RMS.
 * @return Valor float formatado numa String do RMS, ou "error" se o intervalo for invalido.
 */
public String getValorRMS(String eixoSelected, float pontoInicial, float pontoFinal) {
		String media = getMedia(eixoSelected, pontoInicial, pontoFinal, true);
		if (media.equals("error"))
			return media;
		return Float.toString((float) Math.sqrt(Float.parseFloat(media)));
}

/**
 * Funcao que retorna a media do grafico escolhido no intervalo entre os dois pontos passados.
 * @param eixoSelected2 gr&aacute;fico que deve haver o c&aacute;lculo da Media.
 * @param pontoInicial2 ponto que determina o in&iacute;cio do intervalo para a  Média.
 * @param pontoFinal2 ponto que determina o fim do intervalo para a  Média.
 * @return Valor float formatado numa String da media, ou "error" se o intervalo for invalido.
 */
public String getMedia(String eixoSelected2, float pontoInicial2, float pontoFinal2) {
		return getMedia(eixoSelected2, pontoInicial2, pontoFinal2, false);
}

// Com quadrado, faz a media dos quadrados dos valores, usada pelo getValorRMS.
private String getMedia(String eixoSelected2, float pontoInicial2, float pontoFinal2, boolean quadrado) {
		//o eixoSelected nao pode ser o eixo x do grafico.
		float media = 0;
		int index = getIndexNome(eixoSelected2);
		float ini = 0, fim = 0, valorMedio = 0, diferenca = 0, area = 0;
		int countIni = 0, countFim;
		if (pontoInicial2 > pontoFinal2) { return "error"; }
		// Both points must lie from the first x value to the last, and the start before the last;
		// the x column is expected to increase.
		if (pontoInicial2 < numeros[0][0]) { return "error"; }
		if (pontoInicial2 >= numeros[linhas-2][0]) { return "error"; }
		if (pontoFinal2 > numeros[linhas-2][0]) { return "error"; }
		// countIni ends at the last row whose x is not above pontoInicial2.
		while (ini <= pontoInicial2) {
			countIni++;
			ini = numeros[countIni][0];
		} countIni--;
		countFim = countIni;
		fim = numeros[countFim][0];
		while (fim < pontoFinal2) {
			countFim++;
			fim = numeros[countFim][0];
		}
		// countFim ends at the last row whose x is not above pontoFinal2.
		if (fim != pontoFinal2)
			countFim--;
		
		// Trapezoid rule over whole segments between the two rows, divided by the interval width.
		// Example: x 0,1,2 with y 2,4,6 and points 0 and 2 give areas 3 and 5, so 8/2 = 4.
		for (int linha=countIni; linha<countFim; linha++) {
			valorMedio = (numeros[linha+1][index] + numeros[linha][index])/2; 
			if (quadrado)
				valorMedio = (numeros[linha+1][index]*numeros[linha+1][index] + numeros[linha][index]*numeros[linha][index])/2;
			diferenca = numeros[linha+1][0] - numeros[linha][0];
			area = valorMedio * diferenca;
			media = media + area;
		}
		// Equal points give 0/0, returned as "NaN".
		media = media / (pontoFinal2 - pontoInicial2);
		
		return Float.toString(media);
}

/**
 * Funcao que mostra o primeiro valor no eixo x de um grafico.
 * @return Valor float do eixo x.
 */
public String getPrimeiroValor() {
		return Float.toString(numeros[0][0]);
	}

/**
 * Funcao que mostra o ultimo valor no eixo x de um grafico.
 * @return Valor float do eixo x.
 */
public String getUltimoValor() {
		// linhas counts the header row, so linhas-2 is the last data row.
		return Float.toString(numeros[linhas-2][0]);
	}

}
