/*
 * getType() yields GetBondTransferListResponse, the response type used by loadBondTransferList.
 */
package com.selneno.app.base.network;

import com.google.gson.reflect.TypeToken;
import com.selneno.app.base.network.response.GetBondTransferListResponse;

final class BondTransferListResponseType extends TypeToken<GetBondTransferListResponse> {
}
