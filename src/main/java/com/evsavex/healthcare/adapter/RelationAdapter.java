/*
 * Binds RelationInfo entries into the relation item layout. Each row shows the order id in the
 * left text and the order type name in the center text.
 */
package com.evsavex.healthcare.adapter;

import com.evsavex.healthcare.R;
import com.evsavex.healthcare.bean.result.RelationInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class RelationAdapter extends BaseQuickAdapter<RelationInfo, BaseViewHolder> {

    /**
     * The raw List is unchecked. Each element must be a RelationInfo, or convert throws
     * ClassCastException when that row binds.
     */
    public RelationAdapter(List data) {
        super(R.layout.item_relation, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, RelationInfo relationInfo) {
        bindRelation(baseViewHolder, relationInfo);
    }

    protected void bindRelation(BaseViewHolder baseViewHolder, RelationInfo relationInfo) {
        baseViewHolder.setText(R.id.left_text, relationInfo.getOrderId());
        baseViewHolder.setText(R.id.center_text, relationInfo.getOrderTypeName());
    }

}
