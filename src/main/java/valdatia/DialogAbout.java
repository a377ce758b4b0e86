package valdatia;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.border.Border;

/**
 * Modal About box. Showing it blocks the caller until it is hidden or disposed. The image paths
 * are relative, so ImageIcon resolves them against the working directory. A missing file gives an
 * empty label, not an exception.
 */
public class DialogAbout extends JDialog {

    // Dialog que mostra uma caixa com informacoes do programa e os logotipos da GME e UFRGS

    JOptionPane optionPane;
    // caixa de dialogo generica

    private JTextArea aboutField;
    // campo da caixa com as informacoes

    private static final String imgGme = "images" + File.separator + "gme.gif";
    // diretorio da imagem da GME

    private static final String imgUfrgs = "images" + File.separator + "ufrgs.gif";
    // diretorio da imagem da UFRGS

    public DialogAbout(JFrame aFrame) {

        // Passing true makes the dialog modal.
        super(aFrame, true);
        // chama o construtor da classe JDialog para a caixa de dialogo

        setTitle("About");
        // configura o nome do JDialog
        setResizable(false);
        // nao deixa redimencionar
        Object[] options = {"OK"};
        // configura as opcoes que podem ser selecionadas na caixa de dialogo

        String aboutSt = "valdatiaVisualizer\n\nBy\nPaulo Almeida\nCarla Souza\n\nAdvisers\nMarcos"
                + " Lima Rocha\nTeresa Costa Nunes\n\nLast Updated: 27/12/2001";
        // string com as informacoes
        aboutField = new JTextArea();
        // campo da caixa com as informacoes
        aboutField.setFont(new Font("SansSerif", Font.BOLD, 12));
        //configuracao do Font
        aboutField.setText(aboutSt);
        // insere as informacoes no campo
        aboutField.setBackground(getBackground());
        // set da cor de fundo

        Border paneEdge = BorderFactory.createEmptyBorder(0, 0, 0, 25);
        // configuracao da borda do dialogo

        JPanel todo = new JPanel(new GridLayout(1, 3));
        // painel que indica o formato do JDialog

        JLabel left = new JLabel(new ImageIcon(imgGme));
        // coloca a imagem no label
        JLabel right = new JLabel(new ImageIcon(imgUfrgs));
        // coloca a imagem no label

        /* CONFIGURA O FRAME DO PROGRAMA */
        todo.setBorder(paneEdge);
        // indica a borda da caixa de dialogo
        todo.add(left);
        // coloca o label da imagem da GME
        todo.add(aboutField);
        // coloca o campo com as informacoes do programa
        todo.add(right);
        // coloca o label da instituicao UFRGS
        JPanel contentPane = new JPanel();
        // cria um contentPane para excrever a string
        contentPane.add(todo);
        // coloca o painel na caixa de dialogo
        contentPane.setPreferredSize(new Dimension(350, 200));
        // tamanho padrao da caixa de dialogo
        contentPane.setMinimumSize(new Dimension(350, 200));
        // tamanho padrao da caixa de dialogo

        optionPane = new JOptionPane(contentPane, JOptionPane.PLAIN_MESSAGE,
                JOptionPane.DEFAULT_OPTION, null, options, null);
        // configuracao das opcoes do dialogo
        setContentPane(optionPane);
        // configuracao do painel do dialogo

        setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        // fecha a caixa ao apertar no X
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent we) {
                // This turns the window's X into a value change. The value is an Integer, not
                // "OK", so the listener below does not hide the dialog; DISPOSE_ON_CLOSE closes it
                // instead.
                optionPane.setValue(new Integer(JOptionPane.CLOSED_OPTION));
            }
        });

        optionPane.addPropertyChangeListener(new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent e) {
                String prop = e.getPropertyName();
                // Changes that arrive while the dialog is hidden, or that come from other sources,
                // are ignored. Only the value properties mean a button was pressed.
                if (isVisible() && (e.getSource() == optionPane) &&
                        (prop.equals(JOptionPane.VALUE_PROPERTY) || prop.equals(
                                JOptionPane.INPUT_VALUE_PROPERTY))) {
                    Object value = optionPane.getValue();
                    // Resetting the value below fires this listener again with
                    // UNINITIALIZED_VALUE, and this return stops that second pass.
                    if (value == JOptionPane.UNINITIALIZED_VALUE) {
                        return;
                    }
                    // The pane fires only when its value changes, so the value is reset here.
                    // Without the reset, pressing OK the next time the dialog is shown would fire
                    // nothing.
                    optionPane.setValue(
                            JOptionPane.UNINITIALIZED_VALUE);
                    // A pressed button's value is its string from the options array, so "OK" here
                    // must match that entry.
                    if (value.equals("OK")) {
                        setVisible(false);
                    }
                }
            }
        });
    }
}
