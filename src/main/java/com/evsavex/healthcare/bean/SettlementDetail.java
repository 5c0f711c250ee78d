package com.evsavex.healthcare.bean;

import java.io.Serializable;

/**
 * 结算明细，SettlementInfo 用 writeList/readList 保存
 */
public class SettlementDetail implements Serializable {
}
