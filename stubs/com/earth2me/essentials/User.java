// Stand-in for an Essentials user (not served by any registry here): a balance that starts at 0.
package com.earth2me.essentials;

import java.math.BigDecimal;

import net.ess3.api.MaxMoneyException;

public class User {

	/** Essentials' default max-money. */
	private static final BigDecimal MAX_MONEY = new BigDecimal("10000000000000");

	private BigDecimal money = BigDecimal.ZERO;

	public BigDecimal getMoney() {
		return money;
	}

	public void setMoney(BigDecimal money) throws MaxMoneyException {
		if (money.compareTo(MAX_MONEY) > 0) throw new MaxMoneyException();
		this.money = money;
	}
}
