// Stand-in for the B4A runtime's Colors.
package anywheresoftware.b4a.keywords.constants;

public class Colors {
	public static final int Black = 0xff000000, White = 0xffffffff, Red = 0xffff0000, LightGray = 0xffcccccc, Transparent = 0;
}
