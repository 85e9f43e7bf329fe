// Stand-in for a Vungle SDK internal class: the arguments of an MRAID command.
package hj;

public class v_2 {
}
