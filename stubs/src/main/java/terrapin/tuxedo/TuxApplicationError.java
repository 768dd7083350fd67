/*
 * Stand-in for Tuxedo's TuxApplicationError (terrapin.tuxedo), which can't be had: thrown by the
 * stand-in ATMI.tpcall when the called service fails (the reason is in the field sw_CallException).
 */
package terrapin.tuxedo;

public class TuxApplicationError extends Exception {

    public TuxApplicationError(String message) {
        super(message);
    }
}
