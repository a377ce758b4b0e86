package valdatia;

/**
 * Filtro do JFileChooser que mostra as pastas e os arquivos texto (*.txt).
 */
public class FiltroDeArquivoTxt extends FiltroDeArquivoOut {

	public FiltroDeArquivoTxt() {
		super(".txt", "Text (*.txt)");
	}
}
