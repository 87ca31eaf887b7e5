/*
 * Returns true only in December, judged by the system's local date.
 */
package mc.sayda.creraces.procedures;

import java.time.LocalDate;

public class ShowChristmasProcedure {
	public static boolean execute() {
		return LocalDate.now().getMonthValue() == 12;
	}
}
