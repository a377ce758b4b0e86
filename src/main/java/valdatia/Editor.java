/*
 * Builds a Swing window with a single text area and a File menu and toolbar whose actions create,
 * open, save, save under a new name and close plain-text files. Each action calls one of the file
 * methods, which share the open file in fileName, the reader and writer fields, and the static
 * text area ta. Opening reads the chosen file line by line into ta, and saving writes ta's whole
 * text back over the file. A status label under the text follows the caret and shows either its
 * position and screen point or the selected range.
 */
package valdatia;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JToolBar;
import javax.swing.KeyStroke;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.text.BadLocationException;

/**
 * A simple text editor.
 */
public class Editor extends JFrame{

    /**
     * Line separator appended after each line read from a file, whatever the platform's own
     * separator is.
     */
    private String newline = "\n";

    private Action novoAction;
    private Action abrirAction;

    private Action salvarAction;

    private Action salvarComoAction;

    private Action sairAction;

    /**
     * Static, so it holds the area of the most recently built Editor; the caret label and
     * initEditor reach the area through this field rather than a parameter.
     */
    static JTextArea ta;

    /**
     * Set only once a FileReader opens successfully and never reset to null, so after the first
     * open it stays non-null for fechaArquivo and the Exit action.
     */
    BufferedReader input = null;
    /**
     * Kept as a field so fechaArquivo can close it later; it still refers to the last writer after
     * that writer is closed.
     */
    private BufferedWriter output = null;

    /**
     * Null means the text has no file yet, which makes Save fall through to Save As.
     */
    private File fileName = null;

    /**
     * Set on any key press, including keys that move the caret without changing the text.
     */
    boolean isEdited = false;
    /**
     * Plain file paths, so ImageIcon resolves them against the working directory, not the
     * classpath.
     */
    private static final String imgOpen = "images/open.gif";
    private static final String imgSave = "images/save.gif";
    private static final String imgNew = "images/novo.gif";

    /**
     * Creates a new Editor object.
     */
    public Editor(){
        super("valdatiaEditor - [Untitled]");

        fileName = null;

        JToolBar toolBar = new JToolBar();
        JMenu menuDeArquivo = new JMenu("File");
        menuDeArquivo.setMnemonic('F');

        // Must run before the toolbar and menu are placed below, since it fills both with the
        // actions' buttons and items.
        createActionComponents(toolBar, menuDeArquivo);
        ta = createTextArea();
        ta.addKeyListener(new KeyAdapter(){
			public void keyPressed(KeyEvent e) {
				isEdited = true;

			}
		});

        JScrollPane paneScrollPane = new JScrollPane(ta);

        // The area is still empty here, so 0 is the only valid caret position.
        ta.setCaretPosition(0);

        paneScrollPane.setPreferredSize(new Dimension(250, 155));
        paneScrollPane.setMinimumSize(new Dimension(0, 10));

        JPanel statusPane = new JPanel(new GridLayout(1, 1));
        CaretListenerLabel caretListenerLabel =
            new CaretListenerLabel("Status");

        statusPane.add(caretListenerLabel);

        JPanel contentPane = new JPanel();
        contentPane.setLayout(new BorderLayout());
        // The centre region stretches, so this 600x400 size outweighs the 250x155 preferred size
        // of the scroll pane.
        contentPane.setPreferredSize(new Dimension(600, 400));
        contentPane.add(toolBar, BorderLayout.NORTH);
        contentPane.add(paneScrollPane, BorderLayout.CENTER);

        contentPane.add(statusPane, BorderLayout.SOUTH);

        setContentPane(contentPane);

        // Added after construction, so the label keeps showing "Status" until the caret first
        // moves.
        ta.addCaretListener(caretListenerLabel);

        JMenuBar mb = new JMenuBar();
        mb.add(menuDeArquivo);
        setJMenuBar(mb);
    }

    /**
     * Creates each action once and adds it to both the toolbar and the menu, so a button and its
     * menu item run the same code.
     */
    protected void createActionComponents(JToolBar toolBar, JMenu mainMenu){
        JButton button = null;
        JMenuItem menuItem = null;

        //Novo arquivo
        novoAction =
            new AbstractAction("New", new ImageIcon(imgNew)){
                    public void actionPerformed(ActionEvent e){
                        novoArquivo(ta);
                    }
                };

        button = toolBar.add(novoAction);
        button.setText(""); //an icon-only button

        button.setToolTipText("New File");

        menuItem = mainMenu.add(novoAction);
        menuItem.setIcon(new ImageIcon(imgNew));
        menuItem.setMnemonic('N');
        // Gives Ctrl+N, Ctrl+O and Ctrl+S to New, Open and Save; Save As and Exit get mnemonics
        // only.
        menuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_N,
                                                       ActionEvent.CTRL_MASK));

        //Abrir arquivo
        abrirAction =
            new AbstractAction("Open...", new ImageIcon(imgOpen)){
                    public void actionPerformed(ActionEvent e){
                        abreArquivo(ta);
                    }
                };

        button = toolBar.add(abrirAction);
        button.setText("");
        button.setToolTipText("Open File");

        menuItem = mainMenu.add(abrirAction);
        menuItem.setIcon(new ImageIcon(imgOpen));
        menuItem.setMnemonic('O');
        menuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_O,
                                                       ActionEvent.CTRL_MASK));

        //Salvar arquivo
        salvarAction =
            new AbstractAction("Save", new ImageIcon(imgSave)){
                    public void actionPerformed(ActionEvent e){
                        salvaArquivo(ta);
                    }
                };

        button = toolBar.add(salvarAction);
        button.setText("");
        button.setToolTipText("Save File");

        menuItem = mainMenu.add(salvarAction);
        menuItem.setIcon(new ImageIcon(imgSave));
        menuItem.setMnemonic('S');
        menuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_S,
                                                       ActionEvent.CTRL_MASK));

        //Salvar Como...
        salvarComoAction =
            new AbstractAction("Save As..."){
                    public void actionPerformed(ActionEvent e){
                        salvaArquivoComo(ta);
                    }
                };

        // Save As and Exit appear only in the menu and carry no icon.
        menuItem = mainMenu.add(salvarComoAction);
        menuItem.setIcon(null);
        menuItem.setMnemonic('A');
        mainMenu.addSeparator();

        //Sair
        sairAction =
            new AbstractAction("Exit"){
                    public void actionPerformed(ActionEvent e){
                        // input is non-null once any file has been opened, and fechaArquivo then
                        // closes both the reader and the writer; if closing fails, the program
                        // exits before dispose runs.
                        if (input != null)
                            fechaArquivo();
                        // Releases this window only; other windows are left open.
                        dispose();

                    }
                };

        menuItem = mainMenu.add(sairAction);
        menuItem.setIcon(null);
        menuItem.setMnemonic('x');
    }

    protected void displayResult(String actionDescription, ActionEvent e){
        String result = "Action event detected by: "
                                   + actionDescription
                                   + newline
                                   + "    Event source: "
                                   + e.getSource()
                                   + newline;
    }

    private JTextArea createTextArea(){
        JTextArea textArea = new JTextArea();

        return textArea;
    }

    /**
     * Clears the text, the edited flag and fileName, so the next Save asks for a name.
     */
    protected void novoArquivo(JTextArea textArea){
        // Closes the last reader and writer if still open, and a close error exits the program.
        fechaArquivo();

        setTitle("valdatiaEditor 0.01a - [Untitled]");
        textArea.setText("");
        isEdited = false;
		fileName = null;

    }

    protected void abreArquivo(JTextArea textArea){

        //Cria um JFileChooser no diretorio atual
        final String dirAtual = System.getProperty("user.dir");
        // Starts the dialog in the directory the program was launched from.
        final JFileChooser fileChooser = new JFileChooser(dirAtual);

        fileChooser.setDialogTitle("Open");

        fileChooser.addChoosableFileFilter(new FiltroDeArquivoTxt());

        fileChooser.setFileSelectionMode(JFileChooser.FILES_ONLY);

        // Exibe o dialogbo de abertura do arquivo e retorna 0 para //showOpenDialog
        final int result = fileChooser.showOpenDialog(this);

        // Only an explicit cancel returns here; any other result goes on to the name checks below.
        if (result == JFileChooser.CANCEL_OPTION){
            return;
        }

        this.fileName = fileChooser.getSelectedFile(); // Pega o arquivo escolhido

        // A rejected choice leaves the editor untitled but keeps the text already in the area.
        if ((this.fileName == null)
            || (this.fileName.getName().equals(""))){
            JOptionPane.showMessageDialog(this, "Invalid File Name",
                                          "Invalid File Name",
                                          JOptionPane.ERROR_MESSAGE);
            this.fileName = null;
        }
        else
            try{

                // The title is set before reading. If reading fails, fileName and the title go back
                // to untitled, so a later Save asks for a name instead of overwriting that file.
                setTitle("valdatiaEditor - "
                         + this.fileName.toString());
                // The reader is closed once the whole file is loaded.
                input =
                        new BufferedReader(new FileReader(this.fileName));

                ta.setText(""); // Limpa o texto
                String linha = "";
                // Trace for a file holding "a\nb": readLine gives "a", then "b", then null, and
                // each non-null line gets newline, so the area ends as "a\nb\n"; "\r\n" endings
                // also load as "\n".
                while (linha != null){ // Enquanto tiver linha no doc ...
                    linha = input.readLine();
                    ta.append(linha);
                    if (linha != null)
                        ta.append(newline);
                }
                input.close();

            }
            catch (final IOException e){
                this.fileName = null;
                setTitle("valdatiaEditor - [Untitled]");
                JOptionPane.showMessageDialog(this, "Error opening file",
                                              "Error",
                                              JOptionPane.ERROR_MESSAGE);
            }
    }

    /**
     * Overwrites the current file with the whole text of the area, or hands over to Save As when
     * no file is set.
     */
    protected void salvaArquivo(JTextArea textArea){

        if (this.fileName == null){
            salvaArquivoComo(textArea);
            return;
        } // Se não tiver um arquivo definido chama Salvar como...

        String texto = textArea.getText(); // Pega todo o texto referente ao JTextArea

        try{
            //Salvando o conteudo em ta no arquivo atual.
            this.output = new BufferedWriter(new FileWriter(this.fileName));

            output.write(texto);

            output.close();

        }
        catch (final IOException ioe){
            // Uma escrita interrompida deixaria o arquivo aberto.
            if (output != null)
                try{ output.close(); } catch (final IOException e){ }
            // A null parent centres the message on the screen instead of the frame.
            JOptionPane.showMessageDialog(null, "Error saving file",
                                          "Error",
                                          JOptionPane.ERROR_MESSAGE);
        }

    }

    /**
     * Asks for a target file, remembers it as the current file and writes the whole text to it.
     */
    final void salvaArquivoComo(JTextArea textArea){
        final String dirAtual = System.getProperty("user.dir");
        final JFileChooser fileChooser = new JFileChooser(dirAtual);

        fileChooser.setDialogTitle("Save As...");

        fileChooser.setFileSelectionMode(JFileChooser.FILES_ONLY);

        final int result = fileChooser.showSaveDialog(this);

        if (result == JFileChooser.CANCEL_OPTION){
            return;
        }

        // Assigned before writing, so even if the write fails, a later Save targets this new file.
        this.fileName = fileChooser.getSelectedFile();

        if ((this.fileName == null)
            || (this.fileName.getName().equals(""))){
            JOptionPane.showMessageDialog(this, "Invalid File Name",
                                          "Invalid File Name",
                                          JOptionPane.ERROR_MESSAGE);
        }

        else
            try{

                this.output = new BufferedWriter(new FileWriter(this.fileName));

                String texto = textArea.getText();

                output.write(texto);

                output.close();

                // The title changes only after the write and close have succeeded.
                setTitle("valdatiaEditor - "
                         + this.fileName.toString());

            }
            catch (final IOException ioe){
                if (output != null)
                    try{ output.close(); } catch (final IOException e){ }
                JOptionPane.showMessageDialog(null, "File do not exist",
                                              "Invalid File Name",
                                              JOptionPane.ERROR_MESSAGE);
            }

    }

    /**
     * Closes whichever of the reader and writer fields is set; an error shows a message and then
     * ends the program.
     */
    final void fechaArquivo(){
        try{

            if (this.input != null)
                this.input.close(); // Fecha o BufferedReader
            if (this.output != null)
                this.output.close(); // Fecha o BufferedWriter

        }
        catch (final IOException ioe){
            JOptionPane.showMessageDialog(this, "Error closing file",
                                          "Error",
                                          JOptionPane.ERROR_MESSAGE);

            // Status 1 marks the exit as abnormal to the launching process.
            System.exit(1);

        }

    }

    /**
     * Label that shows the caret position or the current selection of the text area.
     */
    protected class CaretListenerLabel extends JLabel
                    implements CaretListener{

        /**
         * Creates a new CaretListenerLabel object.
         */
        public CaretListenerLabel(String label){
            super(label);
        }

        /**
         * dot is the caret and mark is the other end of the selection; they are equal when nothing
         * is selected.
         */
        public void caretUpdate(CaretEvent e){
            //Get the location in the text.
            int dot = e.getDot();
            int mark = e.getMark();

            // modelToView gives the on-screen rectangle for the offset, and its x and y are shown
            // with it.
            if (dot == mark){ // no selection
                try{
                    Rectangle caretCoords =
                            ta.modelToView(dot);

                    setText("Text position: "
                            + dot
                            + "  View location = [" +
                            caretCoords.x
                            + ", " +
                            caretCoords.y
                            + "]");
                }
                catch (BadLocationException ble){
                    setText("Text position: "
                            + dot);
                }
                catch (NullPointerException npe){
                }
            }
            else if (dot < mark){
                setText("Selection from: "
                        + dot + " to "
                        + mark);
            }
            else{
                setText("Selection from: "
                        + mark + " to "
                        + dot);
            }
        }
    }

    /**
     * Replaces the text without touching fileName, the title or isEdited, so a following Save
     * writes st to whatever file is current.
     */
    public void initEditor(String st, String option) {

    	// Only the option "report" changes the font, to bold 14-point SansSerif; any other value,
    	// null included, keeps the current font.
    	if ("report".equals(option)) {
    		ta.setFont(new Font("SansSerif", Font.BOLD, 14));
    	}
    	ta.setText(st);

    }


} // Fim da Classe Editor
