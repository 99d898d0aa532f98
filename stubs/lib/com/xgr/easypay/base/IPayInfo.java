// Stand-in for EasyPay (com.xgr.easypay): marker of a payment's order data.
package com.xgr.easypay.base;

public interface IPayInfo {
}
