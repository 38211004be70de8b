package com.selneno.app.ui.find;

/**
 * Callback held by {@link InvestingRepaidFragment}; declares no methods.
 */
public interface InvestingRepaidCallback {
}
