/*
 * Modal dialog that takes a graph name and a start/end interval, asks the shared Valdatia object
 * for an average over them, and shows the returned text in a read-only field. The constructor
 * prefills the interval from Valdatia and places the form inside a JOptionPane whose only option
 * is Cancel. The Average button goes through ButtonHandler, which fills pontoInicial and
 * pontoFinal. Cancel and the window close box both go through the option pane's value property to
 * a listener that nulls those strings and hides the dialog. resetDialog empties everything before
 * the dialog is shown again.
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

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class DialogMedia extends JDialog {

    /**
     * Raw text of the interval start. It is set when Average is pressed, and set back to null on
     * empty input, on Cancel or close, and in resetDialog.
     */
    String pontoInicial = null;
    String pontoFinal = null;
    
    /**
     * Kept as a field so the window listener and the property listener can both set and read its
     * value.
     */
    JOptionPane optionPane;
    
    //componentes do dialogo
    private JComboBox listaGraficos;
    private JTextField txtField1;
    private JTextField txtField2;
    private JTextField txtField3;
    
    private ButtonHandler botaoListener;
    private final JButton botaoMedia;
    private Valdatia valdatia;
    
    /**
     * The true passed to super makes the dialog modal, so the owner frame is blocked while it is
     * shown. valdatia1 must be non-null because it supplies the prefill and the graph names.
     */
    public DialogMedia( JFrame aFrame, Valdatia valdatia1 ) {
        super(aFrame, true);
        
        valdatia = valdatia1;

        //set title
        setTitle("Average");
        
        //models
        Object[] options = {"Cancel"};
        
        
        //configurando os text fields
        txtField1 = new JTextField(6);
        txtField1.setHorizontalAlignment(JTextField.RIGHT);
        txtField1.setFont(new Font("SansSerif", Font.PLAIN, 12));
        // Prefilled with the value Valdatia reports as first, so the user can accept the whole
        // interval as it stands.
        txtField1.setText( valdatia1.getPrimeiroValor() );
        
        txtField2 = new JTextField(6);
        txtField2.setHorizontalAlignment(JTextField.RIGHT);
        txtField2.setFont(new Font("SansSerif", Font.PLAIN, 12));
        txtField2.setText( valdatia1.getUltimoValor() );
        
        
        txtField3 = new JTextField(6);
        txtField3.setHorizontalAlignment(JTextField.RIGHT);
        txtField3.setFont(new Font("SansSerif", Font.BOLD, 12));
        // Output only: ButtonHandler writes either the returned average or "Invalid interval"
        // here.
        txtField3.setEditable(false);
        
        //configurando box de selecao de graficos
        String[] nomes = valdatia1.getNomes();
        listaGraficos = new JComboBox();
        if ( listaGraficos != null )
            listaGraficos.removeAllItems();
        // The loop starts at index 1, so nomes[0] never becomes an item. A nomes array of length 1
        // leaves the combo box empty.
        for ( int i = 1; i < nomes.length; i++ ) {
            listaGraficos.addItem( nomes[i] );
        }
        listaGraficos.setSelectedItem( nomes[0] );
        listaGraficos.setEnabled(true);
        // Inside fieldPane's GridLayout the combo box is stretched to its cell, so the height of 5
        // has no visible effect.
        listaGraficos.setPreferredSize(new Dimension(100, 5));
        
        
    
        //Botao do dialogo
        //*******************************************************
        botaoListener = new ButtonHandler();


        // cria o botao para encontrar a media
        //***************************************************
        //Dimensions for equalWidth buttons
        Dimension dBotao = new Dimension(70, 0);
        // The 70-by-0 size is set as preferred and maximum, but labelPane's GridLayout gives the
        // button the full cell size.
        botaoMedia = new JButton("Average");
        botaoMedia.setSize( dBotao );
        botaoMedia.setPreferredSize(dBotao);
        botaoMedia.setMaximumSize( dBotao );
        botaoMedia.setFocusPainted( false );
        botaoMedia.setToolTipText( "Average" );
        botaoMedia.addActionListener( botaoListener );
        

        //labels
        JLabel label1 = new JLabel("Graph: ");
        JLabel label2 = new JLabel("Interval: ");
        JLabel label3 = new JLabel(" to ");
        
            
        //configurando o layout esquerdo        
        JPanel labelPane = new JPanel();
        // Zero rows and one column stack any number of components vertically. Each label here sits
        // on the same row as the combo box, the interval panel or the result field in fieldPane.
        labelPane.setLayout(new GridLayout(0, 1));
        labelPane.add(label1);
        labelPane.add(label2);
        labelPane.add(botaoMedia);
        
        JPanel panelIntervalo = new JPanel();
        panelIntervalo.add(txtField1);
        panelIntervalo.add(label3);
        panelIntervalo.add(txtField2);
        
        //configurando o layout do meio
        JPanel fieldPane = new JPanel();
        fieldPane.setLayout(new GridLayout(0, 1));
        fieldPane.add(listaGraficos);
        fieldPane.add(panelIntervalo);
        fieldPane.add(txtField3);


        //configurando o conteudo
        JPanel contentPane = new JPanel();
        contentPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        contentPane.setLayout(new BorderLayout());
        contentPane.add(labelPane, BorderLayout.CENTER);
        contentPane.add(fieldPane, BorderLayout.EAST);
      
        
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
        // Because of DO_NOTHING_ON_CLOSE, the close box only reaches this listener, so closing and
        // Cancel share one path.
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

                // The reset to UNINITIALIZED_VALUE below fires a second value change while the
                // dialog is still visible. That nested event is dropped by the UNINITIALIZED_VALUE
                // check.
                if (isVisible() && (e.getSource() == optionPane) && (prop.equals(JOptionPane.VALUE_PROPERTY) || prop.equals(JOptionPane.INPUT_VALUE_PROPERTY))) {
                    Object value = optionPane.getValue();

                    if (value == JOptionPane.UNINITIALIZED_VALUE) {
                        //primary property not yet set to anything interesting
                        return;
                    } else {
                        //important: reset the value so the same button can fire again
                        optionPane.setValue(
                                JOptionPane.UNINITIALIZED_VALUE);
                    }

                    // Any real value, whether "Cancel" or CLOSED_OPTION, discards the interval, so
                    // a caller reading pontoInicial afterwards sees null.
                    pontoInicial = null;
                    pontoFinal = null;

                    //close the dialog
                    setVisible(false);
                }
            }
        });
    }

    

    interface Marker {
    };

    //Classe para implementar os botoes do dialogo
    //*******************************************************
    private class ButtonHandler implements ActionListener {

        /**
         * Only the Average button is handled; events from other sources do nothing.
         */
        public void actionPerformed(ActionEvent e) {

            if (e.getSource() == botaoMedia) {

                pontoInicial = txtField1.getText();
                pontoFinal = txtField2.getText();
                
                
                // This check covers only empty text. Non-numeric text is caught later when it is
                // parsed.
                if (pontoInicial.length() == 0
                        || pontoFinal.length() == 0 ) {


                    txtField1.selectAll();
                    txtField2.selectAll();
                    txtField3.selectAll();

                    // The error box is modal over this dialog. After it closes, both interval
                    // strings are nulled so no half-entered interval remains.
                    JOptionPane.showMessageDialog( DialogMedia.this,
                            "Please, complete the fields",
                            "Try again",
                            JOptionPane.ERROR_MESSAGE);

                    pontoInicial = null;
                    pontoFinal = null;
                } else {
                    // The combo box holds only strings taken from getNomes, so the cast holds.
                    String eixoSelected = (String) listaGraficos.getSelectedItem();
                    String valorMedia;
                    try {
                        // Float.parseFloat accepts forms such as "1e-3" and surrounding spaces.
                        // For example, "0" and "2.5" become getMedia(name, 0.0f, 2.5f), while
                        // "abc" throws and ends up as the same "error" result as a bad interval.
                        valorMedia = valdatia.getMedia( eixoSelected, Float.parseFloat(pontoInicial), Float.parseFloat(pontoFinal) );
                    } catch (NumberFormatException nfe) {
                        // um campo que nao eh numero tambem eh intervalo invalido
                        valorMedia = "error";
                    }
                    
                    // The "error" literal assigned in the catch block is the same interned String,
                    // so a parse failure always shows "Invalid interval" here.
                    if ( valorMedia == "error" ) {
                        txtField3.setText("Invalid interval");  
                    } else {
                        txtField3.setText(valorMedia);
                    }

                }


            }
        }
    }

    /** This method clears the dialog
     * so next dialog hasn't any previous entries
     */
    public void resetDialog() {
        // Clears both interval strings and all three fields, including the prefilled first and
        // last values, so the next showing starts blank unless the caller refills them.
        pontoInicial = null;
        pontoFinal = null;
        txtField1.setText("");
        txtField2.setText("");
        txtField3.setText("");
    }
    
 
}
