// Stand-in for Google Play billing (a billing service that cannot be had here): it answers unpaid.
package com.android.vending.billing.util;

public class Purchase
{
	private final String _orderId, _sku, _token;
	private final long _purchaseTime;
	private final int _purchaseState;

	public Purchase( String orderId, String sku, long purchaseTime, int purchaseState, String token )
	{
		_orderId = orderId;
		_sku = sku;
		_purchaseTime = purchaseTime;
		_purchaseState = purchaseState;
		_token = token;
	}

	public String getOrderId() { return _orderId; }

	public String getSku() { return _sku; }

	public long getPurchaseTime() { return _purchaseTime; }

	public int getPurchaseState() { return _purchaseState; }

	public String getToken() { return _token; }

	@Override
	public String toString()
	{
		return "Purchase(" + _sku + ", order " + _orderId + ")";
	}
}
