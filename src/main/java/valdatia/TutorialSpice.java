/*
 * Opens a help window whose text walks through a small SPICE3 netlist, shows how to run it in
 * batch mode and how to open its output. It reuses ValdatiaHelp's protected constructor, which
 * puts any text into a read-only scrolling area, so only the title and the text differ from the
 * Help window.
 */
package valdatia;

/**
 * Janela do Help > SPICE Tutorial: um guia curto de um netlist SPICE3 cuja saida o programa abre.
 */
public class TutorialSpice extends ValdatiaHelp {

    /**
     * The lines are aligned with spaces for the monospaced font that ValdatiaHelp sets, so the
     * example netlist and the column of explanations line up as written.
     */
    private static final String tutorialSt =
        "A SPICE3 NETLIST\n\n"
        + "The first line is the title. Then one element per line: its name, its\n"
        + "nodes (0 is ground) and its value. A source, the analysis, what to print\n"
        + "and .end close it:\n\n"
        + "  RC circuit\n"
        + "  v1 1 0 pulse(0 5 0 1u 1u 1m 2m)\n"
        + "  r1 1 2 1k\n"
        + "  c1 2 0 100n\n"
        + "  .tran 0.1m 1m\n"
        + "  .print tran v(1) v(2)\n"
        + "  .end\n\n"
        + "  .tran STEP STOP     transient analysis from 0 to STOP.\n"
        + "  .print tran ...     the vectors to print, up to three per table; more\n"
        + "                      vectors go on further tables, which Open merges.\n\n"
        + "RUNNING IT\n\n"
        + "  Tools > Run Spice3...: choose the netlist as Input File, type the name of\n"
        + "  the Output File and press Run. Or, in a terminal:\n\n"
        + "    spice3 -b netlist > output\n\n"
        + "Then File > Open on the output file draws v(1) and v(2) against time.\n";

    public TutorialSpice() {
        super("valdatiaVisualizer - SPICE Tutorial", tutorialSt);
    }
}
