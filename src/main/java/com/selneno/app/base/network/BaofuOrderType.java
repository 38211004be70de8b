/*
 * getType() yields BaofuOrder, the response type used by requestBaofuOrder.
 */
package com.selneno.app.base.network;

import com.google.gson.reflect.TypeToken;
import com.selneno.app.bean.BaofuOrder;

final class BaofuOrderType extends TypeToken<BaofuOrder> {
}
