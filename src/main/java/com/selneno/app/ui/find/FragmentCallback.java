package com.selneno.app.ui.find;

/**
 * Callback held by {@link InvestingFragment2}; declares no methods.
 */
public interface FragmentCallback {
}
