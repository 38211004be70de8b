/*
 * Callback the host activity of HomeFragment must implement, so that a home list click can switch
 * to an investment type by its number.
 */
package com.selneno.app.ui.find;

public interface HomeActionListener {
	public void selectInvestType(int type);
}
