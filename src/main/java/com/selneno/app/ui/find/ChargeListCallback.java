/*
 * Public interface that declares no methods; implementing it adds nothing to a class.
 */
package com.selneno.app.ui.find;

public interface ChargeListCallback {

}
