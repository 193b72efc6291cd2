// Stand-in for Essentials' exception (not served by any registry here): a balance above the maximum.
package net.ess3.api;

public class MaxMoneyException extends Exception {

	private static final long serialVersionUID = 1L;
}
