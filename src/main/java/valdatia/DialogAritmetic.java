package valdatia;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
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
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

/**
 * Modal dialog that builds an equation as space-separated tokens from the operator buttons, graph
 * names and constants. After setVisible(true) returns, getComando gives the text on OK, or null on
 * Cancel or close.
 */
public class DialogAritmetic extends JDialog {

    // Dialog que mostra a caixa com as operacoes aritmeticas possiveis de se fazer entre linhas

    JOptionPane optionPane;
    // caixa de dialogo generica

    JTextField fieldStatus;
    // campo com a equacao montada

    private ButtonHandler botaoListener;
    // listener para botoes

    private JButton botaoAdd;
    // botao Add
    private JButton botaoSub;
    // botao Sub
    private JButton botaoDiv;
    // botao Div
    private JButton botaoMult;
    // botao Mult
    private JButton botaoLog;
    // botao Log
    private JButton botaoExp;
    // botao Exp
    private JButton botaoVoltar;
    // botao Voltar
    private JButton botaoLimpar;
    // botao Limpar
    private Valdatia valdatia;
    // programa principal
    private JLabel labelBotoes;
    // label dos botoes
    private JLabel labelGraficos;
    // label dos graficos
    private JLabel labelStatus;
    // label da string
    private JLabel labelConst;
    // label da constante
    private JComboBox listaGraficos;
    // lista de graficos
    private JComboBox listaConst;
    // lista de constantes

    String comando;
    // string com os diversos comandos executados nos botoes

    public DialogAritmetic(JFrame aFrame, Valdatia g) {

        // Passing true makes the dialog modal, which is what lets the caller read getComando right
        // after showing it.
        super(aFrame, true);
        // chama o construtor da classe JDialog para a caixa de dialogo
        valdatia = g;

        /* COPIA A STRING DA TELA */
        setTitle("Manipulate Graphs...");
        // configura o nome do JDialog

        Object[] options = {"OK", "Cancel"};
        // configura as opcoes que podem ser selecionadas na caixa de dialogo

        fieldStatus = new JTextField(21);
        fieldStatus.setHorizontalAlignment(JTextField.LEFT);
        fieldStatus.setFont(new Font("SansSerif", Font.PLAIN, 12));
        fieldStatus.setText("");
        // The field is read-only, so the equation changes only through the buttons and lists
        // below.
        fieldStatus.setEditable(false);

        /* FIM DA COPIA DA STRING DA TELA */

        /* CONFIGURACAO DOS BOTOES */
        botaoListener = new ButtonHandler();

        // The four operator buttons share one size and log/exp share a wider one. The layout
        // managers work from preferred size, and setSize alone would be replaced at layout time.
        Dimension dBotao = new Dimension(42, 35);
        Dimension dBotaoLargo = new Dimension(55, 35);

        botaoAdd = new JButton("+");
        botaoAdd.setSize(dBotao);
        botaoAdd.setPreferredSize(dBotao);
        botaoAdd.setMaximumSize(dBotao);
        // configuracao do tamanho do botao
        botaoAdd.setFocusPainted(false);
        // nao desenha o foco no botao
        botaoAdd.setToolTipText("Add");
        // texto que aparece quando passa o mouse em cima do botao
        botaoAdd.addActionListener(botaoListener);
        // insere ActionListener ao botao

        botaoSub = new JButton("-");
        botaoSub.setSize(dBotao);
        botaoSub.setPreferredSize(dBotao);
        botaoSub.setMaximumSize(dBotao);
        // configuracao do tamanho do botao
        botaoSub.setFocusPainted(false);
        // nao desenha o foco no botao
        botaoSub.setToolTipText("Sub");
        // texto que aparece quando passa o mouse em cima do botao
        botaoSub.addActionListener(botaoListener);
        // insere ActionListener ao botao

        botaoDiv = new JButton("/");
        botaoDiv.setSize(dBotao);
        botaoDiv.setPreferredSize(dBotao);
        botaoDiv.setMaximumSize(dBotao);
        // configuracao do tamanho do botao
        botaoDiv.setFocusPainted(false);
        // nao desenha o foco no botao
        botaoDiv.setToolTipText("Divide");
        // texto que aparece quando passa o mouse em cima do botao
        botaoDiv.addActionListener(botaoListener);
        // insere ActionListener ao botao

        botaoMult = new JButton("*");
        botaoMult.setSize(dBotao);
        botaoMult.setPreferredSize(dBotao);
        botaoMult.setMaximumSize(dBotao);
        // configuracao do tamanho do botao
        botaoMult.setFocusPainted(false);
        // nao desenha o foco no botao
        botaoMult.setToolTipText("Multiply");
        // texto que aparece quando passa o mouse em cima do botao
        botaoMult.addActionListener(botaoListener);
        // insere ActionListener ao botao

        botaoLog = new JButton("log");
        botaoLog.setSize(dBotaoLargo);
        botaoLog.setPreferredSize(dBotaoLargo);
        botaoLog.setMaximumSize(dBotaoLargo);
        // configuracao do tamanho do botao
        botaoLog.setFocusPainted(false);
        // nao desenha o foco no botao
        botaoLog.setToolTipText("Natural Logarithm");
        // texto que aparece quando passa o mouse em cima do botao
        botaoLog.addActionListener(botaoListener);
        // insere ActionListener ao botao

        botaoExp = new JButton("exp");
        botaoExp.setSize(dBotaoLargo);
        botaoExp.setPreferredSize(dBotaoLargo);
        botaoExp.setMaximumSize(dBotaoLargo);
        // configuracao do tamanho do botao
        botaoExp.setFocusPainted(false);
        // nao desenha o foco no botao
        botaoExp.setToolTipText("Exponential Number raised to the power of...");
        // texto que aparece quando passa o mouse em cima do botao
        botaoExp.addActionListener(botaoListener);
        // insere ActionListener ao botao

        botaoVoltar = new JButton("Back");
        botaoVoltar.setToolTipText("Delete Last Command");
        // texto que aparece quando passa o mouse em cima do botao
        botaoVoltar.addActionListener(botaoListener);
        // insere ActionListener ao botao

        botaoLimpar = new JButton("Clear");
        botaoLimpar.setToolTipText("Clear Equation Field ");
        // texto que aparece quando passa o mouse em cima do botao
        botaoLimpar.addActionListener(botaoListener);
        // insere ActionListener ao botao

        /* FIM DA CONFIGURACAO DOS BOTOES */

        /* CONFIGURACAO DOS LABELS */
        labelStatus = new JLabel("Equation");
        labelStatus.setToolTipText("Equation");

        labelBotoes = new JLabel("Operators");
        labelBotoes.setToolTipText("Operators");

        labelGraficos = new JLabel("Graphs");
        labelGraficos.setToolTipText("Graphs");

        labelConst = new JLabel("Constants");
        labelConst.setToolTipText("Constants");
        /* FIM DA CONFIGURACAO DOS LABELS */

        /* CONFIGURACAO DA LISTA DE GRAFICOS */
        String[] nomes = g.getNomes();

        listaGraficos = new JComboBox<Object>();
        if (listaGraficos != null) {
            listaGraficos.removeAllItems();
        }

        // The loop starts at 1, so nomes[0] is never offered as a choice.
        for (int i = 1; i < nomes.length; i++) {
            listaGraficos.addItem(nomes[i]);
        }

        // An empty nomes array throws here.
        listaGraficos.setSelectedItem(nomes[0]);
        listaGraficos.setEnabled(true);
        listaGraficos.setPreferredSize(new Dimension(100, 35));

        // The listener is added after the items and the initial selection, so filling the list
        // does not write a graph name into the equation.
        listaGraficos.addActionListener(new ActionListener() {
            // funcao para quando se seleciona um item da lista
            public void actionPerformed(ActionEvent e) {
                JComboBox cb = (JComboBox) e.getSource();
                String graphName = (String) cb.getSelectedItem();
                // Each selection appends the name as one token.
                insStringStatus(graphName);
            }
        });
        /* FIM DA CONFIGURACAO DA LISTA DE GRAFICOS */

        /* CONFIGURACAO DA LISTA DE CONSTANTES */
        String[] constantes = {"-5", "-4", "-3", "-2", "-1", "0", "1", "2", "3", "4", "5", "6", "7", "8", "9"
                ,
                "10"};
        // array das strings de constantes
        listaConst = new JComboBox<String>(constantes);
        // The list is editable, so a constant outside -5..10 can be typed; it reaches the listener
        // as a String.
        listaConst.setEditable(true);
        listaConst.setEnabled(true);
        // There are 16 entries and 10 visible rows, so the popup scrolls.
        listaConst.setMaximumRowCount(10);
        // Index 5 is "0". It is selected before the listener is added, so it inserts nothing.
        listaConst.setSelectedItem(constantes[5]);
        listaConst.setPreferredSize(new Dimension(80, 35));

        listaConst.addActionListener(new ActionListener() {
            // funcao para quando se seleciona um item da lista
            public void actionPerformed(ActionEvent e) {
                JComboBox cb = (JComboBox) e.getSource();
                String constString = (String) cb.getSelectedItem();
                insStringStatus(constString);
            }
        });
        /* FIM DA CONFIGURACAO DAS LISTAS */

        /* CONFIGURACAO DO FRAME DO PROGRAMA */
        // colocar as bordas nos paineis
        TitledBorder titledOp = BorderFactory.createTitledBorder(" Operators ");
        TitledBorder titledGraf = BorderFactory.createTitledBorder(" Graphs ");
        TitledBorder titledConst = BorderFactory.createTitledBorder(" Constants ");
        TitledBorder titledStatus = BorderFactory.createTitledBorder(" Equation ");

        titledOp.setTitleJustification(TitledBorder.LEFT);
        titledGraf.setTitleJustification(TitledBorder.LEFT);
        titledConst.setTitleJustification(TitledBorder.LEFT);
        titledStatus.setTitleJustification(TitledBorder.LEFT);

        // One Border instance is shared by the graph, constant and equation panels.
        Border paneEdge = BorderFactory.createEmptyBorder(0, 1, 1, 1);

        /* PAINEL OPERADORES */
        JPanel panelOperacoes = new JPanel(new FlowLayout());
        // 2x2 grid with 5-pixel gaps: + and - on the first row, / and * on the second.
        JPanel panelBotoes1 = new JPanel(new GridLayout(2, 2, 5, 5));
        // log sits above exp.
        JPanel panelBotoes2 = new JPanel(new GridLayout(2, 1, 5, 5));

        panelBotoes1.add(botaoAdd);
        panelBotoes1.add(botaoSub);
        panelBotoes1.add(botaoDiv);
        panelBotoes1.add(botaoMult);

        panelBotoes2.add(botaoLog);
        panelBotoes2.add(botaoExp);

        panelOperacoes.add(panelBotoes1);
        panelOperacoes.add(panelBotoes2);

        panelOperacoes.setBorder(titledOp);

        /* PAINEL GRAFICOS */
        JPanel panelGrafTitled = new JPanel();
        JPanel panelGrafico = new JPanel(new BorderLayout());

        panelGrafico.add(listaGraficos, BorderLayout.SOUTH);
        panelGrafico.setBorder(paneEdge);
        panelGrafTitled.add(panelGrafico);
        panelGrafTitled.setBorder(titledGraf);

        /* PAINEL CONSTANTES */
        JPanel panelConstTitled = new JPanel();
        JPanel panelConst = new JPanel(new BorderLayout());

        panelConst.add(listaConst, BorderLayout.SOUTH);
        panelConst.setBorder(paneEdge);
        panelConstTitled.add(panelConst);
        panelConstTitled.setBorder(titledConst);

        /* PAINEL EQUACAO */
        JPanel panelStatusTitled = new JPanel();
        JPanel panelStatus = new JPanel(new BorderLayout());

        panelStatus.add(fieldStatus, BorderLayout.SOUTH);
        panelStatus.setBorder(paneEdge);

        JPanel panelTrat = new JPanel(new FlowLayout(FlowLayout.CENTER));
        panelTrat.add(botaoVoltar);
        panelTrat.add(botaoLimpar);

        panelStatusTitled.add(panelStatus);
        panelStatusTitled.add(panelTrat);
        panelStatusTitled.setBorder(titledStatus);
        // fim dos paineis

        //Layout/////////////////////////////////////////////////////
        JPanel norte = new JPanel();
        norte.add(panelOperacoes);
        norte.add(panelGrafTitled);
        norte.add(panelConstTitled);

        JPanel sul = new JPanel();
        sul.add(panelStatusTitled);

        JPanel contentPane = new JPanel(); // criar um contentPane para excrever a string
        contentPane.setBorder(BorderFactory.createEmptyBorder(0, 1, 1, 1)); // borda de 1 pixel

        contentPane.setLayout(new BorderLayout());

        contentPane.add(norte, BorderLayout.NORTH);
        contentPane.add(sul, BorderLayout.CENTER);

        contentPane.setPreferredSize(new Dimension(440, 200)); // tamanho padrao do dialogo
        contentPane.setMinimumSize(new Dimension(440, 200)); // tamanho padrao do dialogo

        optionPane = new JOptionPane(contentPane, JOptionPane.PLAIN_MESSAGE,
                JOptionPane.DEFAULT_OPTION, null, options, null);
        // configuracao das opcoes do dialogo

        setContentPane(optionPane);
        // configuracao do painel do dialogo

        setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        // nao acontece nada se apertar no X da caixa
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent we) {
                optionPane.setValue(new Integer(JOptionPane.CLOSED_OPTION));
            }
        });

        // trata a opcao escolhida no dialogo
        optionPane.addPropertyChangeListener(new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent e) {
                String prop = e.getPropertyName();
                // Changes that arrive while the dialog is hidden, or that come from other sources,
                // are ignored. Only the value properties mean a button was pressed.
                if (isVisible() && (e.getSource() == optionPane) &&
                        (prop.equals(JOptionPane.VALUE_PROPERTY) || prop.equals(
                                JOptionPane.INPUT_VALUE_PROPERTY))) {
                    Object value = optionPane.getValue();

                    // Resetting the value below fires this listener again, and this return stops
                    // that second pass.
                    if (value == JOptionPane.UNINITIALIZED_VALUE) {
                        return;
                    }

                    // The value is reset so that the same button fires a change the next time the
                    // dialog is shown.
                    optionPane.setValue(
                            JOptionPane.UNINITIALIZED_VALUE);

                    if (value.equals("OK")) {
                        // This drops the trailing space every token leaves, e.g. "x + 2 " becomes
                        // "x + 2". With an empty field nothing is removed and comando is "".
                        delLastChar(fieldStatus);
                        comando = fieldStatus.getText();
                        setVisible(false);
                    } else {
                        // Cancel and the window X both land here. Null lets the caller tell them
                        // apart from an empty equation.
                        comando = null;
                        setVisible(false);
                    }
                }
            }
        });
    }

    private class ButtonHandler implements ActionListener {
        // Classe de eventos dos botoes

        public void actionPerformed(ActionEvent e) {

            // All buttons share one handler, so they are told apart by identity.
            if (e.getSource() == botaoAdd) {
                insStringStatus("+");
            } else if (e.getSource() == botaoSub) {
                insStringStatus("-");
            } else if (e.getSource() == botaoDiv) {
                insStringStatus("/");
            } else if (e.getSource() == botaoMult) {
                insStringStatus("*");
            } else if (e.getSource() == botaoLog) {
                insStringStatus("log");
            } else if (e.getSource() == botaoExp) {
                insStringStatus("exp");
            } else if (e.getSource() == botaoLimpar) {
                // After clearing, the next token takes the empty-field branch of insStringStatus.
                fieldStatus.setText("");
            } else if (e.getSource() == botaoVoltar) {
                // Drops the last token and its space: "x + 2 " becomes "x + ".
                String texto = fieldStatus.getText().trim();
                fieldStatus.setText(texto.substring(0, texto.lastIndexOf(' ') + 1));
            }
        }
    }

    // Funcao que coloca a string dada na funcao passada no campo de texto fieldStatus
    final void insStringStatus(String st) {
        // The field is kept as tokens, each followed by one space. Worked: "" plus "x" gives "x ",
        // then "+" gives "x + ", then "2" gives "x + 2 ".
        char esp = ' ';
        String temp = fieldStatus.getText();
        StringBuffer sb = new StringBuffer(temp);

        if (sb.length() == 0) {
            sb.append(String.valueOf(st).concat(String.valueOf(esp)));
            fieldStatus.setText(sb.toString());
            // configura o string de letras do graifco como o selecionado
        } else if (sb.charAt(0) == esp) {
            // The leading space is dropped before appending, so a lone " " becomes "x " rather
            // than " x ".
            sb.deleteCharAt(0);
            sb.append(String.valueOf(st).concat(String.valueOf(esp)));
            fieldStatus.setText(sb.toString());
            // configura o string de letras do graifco como o selecionado
        } else if (sb.charAt(sb.length() - 1) != esp) {
            // Text that does not end in a space gets a separating space first: "x" plus "+" gives
            // "x + ".
            sb.append((new StringBuffer(String.valueOf(esp))).append(st).
                    append(esp));
            fieldStatus.setText(sb.toString());
            // configura o string de letras do graifco como o selecionado
        } else {
            // Usual case: the text already ends with a space, so the token and its trailing space
            // are appended.
            sb.append(String.valueOf(st).concat(String.valueOf(esp)));
            fieldStatus.setText(sb.toString());
            // configura o string de letras do graifco como o selecionado
        }
    }

    // Funcao que remove o ultimo caractere do campo de texto dado
    final void delLastChar(JTextField tf) {
        StringBuffer sb = new StringBuffer(tf.getText());
        // This removes one character of whatever kind. An empty field is left unchanged.
        if (sb.length() >= 1) {
            sb.deleteCharAt(sb.length() - 1);
            tf.setText(sb.toString());
        }
    }

    /**
     * Returns null until OK is pressed, and null again after Cancel or close.
     */
    public String getComando() {
        return (comando);
    }
}
