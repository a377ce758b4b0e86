/*
 * Modal dialog that collects an input file path and an output file name and hands them back
 * through getArqIn and getArqOut. The input path comes from a file chooser opened by the Input
 * File button through ButtonHandler and openFile, or it can be typed. The output name is typed.
 * The dialog sits in a JOptionPane with Run and Cancel. A property listener hides the dialog on
 * Run only when both fields are filled, and on Cancel or the close box it blanks both fields
 * before hiding, so an empty getArqIn tells the caller nothing should run.
 */
package valdatia;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class DialogSpice extends JDialog {

    /**
     * Field so the close-box listener and the property listener can share its value.
     */
    JOptionPane optionPane;
    
    JTextField fieldArqIn;
    JTextField fieldArqOut;
    private ButtonHandler botaoListener;
    private final JButton botaoAbrir;
    private Valdatia valdatia;
    
    private JLabel status;
    
    /**
     * ImageIcon(String) treats this as a file path relative to the working directory, not a
     * classpath resource.
     */
    private static final String imgOpen  = "images/open.gif";
    
    /**
     * Modal through the true passed to super, so the caller's code after setVisible(true) runs
     * only once the dialog is hidden.
     */
    public DialogSpice( JFrame aFrame, Valdatia valdatia1 ) {
        super(aFrame, true);
        
        valdatia = valdatia1;

        //set title
        setTitle("Run Spice3...");
        
        //models
        Object[] options = { "Run", "Cancel"};
        
        
        fieldArqIn = new JTextField(15);
        fieldArqIn.setHorizontalAlignment(JTextField.LEFT);
        fieldArqIn.setFont(new Font("SansSerif", Font.PLAIN, 12));
        
        fieldArqOut = new JTextField(15);
        fieldArqOut.setHorizontalAlignment(JTextField.LEFT);
        fieldArqOut.setFont(new Font("SansSerif", Font.PLAIN, 12));
        
        
    
        
        botaoListener = new ButtonHandler();
  
            
        // cria o botao para abrir o arquivo de entrada
        //***************************************************
        //Dimensions for equalWidth buttons
        Dimension dBotao = new Dimension(70, 40);
        // The button shows both the text and the open icon; clicking it runs openFile through
        // ButtonHandler.
        botaoAbrir = new JButton( "Input File",new ImageIcon( imgOpen ) );
        botaoAbrir.setSize( dBotao );
        botaoAbrir.setPreferredSize(dBotao);  
        botaoAbrir.setMaximumSize( dBotao );
        botaoAbrir.setFocusPainted( false );
        botaoAbrir.setToolTipText( "Opens Input File" );
        botaoAbrir.addActionListener( botaoListener );
        
        
        //labels
        JLabel labelIn = new JLabel("Input File");
        JLabel labelOut = new JLabel("Output File");
        
            
        //configurando o layout superior        
        JPanel entrada = new JPanel();
        JPanel esp = new JPanel();
        // One row with 7-pixel gaps places the Input File button across the top of the content.
        entrada.setLayout(new GridLayout(1,3, 7, 7));
        entrada.add(botaoAbrir);
        entrada.add(esp);
        entrada.add(esp);
        entrada.validate();
        
       
        
        JPanel labelPane = new JPanel();
        // A 2-by-2 grid pairs each text field with its label on the same row.
        labelPane.setLayout(new GridLayout(2, 2, 7, 7));
        labelPane.add(fieldArqIn);
        labelPane.add(labelIn);
        labelPane.add(fieldArqOut);
        labelPane.add(labelOut);
        
        
        
        //configurando o layout do Status
        status = new JLabel("Status");
        status.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));

        //configurando o conteudo
        JPanel contentPane = new JPanel();
        contentPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        contentPane.setLayout(new BorderLayout());
        contentPane.add(entrada, BorderLayout.NORTH);
        contentPane.add(labelPane, BorderLayout.CENTER);
        contentPane.add(status, BorderLayout.SOUTH);
        
        
      
        
        //configurando os botoes
        optionPane = new JOptionPane(contentPane,
                JOptionPane.PLAIN_MESSAGE,
                JOptionPane.DEFAULT_OPTION,
                null,
                options,
                null);
                
        setContentPane(optionPane);

        //dados da janela principal
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        // DO_NOTHING_ON_CLOSE sends the close box here, so closing follows the same path as
        // Cancel.
        addWindowListener(new WindowAdapter() {

            @Override
            public void windowClosing(WindowEvent we) {
                /*
                 * Instead of directly closing the window,
                 * we're going to change the JOptionPane's
                 * value property.
                 */
                optionPane.setValue(new Integer(JOptionPane.CLOSED_OPTION));

            }
        });

        //Handle window
        optionPane.addPropertyChangeListener(new PropertyChangeListener() {

            public void propertyChange(PropertyChangeEvent e) {
                String prop = e.getPropertyName();

                // The reset to UNINITIALIZED_VALUE below fires a second change while the dialog is
                // still visible. The first check inside drops it.
                if (isVisible() && (e.getSource() == optionPane) && (prop.equals(JOptionPane.VALUE_PROPERTY) || prop.equals(JOptionPane.INPUT_VALUE_PROPERTY))) {
                    Object value = optionPane.getValue();

                    if (value == JOptionPane.UNINITIALIZED_VALUE) {
                        return;
                    } else {
                        //important: reset the value so the same button can fire again
                        optionPane.setValue(
                                JOptionPane.UNINITIALIZED_VALUE);
                    }

                    // Run with a blank field leaves the dialog open with an error message. Because
                    // the value was already reset, Run can be pressed again.
                    if ( value.equals( "Run" ) ) {
                        
                    if ( !(fieldArqIn.getText().length() == 0) && !(fieldArqOut.getText().length() == 0) )
                         setVisible(false);
                    else 
                        JOptionPane.showMessageDialog(DialogSpice.this,
                                "Please, complete the fields",
                                "Error",
                                JOptionPane.ERROR_MESSAGE);
                    } else {
                        // Cancel ou fechar: campos vazios, e o chamador nao roda nada
                        fieldArqIn.setText("");
                        fieldArqOut.setText("");
                        setVisible(false);
                    }
                    

                }
            }
        });
    }

    

    interface Marker {
    };

    //Classe para implementar os botoes do dialogo
    //*******************************************************
    private class ButtonHandler implements ActionListener {

        public void actionPerformed(ActionEvent e) {

            if (e.getSource() == botaoAbrir ) {
                
                // openFile returns null on cancel or on a bad name, and then the field is cleared,
                // so an earlier choice does not survive a cancelled browse.
                File nome = openFile();
                if ( nome != null)
                    fieldArqIn.setText(nome.getPath());
                else
                    fieldArqIn.setText("");
                
            }
        }
    }
    
    
    // abre o chooser para escolher o arquivo de entrada
    //***********************************************************
    private File openFile() {

        //pegar o diretorio ATUAL do usuario.
        String dirAtual = System.getProperty("user.dir");
        //abrir o arquivo de filtros a partir do diretorio atual
        JFileChooser fileChooser = new JFileChooser(dirAtual);
        // The chooser starts in the process's working directory, read from user.dir.
        fileChooser.setDialogTitle("Open Input File...");

        //coloca o filtro para arquivos .out e *.txt
        fileChooser.addChoosableFileFilter(new FiltroDeArquivoOut());
        fileChooser.addChoosableFileFilter(new FiltroDeArquivoTxt());

        fileChooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
        // Blocks until the chooser closes; the result is APPROVE_OPTION, CANCEL_OPTION or
        // ERROR_OPTION.
        int result = fileChooser.showOpenDialog(this);
        File fileName = null;

        // Only CANCEL_OPTION returns early. An ERROR_OPTION result falls into the else branch,
        // where a null selection is caught by the check below.
        if (result == JFileChooser.CANCEL_OPTION) {
            return fileName;

        } else {
            fileName = fileChooser.getSelectedFile();

            // A null file or one with an empty name triggers an error message and a null return,
            // the same as a cancel.
            if ((fileName == null)
                    || (fileName.getName().equals(""))) {
                JOptionPane.showMessageDialog(this,
                        "Invalid File Name",
                        "Invalid File Name",
                        JOptionPane.ERROR_MESSAGE);

                fileName = null;
                return fileName;
            }
        }
        return fileName;
    }

    
    //retorna o nome do arquivo de entrada
    public String getArqIn() {
        // Meant to be read after the modal dialog returns. It is empty after Cancel or close, and
        // non-empty after a successful Run.
        return fieldArqIn.getText();
    }
    
    //retorna o nome do arquivo de saida
    public String getArqOut() {
        // Same rule as getArqIn: non-empty only when the dialog was closed with Run.
        return fieldArqOut.getText();
    }


        
    
 
}
