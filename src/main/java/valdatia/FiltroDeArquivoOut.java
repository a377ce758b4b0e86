package valdatia;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * Filtro do JFileChooser que mostra as pastas e os arquivos de saida do SPICE (*.out).
 * Os filtros das outras extensoes herdam dele.
 */
public class FiltroDeArquivoOut extends FileFilter {

	private final String extensao;
	private final String descricao;

	public FiltroDeArquivoOut() {
		this(".out", "SPICE output (*.out)");
	}

	protected FiltroDeArquivoOut(String extensao, String descricao) {
		this.extensao = extensao;
		this.descricao = descricao;
	}

	// aceita as pastas, para poder navegar, e os arquivos com a extensao do filtro
	public boolean accept(File f) {
		return f.isDirectory() || f.getName().toLowerCase().endsWith(extensao);
	}

	public String getDescription() {
		return descricao;
	}
}
