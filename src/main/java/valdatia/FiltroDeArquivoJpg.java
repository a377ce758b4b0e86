package valdatia;

/**
 * Filtro do JFileChooser que mostra as pastas e as imagens JPEG (*.jpg).
 */
public class FiltroDeArquivoJpg extends FiltroDeArquivoOut {

	public FiltroDeArquivoJpg() {
		super(".jpg", "JPEG image (*.jpg)");
	}
}
