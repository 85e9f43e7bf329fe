/*
 * Shows recipe items in one horizontal layout registered under DataType.Data, with taps on the
 * card sent to the child click listener. After super.convert it sets the title from the recipe
 * name and crossfades the icon into the background image.
 */
package com.bp.healthtracker.ui.adapter

import android.view.View
import android.widget.ImageView
import com.bp.healthtracker.R
import com.bp.healthtracker.model.DataType
import com.bp.healthtracker.model.InfoDetailBean
import com.bp.healthtracker.network.entity.resp.Recipe
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class RecipeAdapter: BaseDataAdapter<InfoDetailBean<Recipe>, BaseViewHolder>() {
    init {
        addChildClickViewIds(R.id.cl_item)
        addItemType(DataType.Data.ordinal, R.layout.item_recipe_hor)

    }

    override fun getPlaceId(item: InfoDetailBean<Recipe>): String {
        return item.placeID
    }

    override fun convert(helper: BaseViewHolder, item: InfoDetailBean<Recipe>) {
        super.convert(helper, item)

        if (helper.itemViewType == DataType.Data.ordinal) {
            helper.setText(R.id.tv_title, item.info?.name)
            // Glide is called only when iconUrl is non-null; otherwise the image view is left as
            // it was.
            item.info?.iconUrl?.let { url ->
                Glide.with(context).load(url).transition(DrawableTransitionOptions.withCrossFade())
                    .into(helper.getView<View>(R.id.iv_bg) as ImageView)
            }
        }

    }
}
