/*
 * Builds a read-only help window: a fixed text in a monospaced, non-editable text area inside a
 * scroll pane that fills the frame. The public constructor passes the Help title and text to the
 * protected one, which TutorialSpice calls with its own. The constructor only builds the frame; it
 * stays hidden until a caller makes it visible, as a JFrame starts hidden.
 */
package valdatia;

import java.awt.Dimension;
import java.awt.Font;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * Janela do Help > Help: um texto fixo, somente para leitura, com o que faz cada menu e painel.
 * TutorialSpice usa a mesma janela com o seu proprio texto.
 */
public class ValdatiaHelp extends JFrame {

    /**
     * Menu names and shortcuts here are plain text, not read from the menus. Renaming a menu item
     * or changing a key binding means editing this string by hand. The FILE FORMAT part describes
     * the table layout that Open accepts.
     */
    private static final String helpSt =
        "valdatiaVisualizer plots the tables that a SPICE3 simulation prints.\n\n"
        + "FILE\n"
        + "  Open... (Ctrl+O): opens a SPICE output file and draws one curve per column\n"
        + "    against time. A file with no table answers \"Invalid File\".\n"
        + "  Refresh (Ctrl+D): reloads the current file, unzoomed.\n"
        + "  Exit (Ctrl+X): ends the program after \"Are You Sure?\".\n\n"
        + "EDIT\n"
        + "  Color > Background / Axis / Grid: colours of the plot.\n"
        + "  Change X-axis: the chosen column becomes the X axis.\n"
        + "  Show Grids / Show Axis: hide or show the grid and the axes.\n\n"
        + "TOOLS\n"
        + "  valdatiaEditor... (Ctrl+E): a small text editor.\n"
        + "  Save as JPEG... (Ctrl+J): saves the plot as a .jpg image.\n"
        + "  Manipulate graphs... (Ctrl+M): builds a new curve from + - / * log exp,\n"
        + "    graph names and constants, shown in a window of its own.\n"
        + "  Average... (Ctrl+V): average of a curve over an interval.\n"
        + "  Show Report (Ctrl+W): average, maximum and minimum of each curve.\n"
        + "  Run Spice3...: runs Spice3 in batch mode on a netlist.\n\n"
        + "CALCULATE\n"
        + "  RMS Value... (Ctrl+R): RMS value of a curve over an interval.\n\n"
        + "THE PLOT\n"
        + "  Drag down and to the right to zoom. Fit returns to the whole plot, and the\n"
        + "  arrows step back and forth through the zooms. A left click fixes the point\n"
        + "  X1, Y1 and a right click the point X2, Y2; the Axis panel shows them and\n"
        + "  dX, dY. A double click releases both. Beside each curve, its colour button\n"
        + "  changes its colour and its check box hides or shows it.\n\n"
        + "FILE FORMAT\n"
        + "  A header line \"Index time v(1) ...\", a line of dashes, then one row per\n"
        + "  point starting with its index. A further table, after a blank line and\n"
        + "  three title lines, adds its columns to the same rows.\n";

    public ValdatiaHelp() {
        this("valdatiaVisualizer - Help", helpSt);
    }

    /**
     * Protected so that subclasses and classes in the package can supply a title and text. The
     * text goes unchanged into the text area.
     */
    protected ValdatiaHelp(String titulo, String texto) {
        super(titulo);
        // campo somente para leitura com o texto
        JTextArea textoField = new JTextArea(texto);
        // A monospaced font keeps the space-indented columns of the help texts aligned.
        textoField.setFont(new Font("Monospaced", Font.PLAIN, 12));
        textoField.setEditable(false);
        // Moves the caret to the start, so the scroll pane opens on the first line of the text.
        textoField.setCaretPosition(0);
        JScrollPane scrollPane = new JScrollPane(textoField);
        // The preferred size only takes effect when the frame is packed. A longer or wider text
        // scrolls inside it.
        scrollPane.setPreferredSize(new Dimension(600, 400));
        // The scroll pane replaces the whole content pane, so the window holds nothing but the
        // text.
        setContentPane(scrollPane);
    }
}
