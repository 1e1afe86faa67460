/*
 * Prints the fixed version string to standard output when run.
 */
package air.com.lannora.laligapuzzlequest;

public class GetVersionCode {

	public static void main(String[] argumentos)
	{
		System.out.println("1.5.91");
	}

}
